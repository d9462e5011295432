/*
 * Inflates a layout rooted at a LinearLayout and exposes five descendants: two ImageButtons, two
 * TextViews and a nested LinearLayout. Binding is all-or-nothing: bind looks up each ID in turn
 * and throws on the first one missing, so callers never see a partly filled binding. The inflate
 * overloads differ only in how the root gets its parent, and both return bind's result.
 */
package io.obnetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.obnetro.client.R;

/**
 * View binding for io.obnetro.client.R.layout.popup_home_addresses.
 */
public final class PopupHomeAddressesBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageButton popupIpCopy;

    @NonNull
    public final TextView popupIpValue;

    @NonNull
    public final ImageButton popupSecondaryCopy;

    /**
     * Held as a LinearLayout, so bind requires the view with this ID to be one. A different type
     * fails with ClassCastException at the lookup.
     */
    @NonNull
    public final LinearLayout popupSecondaryRow;

    @NonNull
    public final TextView popupSecondaryValue;

    private PopupHomeAddressesBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageButton popupIpCopy,
            @NonNull TextView popupIpValue,
            @NonNull ImageButton popupSecondaryCopy,
            @NonNull LinearLayout popupSecondaryRow,
            @NonNull TextView popupSecondaryValue
    ) {
        this.rootView = rootView;
        this.popupIpCopy = popupIpCopy;
        this.popupIpValue = popupIpValue;
        this.popupSecondaryCopy = popupSecondaryCopy;
        this.popupSecondaryRow = popupSecondaryRow;
        this.popupSecondaryValue = popupSecondaryValue;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate a new binding from the given layout inflater.
     *
     * @param inflater The layout inflater used to inflate the view.
     * @return A new binding instance.
     */
    @NonNull
    public static PopupHomeAddressesBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root gets no LayoutParams from inflation and is left
        // detached for the caller to place.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate a new binding from the given layout inflater.
     *
     * @param inflater The layout inflater used to inflate the view.
     * @param parent Optional parent ViewGroup.
     * @param attachToParent Whether to attach the inflated view to the parent.
     * @return A new binding instance.
     */
    @NonNull
    public static PopupHomeAddressesBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Parent is handed to the inflater only for layout params. The explicit addView when
        // attachToParent is true requires a non-null parent.
        View root = inflater.inflate(R.layout.popup_home_addresses, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind the provided view to this binding.
     *
     * @param rootView The inflated root view.
     * @return A new binding instance.
     */
    @NonNull
    public static PopupHomeAddressesBinding bind(@NonNull View rootView) {
        int id = R.id.popup_ip_copy;
        // The lookup searches the descendants of rootView only. If two of them share an ID, the
        // first in child order is returned.
        ImageButton popupIpCopy = ViewBindings.findChildViewById(rootView, id);
        if (popupIpCopy == null) {
            throw missingView(rootView, id);
        }

        id = R.id.popup_ip_value;
        TextView popupIpValue = ViewBindings.findChildViewById(rootView, id);
        if (popupIpValue == null) {
            throw missingView(rootView, id);
        }

        id = R.id.popup_secondary_copy;
        ImageButton popupSecondaryCopy = ViewBindings.findChildViewById(rootView, id);
        if (popupSecondaryCopy == null) {
            throw missingView(rootView, id);
        }

        // The order of these checks decides which ID is named when several are absent. A layout
        // missing both popup_secondary_row and popup_secondary_value reports only
        // popup_secondary_row.
        id = R.id.popup_secondary_row;
        LinearLayout popupSecondaryRow = ViewBindings.findChildViewById(rootView, id);
        if (popupSecondaryRow == null) {
            throw missingView(rootView, id);
        }

        id = R.id.popup_secondary_value;
        TextView popupSecondaryValue = ViewBindings.findChildViewById(rootView, id);
        if (popupSecondaryValue == null) {
            throw missingView(rootView, id);
        }

        // The root itself is cast last, so a wrong root type surfaces only after all five children
        // were found.
        return new PopupHomeAddressesBinding(
                (LinearLayout) rootView,
                popupIpCopy,
                popupIpValue,
                popupSecondaryCopy,
                popupSecondaryRow,
                popupSecondaryValue
        );
    }

    @NonNull
    private static NullPointerException missingView(@NonNull View rootView, int id) {
        // Converts the numeric ID to its resource name, so the exception reads like Missing
        // required view with ID: package:id/popup_ip_copy.
        String missingId = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
