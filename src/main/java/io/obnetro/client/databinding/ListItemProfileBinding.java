/*
 * Binds a profile list item on a ConstraintLayout root. It exposes an active badge, a menu button
 * image, a profile icon, and email and name text views. Whether the layout is inflated or an
 * existing root is passed in, bind checks the five children in turn and stops at the first one
 * missing. The binding is built only when all five are present.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.obnetro.client.R;

public final class ListItemProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView badgeActive;

  @NonNull
  public final ImageView btnProfileMenu;

  @NonNull
  public final ImageView iconProfile;

  @NonNull
  public final TextView textProfileEmail;

  @NonNull
  public final TextView textProfileName;

  private ListItemProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView badgeActive, @NonNull ImageView btnProfileMenu,
      @NonNull ImageView iconProfile, @NonNull TextView textProfileEmail,
      @NonNull TextView textProfileName) {
    this.rootView = rootView;
    this.badgeActive = badgeActive;
    this.btnProfileMenu = btnProfileMenu;
    this.iconProfile = iconProfile;
    this.textProfileEmail = textProfileEmail;
    this.textProfileName = textProfileName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. When attachToParent is true, addView is called
    // on parent below, which therefore must not be null.
    View root = inflater.inflate(R.layout.list_item_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemProfileBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported.
    int id;
    missingId: {
      // The lookups run badge, menu button, icon, email, name. If several are missing, the error
      // names the earliest in that order.
      id = R.id.badge_active;
      TextView badgeActive = ViewBindings.findChildViewById(rootView, id);
      if (badgeActive == null) {
        break missingId;
      }

      id = R.id.btn_profile_menu;
      ImageView btnProfileMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnProfileMenu == null) {
        break missingId;
      }

      id = R.id.icon_profile;
      ImageView iconProfile = ViewBindings.findChildViewById(rootView, id);
      if (iconProfile == null) {
        break missingId;
      }

      id = R.id.text_profile_email;
      TextView textProfileEmail = ViewBindings.findChildViewById(rootView, id);
      if (textProfileEmail == null) {
        break missingId;
      }

      id = R.id.text_profile_name;
      TextView textProfileName = ViewBindings.findChildViewById(rootView, id);
      if (textProfileName == null) {
        break missingId;
      }

      // The root has to be a ConstraintLayout, or this cast throws even though every child was
      // found.
      return new ListItemProfileBinding((ConstraintLayout) rootView, badgeActive, btnProfileMenu,
          iconProfile, textProfileEmail, textProfileName);
    }
    // getResourceName maps the failed id back to its resource name. The NullPointerException then
    // carries that name, not just a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
