/*
 * Gives typed access to the ten views of the fragment_speed_test layout, so callers avoid calling
 * findViewById themselves. Both inflate overloads build the layout, then delegate to bind, which
 * can also wrap a view inflated elsewhere. bind looks up each view by id in a fixed order and
 * passes them all, with the root cast to ScrollView, to the private constructor. The binding
 * therefore exists only when every view is present. Otherwise construction stops with a
 * NullPointerException naming the first id that was not found.
 */
package io.obnetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import io.obnetro.client.R;

public final class FragmentSpeedTestBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ScrollView, so callers can use it directly as the fragment's content
   * view.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton speedCancel;

  @NonNull
  public final MaterialButton speedEditSource;

  @NonNull
  public final TextView speedNetwork;

  @NonNull
  public final LinearProgressIndicator speedProgress;

  @NonNull
  public final TextView speedResult;

  @NonNull
  public final TextView speedResultNetwork;

  @NonNull
  public final AppCompatSpinner speedServer;

  @NonNull
  public final MaterialButton speedStartDownload;

  @NonNull
  public final MaterialButton speedStartResponse;

  @NonNull
  public final TextView speedStatus;

  /**
   * Private, so instances come only from bind, after every lookup has produced a non-null view.
   */
  private FragmentSpeedTestBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton speedCancel, @NonNull MaterialButton speedEditSource,
      @NonNull TextView speedNetwork, @NonNull LinearProgressIndicator speedProgress,
      @NonNull TextView speedResult, @NonNull TextView speedResultNetwork,
      @NonNull AppCompatSpinner speedServer, @NonNull MaterialButton speedStartDownload,
      @NonNull MaterialButton speedStartResponse, @NonNull TextView speedStatus) {
    this.rootView = rootView;
    this.speedCancel = speedCancel;
    this.speedEditSource = speedEditSource;
    this.speedNetwork = speedNetwork;
    this.speedProgress = speedProgress;
    this.speedResult = speedResult;
    this.speedResultNetwork = speedResultNetwork;
    this.speedServer = speedServer;
    this.speedStartDownload = speedStartDownload;
    this.speedStartResponse = speedStartResponse;
    this.speedStatus = speedStatus;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpeedTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root is left detached for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpeedTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes this call return the layout root instead of the parent, so bind
    // receives the right view. Supplying the parent still lets the inflater build the root's
    // layout params. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_speed_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpeedTestBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing breaks out with its id.
    int id;
    missingId: {
      id = R.id.speed_cancel;
      MaterialButton speedCancel = ViewBindings.findChildViewById(rootView, id);
      if (speedCancel == null) {
        break missingId;
      }

      id = R.id.speed_edit_source;
      MaterialButton speedEditSource = ViewBindings.findChildViewById(rootView, id);
      if (speedEditSource == null) {
        break missingId;
      }

      id = R.id.speed_network;
      TextView speedNetwork = ViewBindings.findChildViewById(rootView, id);
      if (speedNetwork == null) {
        break missingId;
      }

      id = R.id.speed_progress;
      LinearProgressIndicator speedProgress = ViewBindings.findChildViewById(rootView, id);
      if (speedProgress == null) {
        break missingId;
      }

      id = R.id.speed_result;
      TextView speedResult = ViewBindings.findChildViewById(rootView, id);
      if (speedResult == null) {
        break missingId;
      }

      id = R.id.speed_result_network;
      TextView speedResultNetwork = ViewBindings.findChildViewById(rootView, id);
      if (speedResultNetwork == null) {
        break missingId;
      }

      id = R.id.speed_server;
      // findChildViewById is generic, so the result is cast to AppCompatSpinner at this
      // assignment. A view of another type under this id fails with a ClassCastException rather
      // than a null check.
      AppCompatSpinner speedServer = ViewBindings.findChildViewById(rootView, id);
      if (speedServer == null) {
        break missingId;
      }

      id = R.id.speed_start_download;
      MaterialButton speedStartDownload = ViewBindings.findChildViewById(rootView, id);
      if (speedStartDownload == null) {
        break missingId;
      }

      id = R.id.speed_start_response;
      MaterialButton speedStartResponse = ViewBindings.findChildViewById(rootView, id);
      if (speedStartResponse == null) {
        break missingId;
      }

      id = R.id.speed_status;
      TextView speedStatus = ViewBindings.findChildViewById(rootView, id);
      if (speedStatus == null) {
        break missingId;
      }

      // Every lookup has succeeded by this point; the cast fails if the root is not a ScrollView.
      return new FragmentSpeedTestBinding((ScrollView) rootView, speedCancel, speedEditSource,
          speedNetwork, speedProgress, speedResult, speedResultNetwork, speedServer,
          speedStartDownload, speedStartResponse, speedStatus);
    }
    // For example, if only speed_status is missing, the nine earlier lookups all succeed, control
    // breaks out at the last check, and the id still holds speed_status, so that name appears in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
