/*
 * Binds the zero-peer layout to its LinearLayout root, one button and one text view. The inflate
 * overloads create the tree and delegate to bind, which looks up the two children and throws,
 * naming the missing ID, if either is absent.
 */
package io.obnetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.obnetro.client.R;

/**
 * Binding class for the layout_zero_peer.xml layout.
 */
public final class LayoutZeroPeerBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final Button btnLearnWhy;
    @NonNull
    public final TextView textView;
    /**
     * Same object as rootView: bind fills both from the root view by casting it, so the root
     * element must be a LinearLayout.
     */
    @NonNull
    public final LinearLayout zeroPeerLayout;

    private LayoutZeroPeerBinding(@NonNull LinearLayout rootView,
                                  @NonNull Button btnLearnWhy,
                                  @NonNull TextView textView,
                                  @NonNull LinearLayout zeroPeerLayout) {
        this.rootView = rootView;
        this.btnLearnWhy = btnLearnWhy;
        this.textView = textView;
        this.zeroPeerLayout = zeroPeerLayout;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutZeroPeerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutZeroPeerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is left to the check below, so bind receives the layout root and not the
        // parent.
        View root = inflater.inflate(R.layout.layout_zero_peer, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutZeroPeerBinding bind(@NonNull View rootView) {
        int id;
        // Failed lookups break out of this block to the throw, and a successful bind returns from
        // inside it.
        missingId: {
            id = R.id.btn_learn_why;
            Button btnLearnWhy = ViewBindings.findChildViewById(rootView, id);
            if (btnLearnWhy == null) {
                break missingId;
            }

            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // The root is reused here rather than looked up, because findChildViewById searches
            // only beneath the view it is given.
            LinearLayout zeroPeerLayout = (LinearLayout) rootView;

            return new LayoutZeroPeerBinding((LinearLayout) rootView, btnLearnWhy, textView, zeroPeerLayout);
        }
        // id still holds the ID of the failed lookup. If both children are missing, btn_learn_why
        // is the one reported, because it is checked first.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
