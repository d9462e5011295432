/*
 * Holds typed references to the nine child views of the activity_company_update layout plus its
 * LinearLayout root. Both inflate overloads build the view tree and hand it to bind. bind looks
 * each child up by ID in a fixed order and either returns a fully populated binding or throws,
 * naming the first ID it could not find. Instances are only made through bind, so every public
 * field is non-null once constructed.
 */
package io.obnetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import io.obnetro.client.R;

public final class ActivityCompanyUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton updateDelete;

  @NonNull
  public final TextView updateInstalled;

  @NonNull
  public final TextView updateNotes;

  @NonNull
  public final MaterialButton updatePrimary;

  @NonNull
  public final ProgressBar updateProgress;

  @NonNull
  public final TextView updateRelease;

  @NonNull
  public final MaterialButton updateSecondary;

  @NonNull
  public final TextView updateStatus;

  @NonNull
  public final Toolbar updateToolbar;

  /**
   * Private so that a binding only exists after bind has found every view; the fields are final
   * and never reassigned.
   */
  private ActivityCompanyUpdateBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton updateDelete, @NonNull TextView updateInstalled,
      @NonNull TextView updateNotes, @NonNull MaterialButton updatePrimary,
      @NonNull ProgressBar updateProgress, @NonNull TextView updateRelease,
      @NonNull MaterialButton updateSecondary, @NonNull TextView updateStatus,
      @NonNull Toolbar updateToolbar) {
    this.rootView = rootView;
    this.updateDelete = updateDelete;
    this.updateInstalled = updateInstalled;
    this.updateNotes = updateNotes;
    this.updatePrimary = updatePrimary;
    this.updateProgress = updateProgress;
    this.updateRelease = updateRelease;
    this.updateSecondary = updateSecondary;
    this.updateStatus = updateStatus;
    this.updateToolbar = updateToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompanyUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompanyUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so parent still supplies layout params
    // and the view is added explicitly below; parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_company_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompanyUpdateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores the ID in id before the lookup, so a break leaves id naming exactly the
    // view that was missing. With update_notes absent, update_delete and update_installed succeed,
    // id holds R.id.update_notes, and the error below names it.
    missingId: {
      id = R.id.update_delete;
      MaterialButton updateDelete = ViewBindings.findChildViewById(rootView, id);
      if (updateDelete == null) {
        break missingId;
      }

      id = R.id.update_installed;
      TextView updateInstalled = ViewBindings.findChildViewById(rootView, id);
      if (updateInstalled == null) {
        break missingId;
      }

      id = R.id.update_notes;
      TextView updateNotes = ViewBindings.findChildViewById(rootView, id);
      if (updateNotes == null) {
        break missingId;
      }

      id = R.id.update_primary;
      MaterialButton updatePrimary = ViewBindings.findChildViewById(rootView, id);
      if (updatePrimary == null) {
        break missingId;
      }

      id = R.id.update_progress;
      ProgressBar updateProgress = ViewBindings.findChildViewById(rootView, id);
      if (updateProgress == null) {
        break missingId;
      }

      id = R.id.update_release;
      TextView updateRelease = ViewBindings.findChildViewById(rootView, id);
      if (updateRelease == null) {
        break missingId;
      }

      id = R.id.update_secondary;
      MaterialButton updateSecondary = ViewBindings.findChildViewById(rootView, id);
      if (updateSecondary == null) {
        break missingId;
      }

      id = R.id.update_status;
      TextView updateStatus = ViewBindings.findChildViewById(rootView, id);
      if (updateStatus == null) {
        break missingId;
      }

      id = R.id.update_toolbar;
      Toolbar updateToolbar = ViewBindings.findChildViewById(rootView, id);
      if (updateToolbar == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast assumes the layout's root is a
      // LinearLayout and throws ClassCastException otherwise.
      return new ActivityCompanyUpdateBinding((LinearLayout) rootView, updateDelete, updateInstalled,
          updateNotes, updatePrimary, updateProgress, updateRelease, updateSecondary, updateStatus,
          updateToolbar);
    }
    // Turns the numeric ID into its resource name so the exception message is readable; only the
    // first missing view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
