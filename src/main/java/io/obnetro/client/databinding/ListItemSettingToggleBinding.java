/*
 * Inflates a layout rooted at a LinearLayout and exposes three of its descendants, two TextViews
 * and a SwitchMaterial, as public final fields. Either inflate overload ends in bind, which can
 * also be called on a view inflated elsewhere. bind looks up and null-checks every ID before it
 * calls the private constructor, so any instance it returns holds non-null views.
 */
package io.obnetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;

import io.obnetro.client.R;

/**
 * View binding for io.obnetro.client.R.layout.list_item_setting_toggle.
 */
public final class ListItemSettingToggleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView toggleDescription;

    @NonNull
    public final SwitchMaterial toggleSwitch;

    @NonNull
    public final TextView toggleTitle;

    private ListItemSettingToggleBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView toggleDescription,
            @NonNull SwitchMaterial toggleSwitch,
            @NonNull TextView toggleTitle
    ) {
        this.rootView = rootView;
        this.toggleDescription = toggleDescription;
        this.toggleSwitch = toggleSwitch;
        this.toggleTitle = toggleTitle;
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
    public static ListItemSettingToggleBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater builds no LayoutParams for the root, so the caller must
        // attach getRoot() itself.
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
    public static ListItemSettingToggleBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attach is always false here, so parent only supplies layout params. When attachToParent
        // is true the root is added explicitly, which needs a non-null parent.
        View root = inflater.inflate(R.layout.list_item_setting_toggle, parent, false);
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
    public static ListItemSettingToggleBinding bind(@NonNull View rootView) {
        // The one id variable is reused for every lookup so that missingView reports the ID that
        // failed. Lookups run description, switch, title, and the first missing one throws before
        // the rest are tried.
        int id = R.id.toggle_description;
        // Searches the children of rootView, not rootView itself. The result type is inferred from
        // the variable, so a view with this ID of another type throws ClassCastException.
        TextView toggleDescription = ViewBindings.findChildViewById(rootView, id);
        if (toggleDescription == null) {
            throw missingView(rootView, id);
        }

        id = R.id.toggle_switch;
        SwitchMaterial toggleSwitch = ViewBindings.findChildViewById(rootView, id);
        if (toggleSwitch == null) {
            throw missingView(rootView, id);
        }

        id = R.id.toggle_title;
        TextView toggleTitle = ViewBindings.findChildViewById(rootView, id);
        if (toggleTitle == null) {
            throw missingView(rootView, id);
        }

        return new ListItemSettingToggleBinding((LinearLayout) rootView, toggleDescription, toggleSwitch, toggleTitle);
    }

    @NonNull
    private static NullPointerException missingView(@NonNull View rootView, int id) {
        // getResourceName turns the integer into a readable name, such as package:id/toggle_title,
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
