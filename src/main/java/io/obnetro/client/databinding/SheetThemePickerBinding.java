/*
 * Binds the theme picker sheet layout. Each inflate() overload builds the view tree from the
 * layout resource and passes the root to bind(). bind() looks up three row containers and three
 * check icons by id and hands them, with the root, to the private constructor. Callers reach the
 * six child views through public final fields and the root through getRoot().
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

// ViewBinding for sheet_theme_picker.xml. bind() throws NullPointerException
// naming the first required view that is missing from the layout.
public final class SheetThemePickerBinding implements ViewBinding {
    private final LinearLayout rootView;
    /**
     * Each check icon shares its suffix with a row field. All six views are required, so bind()
     * never builds an instance with a null field.
     */
    public final ImageView themeCheckDark;
    public final ImageView themeCheckLight;
    public final ImageView themeCheckSystem;
    public final LinearLayout themeRowDark;
    public final LinearLayout themeRowLight;
    public final LinearLayout themeRowSystem;

    private SheetThemePickerBinding(LinearLayout rootView, ImageView themeCheckDark, ImageView themeCheckLight,
                                    ImageView themeCheckSystem, LinearLayout themeRowDark, LinearLayout themeRowLight,
                                    LinearLayout themeRowSystem) {
        this.rootView = rootView;
        this.themeCheckDark = themeCheckDark;
        this.themeCheckLight = themeCheckLight;
        this.themeCheckSystem = themeCheckSystem;
        this.themeRowDark = themeRowDark;
        this.themeRowLight = themeRowLight;
        this.themeRowSystem = themeRowSystem;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SheetThemePickerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the new root is not attached to anything.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SheetThemePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // The inflater never attaches the view itself; addView does it afterwards. With
        // attachToParent true, parent must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.sheet_theme_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SheetThemePickerBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching. When a break leaves the labeled block, id
        // still holds the first missing view's id. The lookups run in order: the dark, light and
        // system check icons, then the dark, light and system rows.
        missingId:
        {
            id = R.id.theme_check_dark;
            ImageView themeCheckDark = ViewBindings.findChildViewById(rootView, id);
            if (themeCheckDark == null) {
                break missingId;
            }
            id = R.id.theme_check_light;
            ImageView themeCheckLight = ViewBindings.findChildViewById(rootView, id);
            if (themeCheckLight == null) {
                break missingId;
            }
            id = R.id.theme_check_system;
            ImageView themeCheckSystem = ViewBindings.findChildViewById(rootView, id);
            if (themeCheckSystem == null) {
                break missingId;
            }
            id = R.id.theme_row_dark;
            LinearLayout themeRowDark = ViewBindings.findChildViewById(rootView, id);
            if (themeRowDark == null) {
                break missingId;
            }
            id = R.id.theme_row_light;
            LinearLayout themeRowLight = ViewBindings.findChildViewById(rootView, id);
            if (themeRowLight == null) {
                break missingId;
            }
            id = R.id.theme_row_system;
            LinearLayout themeRowSystem = ViewBindings.findChildViewById(rootView, id);
            if (themeRowSystem == null) {
                break missingId;
            }
            // The root is cast to LinearLayout without a check, so binding a view of another type
            // throws ClassCastException, but only after all six children are found.
            return new SheetThemePickerBinding((LinearLayout) rootView, themeCheckDark, themeCheckLight,
                    themeCheckSystem, themeRowDark, themeRowLight, themeRowSystem);
        }
        // getResourceName gives the full package:type/name form, which becomes the end of the
        // exception message.
        String idName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(idName));
    }
}
