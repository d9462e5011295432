/*
 * Holds typed references to the views of the fragment_firstinstall layout so callers use fields
 * instead of id lookups. inflate creates the layout and passes its root to bind. bind finds each
 * required view by id in a fixed order and builds the instance through the private constructor
 * only when all of them are present. A missing view ends bind with a NullPointerException that
 * names the first absent id, and the root itself must be a ScrollView.
 */
package io.obnetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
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

public final class FragmentFirstinstallBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot. Unlike the other fields, it is not looked up by id;
   * it is the view passed to bind, cast to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton btnContinue;

  /**
   * btnServerCloud, btnServerSelfHosted and toggleServerMode are FrameLayout containers, not
   * Button widgets. The layout must use FrameLayout or a subclass under those ids, or bind fails
   * with ClassCastException.
   */
  @NonNull
  public final FrameLayout btnServerCloud;

  @NonNull
  public final FrameLayout btnServerSelfHosted;

  @NonNull
  public final EditText editTextServerUrl;

  @NonNull
  public final EditText editTextSetupKey;

  @NonNull
  public final TextView labelServerCloud;

  @NonNull
  public final TextView labelServerSelfHosted;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final LinearLayout rowSetupKey;

  /**
   * Declared as plain View, so bind accepts any view type under R.id.segment_thumb.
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
  public final FrameLayout toggleServerMode;

  @NonNull
  public final TextView txtAndroidtvBeta;

  @NonNull
  public final TextView txtSetupDescription;

  /**
   * Private, so bind is its only caller, and bind has already confirmed that every view exists.
   */
  private FragmentFirstinstallBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton btnContinue, @NonNull FrameLayout btnServerCloud,
      @NonNull FrameLayout btnServerSelfHosted, @NonNull EditText editTextServerUrl,
      @NonNull EditText editTextSetupKey, @NonNull TextView labelServerCloud,
      @NonNull TextView labelServerSelfHosted, @NonNull ImageView logo,
      @NonNull LinearLayout rowSetupKey, @NonNull View segmentThumb,
      @NonNull SwitchMaterial switchSetupKey, @NonNull TextView textServerUrlWarning,
      @NonNull TextView textSetupKeyWarning, @NonNull FrameLayout toggleServerMode,
      @NonNull TextView txtAndroidtvBeta, @NonNull TextView txtSetupDescription) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.btnServerCloud = btnServerCloud;
    this.btnServerSelfHosted = btnServerSelfHosted;
    this.editTextServerUrl = editTextServerUrl;
    this.editTextSetupKey = editTextSetupKey;
    this.labelServerCloud = labelServerCloud;
    this.labelServerSelfHosted = labelServerSelfHosted;
    this.logo = logo;
    this.rowSetupKey = rowSetupKey;
    this.segmentThumb = segmentThumb;
    this.switchSetupKey = switchSetupKey;
    this.textServerUrlWarning = textServerUrlWarning;
    this.textSetupKeyWarning = textSetupKeyWarning;
    this.toggleServerMode = toggleServerMode;
    this.txtAndroidtvBeta = txtAndroidtvBeta;
    this.txtSetupDescription = txtSetupDescription;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFirstinstallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because the root is inflated unattached and
   * then added with parent.addView. bind then receives the inflated root itself rather than
   * parent.
   */
  @NonNull
  public static FragmentFirstinstallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_firstinstall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFirstinstallBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first, so breaking out of this block leaves id naming the view that was
    // not found. For example, a layout lacking only logo fails after seven successful lookups,
    // with id equal to R.id.logo.
    missingId: {
      id = R.id.btn_continue;
      MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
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

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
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

      id = R.id.toggle_server_mode;
      FrameLayout toggleServerMode = ViewBindings.findChildViewById(rootView, id);
      if (toggleServerMode == null) {
        break missingId;
      }

      id = R.id.txt_androidtv_beta;
      TextView txtAndroidtvBeta = ViewBindings.findChildViewById(rootView, id);
      if (txtAndroidtvBeta == null) {
        break missingId;
      }

      id = R.id.txt_setup_description;
      TextView txtSetupDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtSetupDescription == null) {
        break missingId;
      }

      // The root is cast only here, after all sixteen lookups. A root that is not a ScrollView but
      // has every id present fails with ClassCastException instead of the missing-view error.
      return new FragmentFirstinstallBinding((ScrollView) rootView, btnContinue, btnServerCloud,
          btnServerSelfHosted, editTextServerUrl, editTextSetupKey, labelServerCloud,
          labelServerSelfHosted, logo, rowSetupKey, segmentThumb, switchSetupKey,
          textServerUrlWarning, textSetupKeyWarning, toggleServerMode, txtAndroidtvBeta,
          txtSetupDescription);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. It
    // throws Resources.NotFoundException if the root's resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
