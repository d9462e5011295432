/*
 * Gives typed access to the views of the fragment_settings layout, so callers avoid repeated id
 * lookups. Both inflate overloads build the layout and pass its root to bind, which also accepts a
 * view that already exists. bind resolves ten child views by id in a fixed order and hands them,
 * with the root, to the private constructor, so every instance holds only non-null references. If
 * any view is absent, bind throws a NullPointerException naming the first one missing, and the
 * root must be a ScrollView or the cast in bind fails.
 */
package io.obnetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.obnetro.client.R;

public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which narrows the View return type of ViewBinding to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView currentLanguageName;

  @NonNull
  public final LinearLayout networksSection;

  @NonNull
  public final LinearLayout rowAbout;

  @NonNull
  public final LinearLayout rowAppearance;

  @NonNull
  public final LinearLayout rowCompanyUpdates;

  @NonNull
  public final LinearLayout rowDocumentation;

  @NonNull
  public final LinearLayout rowLanguage;

  @NonNull
  public final LinearLayout rowNetworks;

  @NonNull
  public final LinearLayout rowTroubleshoot;

  @NonNull
  public final TextView versionText;

  /**
   * Private, so bind is the only path to an instance; that is what guarantees none of these fields
   * is null.
   */
  private FragmentSettingsBinding(@NonNull ScrollView rootView,
      @NonNull TextView currentLanguageName, @NonNull LinearLayout networksSection,
      @NonNull LinearLayout rowAbout, @NonNull LinearLayout rowAppearance,
      @NonNull LinearLayout rowCompanyUpdates, @NonNull LinearLayout rowDocumentation,
      @NonNull LinearLayout rowLanguage, @NonNull LinearLayout rowNetworks,
      @NonNull LinearLayout rowTroubleshoot, @NonNull TextView versionText) {
    this.rootView = rootView;
    this.currentLanguageName = currentLanguageName;
    this.networksSection = networksSection;
    this.rowAbout = rowAbout;
    this.rowAppearance = rowAppearance;
    this.rowCompanyUpdates = rowCompanyUpdates;
    this.rowDocumentation = rowDocumentation;
    this.rowLanguage = rowLanguage;
    this.rowNetworks = rowNetworks;
    this.rowTroubleshoot = rowTroubleshoot;
    this.versionText = versionText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the layout
    // attributes on the root element take effect only once the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching
    // stays false so the call returns the inflated root rather than the parent, which is what bind
    // needs. When attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing breaks out with its id.
    int id;
    missingId: {
      id = R.id.current_language_name;
      TextView currentLanguageName = ViewBindings.findChildViewById(rootView, id);
      if (currentLanguageName == null) {
        break missingId;
      }

      id = R.id.networks_section;
      LinearLayout networksSection = ViewBindings.findChildViewById(rootView, id);
      if (networksSection == null) {
        break missingId;
      }

      id = R.id.row_about;
      LinearLayout rowAbout = ViewBindings.findChildViewById(rootView, id);
      if (rowAbout == null) {
        break missingId;
      }

      id = R.id.row_appearance;
      LinearLayout rowAppearance = ViewBindings.findChildViewById(rootView, id);
      if (rowAppearance == null) {
        break missingId;
      }

      id = R.id.row_company_updates;
      LinearLayout rowCompanyUpdates = ViewBindings.findChildViewById(rootView, id);
      if (rowCompanyUpdates == null) {
        break missingId;
      }

      id = R.id.row_documentation;
      LinearLayout rowDocumentation = ViewBindings.findChildViewById(rootView, id);
      if (rowDocumentation == null) {
        break missingId;
      }

      id = R.id.row_language;
      LinearLayout rowLanguage = ViewBindings.findChildViewById(rootView, id);
      if (rowLanguage == null) {
        break missingId;
      }

      id = R.id.row_networks;
      LinearLayout rowNetworks = ViewBindings.findChildViewById(rootView, id);
      if (rowNetworks == null) {
        break missingId;
      }

      id = R.id.row_troubleshoot;
      LinearLayout rowTroubleshoot = ViewBindings.findChildViewById(rootView, id);
      if (rowTroubleshoot == null) {
        break missingId;
      }

      id = R.id.version_text;
      TextView versionText = ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      // Reached only after all ten lookups have succeeded; rootView must be a ScrollView here.
      return new FragmentSettingsBinding((ScrollView) rootView, currentLanguageName, networksSection,
          rowAbout, rowAppearance, rowCompanyUpdates, rowDocumentation, rowLanguage, rowNetworks,
          rowTroubleshoot, versionText);
    }
    // If both row_about and version_text are absent, only row_about is reported because it is
    // checked earlier. The message ends with a name of the form package:id/row_about.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
