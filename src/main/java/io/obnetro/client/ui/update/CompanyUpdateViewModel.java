/*
 * Runs the restore, check, download and delete steps for an update APK and publishes each step as
 * an immutable State through LiveData. Each action calls begin to install a fresh Operation token
 * as active, then submits its blocking work to one single-thread worker. Results come back through
 * complete, which posts to the main thread and discards any result whose token is no longer
 * active. The ready field owns the open handle to the verified file and is closed whenever it is
 * replaced or dropped, or when the ViewModel is cleared. An install status that arrives during
 * RESTORING is parked in SavedStateHandle and applied when the restore ends in READY.
 */
package io.obnetro.client.ui.update;

import android.app.Application;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import io.obnetro.client.R;
import io.obnetro.client.tool.update.CompanyUpdateCache;
import io.obnetro.client.tool.update.CompanyUpdateClient;
import io.obnetro.client.tool.update.CompanyUpdateManifest;
import io.obnetro.client.tool.update.CompanyUpdatePolicy;

import java.io.File;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public final class CompanyUpdateViewModel extends AndroidViewModel {
    private static final String TAG = "CompanyUpdate";

    /**
     * IDLE, AVAILABLE and READY are the resting phases that check accepts; RESTORING, CHECKING,
     * DOWNLOADING and REMOVING are set by begin while work runs. UNSUPPORTED is set only by the
     * constructor, and every action refuses to start from it.
     */
    enum Phase {
        IDLE,
        RESTORING,
        CHECKING,
        AVAILABLE,
        DOWNLOADING,
        READY,
        REMOVING,
        UNSUPPORTED,
    }

    /**
     * message is a string resource id; percentage is the download progress, 100 for READY and 0
     * otherwise.
     */
    static final class State {
        final Phase phase;
        final int message;
        final CompanyUpdateManifest.Release release;
        final int percentage;

        State(Phase phase, int message, CompanyUpdateManifest.Release release, int percentage) {
            this.phase = phase;
            this.message = message;
            this.release = release;
            this.percentage = percentage;
        }
    }

    /**
     * Written only through set via setValue, so all writes must happen on the main thread; worker
     * results reach it through main.post.
     */
    private final MutableLiveData<State> state = new MutableLiveData<>();
    private final CompanyUpdateCache cache;
    private final CompanyUpdateClient client = new CompanyUpdateClient();
    private final Handler main = new Handler(Looper.getMainLooper());
    /**
     * One thread means restore, check, download and delete bodies never run at the same time, even
     * if a cancelled task is still unwinding.
     */
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private final SavedStateHandle savedState;
    /**
     * Token of the running operation, null when idle; complete compares it by identity to drop
     * stale results.
     */
    private CompanyUpdateClient.Operation active;
    private Future<?> work;
    /**
     * Open handle to the verified APK behind a READY state; this class closes it whenever it is
     * replaced or cleared.
     */
    private CompanyUpdateCache.Ready ready;
    /**
     * State before a running check, so cancel can go back to it.
     */
    private State checkingFrom;

    private static final String PENDING_INSTALL_STATUS = "pending_install_status";

    public CompanyUpdateViewModel(Application application, SavedStateHandle savedState) {
        super(application);
        this.savedState = savedState;
        cache = new CompanyUpdateCache(application.getCacheDir(), application.getNoBackupFilesDir());
        // Without an arm64 ABI and the expected package name, the phase stays UNSUPPORTED and
        // restore never runs.
        boolean supported = CompanyUpdatePolicy.supportsArm64(Build.SUPPORTED_ABIS)
                && "com.example.vpnclient".equals(application.getPackageName());
        if (!supported) {
            set(Phase.UNSUPPORTED, R.string.company_update_unsupported, null, 0);
            return;
        }
        restore();
    }

    LiveData<State> changes() {
        return state;
    }

    /**
     * Asks the cache for a previously saved release and file, verified against the installed
     * package; I/O or security errors fall back to IDLE, and cancellation posts nothing because
     * cancel already set the state.
     */
    private void restore() {
        CompanyUpdateClient.Operation operation = begin(Phase.RESTORING, R.string.company_update_restoring, null);
        work = worker.submit(() -> {
            try {
                CompanyUpdatePolicy.PackageIdentity installed = CompanyUpdateVerifier.installed(getApplication(), false);
                CompanyUpdateCache.Restored restored = cache.restore(
                        installed.version,
                        installed.versionCode,
                        operation,
                        (release, apk) -> CompanyUpdateVerifier.verify(getApplication(), release, apk));
                if (restored.ready != null) {
                    complete(operation, Phase.READY, R.string.company_update_ready, restored.release, restored.ready);
                } else if (restored.release != null) {
                    // The release is remembered but its file is gone, so AVAILABLE lets the user
                    // download it again.
                    complete(operation, Phase.AVAILABLE, R.string.company_update_file_missing, restored.release, null);
                } else {
                    complete(operation, Phase.IDLE, R.string.company_update_idle, null, null);
                }
            } catch (CancellationException ignored) {
            } catch (IOException | SecurityException error) {
                Log.w(TAG, "Company update restore failed", error);
                complete(operation, Phase.IDLE, R.string.company_update_idle, null, null);
            }
        });
    }

    /**
     * Re-validating a READY file first can demote the state to AVAILABLE or IDLE, which is why
     * current is read again below.
     */
    void check() {
        if (active != null) return;
        State current = current();
        if (current.phase == Phase.READY) readyFile();
        current = current();
        if (current.phase != Phase.IDLE
                && current.phase != Phase.AVAILABLE
                && current.phase != Phase.READY) {
            return;
        }

        // The prior state and file handle are captured so a failed check can put back exactly what
        // was shown; passing previousFile back keeps the handle open because complete only closes
        // ready when it differs from the completed one.
        State previous = current;
        CompanyUpdateCache.Ready previousFile = ready;
        checkingFrom = previous;
        CompanyUpdateClient.Operation operation = begin(
                Phase.CHECKING,
                R.string.company_update_checking,
                previous.release);
        work = worker.submit(() -> {
            try {
                CompanyUpdatePolicy.PackageIdentity installed = CompanyUpdateVerifier.installed(getApplication(), false);
                CompanyUpdateCache.Restored result = cache.recheck(
                        client,
                        installed.version,
                        installed.versionCode,
                        operation,
                        (release, apk) -> CompanyUpdateVerifier.verify(getApplication(), release, apk));
                if (result.ready != null) {
                    complete(operation, Phase.READY, R.string.company_update_ready, result.release, result.ready);
                } else if (result.release != null) {
                    complete(operation, Phase.AVAILABLE, R.string.company_update_available, result.release, null);
                } else {
                    complete(operation, Phase.IDLE, R.string.company_update_current, null, null);
                }
            } catch (CancellationException ignored) {
            } catch (IOException | SecurityException error) {
                Log.w(TAG, "Company update check failed", error);
                // Four messages depend on timeout versus other error and on whether a saved APK
                // remained; for example, a timeout while READY keeps READY with
                // check_timed_out_saved.
                boolean restoredApk = previous.phase == Phase.READY;
                int msg;
                if (error instanceof SocketTimeoutException) {
                    msg = restoredApk ? R.string.company_update_check_timed_out_saved
                            : R.string.company_update_check_timed_out;
                } else {
                    msg = restoredApk ? R.string.company_update_recheck_failed_saved
                            : R.string.company_update_check_failed;
                }
                complete(operation, previous.phase, msg, previous.release, previousFile);
            }
        });
    }

    /**
     * Starts only from AVAILABLE with nothing active, and downloads the release that state shows.
     */
    void download() {
        State current = current();
        if (active != null || current.phase != Phase.AVAILABLE) return;
        CompanyUpdateManifest.Release release = current.release;
        CompanyUpdateClient.Operation operation = begin(Phase.DOWNLOADING, R.string.company_update_downloading, release);
        work = worker.submit(() -> {
            try {
                // A one-element array lets the lambda keep the last percent, so the main thread
                // gets a post only when the integer percent changes; for example, size 2000 and
                // progress 1500 give 75.
                final int[] lastPercent = {-1};
                CompanyUpdateCache.Ready downloaded = cache.download(
                        client,
                        release,
                        operation,
                        progress -> {
                            int percent = (int) (progress * 100 / release.size);
                            if (percent == lastPercent[0]) return;
                            lastPercent[0] = percent;
                            main.post(() -> {
                                // Progress posted after a cancel or completion belongs to a stale
                                // operation and is dropped.
                                if (active != operation) return;
                                set(Phase.DOWNLOADING,
                                        percent == 100 ? R.string.company_update_verifying
                                                : R.string.company_update_downloading,
                                        release,
                                        percent);
                            });
                        },
                        (candidate, apk) -> CompanyUpdateVerifier.verify(getApplication(), candidate, apk));
                complete(operation, Phase.READY, R.string.company_update_ready, release, downloaded);
            } catch (CompanyUpdateCache.RetiredReleaseException ignored) {
                // The cache rejected the release as retired, so the state goes to IDLE with a
                // release-changed message instead of offering it again.
                complete(operation, Phase.IDLE, R.string.company_update_release_changed, null, null);
            } catch (CancellationException ignored) {
            } catch (CompanyUpdateVerifier.ArchiveException error) {
                // A rejected archive keeps AVAILABLE and shows the verifier's own message
                // resource.
                complete(operation, Phase.AVAILABLE, error.messageResource, release, null);
            } catch (IOException | SecurityException error) {
                Log.w(TAG, "Company update download failed", error);
                int msg = error instanceof SocketTimeoutException
                        ? R.string.company_update_download_timed_out
                        : R.string.company_update_download_failed;
                complete(operation, Phase.AVAILABLE, msg, release, null);
            }
        });
    }

    /**
     * If requestCancellation refuses, the operation keeps running and finishes through complete.
     * The parked install status is dropped.
     */
    void cancel() {
        if (active == null || !active.requestCancellation()) return;
        State current = current();
        State previous = checkingFrom;
        checkingFrom = null;
        // Clearing active here makes any later result stale, so complete closes its handle instead
        // of showing it.
        cancelOperation();
        savedState.remove(PENDING_INSTALL_STATUS);
        // A cancelled check returns to its earlier phase through showResult, which re-validates a
        // READY file; a cancelled download returns to AVAILABLE; a cancelled restore or removal
        // goes to IDLE and closes the handle that a removal was deleting.
        if (current.phase == Phase.CHECKING && previous != null) {
            int msg;
            if (previous.phase == Phase.READY) {
                msg = R.string.company_update_recheck_cancelled_saved;
            } else {
                msg = R.string.company_update_cancelled;
            }
            showResult(previous.phase, msg, previous.release);
        } else if (current.phase == Phase.DOWNLOADING) {
            set(Phase.AVAILABLE, R.string.company_update_cancelled, current.release, 0);
        } else {
            if (ready != null) {
                ready.close();
                ready = null;
            }
            set(Phase.IDLE, R.string.company_update_cancelled, null, 0);
        }
    }

    /**
     * Returns the file only when READY with a still-available handle; otherwise it may demote the
     * state through showUnavailable, so callers can see the state change.
     */
    File readyFile() {
        State current = current();
        if (current.phase != Phase.READY || ready == null) return null;
        if (!ready.available()) {
            showUnavailable(current.release);
            return null;
        }
        return ready.file;
    }

    /**
     * During RESTORING the status goes to SavedStateHandle so it outlives process recreation;
     * otherwise it is shown only while a READY file exists, and dropped if none does.
     */
    void installStatus(int message) {
        State current = current();
        if (current.phase == Phase.RESTORING) {
            savedState.set(PENDING_INSTALL_STATUS, message);
        } else if (readyFile() != null) {
            set(Phase.READY, message, current.release, 100);
        }
    }

    /**
     * On successful deletion complete gets null, so the old handle is closed and ready cleared; on
     * failure or a false result, target goes back as ready and stays open.
     */
    void deleteDownload() {
        if (active != null || readyFile() == null) return;
        CompanyUpdateManifest.Release release = current().release;
        CompanyUpdateCache.Ready target = ready;
        CompanyUpdateClient.Operation operation = begin(Phase.REMOVING, R.string.company_update_removing, release);
        work = worker.submit(() -> {
            try {
                if (cache.delete(target)) {
                    complete(operation, Phase.IDLE, R.string.company_update_deleted, null, null);
                    return;
                }
            } catch (IOException | SecurityException error) {
                Log.w(TAG, "Company update deletion failed", error);
            }
            complete(operation, Phase.READY, R.string.company_update_delete_failed, release, target);
        });
    }

    /**
     * Replaces active without checking for a running operation; check, download and deleteDownload
     * guard that themselves, and restore runs only from the constructor.
     */
    private CompanyUpdateClient.Operation begin(
            Phase phase,
            int message,
            CompanyUpdateManifest.Release release) {
        active = new CompanyUpdateClient.Operation();
        set(phase, message, release, 0);
        return active;
    }

    private void complete(
            CompanyUpdateClient.Operation operation,
            Phase phase,
            int message,
            CompanyUpdateManifest.Release release,
            CompanyUpdateCache.Ready completed) {
        // Runs on the main thread because callers are worker tasks. A stale result closes its own
        // handle unless it is the one already held in ready.
        main.post(() -> {
            if (active != operation) {
                if (completed != null && completed != ready) completed.close();
                return;
            }
            active = null;
            work = null;
            checkingFrom = null;
            if (ready != null && ready != completed) ready.close();
            ready = completed;
            // The parked status is consumed by any completion but replaces the message only when
            // the result is READY.
            Integer pending = savedState.remove(PENDING_INSTALL_STATUS);
            int finalMessage = (phase == Phase.READY && pending != null) ? pending : message;
            showResult(phase, finalMessage, release);
        });
    }

    private void showResult(Phase phase, int message, CompanyUpdateManifest.Release release) {
        // READY is shown only with a usable handle; otherwise the state is demoted instead.
        if (phase == Phase.READY && (ready == null || !ready.available())) {
            showUnavailable(release);
            return;
        }
        set(phase, message, release, phase == Phase.READY ? 100 : 0);
    }

    private void showUnavailable(CompanyUpdateManifest.Release release) {
        // A retired release goes to IDLE; a missing file keeps the release offered as AVAILABLE.
        boolean retired = ready != null && ready.isRetired();
        if (ready != null) {
            ready.close();
            ready = null;
        }
        if (retired) {
            set(Phase.IDLE, R.string.company_update_idle, null, 0);
        } else {
            set(Phase.AVAILABLE, R.string.company_update_file_missing, release, 0);
        }
    }

    /**
     * Never null after construction, because the constructor always sets a state, either
     * UNSUPPORTED or RESTORING through begin.
     */
    private State current() {
        return state.getValue();
    }

    private void set(Phase phase, int message, CompanyUpdateManifest.Release release, int percent) {
        state.setValue(new State(phase, message, release, percent));
    }

    /**
     * work.cancel(true) interrupts the worker thread, and operation.cancel runs on the common pool
     * instead of the calling thread.
     */
    private void cancelOperation() {
        CompanyUpdateClient.Operation operation = active;
        active = null;
        if (work != null) {
            work.cancel(true);
            work = null;
        }
        if (operation != null) CompletableFuture.runAsync(operation::cancel);
    }

    @Override
    protected void onCleared() {
        // When cancellation is refused, the running task is allowed to finish under shutdown
        // without interruption; nulling active makes its posted result stale, so complete closes
        // that handle.
        if (active == null || active.requestCancellation()) {
            cancelOperation();
            worker.shutdownNow();
        } else {
            active = null;
            work = null;
            worker.shutdown();
        }
        if (ready != null) {
            ready.close();
            ready = null;
        }
    }
}
