/*
 * Binds the three child views of the dialog_qr_code layout, whose root is a LinearLayout, to final
 * fields. Both inflate overloads funnel into bind, which looks up close_button, qr_code_image_view
 * and user_code_text_view in that order and throws on the first one that is absent.
 */
package io.obnetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.obnetro.client.R;

public final class DialogQrCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final ImageView qrCodeImageView;

  @NonNull
  public final TextView userCodeTextView;

  private DialogQrCodeBinding(@NonNull LinearLayout rootView, @NonNull Button closeButton,
      @NonNull ImageView qrCodeImageView, @NonNull TextView userCodeTextView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.qrCodeImageView = qrCodeImageView;
    this.userCodeTextView = userCodeTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding to parent afterwards keeps the returned view as
    // the layout root, which bind needs.
    View root = inflater.inflate(R.layout.dialog_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQrCodeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // If both close_button and user_code_text_view are missing, the exception names
      // close_button, since it is checked first.
      id = R.id.close_button;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.qr_code_image_view;
      ImageView qrCodeImageView = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeImageView == null) {
        break missingId;
      }

      id = R.id.user_code_text_view;
      TextView userCodeTextView = ViewBindings.findChildViewById(rootView, id);
      if (userCodeTextView == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new DialogQrCodeBinding((LinearLayout) rootView, closeButton, qrCodeImageView,
          userCodeTextView);
    }
    // Reached only after a break; id then holds the failed lookup's id, which is turned into a
    // readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
