/*
 * Inflates a layout rooted at a LinearLayout and exposes five descendants: a RecyclerView, three
 * LinearLayouts and a TextView. Both inflate overloads end in bind, which finds each ID in turn,
 * throws on the first one missing, and only then calls the private constructor. Callers therefore
 * get either every field set or an exception.
 */
package io.obnetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.obnetro.client.R;

/**
 * View binding for io.obnetro.client.R.layout.sheet_profile_picker.
 */
public final class SheetProfilePickerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout profilePickerAdd;

    /**
     * The one RecyclerView among the fields; bind throws ClassCastException if the view with this
     * ID has another type.
     */
    @NonNull
    public final RecyclerView profilePickerList;

    @NonNull
    public final LinearLayout profilePickerManage;

    @NonNull
    public final LinearLayout profilePickerShowAll;

    /**
     * A TextView held separately from profilePickerShowAll; bind does not check how the two views
     * are nested.
     */
    @NonNull
    public final TextView profilePickerShowAllText;

    private SheetProfilePickerBinding(
            @NonNull LinearLayout rootView,
            @NonNull LinearLayout profilePickerAdd,
            @NonNull RecyclerView profilePickerList,
            @NonNull LinearLayout profilePickerManage,
            @NonNull LinearLayout profilePickerShowAll,
            @NonNull TextView profilePickerShowAllText
    ) {
        this.rootView = rootView;
        this.profilePickerAdd = profilePickerAdd;
        this.profilePickerList = profilePickerList;
        this.profilePickerManage = profilePickerManage;
        this.profilePickerShowAll = profilePickerShowAll;
        this.profilePickerShowAllText = profilePickerShowAllText;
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
    public static SheetProfilePickerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent, so the root gets no LayoutParams from a parent and is
        // returned detached.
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
    public static SheetProfilePickerBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflation never attaches. When attachToParent is true the root is added afterwards,
        // which throws NullPointerException for a null parent.
        View root = inflater.inflate(R.layout.sheet_profile_picker, parent, false);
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
    public static SheetProfilePickerBinding bind(@NonNull View rootView) {
        // The shared id variable carries the current lookup into missingView. Checks run add,
        // list, manage, show_all, show_all_text, so a layout missing both list and manage reports
        // profile_picker_list.
        int id = R.id.profile_picker_add;
        // findChildViewById walks the children of rootView and returns the first descendant with
        // this ID; rootView itself is never matched.
        LinearLayout profilePickerAdd = ViewBindings.findChildViewById(rootView, id);
        if (profilePickerAdd == null) {
            throw missingView(rootView, id);
        }

        id = R.id.profile_picker_list;
        RecyclerView profilePickerList = ViewBindings.findChildViewById(rootView, id);
        if (profilePickerList == null) {
            throw missingView(rootView, id);
        }

        id = R.id.profile_picker_manage;
        LinearLayout profilePickerManage = ViewBindings.findChildViewById(rootView, id);
        if (profilePickerManage == null) {
            throw missingView(rootView, id);
        }

        // Found separately from profile_picker_show_all_text, since each ID gets its own search
        // from rootView.
        id = R.id.profile_picker_show_all;
        LinearLayout profilePickerShowAll = ViewBindings.findChildViewById(rootView, id);
        if (profilePickerShowAll == null) {
            throw missingView(rootView, id);
        }

        id = R.id.profile_picker_show_all_text;
        TextView profilePickerShowAllText = ViewBindings.findChildViewById(rootView, id);
        if (profilePickerShowAllText == null) {
            throw missingView(rootView, id);
        }

        // Reached only after all five lookups pass. The root cast then throws ClassCastException
        // if the root is not a LinearLayout.
        return new SheetProfilePickerBinding(
                (LinearLayout) rootView,
                profilePickerAdd,
                profilePickerList,
                profilePickerManage,
                profilePickerShowAll,
                profilePickerShowAllText
        );
    }

    @NonNull
    private static NullPointerException missingView(@NonNull View rootView, int id) {
        // The message names the resource, for example package:id/profile_picker_manage, instead of
        // a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
