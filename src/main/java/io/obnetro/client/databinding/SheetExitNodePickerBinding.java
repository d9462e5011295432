/*
 * Inflates a layout rooted at a LinearLayout and exposes its single RecyclerView descendant. bind
 * throws if that view is missing, so a constructed binding always has it.
 */
package io.obnetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.obnetro.client.R;

/**
 * View binding for io.obnetro.client.R.layout.sheet_exit_node_picker.
 */
public final class SheetExitNodePickerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as RecyclerView, so bind fails with ClassCastException if the view with this ID is
     * some other widget.
     */
    @NonNull
    public final RecyclerView exitNodePickerList;

    private SheetExitNodePickerBinding(
            @NonNull LinearLayout rootView,
            @NonNull RecyclerView exitNodePickerList
    ) {
        this.rootView = rootView;
        this.exitNodePickerList = exitNodePickerList;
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
    public static SheetExitNodePickerBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing null as parent leaves the root unattached and without parent-derived
        // LayoutParams.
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
    public static SheetExitNodePickerBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent only informs layout params during inflation. Attaching is done explicitly
        // afterwards and needs parent to be non-null.
        View root = inflater.inflate(R.layout.sheet_exit_node_picker, parent, false);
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
    public static SheetExitNodePickerBinding bind(@NonNull View rootView) {
        int id = R.id.exit_node_picker_list;
        // The search covers the descendants of rootView but not rootView itself, so a root
        // carrying this ID would not satisfy it.
        RecyclerView exitNodePickerList = ViewBindings.findChildViewById(rootView, id);
        if (exitNodePickerList == null) {
            throw missingView(rootView, id);
        }

        // The root cast throws ClassCastException when the root is not a LinearLayout.
        return new SheetExitNodePickerBinding((LinearLayout) rootView, exitNodePickerList);
    }

    @NonNull
    private static NullPointerException missingView(@NonNull View rootView, int id) {
        // Reports the ID as a resource name, such as package:id/exit_node_picker_list, rather than
        // an integer.
        String missingId = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
