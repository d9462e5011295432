/*
 * Binds a resource list row on a ConstraintLayout. It exposes address, name and peer text views,
 * an exit node image, a half-width guideline and a material switch. Callers get a binding by
 * inflating list_item_resource or by passing a root to bind. All six children are looked up in a
 * fixed order, and the first one missing aborts with its resource name. The fields are final and
 * set only in the private constructor.
 */
package io.obnetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;

import io.obnetro.client.R;

public final class ListItemResourceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final ImageView exitNode;

  /**
   * The Guideline is a required child here like the visible views, so removing its id from the
   * layout makes bind throw.
   */
  @NonNull
  public final Guideline guidelineHalf;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView peer;

  @NonNull
  public final SwitchMaterial switchControl;

  private ListItemResourceBinding(@NonNull ConstraintLayout rootView, @NonNull TextView address,
      @NonNull ImageView exitNode, @NonNull Guideline guidelineHalf, @NonNull TextView name,
      @NonNull TextView peer, @NonNull SwitchMaterial switchControl) {
    this.rootView = rootView;
    this.address = address;
    this.exitNode = exitNode;
    this.guidelineHalf = guidelineHalf;
    this.name = name;
    this.peer = peer;
    this.switchControl = switchControl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemResourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated detached, with parent used only for layout params. When attachToParent
    // is true, addView attaches it, and parent must be non-null.
    View root = inflater.inflate(R.layout.list_item_resource, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemResourceBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported.
    int id;
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.exit_node;
      ImageView exitNode = ViewBindings.findChildViewById(rootView, id);
      if (exitNode == null) {
        break missingId;
      }

      // Even though it is a layout helper, the guideline is checked in the same way as the other
      // views. Its absence fails bind.
      id = R.id.guideline_half;
      Guideline guidelineHalf = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHalf == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.peer;
      TextView peer = ViewBindings.findChildViewById(rootView, id);
      if (peer == null) {
        break missingId;
      }

      id = R.id.switch_control;
      // This lookup is typed as SwitchMaterial. The view with this id is assigned to that type, so
      // it has to be a SwitchMaterial.
      SwitchMaterial switchControl = ViewBindings.findChildViewById(rootView, id);
      if (switchControl == null) {
        break missingId;
      }

      // Reached only when all six lookups return views. The root must be a ConstraintLayout for
      // the cast to succeed.
      return new ListItemResourceBinding((ConstraintLayout) rootView, address, exitNode,
          guidelineHalf, name, peer, switchControl);
    }
    // Only the earliest missing view in the order address, exit node, guideline, name, peer,
    // switch is reported. For example, if name and switch are both missing, only name is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
