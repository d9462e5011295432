/*
 * Inflates a layout rooted at a LinearLayout and exposes six descendants: three ImageViews and
 * three LinearLayouts, one of each for the suffixes Exclude, Include and Off. bind checks the six
 * IDs one at a time in alphabetical order, image views first, and throws on the first missing one.
 * The private constructor therefore only ever receives non-null views. The binding itself sets no
 * state on these views.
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
 * View binding for io.obnetro.client.R.layout.sheet_split_tunnel_mode.
 */
public final class SheetSplitTunnelModeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Final and public, so callers read it directly, and the instance never swaps it for another
     * view.
     */
    @NonNull
    public final ImageView modeCheckExclude;

    @NonNull
    public final ImageView modeCheckInclude;

    @NonNull
    public final ImageView modeCheckOff;

    @NonNull
    public final LinearLayout modeRowExclude;

    @NonNull
    public final LinearLayout modeRowInclude;

    @NonNull
    public final LinearLayout modeRowOff;

    private SheetSplitTunnelModeBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView modeCheckExclude,
            @NonNull ImageView modeCheckInclude,
            @NonNull ImageView modeCheckOff,
            @NonNull LinearLayout modeRowExclude,
            @NonNull LinearLayout modeRowInclude,
            @NonNull LinearLayout modeRowOff
    ) {
        this.rootView = rootView;
        this.modeCheckExclude = modeCheckExclude;
        this.modeCheckInclude = modeCheckInclude;
        this.modeCheckOff = modeCheckOff;
        this.modeRowExclude = modeRowExclude;
        this.modeRowInclude = modeRowInclude;
        this.modeRowOff = modeRowOff;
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
    public static SheetSplitTunnelModeBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root gets no parent-derived LayoutParams and is handed back
        // unattached.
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
    public static SheetSplitTunnelModeBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflation passes false, so it never attaches. With attachToParent true the root is added
        // explicitly, which requires a non-null parent.
        View root = inflater.inflate(R.layout.sheet_split_tunnel_mode, parent, false);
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
    public static SheetSplitTunnelModeBinding bind(@NonNull View rootView) {
        // id is reused for each lookup so that missingView receives the one that failed. A layout
        // lacking mode_row_off passes all five earlier checks and throws at the last.
        int id = R.id.mode_check_exclude;
        // Searches below rootView only, and the variable type drives the cast, so a non-ImageView
        // with this ID throws ClassCastException rather than returning null.
        ImageView modeCheckExclude = ViewBindings.findChildViewById(rootView, id);
        if (modeCheckExclude == null) {
            throw missingView(rootView, id);
        }

        id = R.id.mode_check_include;
        ImageView modeCheckInclude = ViewBindings.findChildViewById(rootView, id);
        if (modeCheckInclude == null) {
            throw missingView(rootView, id);
        }

        id = R.id.mode_check_off;
        ImageView modeCheckOff = ViewBindings.findChildViewById(rootView, id);
        if (modeCheckOff == null) {
            throw missingView(rootView, id);
        }

        // From here the lookups switch to LinearLayout, matching the three row fields.
        id = R.id.mode_row_exclude;
        LinearLayout modeRowExclude = ViewBindings.findChildViewById(rootView, id);
        if (modeRowExclude == null) {
            throw missingView(rootView, id);
        }

        id = R.id.mode_row_include;
        LinearLayout modeRowInclude = ViewBindings.findChildViewById(rootView, id);
        if (modeRowInclude == null) {
            throw missingView(rootView, id);
        }

        id = R.id.mode_row_off;
        LinearLayout modeRowOff = ViewBindings.findChildViewById(rootView, id);
        if (modeRowOff == null) {
            throw missingView(rootView, id);
        }

        // The root is cast last, so a root that is not a LinearLayout throws ClassCastException
        // only after every child was found.
        return new SheetSplitTunnelModeBinding(
                (LinearLayout) rootView,
                modeCheckExclude,
                modeCheckInclude,
                modeCheckOff,
                modeRowExclude,
                modeRowInclude,
                modeRowOff
        );
    }

    @NonNull
    private static NullPointerException missingView(@NonNull View rootView, int id) {
        // Resolves the ID to a readable name, such as package:id/mode_check_off, for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
