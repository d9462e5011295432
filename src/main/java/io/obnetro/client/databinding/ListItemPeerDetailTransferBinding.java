/*
 * Binds a transfer row, a LinearLayout with one TextView for received bytes and one for sent
 * bytes. Inflation and bind follow one path: find both children by id, then cast the root and
 * build the binding. If a child is missing, an exception names it.
 */
package io.obnetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.obnetro.client.R;

public final class ListItemPeerDetailTransferBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView peerDetailBytesRx;

  @NonNull
  public final TextView peerDetailBytesTx;

  private ListItemPeerDetailTransferBinding(@NonNull LinearLayout rootView,
      @NonNull TextView peerDetailBytesRx, @NonNull TextView peerDetailBytesTx) {
    this.rootView = rootView;
    this.peerDetailBytesRx = peerDetailBytesRx;
    this.peerDetailBytesTx = peerDetailBytesTx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPeerDetailTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPeerDetailTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed to the inflater as false so that attaching happens only through the
    // explicit addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.list_item_peer_detail_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPeerDetailTransferBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported.
    int id;
    missingId: {
      // The rx view is looked up first, so if both are missing, it is the one named in the error.
      id = R.id.peer_detail_bytes_rx;
      TextView peerDetailBytesRx = ViewBindings.findChildViewById(rootView, id);
      if (peerDetailBytesRx == null) {
        break missingId;
      }

      id = R.id.peer_detail_bytes_tx;
      TextView peerDetailBytesTx = ViewBindings.findChildViewById(rootView, id);
      if (peerDetailBytesTx == null) {
        break missingId;
      }

      // This is reached only when both text views were found. The cast requires the root to be a
      // LinearLayout.
      return new ListItemPeerDetailTransferBinding((LinearLayout) rootView, peerDetailBytesRx,
          peerDetailBytesTx);
    }
    // The id still holds the failed lookup's value, because each check breaks right after setting
    // it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
