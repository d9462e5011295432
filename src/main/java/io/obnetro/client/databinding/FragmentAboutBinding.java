/*
 * Binds the fragment_about layout, whose root is a ScrollView, to three buttons and a version text
 * view held in final fields. Code obtains a binding from inflate, which inflates the layout and
 * then calls bind, or from bind on an existing root view. bind checks each id and only then calls
 * the private constructor.
 */
package io.obnetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import io.obnetro.client.R;

public final class FragmentAboutBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Each of the three buttons is its own field, assigned once from a non-null lookup.
   */
  @NonNull
  public final MaterialButton aboutLicenses;

  @NonNull
  public final MaterialButton aboutUpdates;

  @NonNull
  public final MaterialButton aboutWebsite;

  @NonNull
  public final TextView txtVersionString;

  private FragmentAboutBinding(@NonNull ScrollView rootView, @NonNull MaterialButton aboutLicenses,
      @NonNull MaterialButton aboutUpdates, @NonNull MaterialButton aboutWebsite,
      @NonNull TextView txtVersionString) {
    this.rootView = rootView;
    this.aboutLicenses = aboutLicenses;
    this.aboutUpdates = aboutUpdates;
    this.aboutWebsite = aboutWebsite;
    this.txtVersionString = txtVersionString;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the value handed to bind is the ScrollView itself, not
    // parent; attaching is done just after, when requested.
    View root = inflater.inflate(R.layout.fragment_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // With about_updates and txt_version_string both missing, the exception names about_updates,
      // because it is looked up earlier.
      id = R.id.about_licenses;
      MaterialButton aboutLicenses = ViewBindings.findChildViewById(rootView, id);
      if (aboutLicenses == null) {
        break missingId;
      }

      id = R.id.about_updates;
      MaterialButton aboutUpdates = ViewBindings.findChildViewById(rootView, id);
      if (aboutUpdates == null) {
        break missingId;
      }

      id = R.id.about_website;
      MaterialButton aboutWebsite = ViewBindings.findChildViewById(rootView, id);
      if (aboutWebsite == null) {
        break missingId;
      }

      id = R.id.txt_version_string;
      TextView txtVersionString = ViewBindings.findChildViewById(rootView, id);
      if (txtVersionString == null) {
        break missingId;
      }

      // The ScrollView cast holds only if rootView is the layout's own root, not a child of it.
      return new FragmentAboutBinding((ScrollView) rootView, aboutLicenses, aboutUpdates,
          aboutWebsite, txtVersionString);
    }
    // Reached by break alone, since the success path returns above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
