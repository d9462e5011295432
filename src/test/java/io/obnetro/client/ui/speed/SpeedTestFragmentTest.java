/*
 * Drives the speed test screen of MainActivity under Robolectric against a local SpeedTestServer.
 * The engine shadow finds that server through the obnetro.speed.core system property. Each test
 * clicks buttons, runs the main looper until the progress view hides, then reads the status and
 * result texts. The tests cover a response test, the consent dialog before a download, and a
 * per-server source saved in the speed_test_sources preferences. They also cover cancelling a run
 * and a run with no engine source.
 */
package io.obnetro.client.ui.speed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.textfield.TextInputLayout;

import io.obnetro.client.MainActivity;
import io.obnetro.client.R;
import io.obnetro.standin.SpeedTestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SpeedTestFragmentTest {
    private SpeedTestServer server;
    private MainActivity activity;

    @Before
    public void launch() throws Exception {
        // 256 * 1024 bytes is the "0.25 MB" that the download result shows.
        server = new SpeedTestServer(256 * 1024);
        // ShadowAndroid reads this property each time a run starts, not at launch, so clearing it
        // later still affects the next run.
        System.setProperty("obnetro.speed.core", server.url());
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void stop() {
        // Cleared so the setting does not carry over to other tests in the same JVM.
        System.clearProperty("obnetro.speed.core");
        server.close();
    }

    @Test
    public void responseTestShowsTimingsAndFailures() throws Exception {
        activity.findViewById(R.id.speed_start_response).performClick();
        awaitIdle();
        assertEquals("Response from Core", text(R.id.speed_status));
        // The result text is the assertion message, so a failure shows what was displayed.
        assertTrue(text(R.id.speed_result), text(R.id.speed_result).startsWith("Average "));
        // Five requests is the engine shadow's REQUESTS; the loopback server answers every HEAD,
        // so none are lost.
        assertTrue(text(R.id.speed_result).endsWith("0 of 5 requests failed (0.0% loss)"));
        assertTrue(text(R.id.speed_result_network).startsWith("Measured on: "));
    }

    @Test
    public void downloadTestRunsOnlyAfterConsent() throws Exception {
        activity.findViewById(R.id.speed_start_download).performClick();
        // Only the looper runs here: the download waits for consent in a dialog, so the status
        // must still be empty.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", text(R.id.speed_status));
        latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        awaitIdle();
        assertEquals("Download from Core", text(R.id.speed_status));
        // 262144 bytes shows as 0.25 MB, so MB here means 1024 * 1024 bytes.
        assertTrue(text(R.id.speed_result), text(R.id.speed_result).contains("Mbit/s (0.25 MB in "));
    }

    @Test
    public void missingInvalidSavedAndResetSources() throws Exception {
        ((Spinner) activity.findViewById(R.id.speed_server)).setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.speed_start_response).performClick();
        // The missing source is reported at once, with no run to wait for, and the source dialog
        // is left open.
        assertEquals("Shenzhen NAS 4F has no valid source.", text(R.id.speed_status));

        AlertDialog dialog = latestDialog();
        ((TextView) dialog.findViewById(R.id.speed_source_input)).setText("ftp://files.example/");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(activity.getText(R.string.speed_source_invalid),
                ((TextInputLayout) dialog.findViewById(R.id.speed_source_field)).getError());
        SharedPreferences sources = activity.getSharedPreferences("speed_test_sources", 0);
        assertFalse(sources.contains("nas4f"));

        ((TextView) dialog.findViewById(R.id.speed_source_input)).setText("  " + server.url() + " ");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(server.url(), sources.getString("nas4f", null));
        activity.findViewById(R.id.speed_start_response).performClick();
        awaitIdle();
        assertEquals("Response from Shenzhen NAS 4F", text(R.id.speed_status));

        activity.findViewById(R.id.speed_edit_source).performClick();
        dialog = latestDialog();
        assertEquals(server.url(), ((TextView) dialog.findViewById(R.id.speed_source_input)).getText().toString());
        ((TextView) dialog.findViewById(R.id.speed_source_input)).setText(" ");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertNull(sources.getString("nas4f", null));
    }

    @Test
    public void cancelStopsTheRunAndDropsItsResult() throws Exception {
        activity.findViewById(R.id.speed_start_response).performClick();
        // Read right after the click, before the looper runs, so the run is still in progress.
        assertEquals("Testing response…", text(R.id.speed_status));
        activity.findViewById(R.id.speed_cancel).performClick();
        assertEquals("Test canceled.", text(R.id.speed_status));
        assertTrue(activity.findViewById(R.id.speed_start_response).isEnabled());
        // The sleep lets the background run end. Idling then delivers any late outcome, which must
        // not overwrite the cancelled state or fill the result.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Test canceled.", text(R.id.speed_status));
        assertEquals("", text(R.id.speed_result));
    }

    @Test
    public void unreachableEngineShowsFailure() throws Exception {
        // This test also needs OBNETRO_SPEED_CORE to be unset in the environment, since the engine
        // shadow falls back to it.
        System.clearProperty("obnetro.speed.core");
        activity.findViewById(R.id.speed_start_response).performClick();
        awaitIdle();
        assertEquals("The test failed.", text(R.id.speed_status));
        assertEquals("", text(R.id.speed_result));
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static AlertDialog latestDialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Runs the main looper until the test in progress has shown its outcome. */
    private void awaitIdle() throws InterruptedException {
        // The loop sleeps before each idle so background work can progress, and it stops once the
        // progress view hides or after 20 s. It does not fail on timeout; the assertions that
        // follow do.
        long deadline = System.currentTimeMillis() + 20_000;
        do {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        } while (activity.findViewById(R.id.speed_progress).isShown()
                && System.currentTimeMillis() < deadline);
    }
}
