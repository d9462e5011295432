/*
 * Binds a divider layout whose root is a plain View with no children. The only check is that the
 * root is not null, and no cast is needed.
 */
package io.obnetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.obnetro.client.R;

public final class ListItemSettingDividerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ListItemSettingDividerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSettingDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSettingDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_setting_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSettingDividerBinding bind(@NonNull View rootView) {
    // There are no child lookups and so no id to report. A null root is rejected directly, with
    // "rootView" as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is stored as a plain View without a cast, so any view type is accepted here.
    return new ListItemSettingDividerBinding(rootView);
  }
}
