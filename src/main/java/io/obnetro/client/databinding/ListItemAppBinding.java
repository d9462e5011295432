/*
 * Wraps one inflated app list row, holding its icon, three text views and a material switch in
 * final fields. inflate creates the row detached from any parent, adds it only when asked, and
 * calls bind. bind resolves the five children by ID through nested null checks. It then either
 * builds the binding with all of them or throws, naming the first one it could not find. The root
 * must be a LinearLayout, since bind casts to it.
 */
package io.obnetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;

import io.obnetro.client.R;

/**
 * View-binding wrapper for {@code res/layout/list_item_app.xml}.
 */
public final class ListItemAppBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView appIcon;
    @NonNull
    public final TextView appName;
    @NonNull
    public final TextView appNote;
    @NonNull
    public final TextView appPackage;
    @NonNull
    public final SwitchMaterial switchControl;

    /**
     * Private, so every instance comes from bind with all five views already checked for null.
     */
    private ListItemAppBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView appIcon,
            @NonNull TextView appName,
            @NonNull TextView appNote,
            @NonNull TextView appPackage,
            @NonNull SwitchMaterial switchControl) {
        this.rootView = rootView;
        this.appIcon = appIcon;
        this.appName = appName;
        this.appNote = appNote;
        this.appPackage = appPackage;
        this.switchControl = switchControl;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemAppBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the row's root layout parameters from the XML are not applied until
        // the caller adds it to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemAppBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent but never attaching lets the row's root take layout parameters suited
        // to that parent, while still returning the row itself, which bind needs.
        View root = inflater.inflate(R.layout.list_item_app, parent, false);
        // attachToParent true requires a non-null parent, because addView is called on it without
        // a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemAppBinding bind(@NonNull View rootView) {
        // missingId tracks the lookup in progress. The order is app_icon, app_name, app_note,
        // app_package, switch_control, so a row lacking both app_note and switch_control reports
        // app_note.
        int missingId = R.id.app_icon;
        ImageView appIcon = ViewBindings.findChildViewById(rootView, missingId);
        if (appIcon != null) {
            missingId = R.id.app_name;
            TextView appName = ViewBindings.findChildViewById(rootView, missingId);
            if (appName != null) {
                missingId = R.id.app_note;
                TextView appNote = ViewBindings.findChildViewById(rootView, missingId);
                if (appNote != null) {
                    missingId = R.id.app_package;
                    TextView appPackage = ViewBindings.findChildViewById(rootView, missingId);
                    if (appPackage != null) {
                        missingId = R.id.switch_control;
                        SwitchMaterial switchControl = ViewBindings.findChildViewById(rootView, missingId);
                        if (switchControl != null) {
                            // Reached only when all five lookups succeeded. The cast fails with a
                            // ClassCastException if the row's root is not a LinearLayout.
                            return new ListItemAppBinding((LinearLayout) rootView,
                                    appIcon,
                                    appName,
                                    appNote,
                                    appPackage,
                                    switchControl);
                        }
                    }
                }
            }
        }
        // Runs only after a failed check, and converts the numeric ID into its resource name for
        // the exception message.
        String missingIdName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
