/*
 * Inflates a layout rooted at a LinearLayout and exposes one nested LinearLayout found by ID. Both
 * inflate overloads end in bind, which refuses to build the binding if that child is missing.
 */
package io.obnetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.obnetro.client.R;

/**
 * View binding for io.obnetro.client.R.layout.sheet_language_picker.
 */
public final class SheetLanguagePickerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Must be a LinearLayout in the layout; a different view type with this ID makes bind throw
     * ClassCastException.
     */
    @NonNull
    public final LinearLayout languageContainer;

    private SheetLanguagePickerBinding(
            @NonNull LinearLayout rootView,
            @NonNull LinearLayout languageContainer
    ) {
        this.rootView = rootView;
        this.languageContainer = languageContainer;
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
    public static SheetLanguagePickerBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent given, the root receives no LayoutParams from inflation, and the caller
        // must attach it.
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
    public static SheetLanguagePickerBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToParent true adds the root through addView after inflation, so parent may be null
        // only when attachToParent is false.
        View root = inflater.inflate(R.layout.sheet_language_picker, parent, false);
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
    public static SheetLanguagePickerBinding bind(@NonNull View rootView) {
        int id = R.id.language_container;
        // Only descendants of rootView are searched; with duplicate IDs the first in child order
        // wins.
        LinearLayout languageContainer = ViewBindings.findChildViewById(rootView, id);
        if (languageContainer == null) {
            throw missingView(rootView, id);
        }

        // The root cast throws ClassCastException if the layout root is not a LinearLayout.
        return new SheetLanguagePickerBinding((LinearLayout) rootView, languageContainer);
    }

    @NonNull
    private static NullPointerException missingView(@NonNull View rootView, int id) {
        // Gives a message such as Missing required view with ID: package:id/language_container.
        String missingId = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
