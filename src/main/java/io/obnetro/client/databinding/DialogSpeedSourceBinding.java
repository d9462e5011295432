/*
 * Wraps the dialog_speed_source layout, a LinearLayout holding a Material text field container and
 * its input, in a binding that keeps both views as final fields. inflate builds the layout and
 * hands its root to bind, which looks up both ids and either constructs the binding or throws an
 * exception naming the absent one.
 */
package io.obnetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import io.obnetro.client.R;

public final class DialogSpeedSourceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The container and the input are bound separately, under two distinct ids; both must exist for
   * bind to succeed.
   */
  @NonNull
  public final TextInputLayout speedSourceField;

  @NonNull
  public final TextInputEditText speedSourceInput;

  private DialogSpeedSourceBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputLayout speedSourceField, @NonNull TextInputEditText speedSourceInput) {
    this.rootView = rootView;
    this.speedSourceField = speedSourceField;
    this.speedSourceInput = speedSourceInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSpeedSourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSpeedSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_speed_source, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSpeedSourceBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // speed_source_field is checked first, so if both ids are missing the message names
      // speed_source_field.
      id = R.id.speed_source_field;
      TextInputLayout speedSourceField = ViewBindings.findChildViewById(rootView, id);
      if (speedSourceField == null) {
        break missingId;
      }

      id = R.id.speed_source_input;
      TextInputEditText speedSourceInput = ViewBindings.findChildViewById(rootView, id);
      if (speedSourceInput == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout.
      return new DialogSpeedSourceBinding((LinearLayout) rootView, speedSourceField,
          speedSourceInput);
    }
    // id still holds the failed lookup's value; getResourceName turns it into package:type/entry
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
