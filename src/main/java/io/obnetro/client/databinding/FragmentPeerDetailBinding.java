/*
 * Gives typed references to the four views of the fragment_peer_detail layout, whose root must be
 * a LinearLayout. inflate builds the tree and passes its root to bind, which looks up each view by
 * id in order. It builds the binding only if all four are found and otherwise throws, naming the
 * first absent id.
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
 * Binding for {@code fragment_peer_detail.xml}.
 */
public final class FragmentPeerDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView peerDetailFqdn;

    @NonNull
    public final ImageView peerDetailRefresh;

    @NonNull
    public final LinearLayout peerDetailRows;

    /**
     * Typed as a plain View, so any view class placed under this id passes the lookup's cast.
     */
    @NonNull
    public final View peerDetailStatusDot;

    private FragmentPeerDetailBinding(@NonNull LinearLayout rootView,
            @NonNull TextView peerDetailFqdn, @NonNull ImageView peerDetailRefresh,
            @NonNull LinearLayout peerDetailRows, @NonNull View peerDetailStatusDot) {
        this.rootView = rootView;
        this.peerDetailFqdn = peerDetailFqdn;
        this.peerDetailRefresh = peerDetailRefresh;
        this.peerDetailRows = peerDetailRows;
        this.peerDetailStatusDot = peerDetailStatusDot;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPeerDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPeerDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach set to false lets the parent supply layout params while
        // the root stays detached; attachToParent set to true needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_peer_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPeerDetailBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.peer_detail_fqdn;
            TextView peerDetailFqdn = ViewBindings.findChildViewById(rootView, id);
            if (peerDetailFqdn == null) {
                break missingId;
            }

            id = R.id.peer_detail_refresh;
            ImageView peerDetailRefresh = ViewBindings.findChildViewById(rootView, id);
            if (peerDetailRefresh == null) {
                break missingId;
            }

            id = R.id.peer_detail_rows;
            LinearLayout peerDetailRows = ViewBindings.findChildViewById(rootView, id);
            if (peerDetailRows == null) {
                break missingId;
            }

            id = R.id.peer_detail_status_dot;
            View peerDetailStatusDot = ViewBindings.findChildViewById(rootView, id);
            if (peerDetailStatusDot == null) {
                break missingId;
            }

            // The cast to LinearLayout is the only check on the root's type and throws
            // ClassCastException for any other type; it runs only after all four lookups succeed.
            return new FragmentPeerDetailBinding((LinearLayout) rootView, peerDetailFqdn,
                    peerDetailRefresh, peerDetailRows, peerDetailStatusDot);
        }
        // With peer_detail_rows missing, for example, id still holds R.id.peer_detail_rows here,
        // so the message names that id even though the two earlier lookups succeeded.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
