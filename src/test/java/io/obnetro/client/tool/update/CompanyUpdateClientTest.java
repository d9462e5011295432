/*
 * Drives CompanyUpdateClient.check through an opener that records each requested URI and returns
 * preset HttpURLConnection answers, covering redirect rules, a time budget shared across hops, and
 * cancellation.
 */
package io.obnetro.client.tool.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;

import org.junit.Test;

public class CompanyUpdateClientTest {
    /**
     * Built from the manifest test's valid record, so the 200 answers parse to version 1.0.1.
     */
    private static final String MANIFEST = CompanyUpdateManifestTest.manifest(CompanyUpdateManifestTest.RECORD);

    /**
     * Every URI the client opens, in order; it is shared by the clients in a test and cleared
     * before the loop case so that its count starts at zero.
     */
    private final List<URI> opened = new ArrayList<>();

    @Test
    public void redirectsStayOnTheCompanyHostAndAreCounted() throws Exception {
        CompanyUpdateClient relative = client(uri -> uri.getPath().equals("/latest.json")
                ? new Response(uri, 302, "/v2/latest.json", null) : new Response(uri, 200, null, MANIFEST));
        assertEquals("1.0.1", relative.check(new CompanyUpdateClient.Operation()).version);
        // The relative Location is resolved against the first URI; index 1 is the second request.
        assertEquals(URI.create("https://updates.company.example/v2/latest.json"), opened.get(1));

        CompanyUpdateClient outside = client(uri -> new Response(uri, 301, "https://mirror.example/latest.json", null));
        // An absolute redirect to another host makes check fail.
        assertThrows(IOException.class, () -> outside.check(new CompanyUpdateClient.Operation()));

        opened.clear();
        CompanyUpdateClient loop = client(uri -> new Response(uri, 307, "/latest.json", null));
        assertThrows(IOException.class, () -> loop.check(new CompanyUpdateClient.Operation()));
        // A 307 pointing back to the same path makes six requests in all before check gives up.
        assertEquals(6, opened.size());

        CompanyUpdateClient missing = client(uri -> new Response(uri, 404, null, null));
        assertThrows(IOException.class, () -> missing.check(new CompanyUpdateClient.Operation()));
    }

    @Test
    public void theBudgetSpansAllHopsAndCancellationWins() {
        long[] now = {0};
        // Each open advances the clock by 4 s, so with both limits at 10 s three hops already
        // reach 12 s, and check must time out although no single hop takes longer than 10 s.
        CompanyUpdateClient slow = new CompanyUpdateClient(uri -> {
            now[0] += TimeUnit.SECONDS.toNanos(4);
            return new Response(uri, 302, "/next.json", null);
        }, () -> now[0], (timeout, delay) -> () -> { }, TimeUnit.SECONDS.toNanos(10), TimeUnit.SECONDS.toNanos(10));
        assertThrows(SocketTimeoutException.class, () -> slow.check(new CompanyUpdateClient.Operation()));

        CompanyUpdateClient.Operation cancelled = new CompanyUpdateClient.Operation();
        cancelled.cancel();
        // Cancelled before the call, check throws CancellationException even though the server
        // would answer 200.
        assertThrows(java.util.concurrent.CancellationException.class,
                () -> client(uri -> new Response(uri, 200, null, MANIFEST)).check(cancelled));
    }

    private CompanyUpdateClient client(Function<URI, HttpURLConnection> server) {
        return new CompanyUpdateClient(uri -> {
            opened.add(uri);
            return server.apply(uri);
        });
    }

    /**
     * Answers from its fields only: connect and disconnect do nothing, only the Location header is
     * given, and a null body becomes an empty one whose length is reported.
     */
    private static final class Response extends HttpURLConnection {
        private final int status;
        private final String location;
        private final byte[] body;

        Response(URI uri, int status, String location, String body) {
            super(toUrl(uri));
            this.status = status;
            this.location = location;
            this.body = body == null ? new byte[0] : body.getBytes(StandardCharsets.UTF_8);
        }

        /**
         * Wraps the checked MalformedURLException, because the call to super must come first in
         * the constructor and cannot sit inside a try.
         */
        private static java.net.URL toUrl(URI uri) {
            try {
                return uri.toURL();
            } catch (java.net.MalformedURLException error) {
                throw new IllegalArgumentException(error);
            }
        }

        @Override public int getResponseCode() { return status; }
        @Override public String getHeaderField(String name) { return "Location".equals(name) ? location : null; }
        @Override public long getContentLengthLong() { return body.length; }
        @Override public InputStream getInputStream() { return new ByteArrayInputStream(body); }
        @Override public void connect() { }
        @Override public void disconnect() { }
        @Override public boolean usingProxy() { return false; }
    }
}
