/*
 * Inflates a layout rooted at a ConstraintLayout and exposes five descendants by ID: two
 * ImageButtons, two TextViews and one view kept as a plain View. Both inflate overloads route
 * through bind, which resolves and null-checks all five IDs in alphabetical order before the
 * private constructor runs, so a returned binding never holds a null field. bind can also wrap a
 * view inflated by other code, as long as it has the same children.
 */
package io.obnetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.obnetro.client.R;

/**
 * View binding for io.obnetro.client.R.layout.list_item_ssh_session.
 */
public final class ListItemSshSessionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageButton closeButton;

    @NonNull
    public final TextView sessionLabel;

    @NonNull
    public final TextView sessionState;

    /**
     * Typed as View, so callers get only View methods; bind performs no narrower cast for it.
     */
    @NonNull
    public final View stateIndicator;

    @NonNull
    public final ImageButton toggleButton;

    private ListItemSshSessionBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageButton closeButton,
            @NonNull TextView sessionLabel,
            @NonNull TextView sessionState,
            @NonNull View stateIndicator,
            @NonNull ImageButton toggleButton
    ) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.sessionLabel = sessionLabel;
        this.sessionState = sessionState;
        this.stateIndicator = stateIndicator;
        this.toggleButton = toggleButton;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate a new binding from the given layout inflater.
     *
     * @param inflater The layout inflater used to inflate the view.
     * @return A new binding instance.
     */
    @NonNull
    public static ListItemSshSessionBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the inflater attaches no LayoutParams to the root, so the caller
        // must add getRoot() to a container.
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
    public static ListItemSshSessionBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The inflater never attaches. attachToParent true adds the root afterwards, which throws
        // NullPointerException if parent is null.
        View root = inflater.inflate(R.layout.list_item_ssh_session, parent, false);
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
    public static ListItemSshSessionBinding bind(@NonNull View rootView) {
        int id = R.id.close_button;
        // findChildViewById looks only below rootView. If two descendants share this ID, the one
        // reached first in child order is used.
        ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
        if (closeButton == null) {
            throw missingView(rootView, id);
        }

        id = R.id.session_label;
        TextView sessionLabel = ViewBindings.findChildViewById(rootView, id);
        if (sessionLabel == null) {
            throw missingView(rootView, id);
        }

        id = R.id.session_state;
        TextView sessionState = ViewBindings.findChildViewById(rootView, id);
        if (sessionState == null) {
            throw missingView(rootView, id);
        }

        id = R.id.state_indicator;
        // Any view type satisfies this lookup, so unlike the button and text lookups it cannot
        // fail with ClassCastException.
        View stateIndicator = ViewBindings.findChildViewById(rootView, id);
        if (stateIndicator == null) {
            throw missingView(rootView, id);
        }

        id = R.id.toggle_button;
        ImageButton toggleButton = ViewBindings.findChildViewById(rootView, id);
        if (toggleButton == null) {
            throw missingView(rootView, id);
        }

        // Casting the root throws ClassCastException when the layout's root is not a
        // ConstraintLayout, even after all children were found.
        return new ListItemSshSessionBinding(
                (ConstraintLayout) rootView,
                closeButton,
                sessionLabel,
                sessionState,
                stateIndicator,
                toggleButton
        );
    }

    @NonNull
    private static NullPointerException missingView(@NonNull View rootView, int id) {
        // The message carries the resource name of the first ID that was not found, for example
        // package:id/toggle_button, rather than a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
