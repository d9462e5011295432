/*
 * Gives typed references to the views of the fragment_peers layout, with the included zero-peer
 * layout held as its own LayoutZeroPeerBinding. inflate builds the tree and hands its root to
 * bind. bind looks up the filter icon first, then takes the root itself as fragmentPeers, then
 * checks the remaining children and wraps the included layout. The root must be a
 * ConstraintLayout, and rootView and fragmentPeers are the same object.
 */
package io.obnetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.obnetro.client.R;

/**
 * Binding for {@code fragment_peers.xml}.
 *
 * {@link #fragmentPeers} is the root view of the layout itself.
 */
public final class FragmentPeersBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView filterIcon;

    /**
     * Never looked up by id: bind stores the root here, because findChildViewById searches only
     * below the root.
     */
    @NonNull
    public final ConstraintLayout fragmentPeers;

    @NonNull
    public final ConstraintLayout peersList;

    @NonNull
    public final RecyclerView peersRecyclerView;

    @NonNull
    public final EditText searchView;

    @NonNull
    public final TextView textOpenPanel;

    /**
     * Built by LayoutZeroPeerBinding.bind from the view found under R.id.zeroPeerLayout, after
     * that view's null check.
     */
    @NonNull
    public final LayoutZeroPeerBinding zeroPeerLayout;

    private FragmentPeersBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView filterIcon,
            @NonNull ConstraintLayout fragmentPeers, @NonNull ConstraintLayout peersList,
            @NonNull RecyclerView peersRecyclerView, @NonNull EditText searchView,
            @NonNull TextView textOpenPanel, @NonNull LayoutZeroPeerBinding zeroPeerLayout) {
        this.rootView = rootView;
        this.filterIcon = filterIcon;
        this.fragmentPeers = fragmentPeers;
        this.peersList = peersList;
        this.peersRecyclerView = peersRecyclerView;
        this.searchView = searchView;
        this.textOpenPanel = textOpenPanel;
        this.zeroPeerLayout = zeroPeerLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPeersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPeersBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached and added afterwards, so bind runs on a root that may
        // already be in the parent; when attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.fragment_peers, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPeersBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.filter_icon;
            ImageView filterIcon = ViewBindings.findChildViewById(rootView, id);
            if (filterIcon == null) {
                break missingId;
            }

            // The cast comes after the filter_icon check, so a missing filter icon is reported
            // before a wrong root type would surface as ClassCastException.
            ConstraintLayout fragmentPeers = (ConstraintLayout) rootView;

            id = R.id.peers_list;
            ConstraintLayout peersList = ViewBindings.findChildViewById(rootView, id);
            if (peersList == null) {
                break missingId;
            }

            id = R.id.peers_recycler_view;
            RecyclerView peersRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (peersRecyclerView == null) {
                break missingId;
            }

            id = R.id.search_view;
            EditText searchView = ViewBindings.findChildViewById(rootView, id);
            if (searchView == null) {
                break missingId;
            }

            id = R.id.text_open_panel;
            TextView textOpenPanel = ViewBindings.findChildViewById(rootView, id);
            if (textOpenPanel == null) {
                break missingId;
            }

            id = R.id.zeroPeerLayout;
            // Found as a plain View, so only its presence is checked; a missing include breaks out
            // of the block before LayoutZeroPeerBinding.bind is called.
            View zeroPeerLayout = ViewBindings.findChildViewById(rootView, id);
            if (zeroPeerLayout == null) {
                break missingId;
            }
            LayoutZeroPeerBinding zeroPeerLayoutBinding = LayoutZeroPeerBinding.bind(zeroPeerLayout);

            return new FragmentPeersBinding((ConstraintLayout) rootView, filterIcon, fragmentPeers,
                    peersList, peersRecyclerView, searchView, textOpenPanel, zeroPeerLayoutBinding);
        }
        // Example: if peers_recycler_view is absent, id holds R.id.peers_recycler_view and the
        // message names it; the later lookups never run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
