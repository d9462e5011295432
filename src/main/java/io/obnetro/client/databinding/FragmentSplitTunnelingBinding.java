/*
 * Gives typed access to the seven views of the fragment_split_tunneling layout, whose root is a
 * ConstraintLayout. The inflate overloads build the layout and pass the new root to bind. bind
 * finds each child by id in a fixed order and passes them to the private constructor, so an
 * instance exists only when all seven are present. Any absent view stops bind with a
 * NullPointerException carrying that view's resource name.
 */
package io.obnetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.obnetro.client.R;

public final class FragmentSplitTunnelingBinding implements ViewBinding {
  /**
   * Exposed through getRoot with its concrete ConstraintLayout type rather than plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView appsRecyclerView;

  @NonNull
  public final TextView currentModeName;

  @NonNull
  public final TextView emptyIncludeWarning;

  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final TextView modeOffHint;

  @NonNull
  public final LinearLayout rowMode;

  @NonNull
  public final EditText searchView;

  /**
   * Private, so bind is the only path to an instance and every field is known to be non-null.
   */
  private FragmentSplitTunnelingBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView appsRecyclerView, @NonNull TextView currentModeName,
      @NonNull TextView emptyIncludeWarning, @NonNull ProgressBar loadingIndicator,
      @NonNull TextView modeOffHint, @NonNull LinearLayout rowMode, @NonNull EditText searchView) {
    this.rootView = rootView;
    this.appsRecyclerView = appsRecyclerView;
    this.currentModeName = currentModeName;
    this.emptyIncludeWarning = emptyIncludeWarning;
    this.loadingIndicator = loadingIndicator;
    this.modeOffHint = modeOffHint;
    this.rowMode = rowMode;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSplitTunnelingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSplitTunnelingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here, so the call returns the inflated root itself, which bind expects.
    // Attaching is done below only on request, and then parent must not be null.
    View root = inflater.inflate(R.layout.fragment_split_tunneling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSplitTunnelingBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing breaks out with its id.
    int id;
    missingId: {
      id = R.id.apps_recycler_view;
      RecyclerView appsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (appsRecyclerView == null) {
        break missingId;
      }

      id = R.id.current_mode_name;
      TextView currentModeName = ViewBindings.findChildViewById(rootView, id);
      if (currentModeName == null) {
        break missingId;
      }

      id = R.id.empty_include_warning;
      TextView emptyIncludeWarning = ViewBindings.findChildViewById(rootView, id);
      if (emptyIncludeWarning == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.mode_off_hint;
      TextView modeOffHint = ViewBindings.findChildViewById(rootView, id);
      if (modeOffHint == null) {
        break missingId;
      }

      id = R.id.row_mode;
      LinearLayout rowMode = ViewBindings.findChildViewById(rootView, id);
      if (rowMode == null) {
        break missingId;
      }

      id = R.id.search_view;
      EditText searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // Each id in the fixed lookup order has been found by this point. A root that is not a
      // ConstraintLayout fails this cast.
      return new FragmentSplitTunnelingBinding((ConstraintLayout) rootView, appsRecyclerView,
          currentModeName, emptyIncludeWarning, loadingIndicator, modeOffHint, rowMode, searchView);
    }
    // The id still holds the failed lookup. If apps_recycler_view and search_view are both absent,
    // only apps_recycler_view is named, since it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
