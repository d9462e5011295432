/*
 * Binds a peer detail row, a LinearLayout with a copy icon, a leading icon, a label and a value.
 * The layout can be inflated through either inflate overload, or an existing root can be wrapped
 * with bind. All four children must be found before a binding is returned. Callers reach the views
 * through the public final fields and the root through getRoot.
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

public final class ListItemPeerDetailRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView peerDetailRowCopy;

  @NonNull
  public final ImageView peerDetailRowIcon;

  @NonNull
  public final TextView peerDetailRowLabel;

  @NonNull
  public final TextView peerDetailRowValue;

  private ListItemPeerDetailRowBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView peerDetailRowCopy, @NonNull ImageView peerDetailRowIcon,
      @NonNull TextView peerDetailRowLabel, @NonNull TextView peerDetailRowValue) {
    this.rootView = rootView;
    this.peerDetailRowCopy = peerDetailRowCopy;
    this.peerDetailRowIcon = peerDetailRowIcon;
    this.peerDetailRowLabel = peerDetailRowLabel;
    this.peerDetailRowValue = peerDetailRowValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPeerDetailRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPeerDetailRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached, and parent only shapes its layout params. The
    // addView call that follows attaches it, and this needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_peer_detail_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPeerDetailRowBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported.
    int id;
    missingId: {
      // The ids are checked in the fixed order copy, icon, label, value. Only the first missing
      // one is reported.
      id = R.id.peer_detail_row_copy;
      ImageView peerDetailRowCopy = ViewBindings.findChildViewById(rootView, id);
      if (peerDetailRowCopy == null) {
        break missingId;
      }

      id = R.id.peer_detail_row_icon;
      ImageView peerDetailRowIcon = ViewBindings.findChildViewById(rootView, id);
      if (peerDetailRowIcon == null) {
        break missingId;
      }

      id = R.id.peer_detail_row_label;
      TextView peerDetailRowLabel = ViewBindings.findChildViewById(rootView, id);
      if (peerDetailRowLabel == null) {
        break missingId;
      }

      id = R.id.peer_detail_row_value;
      TextView peerDetailRowValue = ViewBindings.findChildViewById(rootView, id);
      if (peerDetailRowValue == null) {
        break missingId;
      }

      // Casting assumes the root of list_item_peer_detail_row is a LinearLayout. Any other root
      // type throws here, after all lookups have succeeded.
      return new ListItemPeerDetailRowBinding((LinearLayout) rootView, peerDetailRowCopy,
          peerDetailRowIcon, peerDetailRowLabel, peerDetailRowValue);
    }
    // The numeric id is turned into its resource name, so the message is readable. For example, if
    // the label is missing, the message ends with that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
