/*
 * Keeps at most one selected company-update release on disk: a JSON record under the app files
 * directory plus a matching APK under the app cache. All cache instances share one lock and static
 * state keyed by path. restore re-reads and checks what is already there, recheck compares it with
 * a fresh manifest, and download fetches or reuses the APK before publishing it as the selection.
 * Callers get Ready holders that pin an APK against pruning until closed. Any file the class does
 * not own by name is left alone.
 */
package io.obnetro.client.tool.update;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.nio.file.StandardOpenOption;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.function.LongConsumer;
import java.util.regex.Pattern;

/**
 * Owns the release record and APK paths. A release becomes selected only after its cached
 * file passes the SHA-256 and the caller's archive checks.
 */
public final class CompanyUpdateCache {
    /**
     * Guards every static field below and every read or write of the record, so separate cache
     * instances over the same paths stay consistent.
     */
    private static final Object LOCK = new Object();
    /**
     * Open Ready holders per APK path; a path is present only while at least one holder is open.
     */
    private static final Map<Path, Set<Ready>> HOLDERS = new HashMap<>();
    /**
     * Last release seen by recheck, keyed by record path; a stored null means the server offered
     * nothing newer, which makes any download fail with RetiredReleaseException.
     */
    private static final Map<Path, CompanyUpdateManifest.Release> LATEST = new HashMap<>();
    /**
     * Only names like update- plus 64 lowercase hex digits and .apk count as owned APKs for
     * pruning.
     */
    private static final Pattern APK = Pattern.compile("update-[0-9a-f]{64}\\.apk");
    /**
     * Staging names such as update-42.part or update-42.part.apk, left by the client download
     * inside a session directory.
     */
    private static final Pattern STAGING_FILE = Pattern.compile(
            "update-[0-9]+\\.part(\\.apk)?");
    /**
     * Non-null only while a download runs; together these four fields allow a single download at a
     * time and are cleared together in download's finally block.
     */
    private static Path activeSession;
    private static Path activeTarget;
    private static CompanyUpdateManifest.Release activeRelease;
    private static boolean activeTargetRetired;
    /**
     * Paths are absolute and normalized so they compare equal to the keys in HOLDERS and to
     * activeTarget.
     */
    private final Path root, partial, installer, recordDir, record;

    public CompanyUpdateCache(File appCache, File appFiles) {
        root = appCache.toPath().toAbsolutePath().resolve("company-update").normalize();
        partial = root.resolve("partial");
        installer = root.resolve("installer");
        recordDir = appFiles.toPath().toAbsolutePath().resolve("company-update").normalize();
        record = recordDir.resolve("selected-release.json");
    }

    /**
     * Returns the recorded release and, if its APK still passes verification, a Ready for it; a
     * release with a null ready means the file must be downloaded again.
     */
    public Restored restore(String installedVersion, long installedVersionCode,
            CompanyUpdateClient.Operation operation, ArchiveValidator validator) throws IOException {
        CompanyUpdateManifest.Release selected;
        Ready ready;
        synchronized (LOCK) {
            operation.checkCancelled();
            ensureDirectories();
            CompanyUpdateManifest.Release recorded = readSelection();
            // A record that is no longer newer than the installed build, or that cannot be
            // compared, is dropped and any holders of its file are marked retired.
            if (recorded != null && !isEligible(recorded, installedVersion, installedVersionCode)) {
                retireSelection(recorded);
                recorded = null;
            }
            selected = recorded;
            prune(selected == null ? null : pathFor(selected));
            if (selected == null || !Files.isRegularFile(
                    pathFor(selected), LinkOption.NOFOLLOW_LINKS)) {
                return new Restored(selected, null);
            }
            // Taking the holder inside the lock keeps prune and delete from removing the file
            // during the unlocked verification that follows.
            ready = retain(pathFor(selected));
        }
        // Verification runs outside the lock; the holder keeps the file from being pruned.
        boolean retained = false;
        try {
            CompanyUpdateClient.verifyCached(selected, ready.file, operation,
                    file -> validator.verify(selected, file));
            retained = true;
            return new Restored(selected, ready);
        } catch (IOException error) {
            // Gives a cancellation the chance to surface before the failure is treated as merely
            // an unusable file.
            operation.checkCancelled();
            return new Restored(selected, null);
        } finally {
            if (!retained) {
                synchronized (LOCK) {
                    ready.close();
                    // The file is deleted only if no other holder or download still uses it, and
                    // not after cancellation.
                    if (!isInUse(ready.path) && !operation.isCancelled()) {
                        Files.deleteIfExists(ready.path);
                    }
                }
            }
        }
    }

    /** Fetches outside the lock, then verifies and publishes only if the selection is unchanged. */
    public Restored recheck(CompanyUpdateClient client, String installedVersion,
            long installedVersionCode, CompanyUpdateClient.Operation operation,
            ArchiveValidator validator) throws IOException {
        // The network call happens before taking the lock, so other cache calls are not blocked
        // during the fetch.
        CompanyUpdateManifest.Release latest = fetchLatest(
                client, installedVersion, installedVersionCode, operation);
        boolean retain = false;
        Ready candidate = null;
        synchronized (LOCK) {
            operation.checkCancelled();
            ensureDirectories();
            CompanyUpdateManifest.Release current = readSelection();
            // A candidate is pinned only when the recorded release equals the fetched one on all
            // five fields of matchesAsset.
            Path currentPath = matchesAsset(current, latest) ? pathFor(latest) : null;
            if (currentPath != null && Files.isRegularFile(currentPath, LinkOption.NOFOLLOW_LINKS)) {
                candidate = retain(currentPath);
            }
        }
        try {
            boolean verified = verifyForRecheck(latest, candidate, operation, validator);
            synchronized (LOCK) {
                operation.beginCommit();
                // The selection is read again because it may have changed while verification ran
                // unlocked.
                CompanyUpdateManifest.Release current = readSelection();
                boolean expected = matchesAsset(current, latest);
                // A matching record is rewritten; otherwise the old selection is retired, even if
                // latest is null.
                if (expected) writeSelection(latest);
                else if (current != null) retireSelection(current);
                LATEST.put(record, latest);
                // An in-flight download of a different release can no longer be committed.
                if (activeTarget != null && installer.equals(activeTarget.getParent())
                        && !matchesAsset(activeRelease, latest)) activeTargetRetired = true;
                // If verified is true, candidate is non-null because verifyForRecheck returns
                // false for null, so available() cannot dereference null.
                retain = expected && verified && candidate.available();
                pruneUnreferenced();
                return new Restored(latest, retain ? candidate : null);
            }
        } finally {
            if (!retain && candidate != null) candidate.close();
        }
    }

    /**
     * Returns null both when the manifest has no Android release and when the offered release is
     * not newer than the installed version.
     */
    private static CompanyUpdateManifest.Release fetchLatest(CompanyUpdateClient client,
            String installedVersion, long installedVersionCode, CompanyUpdateClient.Operation operation)
            throws IOException {
        CompanyUpdateManifest.Release latest = null;
        try {
            latest = client.check(operation);
            if (!latest.isNewerThan(installedVersion, installedVersionCode)) latest = null;
        } catch (CompanyUpdateManifest.MissingAndroidRelease ignored) { }
        return latest;
    }

    private static boolean verifyForRecheck(CompanyUpdateManifest.Release latest, Ready candidate,
            CompanyUpdateClient.Operation operation, ArchiveValidator validator) {
        if (candidate == null) return false;
        try {
            CompanyUpdateClient.verifyCached(latest, candidate.file, operation,
                    file -> validator.verify(latest, file));
            return true;
        } catch (IOException error) {
            operation.checkCancelled();
            return false;
        }
    }

    /**
     * Holders are not closed here; they keep their file but available() reports false from now on.
     */
    private void retireSelection(CompanyUpdateManifest.Release selected) throws IOException {
        Files.deleteIfExists(record);
        Set<Ready> holders = HOLDERS.get(pathFor(selected));
        if (holders != null) for (Ready holder : holders) holder.retired = true;
    }

    /**
     * Two releases name the same asset only if versionCode, size, version, applicationId and
     * sha256 all match; null on either side never matches.
     */
    private static boolean matchesAsset(CompanyUpdateManifest.Release left,
            CompanyUpdateManifest.Release right) {
        return left != null && right != null && left.versionCode == right.versionCode
                && left.size == right.size && left.version.equals(right.version)
                && left.applicationId.equals(right.applicationId) && left.sha256.equals(right.sha256);
    }

    /**
     * Checks run under the lock both before and after the unlocked transfer, because a recheck or
     * another caller may change the published release in between.
     */
    public Ready download(CompanyUpdateClient client, CompanyUpdateManifest.Release release,
            CompanyUpdateClient.Operation operation, LongConsumer progress,
            ArchiveValidator validator) throws IOException {
        Path target = pathFor(release), session;
        synchronized (LOCK) {
            operation.checkCancelled();
            ensureDirectories();
            requirePublishedSelection(release);
            if (activeSession != null) throw new IOException("Another company APK download is in progress");
            // Switching to a different APK is refused while the currently selected one is held or
            // being downloaded.
            requireReplaceableSelection(target);
            // A fresh session directory under partial isolates this download's staging files from
            // pruning, since prune skips activeSession.
            session = Files.createTempDirectory(partial, "session-");
            activeSession = session;
            activeTarget = target;
            activeRelease = release;
        }
        try {
            CompanyUpdateClient.ArchiveValidator archiveValidator = file -> validator.verify(release, file);
            boolean reused = reuseVerifiedFile(release, target, operation, archiveValidator);
            if (!reused) {
                client.download(release, session.toFile(), installer.toFile(), operation, progress,
                        archiveValidator);
            }
            synchronized (LOCK) {
                operation.checkCancelled();
                // Set by recheck when the manifest moved to another release during this download.
                if (activeTargetRetired) throw new RetiredReleaseException();
                requirePublishedSelection(release);
                requireReplaceableSelection(target);
                writeSelection(release);
                // The returned holder is taken before the finally block prunes, so the new APK is
                // not removed as unreferenced.
                return retain(target);
            }
        } catch (IOException | SecurityException error) {
            synchronized (LOCK) {
                // A retirement can arrive between the last locked check and the failure.
                if (activeTargetRetired && !(error instanceof RetiredReleaseException)) {
                    throw new RetiredReleaseException();
                }
            }
            throw error;
        } finally {
            synchronized (LOCK) {
                activeSession = null;
                activeTarget = null;
                activeRelease = null;
                activeTargetRetired = false;
                pruneUnreferenced();
            }
        }
    }

    /**
     * Returns true if an existing file at target already passes verification; a failing file is
     * deleted so the client downloads a new one.
     */
    private static boolean reuseVerifiedFile(CompanyUpdateManifest.Release release, Path target,
            CompanyUpdateClient.Operation operation, CompanyUpdateClient.ArchiveValidator validator)
            throws IOException {
        if (!Files.isRegularFile(target, LinkOption.NOFOLLOW_LINKS)) return false;
        try {
            CompanyUpdateClient.verifyCached(release, target.toFile(), operation, validator);
            return true;
        } catch (IOException error) {
            operation.checkCancelled();
            synchronized (LOCK) {
                // A file still held by a reader must not be deleted.
                if (HOLDERS.containsKey(target)) throw error;
                Files.deleteIfExists(target);
                return false;
            }
        }
    }

    /**
     * Deletes the APK only when the caller's holder is open, points into installer, is not the
     * active download target, and is its sole holder; the record is removed too if it names this
     * file.
     */
    public boolean delete(Ready ready) throws IOException {
        synchronized (LOCK) {
            if (ready.closed || !installer.equals(ready.path.getParent())
                    || ready.path.equals(activeTarget)
                    || HOLDERS.get(ready.path).size() != 1) return false;
            Files.deleteIfExists(ready.path);
            CompanyUpdateManifest.Release selected = readSelection();
            if (selected != null && pathFor(selected).equals(ready.path)) Files.deleteIfExists(record);
            ready.close();
            return true;
        }
    }

    private void requirePublishedSelection(CompanyUpdateManifest.Release release)
            throws RetiredReleaseException {
        // No entry means recheck has not run yet, so any release may be downloaded.
        if (LATEST.containsKey(record) && !matchesAsset(LATEST.get(record), release)) {
            throw new RetiredReleaseException();
        }
    }

    private void requireReplaceableSelection(Path target) throws IOException {
        CompanyUpdateManifest.Release selected = readSelection();
        if (selected != null) {
            Path selectedPath = pathFor(selected);
            if (!selectedPath.equals(target) && isInUse(selectedPath)) {
                throw new IOException("The currently selected APK is still in use");
            }
        }
    }

    /**
     * An unreadable or malformed record is deleted and treated as no selection.
     */
    private CompanyUpdateManifest.Release readSelection() throws IOException {
        if (!Files.isRegularFile(record, LinkOption.NOFOLLOW_LINKS)) return null;
        try (InputStream input = Files.newInputStream(record, LinkOption.NOFOLLOW_LINKS)) {
            return CompanyUpdateManifest.read(input);
        } catch (IOException error) {
            Files.deleteIfExists(record);
            return null;
        }
    }

    private void writeSelection(CompanyUpdateManifest.Release release) throws IOException {
        // The temp file is created in recordDir so the move below stays on one file system and can
        // be atomic; readers see either the old or the new record.
        Path staged = Files.createTempFile(recordDir, "release-", ".tmp");
        try {
            Files.write(staged, CompanyUpdateManifest.cacheRecord(release),
                    LinkOption.NOFOLLOW_LINKS, StandardOpenOption.WRITE);
            Files.move(staged, record, StandardCopyOption.REPLACE_EXISTING,
                    StandardCopyOption.ATOMIC_MOVE);
        } finally {
            // After a successful move this finds nothing; after a failure it removes the leftover
            // temp file.
            Files.deleteIfExists(staged);
        }
    }

    /**
     * createDirectory makes only one level, so root must be created before partial and installer.
     */
    private void ensureDirectories() throws IOException {
        ensureDirectory(root);
        ensureDirectory(partial);
        ensureDirectory(installer);
        // The selection record is independent from the optional APK cache.
        ensureDirectory(recordDir);
    }

    private static void ensureDirectory(Path directory) throws IOException {
        if (!Files.isDirectory(directory, LinkOption.NOFOLLOW_LINKS)) Files.createDirectory(directory);
    }

    /**
     * Errors are swallowed because this runs in finally blocks where a pruning failure must not
     * replace the real outcome.
     */
    private void pruneUnreferenced() {
        try {
            CompanyUpdateManifest.Release selected = readSelection();
            prune(selected == null ? null : pathFor(selected));
        } catch (IOException ignored) { }
    }

    /**
     * The selected path, any held APK and the active session survive; everything else owned by
     * name is removed.
     */
    private void prune(Path selected) throws IOException {
        try (DirectoryStream<Path> stream = Files.newDirectoryStream(partial)) {
            for (Path path : stream) {
                if (path.equals(activeSession)) continue;
                if (path.getFileName().toString().startsWith("session-")
                        && Files.isDirectory(path, LinkOption.NOFOLLOW_LINKS)) {
                    pruneStagingFiles(path);
                    boolean empty;
                    try (DirectoryStream<Path> files = Files.newDirectoryStream(path)) {
                        empty = !files.iterator().hasNext();
                    }
                    // A session directory is removed only once empty, so foreign files inside keep
                    // it.
                    if (empty) Files.deleteIfExists(path);
                } else {
                    deleteOwned(path, STAGING_FILE);
                }
            }
        }
        try (DirectoryStream<Path> stream = Files.newDirectoryStream(installer)) {
            for (Path path : stream) if (!path.equals(selected) && !isInUse(path)) deleteOwned(path, APK);
        }
        // Temp records left by an interrupted writeSelection.
        try (DirectoryStream<Path> stream = Files.newDirectoryStream(recordDir, "release-*.tmp")) {
            for (Path path : stream) if (!Files.isDirectory(path, LinkOption.NOFOLLOW_LINKS)) Files.deleteIfExists(path);
        }
    }

    private static void pruneStagingFiles(Path session) throws IOException {
        try (DirectoryStream<Path> files = Files.newDirectoryStream(session)) {
            for (Path path : files) deleteOwned(path, STAGING_FILE);
        }
    }

    /**
     * Names that do not match the owner pattern, and directories, are never deleted.
     */
    private static void deleteOwned(Path path, Pattern owner) throws IOException {
        if (owner.matcher(path.getFileName().toString()).matches()
                && !Files.isDirectory(path, LinkOption.NOFOLLOW_LINKS)) Files.deleteIfExists(path);
    }

    /**
     * A version comparison that throws is treated as not newer, which retires the record in
     * restore.
     */
    private static boolean isEligible(CompanyUpdateManifest.Release release, String version,
            long versionCode) {
        try {
            return release.isNewerThan(version, versionCode);
        } catch (IOException error) {
            return false;
        }
    }

    /**
     * The file name comes from the release, so two releases that match in matchesAsset map to the
     * same path.
     */
    private Path pathFor(CompanyUpdateManifest.Release release) {
        return installer.resolve(CompanyUpdateClient.verifiedFileName(release));
    }

    /**
     * A path counts as in use while a download targets it or any holder is open on it.
     */
    private static boolean isInUse(Path path) {
        return path.equals(activeTarget) || HOLDERS.containsKey(path);
    }

    /**
     * Each call adds a distinct holder, so the same file can be pinned several times and stays
     * pinned until every holder closes.
     */
    private static Ready retain(Path path) {
        Ready holder = new Ready(path);
        HOLDERS.computeIfAbsent(path, ignored -> new HashSet<>()).add(holder);
        return holder;
    }

    public interface ArchiveValidator {
        void verify(CompanyUpdateManifest.Release release, File file) throws IOException;
    }

    /** Thrown when the published release no longer matches the one being handled. */
    public static final class RetiredReleaseException extends IOException {
        private RetiredReleaseException() {
            super("The company update release changed. Check the manifest again.");
        }
    }

    public static final class Restored {
        public final CompanyUpdateManifest.Release release;
        public final Ready ready;
        private Restored(CompanyUpdateManifest.Release release, Ready ready) {
            this.release = release; this.ready = ready;
        }
    }

    /** A held reference to a cached APK that keeps it from being pruned or replaced. */
    public static final class Ready implements AutoCloseable {
        public final File file;
        private final Path path;
        private volatile boolean closed, retired;
        private Ready(Path path) { this.path = path; this.file = path.toFile(); }
        public boolean available() {
            return !closed && !retired && Files.isRegularFile(path, LinkOption.NOFOLLOW_LINKS);
        }
        public boolean isRetired() { return retired; }
        /**
         * Close is idempotent; removing the last holder drops the map entry, so isInUse turns
         * false and the next prune may delete the file.
         */
        @Override public void close() {
            synchronized (LOCK) {
                if (closed) return;
                HOLDERS.get(path).remove(this);
                if (HOLDERS.get(path).isEmpty()) HOLDERS.remove(path);
                closed = true;
            }
        }
    }
}
