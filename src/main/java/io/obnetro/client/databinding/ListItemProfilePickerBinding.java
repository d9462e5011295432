/*
 * Binds a profile picker row, a LinearLayout with a check image, a dot view, and email and name
 * text views. Both inflate overloads and direct use of bind go through the same checks. Each child
 * id must resolve, or construction stops with an exception naming the missing one.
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

public final class ListItemProfilePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView profilePickerCheck;

  /**
   * This field is typed as a plain View, so any view class with this id in the layout satisfies
   * the lookup.
   */
  @NonNull
  public final View profilePickerDot;

  @NonNull
  public final TextView profilePickerEmail;

  @NonNull
  public final TextView profilePickerName;

  private ListItemProfilePickerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView profilePickerCheck, @NonNull View profilePickerDot,
      @NonNull TextView profilePickerEmail, @NonNull TextView profilePickerName) {
    this.rootView = rootView;
    this.profilePickerCheck = profilePickerCheck;
    this.profilePickerDot = profilePickerDot;
    this.profilePickerEmail = profilePickerEmail;
    this.profilePickerName = profilePickerName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemProfilePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemProfilePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the inflater from attaching the row. The optional addView
    // afterwards does the attaching, and it needs parent to be non-null.
    View root = inflater.inflate(R.layout.list_item_profile_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemProfilePickerBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported.
    int id;
    missingId: {
      id = R.id.profile_picker_check;
      ImageView profilePickerCheck = ViewBindings.findChildViewById(rootView, id);
      if (profilePickerCheck == null) {
        break missingId;
      }

      id = R.id.profile_picker_dot;
      // The lookup is typed only as View, so whatever view class the dot is, it passes as long as
      // the id exists.
      View profilePickerDot = ViewBindings.findChildViewById(rootView, id);
      if (profilePickerDot == null) {
        break missingId;
      }

      id = R.id.profile_picker_email;
      TextView profilePickerEmail = ViewBindings.findChildViewById(rootView, id);
      if (profilePickerEmail == null) {
        break missingId;
      }

      id = R.id.profile_picker_name;
      TextView profilePickerName = ViewBindings.findChildViewById(rootView, id);
      if (profilePickerName == null) {
        break missingId;
      }

      // The lookups run check, dot, email, name before this cast. The cast fails when the root is
      // not a LinearLayout.
      return new ListItemProfilePickerBinding((LinearLayout) rootView, profilePickerCheck,
          profilePickerDot, profilePickerEmail, profilePickerName);
    }
    // The failing id is turned into its resource name for the message. For example, if only the
    // email view is missing, checking stops there and names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
