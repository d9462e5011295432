/*
 * Runs a diagnostic measurement against a chosen target, either response timing or download
 * throughput, and shows the result alongside the network state at the start and at the end. A
 * spinner picks a Server. requestTest checks the target's source and asks for consent before a
 * download. start then builds a DiagnosticsOperation and hands it to SpeedTestTask, which runs it
 * on a single-thread worker and calls showResult back on the main executor. Per-target source
 * overrides are stored in private SharedPreferences keyed by targetID and layered over presets
 * read from an asset. All fields are set in onViewCreated; task, worker and binding are nulled in
 * onDestroyView, so the handlers must not run after that.
 */
package io.obnetro.client.ui.speed;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputEditText;

import io.obnetro.client.R;
import io.obnetro.client.databinding.DialogSpeedSourceBinding;
import io.obnetro.client.databinding.FragmentSpeedTestBinding;
import io.obnetro.client.tool.diagnostics.SpeedTestSources;
import io.obnetro.gomobile.android.Android;
import io.obnetro.gomobile.android.DiagnosticsOperation;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public class SpeedTestFragment extends Fragment {
    private static final String SOURCE_PREFERENCES = "speed_test_sources";

    private FragmentSpeedTestBinding binding;
    private ExecutorService worker;
    private SpeedTestTask<JSONObject> task;
    /**
     * Holds only user overrides: a key exists only when the saved source differs from the preset.
     */
    private SharedPreferences sourcePreferences;
    private SpeedTestSources speedSources;
    /**
     * The single open dialog, if any; requestTest and showSourceDialog refuse to open another
     * while it shows, and onStop dismisses it.
     */
    private AlertDialog activeDialog;

    public SpeedTestFragment() {
        super(R.layout.fragment_speed_test);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = FragmentSpeedTestBinding.bind(view);
        Context context = requireContext();
        worker = Executors.newSingleThreadExecutor();
        task = new SpeedTestTask<>(worker, ContextCompat.getMainExecutor(context));
        sourcePreferences = context.getSharedPreferences(SOURCE_PREFERENCES, Context.MODE_PRIVATE);
        speedSources = loadSpeedSources(context);

        // Items are added in Server.values() order, so a spinner position is also an index into
        // Server.values(); selectedServer and onItemSelected rely on this.
        ArrayAdapter<CharSequence> servers = new ArrayAdapter<>(context,
                android.R.layout.simple_spinner_item);
        servers.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        for (Server server : Server.values()) {
            servers.add(getText(server.label));
        }
        binding.speedServer.setAdapter(servers);
        binding.speedServer.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View selected, int position, long id) {
                binding.speedEditSource.setVisibility(Server.values()[position].hasEditableSource()
                        ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                binding.speedEditSource.setVisibility(View.GONE);
            }
        });

        binding.speedEditSource.setOnClickListener(v -> {
            Server selected = selectedServer();
            if (selected != null && selected.hasEditableSource()) {
                showSourceDialog(selected);
            }
        });
        binding.speedStartResponse.setOnClickListener(v -> requestTest(false));
        binding.speedStartDownload.setOnClickListener(v -> requestTest(true));
        binding.speedCancel.setOnClickListener(v -> cancel());
        // Sets the idle state on first show: progress and cancel hidden, inputs enabled.
        setRunning(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshed on each resume because the active network may have changed while the fragment
        // was in the background.
        binding.speedNetwork.setText(networkContext().describe(requireContext()));
    }

    @Override
    public void onStop() {
        if (activeDialog != null) {
            // Dismissing stops the consent or source dialog from starting a test or writing
            // preferences while the fragment is not visible.
            activeDialog.dismiss();
            activeDialog = null;
        }
        if (task.isRunning()) {
            // Uses the fragment's cancel rather than task.cancel so the buttons and status are
            // reset too.
            cancel();
        }
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        binding.speedServer.setOnItemSelectedListener(null);
        // Clearing the task's current operation makes any result already posted to the main
        // executor drop out in deliver, so showResult never touches the binding after it is nulled
        // below.
        task.cancel();
        worker.shutdownNow();
        task = null;
        worker = null;
        binding = null;
        super.onDestroyView();
    }

    private void requestTest(boolean download) {
        Server server = selectedServer();
        // Only one test or dialog at a time; a tap during either is ignored.
        if (server == null || task.isRunning() || isDialogShowing()) {
            return;
        }

        String source = sourceForTest(server);
        // For an editable target a null source means validation failed and sourceForTest has
        // already opened the source dialog; for other targets null is expected and start uses the
        // sourceless operation.
        if (server.hasEditableSource() && source == null) {
            return;
        }

        if (!download) {
            start(server, source, false);
            return;
        }

        // Downloads need explicit confirmation; start runs only from the positive button, with the
        // source validated at this point.
        activeDialog = new MaterialAlertDialogBuilder(requireContext())
                .setTitle(R.string.speed_download_title)
                .setMessage(R.string.speed_download_consent)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(R.string.speed_download_confirm,
                        (dialog, which) -> start(server, source, true))
                .show();
    }

    @Nullable
    private String sourceForTest(Server server) {
        if (!server.hasEditableSource()) {
            return null;
        }
        try {
            // Any exception while resolving or validating is treated as no usable source: the old
            // result is cleared, the status names the target, and the editor opens so it can be
            // fixed.
            return Android.validateDiagnosticsSource(server.targetID, configuredSource(server));
        } catch (Exception unavailable) {
            clearResult();
            binding.speedStatus.setText(getString(R.string.speed_source_missing,
                    getText(server.label)));
            showSourceDialog(server);
            return null;
        }
    }

    @Nullable
    private Server selectedServer() {
        int index = binding.speedServer.getSelectedItemPosition();
        // A negative position, for example when nothing is selected, maps to null.
        return index < 0 ? null : Server.values()[index];
    }

    private boolean isDialogShowing() {
        return activeDialog != null && activeDialog.isShowing();
    }

    private String configuredSource(Server server) {
        // Passes the saved override, or null when none is stored, for SpeedTestSources to combine
        // with the preset for this target.
        return speedSources.resolve(server.targetID, sourcePreferences.getString(server.targetID, null));
    }

    private void showSourceDialog(Server server) {
        if (task.isRunning() || isDialogShowing()) {
            return;
        }

        DialogSpeedSourceBinding content = DialogSpeedSourceBinding.inflate(getLayoutInflater());
        TextInputEditText input = content.speedSourceInput;
        String currentSource = configuredSource(server);
        input.setText(currentSource);
        // Puts the cursor after the existing text so the user can append or delete from the end.
        input.setSelection(currentSource.length());

        AlertDialog dialog = new MaterialAlertDialogBuilder(requireContext())
                .setTitle(getString(R.string.speed_source_title, getText(server.label)))
                .setMessage(R.string.speed_source_help)
                .setView(content.getRoot())
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(R.string.speed_source_save, null)
                .show();
        activeDialog = dialog;

        // getButton returns the button only after show(), so this must follow the builder call.
        Button button = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        button.setOnClickListener(v -> {
            // Empty input means going back to the preset, so it skips validation.
            String source = Objects.toString(input.getText(), "").trim();
            try {
                if (!source.isEmpty()) {
                    source = Android.validateDiagnosticsSource(server.targetID, source);
                }
            } catch (Exception invalidSource) {
                content.speedSourceField.setError(getText(R.string.speed_source_invalid));
                return;
            }
            SharedPreferences.Editor editor = sourcePreferences.edit();
            // An empty value or one equal to the preset (resolve with a null override) removes the
            // key, so a later preset change still takes effect for this target.
            if (source.isEmpty() || source.equals(speedSources.resolve(server.targetID, null))) {
                editor.remove(server.targetID);
            } else {
                editor.putString(server.targetID, source);
            }
            editor.apply();
            // The shown result measured the previous source, so it is cleared together with the
            // status.
            clearResult();
            binding.speedStatus.setText(null);
            dialog.dismiss();
        });
    }

    private static SpeedTestSources loadSpeedSources(Context context) {
        // Reads the whole asset in 1 KB chunks; try-with-resources closes the reader on both
        // paths.
        try (Reader reader = new InputStreamReader(
                context.getAssets().open(SpeedTestSources.ASSET_NAME), StandardCharsets.UTF_8)) {
            StringBuilder json = new StringBuilder();
            char[] buffer = new char[1024];
            int length;
            while ((length = reader.read(buffer)) != -1) {
                json.append(buffer, 0, length);
            }
            return SpeedTestSources.fromJson(json.toString());
        } catch (IOException missingSources) {
            // Falls back to no preset sources when the asset can't be read.
            return SpeedTestSources.fromJson("");
        }
    }

    private void start(Server server, @Nullable String source, boolean download) {
        if (task.isRunning()) {
            return;
        }

        // Snapshot taken before the run so showResult can tell whether the network changed during
        // the measurement.
        NetworkContext atStart = networkContext();
        binding.speedNetwork.setText(atStart.describe(requireContext()));
        clearResult();
        try {
            // The sourceless factory is used for targets whose source is not editable; a failure
            // here goes to the catch below before the UI enters the running state.
            DiagnosticsOperation operation = source == null
                    ? Android.newDiagnosticsOperation(server.targetID, download)
                    : Android.newDiagnosticsOperationWithSource(server.targetID, source,
                            download);
            setRunning(true);
            binding.speedStatus.setText(download
                    ? R.string.speed_running_download
                    : R.string.speed_running_response);
            // Wraps the gomobile operation so the task can cancel it; parsing its output inside
            // run means malformed JSON arrives at showResult as an error on the main thread.
            task.start(new SpeedTestTask.Operation<JSONObject>() {
                @Override
                public JSONObject run() throws Exception {
                    return new JSONObject(operation.run());
                }

                @Override
                public void cancel() {
                    operation.cancel();
                }
            }, (result, error) -> showResult(server, download, atStart, result, error));
        } catch (Exception startError) {
            // Reports the start failure through the same path as a run failure, which also resets
            // the running state.
            showResult(server, download, atStart, null, startError);
        }
    }

    private void clearResult() {
        binding.speedResult.setText(null);
        binding.speedResultNetwork.setText(null);
    }

    private void showResult(Server server, boolean download, NetworkContext atStart,
                            @Nullable JSONObject result, @Nullable Exception error) {
        // Called on the main thread, either from the task's completion or directly from start.
        setRunning(false);
        NetworkContext now = networkContext();
        Context context = requireContext();
        binding.speedNetwork.setText(now.describe(context));
        // matches compares network handle, transport, VPN state and metering; any difference
        // selects the changed wording, which still describes the network at the start.
        binding.speedResultNetwork.setText(atStart.matches(now)
                ? getString(R.string.speed_result_network, atStart.describe(context))
                : getString(R.string.speed_result_network_changed, atStart.describe(context)));

        // On failure the network lines stay visible but no measurement is shown.
        if (error != null || result == null) {
            binding.speedStatus.setText(R.string.speed_failed);
            return;
        }

        binding.speedStatus.setText(getString(download
                ? R.string.speed_result_download_title
                : R.string.speed_result_response_title, getText(server.label)));
        if (download) {
            // Converts bytes per second to megabits; for example 1,250,000 B/s × 8 / 1,000,000 =
            // 10 Mbit/s.
            double megabitsPerSecond = result.optDouble("bytesPerSecond", 0) * 8 / 1_000_000d;
            // Uses binary megabytes: 5,242,880 bytes / 1,048,576 = 5.0.
            double megabytes = result.optLong("bytesRead", 0) / 1_048_576d;
            String measurement = getString(R.string.speed_download_result, megabitsPerSecond,
                    megabytes, result.optDouble("elapsedSeconds", 0));
            // The measurement is still shown, with a note appended when the run was flagged
            // tooShort.
            if (result.optBoolean("tooShort")) {
                measurement = measurement + "\n" + getString(R.string.speed_download_short);
            }
            binding.speedResult.setText(measurement);
            return;
        }

        // Timing figures are shown only when the result marks them available; otherwise a fixed
        // text replaces them.
        String timing = result.optBoolean("available")
                ? getString(R.string.speed_response_timing, result.optDouble("avgMs"),
                        result.optDouble("minMs"), result.optDouble("maxMs"))
                : getString(R.string.speed_response_unavailable);
        int sent = result.optInt("sent");
        int received = result.optInt("received");
        // Failures are sent minus received, so 10 sent and 7 received reads as 3 of 10; the loss
        // percentage is taken from the result, not computed here.
        String measurement = getString(R.string.speed_two_lines, timing,
                getString(R.string.speed_response_failures, sent - received, sent,
                        result.optDouble("lossPercent", 0)));
        binding.speedResult.setText(measurement);
    }

    private void cancel() {
        // Clearing the task first means a result that arrives later is discarded, so the UI is
        // reset at once without waiting for the worker.
        task.cancel();
        setRunning(false);
        binding.speedStatus.setText(R.string.speed_canceled);
    }

    /**
     * Only the controls change here; whether a test is running is tracked by the task.
     */
    private void setRunning(boolean running) {
        binding.speedServer.setEnabled(!running);
        binding.speedEditSource.setEnabled(!running);
        binding.speedStartResponse.setEnabled(!running);
        binding.speedStartDownload.setEnabled(!running);
        binding.speedProgress.setVisibility(running ? View.VISIBLE : View.GONE);
        binding.speedCancel.setVisibility(running ? View.VISIBLE : View.GONE);
    }

    private NetworkContext networkContext() {
        // The manager may be null, which gives a context with no network.
        ConnectivityManager manager = requireContext().getSystemService(ConnectivityManager.class);
        Network network = manager == null ? null : manager.getActiveNetwork();
        NetworkCapabilities capabilities = network == null
                ? null : manager.getNetworkCapabilities(network);
        return new NetworkContext(network, capabilities,
                network != null && manager.isActiveNetworkMetered());
    }

    /**
     * Declaration order sets the spinner order; targetID is both the preferences key and the
     * target passed to the diagnostics calls.
     */
    private enum Server {
        CORE("core", R.string.speed_server_core),
        HONG_KONG("nashk2f", R.string.speed_server_hong_kong),
        SHENZHEN_4F("nas4f", R.string.speed_server_nas_4f),
        SHENZHEN_5F("nas5f", R.string.speed_server_nas_5f);

        final String targetID;
        @StringRes
        final int label;

        Server(String targetID, @StringRes int label) {
            this.targetID = targetID;
            this.label = label;
        }

        boolean hasEditableSource() {
            // Whether a source can be edited is decided by SpeedTestSources per targetID.
            return SpeedTestSources.isEditable(targetID);
        }
    }

    /**
     * Immutable snapshot of the active network, reduced to string resource IDs so two snapshots
     * can be compared and described.
     */
    private static final class NetworkContext {
        private final Network network;
        private final boolean metered;
        @StringRes
        private final int transport;
        @StringRes
        private final int vpn;

        NetworkContext(@Nullable Network network, @Nullable NetworkCapabilities capabilities,
                       boolean metered) {
            this.network = network;
            this.metered = metered;
            // VPN state is unknown, not inactive, when no capabilities were available.
            this.vpn = capabilities == null
                    ? R.string.speed_vpn_unknown
                    : capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
                    ? R.string.speed_vpn_active : R.string.speed_vpn_inactive;
            // Transports are checked in the order Wi-Fi, cellular, Ethernet; the first match wins,
            // so a network reporting several is labelled by the earliest.
            if (network == null) {
                transport = R.string.speed_network_none;
            } else if (capabilities != null
                    && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                transport = R.string.speed_network_wifi;
            } else if (capabilities != null
                    && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                transport = R.string.speed_network_cellular;
            } else if (capabilities != null
                    && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                transport = R.string.speed_network_ethernet;
            } else {
                transport = R.string.speed_network_unknown;
            }
        }

        String describe(Context context) {
            String description = context.getString(R.string.speed_network_summary,
                    context.getText(transport), context.getText(vpn));
            // The metered note wraps the base description rather than replacing it.
            return metered ? context.getString(R.string.speed_network_metered, description) : description;
        }

        boolean matches(NetworkContext other) {
            return Objects.equals(network, other.network)
                    && transport == other.transport
                    && vpn == other.vpn
                    && metered == other.metered;
        }
    }
}
