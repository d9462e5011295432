/*
 * Binds the peer detail header layout, a LinearLayout holding an icon ImageView and a text
 * TextView. Callers either inflate list_item_peer_detail_header or hand an existing root to bind.
 * Both paths check that the two children exist before building the binding, and after that the
 * fields do not change.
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

public final class ListItemPeerDetailHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView peerDetailHeaderIcon;

  @NonNull
  public final TextView peerDetailHeaderText;

  private ListItemPeerDetailHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView peerDetailHeaderIcon, @NonNull TextView peerDetailHeaderText) {
    this.rootView = rootView;
    this.peerDetailHeaderIcon = peerDetailHeaderIcon;
    this.peerDetailHeaderText = peerDetailHeaderText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPeerDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPeerDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only as context for the root's layout params. Attachment happens
    // separately through addView, and that call fails if attachToParent is true but parent is
    // null.
    View root = inflater.inflate(R.layout.list_item_peer_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPeerDetailHeaderBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported.
    int id;
    missingId: {
      // The icon is checked before the text, so when both are absent the error names the icon.
      id = R.id.peer_detail_header_icon;
      ImageView peerDetailHeaderIcon = ViewBindings.findChildViewById(rootView, id);
      if (peerDetailHeaderIcon == null) {
        break missingId;
      }

      id = R.id.peer_detail_header_text;
      TextView peerDetailHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (peerDetailHeaderText == null) {
        break missingId;
      }

      // This line is reached only after both lookups succeed. It throws ClassCastException if
      // rootView is not a LinearLayout.
      return new ListItemPeerDetailHeaderBinding((LinearLayout) rootView, peerDetailHeaderIcon,
          peerDetailHeaderText);
    }
    // Runs only after a break. The id holds the last value set before it, which is the view that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
