/*
 * Gives typed access to the three views of the fragment_ssh_sessions layout, whose root is a
 * CoordinatorLayout. inflate builds the layout and bind resolves the views by id. An instance is
 * created only when all three are found. Otherwise a NullPointerException names the first missing
 * id.
 */
package io.obnetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.obnetro.client.R;

public final class FragmentSshSessionsBinding implements ViewBinding {
  /**
   * Exposed through getRoot typed as CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final FloatingActionButton newSessionFab;

  @NonNull
  public final RecyclerView sessionsRecycler;

  /**
   * Private, so instances come only from bind with all three views present.
   */
  private FragmentSshSessionsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView emptyView, @NonNull FloatingActionButton newSessionFab,
      @NonNull RecyclerView sessionsRecycler) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.newSessionFab = newSessionFab;
    this.sessionsRecycler = sessionsRecycler;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSshSessionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSshSessionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root rather than the parent because attaching is deferred; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_ssh_sessions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSshSessionsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing breaks out with its id.
    int id;
    missingId: {
      id = R.id.empty_view;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.new_session_fab;
      FloatingActionButton newSessionFab = ViewBindings.findChildViewById(rootView, id);
      if (newSessionFab == null) {
        break missingId;
      }

      id = R.id.sessions_recycler;
      RecyclerView sessionsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (sessionsRecycler == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the root must be a CoordinatorLayout.
      return new FragmentSshSessionsBinding((CoordinatorLayout) rootView, emptyView, newSessionFab,
          sessionsRecycler);
    }
    // If new_session_fab is missing, empty_view has already been found and the message names
    // new_session_fab. The sessions_recycler lookup is never reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
