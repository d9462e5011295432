/*
 * Binds the component_switch layout, a LinearLayout holding a SwitchMaterial with title and
 * description text views. Callers either inflate it, optionally adding it to a parent, or wrap an
 * existing tree with bind. bind checks all three children and throws, naming the first one absent.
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

import com.google.android.material.switchmaterial.SwitchMaterial;

import io.obnetro.client.R;

public final class ComponentSwitchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchMaterial switchControl;

  @NonNull
  public final TextView switchDescription;

  @NonNull
  public final TextView switchTitle;

  private ComponentSwitchBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchMaterial switchControl, @NonNull TextView switchDescription,
      @NonNull TextView switchTitle) {
    this.rootView = rootView;
    this.switchControl = switchControl;
    this.switchDescription = switchDescription;
    this.switchTitle = switchTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the inflater returns the layout root rather than the parent,
    // which is what bind must receive; attachment happens through addView instead.
    View root = inflater.inflate(R.layout.component_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentSwitchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in the order switch_control, switch_description, switch_title; if only
    // switch_title is missing, the first two succeed and the error names switch_title.
    missingId: {
      id = R.id.switch_control;
      SwitchMaterial switchControl = ViewBindings.findChildViewById(rootView, id);
      if (switchControl == null) {
        break missingId;
      }

      id = R.id.switch_description;
      TextView switchDescription = ViewBindings.findChildViewById(rootView, id);
      if (switchDescription == null) {
        break missingId;
      }

      id = R.id.switch_title;
      TextView switchTitle = ViewBindings.findChildViewById(rootView, id);
      if (switchTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout directly, so a layout whose root is another type fails
      // here with ClassCastException instead of the missing-ID error.
      return new ComponentSwitchBinding((LinearLayout) rootView, switchControl, switchDescription,
          switchTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
