/*
 * Binds one exit-node picker row: a LinearLayout root holding an image view and a text view.
 * inflate creates the row detached, attaches it only on request, and passes it to bind. bind finds
 * both children by ID or throws an exception naming the missing one.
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

import io.obnetro.client.R;

/**
 * View-binding wrapper for {@code res/layout/list_item_exit_node_picker.xml}.
 */
public final class ListItemExitNodePickerBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView exitNodePickerCheck;
    @NonNull
    public final TextView exitNodePickerName;

    /**
     * Private, so bind is the only way to obtain an instance.
     */
    private ListItemExitNodePickerBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView exitNodePickerCheck,
            @NonNull TextView exitNodePickerName) {
        this.rootView = rootView;
        this.exitNodePickerCheck = exitNodePickerCheck;
        this.exitNodePickerName = exitNodePickerName;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemExitNodePickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemExitNodePickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches, so it returns the row itself instead of the parent, and the
        // optional attachment is done separately below.
        View root = inflater.inflate(R.layout.list_item_exit_node_picker, parent, false);
        // Requires a non-null parent whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemExitNodePickerBinding bind(@NonNull View rootView) {
        // exit_node_picker_check is checked before exit_node_picker_name. missingId is reassigned
        // before each lookup, so the message names the first view absent in that order.
        int missingId = R.id.exit_node_picker_check;
        ImageView exitNodePickerCheck = ViewBindings.findChildViewById(rootView, missingId);
        if (exitNodePickerCheck != null) {
            missingId = R.id.exit_node_picker_name;
            TextView exitNodePickerName = ViewBindings.findChildViewById(rootView, missingId);
            if (exitNodePickerName != null) {
                // Both lookups succeeded here. The root is cast rather than looked up, so it must
                // be a LinearLayout.
                return new ListItemExitNodePickerBinding((LinearLayout) rootView,
                        exitNodePickerCheck,
                        exitNodePickerName);
            }
        }
        // Reached only by falling out of a failed check; the integer ID is turned into its
        // resource name for a readable message.
        String missingIdName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
