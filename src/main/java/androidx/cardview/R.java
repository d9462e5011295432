package androidx.cardview;

public final class R {

    private R() {
    }

    public static final class attr {
        public static int cardBackgroundColor = 2130968735;
        public static int cardCornerRadius = 2130968736;
        public static int cardElevation = 2130968737;
        public static int cardMaxElevation = 2130968739;
        public static int cardPreventCornerOverlap = 2130968740;
        public static int cardUseCompatPadding = 2130968741;
        public static int cardViewStyle = 2130968742;
        public static int contentPadding = 2130968902;
        public static int contentPaddingBottom = 2130968903;
        public static int contentPaddingLeft = 2130968905;
        public static int contentPaddingRight = 2130968906;
        public static int contentPaddingTop = 2130968908;

        private attr() {
        }
    }

    public static final class color {
        public static int cardview_dark_background = 2131099696;
        public static int cardview_light_background = 2131099697;
        public static int cardview_shadow_end_color = 2131099698;
        public static int cardview_shadow_start_color = 2131099699;

        private color() {
        }
    }

    public static final class dimen {
        public static int cardview_compat_inset_shadow = 2131165271;
        public static int cardview_default_elevation = 2131165272;
        public static int cardview_default_radius = 2131165273;

        private dimen() {
        }
    }

    public static final class style {
        public static int Base_CardView = 2132082705;
        public static int CardView = 2132082977;
        public static int CardView_Dark = 2132082978;
        public static int CardView_Light = 2132082979;

        private style() {
        }
    }

    public static final class styleable {
        public static int[] CardView = null;
        public static int CardView_android_minHeight = 1;
        public static int CardView_android_minWidth = 0;
        public static int CardView_cardBackgroundColor = 2;
        public static int CardView_cardCornerRadius = 3;
        public static int CardView_cardElevation = 4;
        public static int CardView_cardMaxElevation = 5;
        public static int CardView_cardPreventCornerOverlap = 6;
        public static int CardView_cardUseCompatPadding = 7;
        public static int CardView_contentPadding = 8;
        public static int CardView_contentPaddingBottom = 9;
        public static int CardView_contentPaddingLeft = 10;
        public static int CardView_contentPaddingRight = 11;
        public static int CardView_contentPaddingTop = 12;

        private styleable() {
        }

        static {
            int[] cardViewAttrs = new int[13];
            cardViewAttrs[0] = 16843071;
            cardViewAttrs[1] = 16843072;
            cardViewAttrs[2] = 2130968735;
            cardViewAttrs[3] = 2130968736;
            cardViewAttrs[4] = 2130968737;
            cardViewAttrs[5] = 2130968739;
            cardViewAttrs[6] = 2130968740;
            cardViewAttrs[7] = 2130968741;
            cardViewAttrs[8] = 2130968902;
            cardViewAttrs[9] = 2130968903;
            cardViewAttrs[10] = 2130968905;
            cardViewAttrs[11] = 2130968906;
            cardViewAttrs[12] = 2130968908;
            CardView = cardViewAttrs;
        }
    }
}
