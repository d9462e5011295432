/*
 * Fetches an update manifest and its APK over HTTP, with each request bounded by a total time
 * budget and by cancellation that can come from another thread. Both check and download go through
 * fetch. fetch follows redirects one hop at a time and registers each connection with the caller's
 * Operation and with a per-request NetworkDeadline, so either one can disconnect a blocking call.
 * It then hands the 200 body to a reader whose stream re-checks the deadline on every read.
 * download streams the body into a temporary part file while hashing it. It renames the file, runs
 * the caller's validator, and finally moves it to a name keyed by the SHA-256, checking
 * cancellation between steps. Finally blocks delete whatever intermediate files remain.
 */
package io.obnetro.client.tool.update;

import java.io.File;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.function.LongConsumer;
import java.util.function.LongSupplier;

public final class CompanyUpdateClient {
    /**
     * The redirect counter starts at 0 and a redirect is refused once it reaches this value, so at
     * most five redirects and six requests happen per fetch.
     */
    private static final int MAX_REDIRECTS = 5;
    /**
     * Total wall-clock budgets covering every hop and the whole body read, unlike the per-socket
     * timeouts derived from them.
     */
    private static final long MANIFEST_BUDGET_NANOS = TimeUnit.SECONDS.toNanos(10);
    private static final long APK_BUDGET_NANOS = TimeUnit.MINUTES.toNanos(10);
    /**
     * One scheduler shared by every client instance and every fetch, created when the class is
     * loaded.
     */
    private static final ScheduledThreadPoolExecutor DEADLINES = deadlineTimer();
    private final Transport transport;
    private final LongSupplier nanoTime;
    private final DeadlineTimer timer;
    private final long manifestBudgetNanos;
    private final long apkBudgetNanos;

    /**
     * Caller hook run on the fully hashed archive before it reaches the final directory; throwing
     * aborts the download and deletes the file.
     */
    public interface ArchiveValidator { void verify(File apk) throws IOException; }
    /**
     * Exclusive in-process ownership of an update attempt.
     * <p>Cancellation after {@link #beginCommit()} is intentionally impossible.</p>
     */
    public static final class Operation {
        /**
         * Connection currently in flight, kept so cancel can disconnect it from another thread;
         * guarded by this object's monitor.
         */
        private HttpURLConnection activeConnection;
        /**
         * Volatile so the worker thread can poll it without taking the lock.
         */
        private volatile boolean cancelled;
        private boolean committing;
        /**
         * Marks this operation cancelled unless its commit has already begun.
         * @return true when the cancellation was accepted and false once the operation is committing
         */
        public synchronized boolean requestCancellation() { if (committing) { return false; } cancelled = true; return true; }
        /**
         * Seals the operation for installation so later cancellation requests are refused.
         * @throws CancellationException when cancellation has already been accepted
         */
        synchronized void beginCommit() { checkCancelled(); committing = true; }
        /**
         * The connection is taken out under the lock but disconnected outside it, so a slow
         * disconnect never holds the monitor. Once commit has begun, requestCancellation refuses
         * and the connection is left alone.
         */
        public void cancel() {
            final HttpURLConnection connection; synchronized (this) { if (!requestCancellation()) { return; } connection = activeConnection; activeConnection = null; }
            if (connection != null) { connection.disconnect(); }
        }
        /**
         * Checking cancellation under the same lock cancel uses means a concurrent cancel either
         * sees this connection and disconnects it, or this call throws.
         */
        private synchronized void track(HttpURLConnection connection) { checkCancelled(); activeConnection = connection; }
        /**
         * Identity check so clearing a finished hop cannot drop a newer connection that has
         * already replaced it.
         */
        private synchronized void clear(HttpURLConnection connection) {
            if (activeConnection == connection) { activeConnection = null; }
        }
        /**
         * A thread interrupt counts as cancellation too; isInterrupted leaves the interrupt flag
         * set.
         */
        boolean isCancelled() { return cancelled || Thread.currentThread().isInterrupted(); }
        void checkCancelled() { if (isCancelled()) { throw new CancellationException("Update operation cancelled"); } }
    }
    public CompanyUpdateClient() { this((uri) -> (HttpURLConnection) uri.toURL().openConnection()); }
    /**
     * Test seam: injects the transport while keeping the system clock and the shared scheduler.
     */
    CompanyUpdateClient(Transport transport) { this(transport, () -> System.nanoTime(), CompanyUpdateClient::scheduleTimeout, MANIFEST_BUDGET_NANOS, APK_BUDGET_NANOS); }
    /**
     * Fully injectable so a fake clock and timer can drive deadline expiry.
     */
    CompanyUpdateClient(Transport transport, LongSupplier nanoTime, DeadlineTimer timer, long manifestBudgetNanos, long apkBudgetNanos) { this.transport = transport; this.nanoTime = nanoTime; this.timer = timer; this.manifestBudgetNanos = manifestBudgetNanos; this.apkBudgetNanos = apkBudgetNanos; }

    public CompanyUpdateManifest.Release check(Operation operation) throws IOException {
        return fetch(CompanyUpdatePolicy.MANIFEST, operation, manifestBudgetNanos, (connection, input) -> {
            // An advertised length over the limit fails before any byte is read; a missing length
            // (-1) passes here and read enforces the cap while consuming.
            if (connection.getContentLengthLong() > CompanyUpdateManifest.MAX_MANIFEST_BYTES) { throw new IOException("Update manifest exceeds the byte limit"); }
            // The cancellation check after parsing keeps a release from being returned if cancel
            // arrived during the read.
            final CompanyUpdateManifest.Release release = CompanyUpdateManifest.read(input); operation.checkCancelled(); return release; });
    }

    public File download(CompanyUpdateManifest.Release release, File temporaryDirectory, File finalDirectory, Operation operation,
                          LongConsumer progress, ArchiveValidator validator) throws IOException {
        // Checked before any directory or file is created.
        operation.checkCancelled();
        Files.createDirectories(temporaryDirectory.toPath()); Files.createDirectories(finalDirectory.toPath());
        // createTempFile yields a unique name, so concurrent downloads into one directory do not
        // collide.
        final Path partial = Files.createTempFile(temporaryDirectory.toPath(), "update-", ".part");
        // Sibling of the part file, e.g. update-123.part becomes update-123.part.apk, so the first
        // ATOMIC_MOVE is a rename within one directory.
        final Path archive = partial.resolveSibling(partial.getFileName() + ".apk");
        // Named only by the lowercase hash, so a download and a later cache lookup of the same
        // release agree on the path.
        final Path verified = finalDirectory.toPath().resolve(verifiedFileName(release));
        boolean committed = false;
        try {
            fetch(release.downloadUrl, operation, apkBudgetNanos, (connection, input) -> {
                final long advertised = connection.getContentLengthLong();
                // -1 means the length is unknown and is accepted; the exact size is still enforced
                // byte by byte in verifyBytes.
                if (advertised >= 0 && advertised != release.size) { throw new IOException("APK content length does not match the update manifest"); }
                // try-with-resources closes the part file before it is renamed.
                try (OutputStream output = Files.newOutputStream(partial)) { verifyBytes(input, output, release, operation, progress); }
                return null; });
            operation.checkCancelled();
            // Renamed only after size and hash have matched, so a .apk name exists only for
            // content that passed the hash check.
            Files.move(partial, archive, StandardCopyOption.ATOMIC_MOVE);
            validator.verify(archive.toFile());
            operation.checkCancelled();
            // Across directories on different file systems an ATOMIC_MOVE throws
            // AtomicMoveNotSupportedException instead of copying.
            Files.move(archive, verified, StandardCopyOption.ATOMIC_MOVE);
            try {
                // If this last check throws, committed stays false and the inner finally deletes
                // the finalized file, so a cancelled operation leaves no verified APK behind.
                operation.checkCancelled();
                committed = true;
                return verified.toFile();
            } finally { if (!committed) { Files.deleteIfExists(verified); } }
        } finally { Files.deleteIfExists(partial); Files.deleteIfExists(archive); }
    }

    /**
     * Re-verifies an existing file: first a cheap regular-file check that does not follow symlinks
     * plus a size check, then a full hash with no output stream, then the validator.
     */
    static void verifyCached(CompanyUpdateManifest.Release release, File file, Operation operation,
                              ArchiveValidator validator) throws IOException {
        final Path path = file.toPath();
        if (!Files.isRegularFile(path, LinkOption.NOFOLLOW_LINKS) || Files.size(path) != release.size) {
            throw new IOException("Cached APK length does not match the update manifest");
        }
        try (InputStream input = Files.newInputStream(path, LinkOption.NOFOLLOW_LINKS)) {
            verifyBytes(input, null, release, operation, ignored -> {});
        }
        operation.checkCancelled(); validator.verify(file); operation.checkCancelled();
    }

    static String verifiedFileName(CompanyUpdateManifest.Release release) { return "update-" + release.sha256 + ".apk"; }

    /**
     * Streams in 64 KiB chunks, writing to output when it is non-null and reporting the cumulative
     * byte count to progress after each chunk.
     */
    private static void verifyBytes(InputStream input, OutputStream output, CompanyUpdateManifest.Release release,
                                    Operation operation, LongConsumer progress) throws IOException {
        final MessageDigest digest = sha256(); long written = 0; final byte[] buffer = new byte[64 * 1024]; int read;
        while (true) {
            // Checked before each read so cancellation takes effect within one chunk.
            operation.checkCancelled();
            if ((read = input.read(buffer)) == -1) { break; }
            // Rejects a chunk before writing it if it would pass the declared size. With size 100
            // and 90 bytes written, a 20-byte read fails because 20 > 10, so the file never grows
            // past the size.
            if (read > release.size - written) { throw new IOException("APK exceeds the declared size"); }
            if (output != null) { output.write(buffer, 0, read); }
            digest.update(buffer, 0, read); written += read; progress.accept(written);
        }
        // A short body fails here. hex emits lowercase and Release stores the hash lowercased, so
        // the string comparison is case-consistent.
        if (written != release.size || !release.sha256.equals(hex(digest.digest()))) {
            throw new IOException("APK size or SHA-256 does not match the update manifest");
        }
    }

    /**
     * Consumes a 200 response body; it gets the connection so it can read headers such as
     * Content-Length.
     */
    private interface BodyReader<T> { T read(HttpURLConnection connection, InputStream input) throws IOException; }
    private <T> T fetch(URI initial, Operation operation, long budgetNanos, BodyReader<T> reader) throws IOException {
        operation.checkCancelled();
        // One deadline spans every redirect hop, so redirects spend the same budget.
        try (NetworkDeadline deadline = new NetworkDeadline(operation, nanoTime, timer, budgetNanos)) {
        try {
        URI uri = initial;
        for (int redirects = 0; ; redirects++) {
            deadline.check();
            final HttpURLConnection connection = transport.open(uri);
            try {
                // Automatic redirects are off so each Location goes through the policy check.
                // Identity encoding asks for an uncompressed body, so Content-Length and the bytes
                // read correspond to the APK itself.
                connection.setInstanceFollowRedirects(false); connection.setUseCaches(false);
                // The smaller of the ordinary limit and the remaining budget; socketTimeoutMillis
                // never returns 0, which HttpURLConnection treats as no timeout.
                connection.setConnectTimeout(deadline.socketTimeoutMillis(10_000));
                connection.setReadTimeout(deadline.socketTimeoutMillis(15_000));
                connection.setRequestProperty("Accept-Encoding", "identity");
                // Registered before getResponseCode so cancellation can break a blocking connect
                // or header read; track throws if cancel already happened.
                operation.track(connection);
                deadline.track(connection);
                // The check after the status catches an expiry that disconnected the connection
                // while this call was blocked.
                final int status = connection.getResponseCode(); deadline.check();
                if (status == 200) {
                    final T value; try (InputStream input = connection.getInputStream()) { value = reader.read(connection, new DeadlineInputStream(input, deadline)); }
                    deadline.check();
                    return value;
                }
                // A 404, for example, fails immediately; a sixth redirect fails because redirects
                // already equals MAX_REDIRECTS.
                if (redirects == MAX_REDIRECTS || !isRedirect(status)) { throw new IOException("Unexpected update HTTP response: " + status); }
                // A relative Location resolves against the current hop and must still pass the
                // same URL restriction.
                uri = CompanyUpdatePolicy.resolveRedirect(uri, connection.getHeaderField("Location"));
            } finally { deadline.clear(); operation.clear(connection); connection.disconnect(); }
        }
        } catch (IOException exception) { deadline.check(); throw exception; }
        }
    }

    interface Transport { HttpURLConnection open(URI uri) throws IOException; }

    /**
     * Schedules timeout after delayNanos and returns a Runnable that cancels it.
     */
    interface DeadlineTimer { Runnable schedule(Runnable timeout, long delayNanos); }

    /**
     * Enforces the budget two ways: remaining() is polled at each step, and a scheduled timer
     * disconnects the active connection if a blocking call outlives the budget.
     */
    private static final class NetworkDeadline implements AutoCloseable {
        private final Operation operation;
        private final LongSupplier nanoTime;
        private final long started;
        private final long budget;
        private final Runnable cancelTimer;
        private HttpURLConnection active;
        /**
         * Set by close so a timer firing late cannot disconnect anything after fetch has finished.
         */
        private boolean closed;
        /**
         * Written by the timer thread and read by the worker, hence volatile.
         */
        private volatile boolean timedOut;

        NetworkDeadline(Operation operation, LongSupplier nanoTime, DeadlineTimer timer, long budgetNanos) {
            this.operation = operation; this.nanoTime = nanoTime; started = nanoTime.getAsLong();
            budget = budgetNanos; cancelTimer = timer.schedule(this::expire, budgetNanos);
        }

        /**
         * Cancellation is checked first and wins over timeout. With a 10 s budget and 4 s elapsed,
         * 6 s remains; at or below zero, or once the timer has fired, it throws.
         */
        private long remaining() throws SocketTimeoutException {
            operation.checkCancelled();
            final long value = budget - (nanoTime.getAsLong() - started);
            if (timedOut || value <= 0) {
                throw new SocketTimeoutException("Company update request exceeded its total time limit");
            }
            return value;
        }

        void check() throws SocketTimeoutException { remaining(); }

        int socketTimeoutMillis(int ordinaryLimitMillis) throws SocketTimeoutException {
            // With 6,000 ms left and a 15,000 ms limit this yields 6,000. With 0.5 ms left,
            // toMillis gives 0, which is clamped to 1.
            return (int) Math.max(1, Math.min(ordinaryLimitMillis, TimeUnit.NANOSECONDS.toMillis(remaining())));
        }

        /**
         * Checking under the lock keeps an already expired deadline from registering a new
         * connection.
         */
        synchronized void track(HttpURLConnection connection) throws SocketTimeoutException { check(); active = connection; }

        synchronized void clear() { active = null; }

        /**
         * Runs on the timer thread; the disconnect is pushed to the common pool so a slow
         * disconnect does not block the single timer thread.
         */
        private void expire() {
            final HttpURLConnection connection;
            synchronized (this) {
                if (closed || timedOut) { return; }
                timedOut = true;
                connection = active;
            }
            if (connection != null) { CompletableFuture.runAsync(connection::disconnect); }
        }

        /**
         * Marks itself closed before cancelling the timer so an expire already running backs off.
         */
        @Override public void close() { synchronized (this) { closed = true; active = null; } cancelTimer.run(); }
    }

    /**
     * Checks before and after each read so data that arrives after expiry is not passed on.
     * FilterInputStream.read(byte[]) delegates to the three-argument overload, so it is covered
     * too.
     */
    private static final class DeadlineInputStream extends FilterInputStream {
        private final NetworkDeadline deadline;

        DeadlineInputStream(InputStream delegate, NetworkDeadline deadline) { super(delegate); this.deadline = deadline; }

        @Override public int read() throws IOException { deadline.check(); final int value = in.read(); deadline.check(); return value; }

        @Override public int read(byte[] bytes, int offset, int length) throws IOException {
            deadline.check();
            final int read = in.read(bytes, offset, length); deadline.check(); return read;
        }
    }

    private static ScheduledThreadPoolExecutor deadlineTimer() {
        // Daemon thread, so pending deadlines never keep the JVM alive.
        final ScheduledThreadPoolExecutor timer = new ScheduledThreadPoolExecutor(1, task -> {
            final Thread thread = new Thread(task, "company-update-deadline");
            thread.setDaemon(true);
            return thread;
        });
        // Cancelled tasks leave the queue at once instead of waiting out budgets of up to ten
        // minutes.
        timer.setRemoveOnCancelPolicy(true);
        return timer;
    }

    private static Runnable scheduleTimeout(Runnable timeout, long delayNanos) {
        final ScheduledFuture<?> scheduled = DEADLINES.schedule(timeout, delayNanos, TimeUnit.NANOSECONDS);
        // cancel(false) lets an expire that is already running finish rather than interrupting it.
        return () -> scheduled.cancel(false);
    }

    private static boolean isRedirect(int status) { return status == 301 || status == 302 || status == 303 || status == 307 || status == 308; }
    private static MessageDigest sha256() { try { return MessageDigest.getInstance("SHA-256"); } catch (NoSuchAlgorithmException exception) { throw new IllegalStateException(exception); } }
    /**
     * Two lowercase hex digits per byte; masking with 0xff avoids sign extension, so byte -1
     * becomes "ff".
     */
    private static String hex(byte[] bytes) { final StringBuilder value = new StringBuilder(bytes.length * 2); for (byte b : bytes) { value.append(Character.forDigit((b & 0xff) >>> 4, 16)).append(Character.forDigit(b & 0xf, 16)); } return value.toString(); }
}
