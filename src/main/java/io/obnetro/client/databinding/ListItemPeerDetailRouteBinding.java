/*
 * Binds a route row whose whole layout is a single TextView, so there are no children to look up.
 * The root itself is the only view exposed.
 */
package io.obnetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.obnetro.client.R;

public final class ListItemPeerDetailRouteBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ListItemPeerDetailRouteBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPeerDetailRouteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPeerDetailRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_peer_detail_route, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPeerDetailRouteBinding bind(@NonNull View rootView) {
    // Unlike the bindings that look up children, there is no id to report here, so a null root is
    // rejected by name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails if list_item_peer_detail_route ever gets a root that is not a TextView.
    return new ListItemPeerDetailRouteBinding((TextView) rootView);
  }
}
