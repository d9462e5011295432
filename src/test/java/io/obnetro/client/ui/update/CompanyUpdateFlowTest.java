/*
 * Runs CompanyUpdateActivity end to end under Robolectric against a local UpdateServer. The tests
 * cover checking the manifest, downloading and verifying the archive, restoring a verified
 * download after a restart, deleting or cancelling it, refusing bad manifests, and handing the
 * file to the installer. UpdateDevice.prepare supplies the arm64 ABI, the installed package's
 * signer and the system installer and settings activities. Each step clicks a button, waits in
 * settle until update_progress hides, and maps the status text back to a string resource.
 */
package io.obnetro.client.ui.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.Signature;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import io.obnetro.client.R;
import io.obnetro.standin.UpdateDevice;
import io.obnetro.standin.UpdateServer;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class CompanyUpdateFlowTest {
    private UpdateServer server;

    @Before
    public void startServer() throws Exception {
        // A fresh server for each test, so a manifest replaced in one test does not reach the
        // next.
        server = new UpdateServer();
    }

    @After
    public void stopServer() {
        server.close();
    }

    @Test
    public void checkDownloadVerifyAndHandToInstaller() throws Exception {
        UpdateDevice.prepare(RuntimeEnvironment.getApplication());
        CompanyUpdateActivity activity = open().get();
        // The first primary click checks the manifest; the second downloads and verifies the
        // archive.
        assertEquals(R.string.company_update_available, click(activity, R.id.update_primary));
        assertTrue(text(activity, R.id.update_release).contains("1.0.1"));
        assertEquals(R.string.company_update_ready, click(activity, R.id.update_primary));

        // Install permission is not granted yet, so this click opens the unknown-sources settings
        // instead of the installer.
        click(activity, R.id.update_primary);
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.getAction());
        // The intent resolves to the system package that UpdateDevice registered, so it carries
        // that component.
        assertEquals(UpdateDevice.SYSTEM_PACKAGE, settings.getComponent().getPackageName());

        shadowOf(activity.getPackageManager()).setCanRequestPackageInstalls(true);
        click(activity, R.id.update_primary);
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSTALL_PACKAGE, install.getAction());
        // The installer gets a content URI from the app's own authority, with a read grant so it
        // can open the file.
        assertEquals("content", install.getData().getScheme());
        assertEquals("com.example.vpnclient.company-updates", install.getData().getAuthority());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void verifiedDownloadIsRestoredAfterRestartAndDeleted() throws Exception {
        UpdateDevice.prepare(RuntimeEnvironment.getApplication());
        ActivityController<CompanyUpdateActivity> first = open();
        click(first.get(), R.id.update_primary);
        click(first.get(), R.id.update_primary);
        // Destroying the first activity leaves the verified file in the cache for the next one to
        // find.
        first.pause().stop().destroy();

        CompanyUpdateActivity restarted = open().get();
        assertEquals(getString(R.string.company_update_ready), text(restarted, R.id.update_status));
        // The installer folder is expected to hold just the verified archive, taken before it is
        // deleted.
        File apk = installerFiles()[0];
        assertEquals(R.string.company_update_deleted, click(restarted, R.id.update_delete));
        assertFalse(apk.exists());
    }

    @Test
    public void cancelStopsADownload() throws Exception {
        UpdateDevice.prepare(RuntimeEnvironment.getApplication());
        CompanyUpdateActivity activity = open().get();
        click(activity, R.id.update_primary);
        // A plain performClick, without settle, so the download is still running when the
        // secondary button cancels it.
        activity.findViewById(R.id.update_primary).performClick();
        assertEquals(R.string.company_update_cancelled, click(activity, R.id.update_secondary));
        assertEquals(getString(R.string.company_update_download), text(activity, R.id.update_primary));
        File[] files = installerFiles();
        // listFiles gives null when the installer folder does not exist, which is also accepted.
        assertTrue(files == null || files.length == 0);
    }

    @Test
    public void wrongHashSignerHostOrVersionIsRefused() throws Exception {
        UpdateDevice.prepare(RuntimeEnvironment.getApplication());
        String manifest = server.manifest();
        // Keeps the archive's 64-hex hash from the manifest so it can be reversed below.
        String sha256 = manifest.replaceAll(".*\"sha256\": \"([0-9a-f]{64})\".*", "$1");
        CompanyUpdateActivity activity = open().get();

        // Moves the archive URL to another host, so the check itself fails.
        server.manifest(manifest.replace(UpdateServer.HOST + "/", "mirror.company.example/"));
        assertEquals(R.string.company_update_check_failed, click(activity, R.id.update_primary));
        // The release now equals the installed version, so the check reports the app as current.
        server.manifest(manifest.replace("\"1.0.1\", \"version_code\": 2", "\"1.0.0\", \"version_code\": 1"));
        assertEquals(R.string.company_update_current, click(activity, R.id.update_primary));

        // The reversed hash is still 64 hex digits but no longer matches. The first click checks;
        // the second download then fails verification.
        server.manifest(manifest.replace(sha256, new StringBuilder(sha256).reverse().toString()));
        click(activity, R.id.update_primary);
        assertEquals(R.string.company_update_download_failed, click(activity, R.id.update_primary));

        server.manifest(manifest);
        click(activity, R.id.update_secondary);
        // Re-signs the installed package with another certificate, so the downloaded archive's
        // signer no longer matches it.
        UpdateDevice.sign(activity, new Signature(new byte[] {1, 2, 3}));
        assertEquals(R.string.company_update_signer_mismatch, click(activity, R.id.update_primary));
        // The refused archive is not kept in the installer folder.
        assertEquals(0, installerFiles().length);
    }

    @Test
    public void unsupportedWithoutArm64() {
        // Without UpdateDevice.prepare the ABI list lacks arm64-v8a, so the update is unsupported
        // and the primary button is hidden.
        CompanyUpdateActivity activity = open().get();
        assertEquals(getString(R.string.company_update_unsupported), text(activity, R.id.update_status));
        assertFalse(activity.findViewById(R.id.update_primary).isShown());
    }

    private static ActivityController<CompanyUpdateActivity> open() {
        ActivityController<CompanyUpdateActivity> controller =
                Robolectric.buildActivity(CompanyUpdateActivity.class).setup();
        // Settling after setup lets any work started on open, such as restoring a saved download,
        // finish first.
        settle(controller.get());
        return controller;
    }

    /** Clicks a button, waits for the work it started and returns the message shown then. */
    private static int click(CompanyUpdateActivity activity, int button) {
        activity.findViewById(button).performClick();
        settle(activity);
        String status = text(activity, R.id.update_status);
        // The first resource whose text equals the status is returned. Messages not in this list,
        // such as company_update_unsupported, give 0.
        for (int message : new int[] {R.string.company_update_available, R.string.company_update_ready,
                R.string.company_update_current, R.string.company_update_check_failed,
                R.string.company_update_download_failed, R.string.company_update_signer_mismatch,
                R.string.company_update_deleted, R.string.company_update_cancelled}) {
            if (getString(message).equals(status)) {
                return message;
            }
        }
        return 0;
    }

    /** Runs the main looper until no progress bar is shown, that is, until no work runs. */
    private static void settle(CompanyUpdateActivity activity) {
        // Idles the looper before each check so queued results are shown, then sleeps so
        // background work can move on. Unlike the speed test's wait, this one fails after 20 s.
        long deadline = System.currentTimeMillis() + 20_000;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            if (!activity.findViewById(R.id.update_progress).isShown()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException error) {
                throw new AssertionError(error);
            }
        } while (System.currentTimeMillis() < deadline);
        throw new AssertionError("update work did not finish");
    }

    private static String text(CompanyUpdateActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String getString(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private static File[] installerFiles() {
        // Gives null when the folder is absent, which callers must allow for.
        return new File(RuntimeEnvironment.getApplication().getCacheDir(), "company-update/installer").listFiles();
    }
}

