/*
 * Binds one language list row: a LinearLayout root with an image view and a text view. The inflate
 * overloads create the row and call bind, which locates both children by ID. bind then either
 * returns a complete binding or throws, naming the first ID it could not find.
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
 * View-binding wrapper for {@code res/layout/list_item_language.xml}.
 */
public final class ListItemLanguageBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView languageCheck;
    @NonNull
    public final TextView languageName;

    /**
     * Private; reached only from bind once both child views are known to be non-null.
     */
    private ListItemLanguageBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView languageCheck,
            @NonNull TextView languageName) {
        this.rootView = rootView;
        this.languageCheck = languageCheck;
        this.languageName = languageName;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemLanguageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attachment is never requested from the inflater, so bind gets the row root rather than
        // the parent it would otherwise return.
        View root = inflater.inflate(R.layout.list_item_language, parent, false);
        // A null parent with attachToParent true would fail here, so the two arguments must agree.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemLanguageBinding bind(@NonNull View rootView) {
        // language_check is tried first and language_name second. missingId always holds the
        // current lookup, so when both are absent the message names language_check.
        int missingId = R.id.language_check;
        ImageView languageCheck = ViewBindings.findChildViewById(rootView, missingId);
        if (languageCheck != null) {
            missingId = R.id.language_name;
            TextView languageName = ViewBindings.findChildViewById(rootView, missingId);
            if (languageName != null) {
                // Reached only with both views found. The cast requires the row's root element to
                // be a LinearLayout.
                return new ListItemLanguageBinding((LinearLayout) rootView,
                        languageCheck,
                        languageName);
            }
        }
        // Only failed checks reach this point; the resource name makes the exception message
        // readable.
        String missingIdName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
