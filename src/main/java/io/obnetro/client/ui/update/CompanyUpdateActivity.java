/*
 * Runs a screen that shows the installed version, an offered release with its size and notes, and
 * buttons to check, download, cancel, delete and install an update APK. The screen keeps no update
 * state of its own: it observes CompanyUpdateViewModel, and show rebuilds every view and button
 * from each state it receives and again on resume. Installing goes through
 * installOrRequestPermission, which either opens the unknown-sources settings page for this app or
 * hands a FileProvider content URI for the ready file to a system installer activity. Both result
 * launchers report back only through model.installStatus, and the installer callback also revokes
 * the read grant it handed out.
 */
package io.obnetro.client.ui.update;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.format.Formatter;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.lifecycle.ViewModelProvider;

import io.obnetro.client.R;
import io.obnetro.client.databinding.ActivityCompanyUpdateBinding;
import io.obnetro.client.tool.update.CompanyUpdatePolicy;

import java.io.File;
import java.io.IOException;

public final class CompanyUpdateActivity extends AppCompatActivity {

    private ActivityCompanyUpdateBinding binding;
    private CompanyUpdateViewModel model;
    /**
     * Registered in a field initializer because result launchers must be registered before the
     * activity starts. The callback only runs after onCreate has assigned model. It ignores the
     * result code and re-reads canInstall, so the status reflects whatever the user actually set
     * on the settings page.
     */
    private final ActivityResultLauncher<Intent> permissionSettings =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    result -> model.installStatus(canInstall()
                            ? R.string.company_update_ready
                            : R.string.company_update_permission_denied));
    /**
     * A non-OK code, such as RESULT_CANCELED when the user backs out of the installer, gives the
     * incomplete message. The URI read grant is revoked only while the model still reports a ready
     * file; if readyFile is null there is no file to build the URI from.
     */
    private final ActivityResultLauncher<Intent> installer =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
                File file = model.readyFile();
                if (file != null) {
                    revokeUriPermission(installUri(file), Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }
                model.installStatus(result.getResultCode() == Activity.RESULT_OK
                        ? R.string.company_update_install_complete
                        : R.string.company_update_install_incomplete);
            });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCompanyUpdateBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupToolbar();
        setSystemBars();
        // Only the display version is needed here, so signer data is not requested. If the
        // own-package lookup fails, the line is hidden rather than left blank.
        try {
            CompanyUpdatePolicy.PackageIdentity installed =
                    CompanyUpdateVerifier.installed(this, false);
            binding.updateInstalled.setText(getString(R.string.company_update_installed,
                    installed.version, installed.versionCode));
        } catch (IOException error) {
            binding.updateInstalled.setVisibility(View.GONE);
        }
        // ViewModelProvider returns the same view model across configuration changes, so a
        // download in progress survives rotation. The observer is attached last, once the binding
        // and listeners are in place.
        model = new ViewModelProvider(this).get(CompanyUpdateViewModel.class);
        binding.updateDelete.setOnClickListener(view -> model.deleteDownload());
        model.changes().observe(this, this::show);
    }

    @Override
    protected void onResume() {
        super.onResume();
        model.readyFile();
        // Redrawing on resume matters because the READY button's label depends on canInstall,
        // which can change while the user is away in settings. A null value means no state has
        // been posted yet, so nothing is drawn.
        CompanyUpdateViewModel.State state = model.changes().getValue();
        if (state != null) {
            show(state);
        }
    }

    private void setupToolbar() {
        setSupportActionBar(binding.updateToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.company_update_title);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        binding.updateToolbar.setNavigationOnClickListener(view -> finish());
    }

    private void setSystemBars() {
        // Draws edge to edge. The listener then pads the root by the system bars and cutout so
        // content stays clear of them, and returning CONSUMED stops child views from applying the
        // same insets again.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        ViewCompat.setOnApplyWindowInsetsListener(binding.getRoot(), (view, insets) -> {
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars()
                    | WindowInsetsCompat.Type.displayCutout());
            view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
            return WindowInsetsCompat.CONSUMED;
        });
        WindowInsetsControllerCompat controller =
                WindowCompat.getInsetsController(getWindow(), binding.getRoot());
        // Only an explicit night mode gives light icons on dark bars. Any other mode, including
        // undefined, keeps dark icons on light bars.
        boolean lightBars = (getResources().getConfiguration().uiMode
                & Configuration.UI_MODE_NIGHT_MASK) != Configuration.UI_MODE_NIGHT_YES;
        controller.setAppearanceLightStatusBars(lightBars);
        controller.setAppearanceLightNavigationBars(lightBars);
    }

    private void show(CompanyUpdateViewModel.State state) {
        binding.updateStatus.setText(state.message);
        boolean downloading = state.phase == CompanyUpdateViewModel.Phase.DOWNLOADING;
        // The bar shows in four busy phases, but it is determinate only while downloading below
        // 100. For example, DOWNLOADING at 42 draws a 42% bar, while DOWNLOADING at 100, CHECKING,
        // RESTORING and REMOVING all spin indeterminately.
        boolean progress = downloading
                || state.phase == CompanyUpdateViewModel.Phase.CHECKING
                || state.phase == CompanyUpdateViewModel.Phase.RESTORING
                || state.phase == CompanyUpdateViewModel.Phase.REMOVING;
        binding.updateProgress.setVisibility(progress ? View.VISIBLE : View.GONE);
        binding.updateProgress.setIndeterminate(progress && (!downloading || state.percentage == 100));
        binding.updateProgress.setProgress(state.percentage);
        binding.updateRelease.setVisibility(state.release == null ? View.GONE : View.VISIBLE);
        if (state.release != null) {
            String size = Formatter.formatFileSize(this, state.release.size);
            binding.updateRelease.setText(getString(R.string.company_update_release,
                    state.release.version, state.release.versionCode, size));
        }
        // Notes show only when there is a release and its notes text is non-empty.
        boolean notes = state.release != null && !state.release.notes.isEmpty();
        binding.updateNotes.setVisibility(notes ? View.VISIBLE : View.GONE);
        if (notes) {
            binding.updateNotes.setText(state.release.notes);
        }
        // Both action buttons are hidden first, and only the switch below re-shows them. A phase
        // with no case, such as REMOVING, therefore ends with no action buttons at all.
        binding.updatePrimary.setVisibility(View.GONE);
        binding.updateSecondary.setVisibility(View.GONE);
        binding.updateDelete.setVisibility(state.phase == CompanyUpdateViewModel.Phase.READY
                ? View.VISIBLE : View.GONE);
        switch (state.phase) {
            case AVAILABLE:
                primary(R.string.company_update_download, model::download);
                secondary(R.string.company_update_check_again, model::check);
                break;
            case READY:
                // The label is picked from the permission state at draw time. The click handler
                // decides again when it runs, since the permission may change between drawing and
                // clicking.
                primary(canInstall() ? R.string.company_update_install
                        : R.string.company_update_allow_install, this::installOrRequestPermission);
                secondary(R.string.company_update_check_again, model::check);
                break;
            case DOWNLOADING:
            case CHECKING:
            case RESTORING:
                secondary(R.string.company_update_cancel, model::cancel);
                break;
            case IDLE:
                primary(R.string.company_update_check, model::check);
                break;
            default:
                break;
        }
    }

    private void primary(int text, Runnable action) {
        binding.updatePrimary.setVisibility(View.VISIBLE);
        binding.updatePrimary.setText(text);
        // A fresh listener is set on every show, so the button always runs the action for the
        // current phase.
        binding.updatePrimary.setOnClickListener(view -> action.run());
    }

    private void secondary(int text, Runnable action) {
        binding.updateSecondary.setVisibility(View.VISIBLE);
        binding.updateSecondary.setText(text);
        binding.updateSecondary.setOnClickListener(view -> action.run());
    }

    private boolean canInstall() {
        return getPackageManager().canRequestPackageInstalls();
    }

    private void installOrRequestPermission() {
        File file = model.readyFile();
        // The policy maps (file present, permission granted) to an action. Any action other than
        // the two handled below leaves the state untouched.
        CompanyUpdatePolicy.InstallAction action =
                CompanyUpdatePolicy.installAction(file != null, canInstall());
        try {
            if (action == CompanyUpdatePolicy.InstallAction.OPEN_PERMISSION_SETTINGS) {
                // The package URI scopes the settings page to this app's own unknown-sources
                // toggle.
                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                        Uri.fromParts("package", getPackageName(), null));
                // Launches only when a system activity can handle the intent. Otherwise the user
                // is told the settings page is unavailable.
                if (restrictToSystem(intent)) {
                    permissionSettings.launch(intent);
                } else {
                    model.installStatus(R.string.company_update_permission_unavailable);
                }
            } else if (action == CompanyUpdatePolicy.InstallAction.OPEN_INSTALLER) {
                openInstaller(file);
            }
        } catch (ActivityNotFoundException | IllegalArgumentException | SecurityException error) {
            // The message is chosen by which action was being attempted, so a failure in
            // openInstaller, including a bad URI from getUriForFile, reports the installer as
            // unavailable.
            model.installStatus(action == CompanyUpdatePolicy.InstallAction
                    .OPEN_PERMISSION_SETTINGS
                    ? R.string.company_update_permission_unavailable
                    : R.string.company_update_installer_unavailable);
        }
    }

    private void openInstaller(File file) {
        Uri uri = installUri(file);
        // The read flag lets the installer open the content URI. EXTRA_RETURN_RESULT makes the
        // installer return a result code, which the installer launcher turns into complete or
        // incomplete.
        Intent intent = new Intent(Intent.ACTION_INSTALL_PACKAGE, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                .putExtra(Intent.EXTRA_RETURN_RESULT, true);
        if (restrictToSystem(intent)) {
            // Putting the URI in ClipData as well means the read-grant flag also covers it through
            // the clip, not only through the intent data.
            intent.setClipData(ClipData.newRawUri(getString(R.string.company_update_title), uri));
            installer.launch(intent);
        } else {
            model.installStatus(R.string.company_update_installer_unavailable);
        }
    }

    // Pins the intent to the first exported system activity that handles it.
    private boolean restrictToSystem(Intent intent) {
        PackageManager packages = getPackageManager();
        for (ResolveInfo handler : packages.queryIntentActivities(intent,
                PackageManager.MATCH_DEFAULT_ONLY | PackageManager.MATCH_SYSTEM_ONLY)) {
            // Unexported handlers are skipped because another app cannot start them. Taking the
            // first match means the query's ordering decides which system installer is used.
            if (handler.activityInfo != null && handler.activityInfo.exported) {
                intent.setComponent(new ComponentName(handler.activityInfo.packageName,
                        handler.activityInfo.name));
                return true;
            }
        }
        return false;
    }

    private Uri installUri(File file) {
        // The authority is this package name plus ".company-updates". getUriForFile throws
        // IllegalArgumentException if no provider serves that authority or the file lies outside
        // its configured paths.
        return FileProvider.getUriForFile(this,
                getPackageName() + ".company-updates", file);
    }
}
