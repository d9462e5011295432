/*
 * Gives typed, non-null access to the OK button, icon and message text of the
 * dialog_simple_alert_message layout, whose root is a LinearLayout. Callers get an instance from
 * inflate, which builds the layout and then calls bind, or from bind directly on an already
 * inflated tree. The private constructor only stores the views that bind found.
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

import com.google.android.material.button.MaterialButton;

import io.obnetro.client.R;

public final class DialogSimpleAlertMessageBinding implements ViewBinding {
  /**
   * Exposed through getRoot, which narrows the return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnOkDialog;

  @NonNull
  public final ImageView iconDialog;

  @NonNull
  public final TextView txtDialog;

  private DialogSimpleAlertMessageBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnOkDialog, @NonNull ImageView iconDialog,
      @NonNull TextView txtDialog) {
    this.rootView = rootView;
    this.btnOkDialog = btnOkDialog;
    this.iconDialog = iconDialog;
    this.txtDialog = txtDialog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSimpleAlertMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSimpleAlertMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The one-argument overload passes null here, so the root's XML layout params are dropped
    // until the caller attaches it to a container.
    View root = inflater.inflate(R.layout.dialog_simple_alert_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSimpleAlertMessageBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Checked in the order btn_ok_dialog, icon_dialog, txt_dialog; only the first missing one is
      // reported.
      id = R.id.btn_ok_dialog;
      MaterialButton btnOkDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnOkDialog == null) {
        break missingId;
      }

      id = R.id.icon_dialog;
      ImageView iconDialog = ViewBindings.findChildViewById(rootView, id);
      if (iconDialog == null) {
        break missingId;
      }

      id = R.id.txt_dialog;
      TextView txtDialog = ViewBindings.findChildViewById(rootView, id);
      if (txtDialog == null) {
        break missingId;
      }

      return new DialogSimpleAlertMessageBinding((LinearLayout) rootView, btnOkDialog, iconDialog,
          txtDialog);
    }
    // For a missing icon_dialog the message ends in id/icon_dialog, the type and entry part of the
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
