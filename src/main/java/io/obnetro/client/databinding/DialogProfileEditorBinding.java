/*
 * Gives typed access to the views of the dialog_profile_editor layout, whose root is a ScrollView.
 * Callers either inflate the layout through one of the two inflate overloads or hand an already
 * inflated view to bind. Both paths end in bind, which resolves all sixteen child ids in a fixed
 * order and passes them to the private constructor. The object holds only final references, so a
 * missing id surfaces once, as a NullPointerException from bind, and never later as a null field.
 */
package io.obnetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;

import io.obnetro.client.R;

public final class DialogProfileEditorBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns it as a ScrollView rather than a plain
   * View, so callers need no cast.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public view field is assigned once in the constructor from a lookup that bind has already
   * checked for null, so none is null on a constructed binding.
   */
  @NonNull
  public final MaterialButton btnCancelDialog;

  @NonNull
  public final MaterialButton btnOkDialog;

  @NonNull
  public final FrameLayout btnServerCloud;

  @NonNull
  public final FrameLayout btnServerSelfHosted;

  @NonNull
  public final EditText editTextProfileName;

  @NonNull
  public final EditText editTextServerUrl;

  @NonNull
  public final EditText editTextSetupKey;

  @NonNull
  public final TextView labelServerCloud;

  @NonNull
  public final TextView labelServerSelfHosted;

  @NonNull
  public final LinearLayout rowSetupKey;

  /**
   * Typed as plain View, so any view class carrying this id in the layout satisfies the lookup.
   */
  @NonNull
  public final View segmentThumb;

  @NonNull
  public final SwitchMaterial switchSetupKey;

  @NonNull
  public final TextView textServerUrlWarning;

  @NonNull
  public final TextView textSetupKeyWarning;

  @NonNull
  public final TextView textTitleDialog;

  @NonNull
  public final FrameLayout toggleServerMode;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private DialogProfileEditorBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton btnCancelDialog, @NonNull MaterialButton btnOkDialog,
      @NonNull FrameLayout btnServerCloud, @NonNull FrameLayout btnServerSelfHosted,
      @NonNull EditText editTextProfileName, @NonNull EditText editTextServerUrl,
      @NonNull EditText editTextSetupKey, @NonNull TextView labelServerCloud,
      @NonNull TextView labelServerSelfHosted, @NonNull LinearLayout rowSetupKey,
      @NonNull View segmentThumb, @NonNull SwitchMaterial switchSetupKey,
      @NonNull TextView textServerUrlWarning, @NonNull TextView textSetupKeyWarning,
      @NonNull TextView textTitleDialog, @NonNull FrameLayout toggleServerMode) {
    this.rootView = rootView;
    this.btnCancelDialog = btnCancelDialog;
    this.btnOkDialog = btnOkDialog;
    this.btnServerCloud = btnServerCloud;
    this.btnServerSelfHosted = btnServerSelfHosted;
    this.editTextProfileName = editTextProfileName;
    this.editTextServerUrl = editTextServerUrl;
    this.editTextSetupKey = editTextSetupKey;
    this.labelServerCloud = labelServerCloud;
    this.labelServerSelfHosted = labelServerSelfHosted;
    this.rowSetupKey = rowSetupKey;
    this.segmentThumb = segmentThumb;
    this.switchSetupKey = switchSetupKey;
    this.textServerUrlWarning = textServerUrlWarning;
    this.textSetupKeyWarning = textSetupKeyWarning;
    this.textTitleDialog = textTitleDialog;
    this.toggleServerMode = toggleServerMode;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout params are dropped and the view is left
   * unattached until the caller adds it somewhere.
   */
  @NonNull
  public static DialogProfileEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProfileEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the inflater returns the layout root itself rather
    // than parent; parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.dialog_profile_editor, parent, false);
    // Attaching here by hand keeps root as the value passed to bind; letting the inflater attach
    // would have returned parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree already holding this layout, such as one inflated elsewhere. rootView
   * must itself be the ScrollView root, or the cast in the final constructor call throws
   * ClassCastException.
   */
  @NonNull
  public static DialogProfileEditorBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The label lets each failed check skip the constructor call and reach the error code with id
    // still holding the failing lookup's id. The local String named missingId further down does
    // not clash with it, because labels have their own namespace in Java.
    missingId: {
      // Lookups run in the order below, so if both btn_ok_dialog and segment_thumb are absent, the
      // exception names btn_ok_dialog only.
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

      id = R.id.btn_server_cloud;
      FrameLayout btnServerCloud = ViewBindings.findChildViewById(rootView, id);
      if (btnServerCloud == null) {
        break missingId;
      }

      id = R.id.btn_server_self_hosted;
      FrameLayout btnServerSelfHosted = ViewBindings.findChildViewById(rootView, id);
      if (btnServerSelfHosted == null) {
        break missingId;
      }

      id = R.id.edit_text_profile_name;
      EditText editTextProfileName = ViewBindings.findChildViewById(rootView, id);
      if (editTextProfileName == null) {
        break missingId;
      }

      id = R.id.edit_text_server_url;
      EditText editTextServerUrl = ViewBindings.findChildViewById(rootView, id);
      if (editTextServerUrl == null) {
        break missingId;
      }

      id = R.id.edit_text_setup_key;
      EditText editTextSetupKey = ViewBindings.findChildViewById(rootView, id);
      if (editTextSetupKey == null) {
        break missingId;
      }

      id = R.id.label_server_cloud;
      TextView labelServerCloud = ViewBindings.findChildViewById(rootView, id);
      if (labelServerCloud == null) {
        break missingId;
      }

      id = R.id.label_server_self_hosted;
      TextView labelServerSelfHosted = ViewBindings.findChildViewById(rootView, id);
      if (labelServerSelfHosted == null) {
        break missingId;
      }

      id = R.id.row_setup_key;
      LinearLayout rowSetupKey = ViewBindings.findChildViewById(rootView, id);
      if (rowSetupKey == null) {
        break missingId;
      }

      id = R.id.segment_thumb;
      View segmentThumb = ViewBindings.findChildViewById(rootView, id);
      if (segmentThumb == null) {
        break missingId;
      }

      id = R.id.switch_setup_key;
      SwitchMaterial switchSetupKey = ViewBindings.findChildViewById(rootView, id);
      if (switchSetupKey == null) {
        break missingId;
      }

      id = R.id.text_server_url_warning;
      TextView textServerUrlWarning = ViewBindings.findChildViewById(rootView, id);
      if (textServerUrlWarning == null) {
        break missingId;
      }

      id = R.id.text_setup_key_warning;
      TextView textSetupKeyWarning = ViewBindings.findChildViewById(rootView, id);
      if (textSetupKeyWarning == null) {
        break missingId;
      }

      id = R.id.text_title_dialog;
      TextView textTitleDialog = ViewBindings.findChildViewById(rootView, id);
      if (textTitleDialog == null) {
        break missingId;
      }

      id = R.id.toggle_server_mode;
      FrameLayout toggleServerMode = ViewBindings.findChildViewById(rootView, id);
      if (toggleServerMode == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups have succeeded.
      return new DialogProfileEditorBinding((ScrollView) rootView, btnCancelDialog, btnOkDialog,
          btnServerCloud, btnServerSelfHosted, editTextProfileName, editTextServerUrl,
          editTextSetupKey, labelServerCloud, labelServerSelfHosted, rowSetupKey, segmentThumb,
          switchSetupKey, textServerUrlWarning, textSetupKeyWarning, textTitleDialog,
          toggleServerMode);
    }
    // getResourceName gives the full package:type/entry name, so a missing text_title_dialog
    // yields a message ending in id/text_title_dialog.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
