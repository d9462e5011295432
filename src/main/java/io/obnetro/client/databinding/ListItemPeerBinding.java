/*
 * Wraps one peer list row whose root is a ConstraintLayout, giving typed access to its fqdn, ip,
 * ipv6 and status text views and a vertical line view. Both inflate overloads end in bind, which
 * looks up every child by id and throws if any is absent. The private constructor sets each field
 * once, so a returned binding never holds a null view.
 */
package io.obnetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.obnetro.client.R;

public final class ListItemPeerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView fqdn;

  @NonNull
  public final TextView ip;

  @NonNull
  public final TextView ipv6;

  @NonNull
  public final TextView status;

  @NonNull
  public final View verticalLine;

  private ListItemPeerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView fqdn,
      @NonNull TextView ip, @NonNull TextView ipv6, @NonNull TextView status,
      @NonNull View verticalLine) {
    this.rootView = rootView;
    this.fqdn = fqdn;
    this.ip = ip;
    this.ipv6 = ipv6;
    this.status = status;
    this.verticalLine = verticalLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPeerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the row is not attached to anything and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPeerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Attaching is left to addView below, so parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_peer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPeerBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported.
    int id;
    missingId: {
      id = R.id.fqdn;
      TextView fqdn = ViewBindings.findChildViewById(rootView, id);
      if (fqdn == null) {
        break missingId;
      }

      id = R.id.ip;
      TextView ip = ViewBindings.findChildViewById(rootView, id);
      if (ip == null) {
        break missingId;
      }

      id = R.id.ipv6;
      TextView ipv6 = ViewBindings.findChildViewById(rootView, id);
      if (ipv6 == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.vertical_line;
      View verticalLine = ViewBindings.findChildViewById(rootView, id);
      if (verticalLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a ConstraintLayout.
      return new ListItemPeerBinding((ConstraintLayout) rootView, fqdn, ip, ipv6, status,
          verticalLine);
    }
    // Turns the id of the first missing view into its resource name. For example, if ip and status
    // are both absent, lookup stops at ip and the message names only ip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
