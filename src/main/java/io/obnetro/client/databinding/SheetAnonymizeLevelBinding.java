/*
 * Inflates a layout rooted at a LinearLayout and exposes six descendants: three ImageViews and
 * three LinearLayouts, one of each for the suffixes Default, None and Strict. Both inflate
 * overloads lead to bind, which also serves views inflated elsewhere. bind checks the six IDs one
 * by one, image views first, and only then runs the private constructor. Nothing in the binding
 * links a row to its image view beyond the shared suffix.
 */
package io.obnetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.obnetro.client.R;

/**
 * View binding for io.obnetro.client.R.layout.sheet_anonymize_level.
 */
public final class SheetAnonymizeLevelBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Like every field here, this is assigned once in the constructor and, being final, never
     * reassigned.
     */
    @NonNull
    public final ImageView levelCheckDefault;

    @NonNull
    public final ImageView levelCheckNone;

    @NonNull
    public final ImageView levelCheckStrict;

    @NonNull
    public final LinearLayout levelRowDefault;

    @NonNull
    public final LinearLayout levelRowNone;

    @NonNull
    public final LinearLayout levelRowStrict;

    private SheetAnonymizeLevelBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView levelCheckDefault,
            @NonNull ImageView levelCheckNone,
            @NonNull ImageView levelCheckStrict,
            @NonNull LinearLayout levelRowDefault,
            @NonNull LinearLayout levelRowNone,
            @NonNull LinearLayout levelRowStrict
    ) {
        this.rootView = rootView;
        this.levelCheckDefault = levelCheckDefault;
        this.levelCheckNone = levelCheckNone;
        this.levelCheckStrict = levelCheckStrict;
        this.levelRowDefault = levelRowDefault;
        this.levelRowNone = levelRowNone;
        this.levelRowStrict = levelRowStrict;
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
    public static SheetAnonymizeLevelBinding inflate(@NonNull LayoutInflater inflater) {
        // The short form inflates with no parent, so the root carries no parent-derived
        // LayoutParams and stays unattached.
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
    public static SheetAnonymizeLevelBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflation itself never attaches. With attachToParent true the root is added through
        // addView, and a null parent then throws NullPointerException.
        View root = inflater.inflate(R.layout.sheet_anonymize_level, parent, false);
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
    public static SheetAnonymizeLevelBinding bind(@NonNull View rootView) {
        // Each lookup reuses id, so a failure hands missingView exactly the ID that was not found.
        // For example, a layout lacking level_check_none passes level_check_default and throws at
        // the second check.
        int id = R.id.level_check_default;
        // Searches only beneath rootView. The ImageView type comes from this variable, so a view
        // with this ID that is not an ImageView throws ClassCastException.
        ImageView levelCheckDefault = ViewBindings.findChildViewById(rootView, id);
        if (levelCheckDefault == null) {
            throw missingView(rootView, id);
        }

        id = R.id.level_check_none;
        ImageView levelCheckNone = ViewBindings.findChildViewById(rootView, id);
        if (levelCheckNone == null) {
            throw missingView(rootView, id);
        }

        id = R.id.level_check_strict;
        ImageView levelCheckStrict = ViewBindings.findChildViewById(rootView, id);
        if (levelCheckStrict == null) {
            throw missingView(rootView, id);
        }

        id = R.id.level_row_default;
        LinearLayout levelRowDefault = ViewBindings.findChildViewById(rootView, id);
        if (levelRowDefault == null) {
            throw missingView(rootView, id);
        }

        id = R.id.level_row_none;
        LinearLayout levelRowNone = ViewBindings.findChildViewById(rootView, id);
        if (levelRowNone == null) {
            throw missingView(rootView, id);
        }

        id = R.id.level_row_strict;
        LinearLayout levelRowStrict = ViewBindings.findChildViewById(rootView, id);
        if (levelRowStrict == null) {
            throw missingView(rootView, id);
        }

        // Reached only when all six lookups succeed. The root cast still throws ClassCastException
        // if the root is not a LinearLayout.
        return new SheetAnonymizeLevelBinding(
                (LinearLayout) rootView,
                levelCheckDefault,
                levelCheckNone,
                levelCheckStrict,
                levelRowDefault,
                levelRowNone,
                levelRowStrict
        );
    }

    @NonNull
    private static NullPointerException missingView(@NonNull View rootView, int id) {
        // The exception is built here and thrown by the caller, and its message names the
        // resource, for example package:id/level_row_strict.
        String missingId = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
