package io.obnetro.client.tool;

/**
 * Resource ids used by the io.obnetro.client.tool package.
 */
public final class R {

    private R() {
    }

    public static final class drawable {
        public static int liquicool_notification_icon = 0x7f0800df;
        public static int notification_icon_connected = 0x7f080128;
        public static int notification_icon_connecting = 0x7f080129;
        public static int notification_icon_disconnected = 0x7f08012a;
        public static int notification_icon_error = 0x7f08012b;

        private drawable() {
        }
    }

    public static final class plurals {
        public static int fg_notification_session_expires_days = 0x7f120000;
        public static int fg_notification_session_expires_hours = 0x7f120001;
        public static int fg_notification_session_expires_minutes = 0x7f120002;

        private plurals() {
        }
    }

    public static final class string {
        public static int fg_notification_channel_name = 0x7f1400a1;
        public static int fg_notification_connected = 0x7f1400a2;
        public static int fg_notification_connecting = 0x7f1400a3;
        public static int fg_notification_disconnected = 0x7f1400a4;
        public static int fg_notification_error = 0x7f1400a5;
        public static int fg_notification_needs_login = 0x7f1400a6;
        public static int fg_notification_no_network = 0x7f1400a7;
        public static int fg_notification_session_expired = 0x7f1400a8;
        public static int fg_notification_session_expires_soon = 0x7f1400a9;
        public static int service_name = 0x7f1401c5;
        public static int session_notification_channel_name = 0x7f1401cb;
        public static int session_notification_expired_text = 0x7f1401cc;
        public static int session_notification_expired_title = 0x7f1401cd;
        public static int session_notification_expiring_text = 0x7f1401ce;
        public static int session_notification_expiring_title = 0x7f1401cf;
        public static int session_notification_extend = 0x7f1401d0;

        private string() {
        }
    }

    public static final class xml {
        public static int provider_paths = 0x7f170005;

        private xml() {
        }
    }
}
