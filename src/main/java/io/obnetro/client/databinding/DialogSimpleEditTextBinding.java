/*
 * Resolves the five child views of the dialog_simple_edit_text layout, whose root is a
 * ConstraintLayout, into final fields: two buttons, an input field and two text labels. The
 * inflate overloads build the layout and pass its root to bind; bind can also be called on a tree
 * inflated by other means. Every view is checked for null before construction, so a constructed
 * binding never holds a null view.
 */
package io.obnetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import io.obnetro.client.R;

public final class DialogSimpleEditTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both button ids are also used by the profile editor binding; bind searches only under the root
   * it is given, so here they resolve to this layout's buttons.
   */
  @NonNull
  public final MaterialButton btnCancelDialog;

  @NonNull
  public final MaterialButton btnOkDialog;

  @NonNull
  public final EditText editTextDialog;

  @NonNull
  public final TextView textLabelDialog;

  @NonNull
  public final TextView textTitleDialog;

  private DialogSimpleEditTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnCancelDialog, @NonNull MaterialButton btnOkDialog,
      @NonNull EditText editTextDialog, @NonNull TextView textLabelDialog,
      @NonNull TextView textTitleDialog) {
    this.rootView = rootView;
    this.btnCancelDialog = btnCancelDialog;
    this.btnOkDialog = btnOkDialog;
    this.editTextDialog = editTextDialog;
    this.textLabelDialog = textLabelDialog;
    this.textTitleDialog = textTitleDialog;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSimpleEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): nothing is attached and no parent layout
    // params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSimpleEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_simple_edit_text, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSimpleEditTextBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The order of these checks decides which id the exception names when more than one view is
      // missing.
      id = R.id.btn_cancel_dialog;
      MaterialButton btnCancelDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelDialog == null) {
        break missingId;
      }

      id = R.id.btn_ok_dialog;
      MaterialButton btnOkDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnOkDialog == null) {
        break missingId;
      }

      id = R.id.edit_text_dialog;
      EditText editTextDialog = ViewBindings.findChildViewById(rootView, id);
      if (editTextDialog == null) {
        break missingId;
      }

      id = R.id.text_label_dialog;
      TextView textLabelDialog = ViewBindings.findChildViewById(rootView, id);
      if (textLabelDialog == null) {
        break missingId;
      }

      id = R.id.text_title_dialog;
      TextView textTitleDialog = ViewBindings.findChildViewById(rootView, id);
      if (textTitleDialog == null) {
        break missingId;
      }

      // Casting to ConstraintLayout means a tree with a root of any other type is rejected with
      // ClassCastException, even after all five lookups have passed.
      return new DialogSimpleEditTextBinding((ConstraintLayout) rootView, btnCancelDialog,
          btnOkDialog, editTextDialog, textLabelDialog, textTitleDialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
