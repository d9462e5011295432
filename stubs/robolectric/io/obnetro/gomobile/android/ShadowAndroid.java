/*
 * Stand-in for the Go engine (libgojni) behind the Android binding, which cannot be had here:
 * a Robolectric shadow, registered in robolectric.properties, that answers the natives the app's
 * speed test calls. Sources for the fixed targets come from the setting obnetro.speed.<target>
 * (system property) or OBNETRO_SPEED_<TARGET> (environment); an unset one fails as an
 * unreachable engine would.
 */
package io.obnetro.gomobile.android;

import java.net.URI;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

@Implements(Android.class)
public class ShadowAndroid {
    private static final AtomicInteger REFNUMS = new AtomicInteger();

    @Implementation
    protected static void _init() {
    }

    /** Returns the trimmed source when it is an http or https URL with a host, else throws. */
    @Implementation
    protected static String validateDiagnosticsSource(String targetID, String source) throws Exception {
        String trimmed = source == null ? "" : source.trim();
        URI uri = new URI(trimmed);
        String scheme = uri.getScheme() == null ? "" : uri.getScheme().toLowerCase(Locale.ROOT);
        if (!(scheme.equals("http") || scheme.equals("https")) || uri.getHost() == null) {
            throw new IllegalArgumentException("Not an http or https source: " + source);
        }
        return trimmed;
    }

    @Implementation
    protected static DiagnosticsOperation newDiagnosticsOperation(String targetID, boolean download) {
        String setting = System.getProperty("obnetro.speed." + targetID,
                System.getenv("OBNETRO_SPEED_" + targetID.toUpperCase(Locale.ROOT)));
        return operation(setting, download);
    }

    @Implementation
    protected static DiagnosticsOperation newDiagnosticsOperationWithSource(String targetID,
            String source, boolean download) throws Exception {
        return operation(validateDiagnosticsSource(targetID, source), download);
    }

    private static DiagnosticsOperation operation(String source, boolean download) {
        DiagnosticsOperation operation = new DiagnosticsOperation(REFNUMS.incrementAndGet());
        ShadowDiagnosticsOperation shadow = Shadow.extract(operation);
        shadow.source = source;
        shadow.download = download;
        return operation;
    }
}
