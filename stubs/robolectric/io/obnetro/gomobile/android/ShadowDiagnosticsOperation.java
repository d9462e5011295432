/*
 * Stand-in for the Go engine's diagnostics operation (see ShadowAndroid): measures the source for
 * real. A response test times a few HEAD requests; a download test reads the whole body. run
 * returns the JSON that SpeedTestFragment reads; cancel stops a run, which then ends with an error.
 * Not instrumented, so that System.nanoTime is the real clock and not Robolectric's paused one.
 */
package io.obnetro.gomobile.android;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.internal.DoNotInstrument;

@DoNotInstrument
@Implements(DiagnosticsOperation.class)
public class ShadowDiagnosticsOperation {
    private static final int REQUESTS = 5;
    /** A download shorter than this is flagged tooShort: too brief to rate. */
    private static final double MIN_SECONDS = 1.0;

    String source;
    boolean download;
    private volatile boolean cancelled;
    private volatile HttpURLConnection active;

    @Implementation
    protected String run() throws Exception {
        if (source == null) {
            throw new IOException("Diagnostics engine unreachable: no source is configured");
        }
        JSONObject result = download ? download() : response();
        checkCancelled();
        return result.toString();
    }

    @Implementation
    protected void cancel() {
        cancelled = true;
        HttpURLConnection connection = active;
        if (connection != null) {
            connection.disconnect();
        }
    }

    private JSONObject download() throws Exception {
        HttpURLConnection connection = open("GET");
        long start = System.nanoTime();
        long bytes = 0;
        try (InputStream input = connection.getInputStream()) {
            byte[] buffer = new byte[64 * 1024];
            int read;
            while ((read = input.read(buffer)) != -1) {
                checkCancelled();
                bytes += read;
            }
        } finally {
            connection.disconnect();
        }
        double seconds = (System.nanoTime() - start) / 1e9;
        return new JSONObject().put("bytesPerSecond", bytes / seconds).put("bytesRead", bytes)
                .put("elapsedSeconds", seconds).put("tooShort", seconds < MIN_SECONDS);
    }

    private JSONObject response() throws Exception {
        int received = 0;
        double total = 0, min = Double.MAX_VALUE, max = 0;
        for (int sent = 0; sent < REQUESTS; sent++) {
            checkCancelled();
            long start = System.nanoTime();
            try {
                HttpURLConnection connection = open("HEAD");
                connection.getResponseCode();
                connection.disconnect();
            } catch (IOException lost) {
                continue;
            }
            double ms = (System.nanoTime() - start) / 1e6;
            received++;
            total += ms;
            min = Math.min(min, ms);
            max = Math.max(max, ms);
        }
        JSONObject result = new JSONObject().put("available", received > 0).put("sent", REQUESTS)
                .put("received", received).put("lossPercent", (REQUESTS - received) * 100.0 / REQUESTS);
        return received == 0 ? result
                : result.put("avgMs", total / received).put("minMs", min).put("maxMs", max);
    }

    private HttpURLConnection open(String method) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(source).openConnection();
        connection.setRequestMethod(method);
        connection.setConnectTimeout(10_000);
        connection.setReadTimeout(15_000);
        active = connection;
        checkCancelled();
        return connection;
    }

    private void checkCancelled() throws IOException {
        if (cancelled) {
            throw new IOException("Diagnostics operation cancelled");
        }
    }
}
