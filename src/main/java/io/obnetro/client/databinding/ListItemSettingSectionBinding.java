/*
 * Wraps a layout whose root is a single TextView, so there are no child views to look up and
 * binding is just a null check and a cast. Both inflate overloads end in bind, the only place an
 * instance is built.
 */
package io.obnetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.obnetro.client.R;

/**
 * View binding for io.obnetro.client.R.layout.list_item_setting_section.
 */
public final class ListItemSettingSectionBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private ListItemSettingSectionBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public TextView getRoot() {
        return rootView;
    }

    /**
     * Inflate a new binding from the given layout inflater.
     *
     * @param inflater The layout inflater used to inflate the view.
     * @return A new binding instance.
     */
    @NonNull
    public static ListItemSettingSectionBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static ListItemSettingSectionBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflating with attach set to false lets parent supply layout params only. Attaching is
        // done below, so attachToParent true with a null parent throws NullPointerException at
        // addView.
        View root = inflater.inflate(R.layout.list_item_setting_section, parent, false);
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
    public static ListItemSettingSectionBinding bind(@NonNull View rootView) {
        // The @NonNull annotation is not checked at runtime, so a null view is rejected here with
        // a message naming the argument.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root that is not a TextView throws ClassCastException here.
        return new ListItemSettingSectionBinding((TextView) rootView);
    }
}
