/*
 * Gives typed references to the views of the fragment_networks layout, including a nested binding
 * for the included zero-peer layout. inflate builds the tree and passes its root to bind. bind
 * checks five descendants by id, then wraps a sixth view in a LayoutZeroPeerBinding and calls the
 * private constructor. The root must be a ConstraintLayout and is stored as both rootView and
 * fragmentPeers.
 */
package io.obnetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.obnetro.client.R;

/**
 * Binding for {@code fragment_networks.xml}.
 *
 * {@link #fragmentPeers} is the root view of the layout itself.
 */
public final class FragmentNetworksBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout fragmentPeers;

    @NonNull
    public final ConstraintLayout networksList;

    @NonNull
    public final RecyclerView networksRecyclerView;

    @NonNull
    public final TextView routesManagedNotice;

    @NonNull
    public final EditText searchView;

    @NonNull
    public final TextView textOpenPanel;

    /**
     * Holds a LayoutZeroPeerBinding rather than a View: bind finds the included layout's root by
     * id and passes it to LayoutZeroPeerBinding.bind.
     */
    @NonNull
    public final LayoutZeroPeerBinding zeroPeerLayout;

    private FragmentNetworksBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout fragmentPeers, @NonNull ConstraintLayout networksList,
            @NonNull RecyclerView networksRecyclerView, @NonNull TextView routesManagedNotice,
            @NonNull EditText searchView, @NonNull TextView textOpenPanel,
            @NonNull LayoutZeroPeerBinding zeroPeerLayout) {
        this.rootView = rootView;
        this.fragmentPeers = fragmentPeers;
        this.networksList = networksList;
        this.networksRecyclerView = networksRecyclerView;
        this.routesManagedNotice = routesManagedNotice;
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
    public static FragmentNetworksBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNetworksBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching; when attachToParent is true the parent must be non-null,
        // because addView is then called on it.
        View root = inflater.inflate(R.layout.fragment_networks, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNetworksBinding bind(@NonNull View rootView) {
        int id;
        // The root cast comes first, before id is ever assigned. The compiler accepts this because
        // no break can happen before the first id assignment.
        missingId: {
            ConstraintLayout fragmentPeers = (ConstraintLayout) rootView;

            id = R.id.networks_list;
            ConstraintLayout networksList = ViewBindings.findChildViewById(rootView, id);
            if (networksList == null) {
                break missingId;
            }

            id = R.id.networks_recycler_view;
            RecyclerView networksRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (networksRecyclerView == null) {
                break missingId;
            }

            id = R.id.routes_managed_notice;
            TextView routesManagedNotice = ViewBindings.findChildViewById(rootView, id);
            if (routesManagedNotice == null) {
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
            // Looked up as a plain View because only its presence is checked here; its type is
            // left to LayoutZeroPeerBinding.bind, which runs only after this null check.
            View zeroPeerLayout = ViewBindings.findChildViewById(rootView, id);
            if (zeroPeerLayout == null) {
                break missingId;
            }
            LayoutZeroPeerBinding zeroPeerLayoutBinding = LayoutZeroPeerBinding.bind(zeroPeerLayout);

            return new FragmentNetworksBinding((ConstraintLayout) rootView, fragmentPeers,
                    networksList, networksRecyclerView, routesManagedNotice, searchView,
                    textOpenPanel, zeroPeerLayoutBinding);
        }
        // id holds the first id whose lookup returned null; for example, it holds R.id.search_view
        // if the EditText is absent. getResourceName turns that id into a readable name for the
        // message. The NullPointerException propagates out of bind and inflate to the caller.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
