/*
 * Parses the update manifest into a Release and encodes a Release back into the same JSON layout
 * for caching. read caps input at 64 KiB and requires valid UTF-8 and schema version 2. It then
 * takes the single android-arm64 record and checks each field's JSON type, range and pattern
 * before building the Release, so any deviation raises IOException. cacheRecord writes the same
 * schema-2 structure and drops the release notes when needed to stay under the byte limit.
 */
package io.obnetro.client.tool.update;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/** Fail-closed strict reader for the Android-specific company update manifest. */
public final class CompanyUpdateManifest {
    /**
     * Also used by CompanyUpdateClient to reject an oversized Content-Length before reading.
     */
    static final int MAX_MANIFEST_BYTES = 64 * 1024;
    private static final long MAX_APK_BYTES = 512L * 1024L * 1024L;
    /**
     * Upper bound for both the manifest and the installed version code; it fits in an int, which
     * allows the cast in read.
     */
    private static final int MAX_VERSION_CODE = 2_100_000_000;
    private static final String PLATFORM = "android-arm64";
    /**
     * Exactly three dot-separated parts, each 0 or 1 to 99 with no leading zero: "1.20.3" matches,
     * while "1.02.3" and "100.0.0" do not.
     */
    private static final Pattern VERSION = Pattern.compile("(0|[1-9][0-9]?)(\\.(0|[1-9][0-9]?)){2}");
    /**
     * Either case is accepted; read stores the lowercased form.
     */
    private static final Pattern SHA256 = Pattern.compile("[0-9a-fA-F]{64}");

    public static final class Release {
        public final String version, applicationId, notes; public final int versionCode; public final URI downloadUrl; public final long size; final String sha256;
        private Release(String version, int versionCode, String applicationId, URI downloadUrl, long size, String sha256, String notes) { this.version = version; this.versionCode = versionCode; this.applicationId = applicationId; this.downloadUrl = downloadUrl; this.size = size; this.sha256 = sha256; this.notes = notes; }
        /** Compares the dotted product version; the Android version code must agree with that ordering. */
        public boolean isNewerThan(String currentVersion, long currentVersionCode) throws IOException { final String[] candidate = versionParts(version); final String[] current = versionParts(currentVersion); int comparison = 0; for (int index = 0; index < candidate.length && comparison == 0; index++) comparison = Integer.compare(Integer.parseInt(candidate[index]), Integer.parseInt(current[index])); if (currentVersionCode < 1 || currentVersionCode > MAX_VERSION_CODE || comparison != Long.compare(versionCode, currentVersionCode)) throw new IOException("Product version and Android version code disagree"); return comparison > 0; }
    }
    /**
     * A distinct type so callers can tell "nothing for this platform" from a malformed manifest.
     */
    static final class MissingAndroidRelease extends IOException { MissingAndroidRelease() { super("No Android release is advertised"); } }
    private CompanyUpdateManifest() {}

    public static Release read(InputStream input) throws IOException {
        final ByteArrayOutputStream bytes = new ByteArrayOutputStream(); final byte[] buffer = new byte[4096]; int read;
        // Each read asks for at most limit + 1 minus the bytes held. At exactly 65,536 bytes it
        // asks for one more, and any byte then fails the check, so the buffer never exceeds the
        // limit.
        while ((read = input.read(buffer, 0, Math.min(buffer.length, MAX_MANIFEST_BYTES + 1 - bytes.size()))) != -1) {
            if (read > MAX_MANIFEST_BYTES - bytes.size()) throw new IOException("Update manifest exceeds the byte limit");
            bytes.write(buffer, 0, read);
        }
        // A decoder from newDecoder reports malformed input with a CharacterCodingException rather
        // than substituting characters as new String would.
        final String text = StandardCharsets.UTF_8.newDecoder().decode(ByteBuffer.wrap(bytes.toByteArray())).toString();
        StrictUpdateJson.requireObject(text);
        try {
            final JSONObject root = new JSONObject(text);
            // integer() accepts only Integer or Long values, so 2.0 or "2" are rejected rather
            // than coerced.
            if (integer(root, "schema_version") != 2) throw new IOException("Unsupported update manifest schema");
            final JSONObject platforms = root.getJSONObject("platforms");
            if (!platforms.has(PLATFORM)) throw new MissingAndroidRelease();
            final JSONObject record = platforms.getJSONObject(PLATFORM);
            final String applicationId = string(record, "application_id");
            // The record must repeat its own platform key and carry the one accepted package ID.
            if (!PLATFORM.equals(string(record, "platform")) || !"com.example.vpnclient".equals(applicationId)) {
                throw new IOException("Update platform or package ID does not match");
            }
            final String version = string(record, "version");
            // Called only to validate the format; the parts are discarded here.
            versionParts(version);
            final long code = integer(record, "version_code");
            final long size = integer(record, "size");
            final String sha256 = string(record, "sha256");
            if (code < 1 || code > MAX_VERSION_CODE || size < 1 || size > MAX_APK_BYTES || !SHA256.matcher(sha256).matches()) throw new IOException("Invalid version code, size or SHA-256");
            // The int cast is lossless because code was capped at MAX_VERSION_CODE above.
            return new Release(version, (int) code, applicationId, CompanyUpdatePolicy.requireUrl(string(record, "download_url")), size, sha256.toLowerCase(Locale.ROOT), string(record, "release_notes"));
        } catch (JSONException exception) { throw new IOException("Invalid Android update manifest", exception); }
    }
    /**
     * Fractional or quoted numbers fail the instanceof check.
     */
    private static long integer(JSONObject object, String key) throws JSONException, IOException { final Object value = object.get(key); if (!(value instanceof Integer || value instanceof Long)) throw new IOException("Invalid integer field: " + key); return ((Number) value).longValue(); }
    private static String string(JSONObject object, String key) throws JSONException, IOException { final Object value = object.get(key); if (!(value instanceof String)) throw new IOException("Invalid string field: " + key); return (String) value; }
    /**
     * "1.20.3" yields ["1", "20", "3"]; each part has at most two digits, so Integer.parseInt in
     * isNewerThan cannot overflow.
     */
    private static String[] versionParts(String version) throws IOException { if (version == null || !VERSION.matcher(version).matches()) throw new IOException("Invalid product version"); return version.split("\\."); }

    static byte[] cacheRecord(Release release) throws IOException {
        try {
            final JSONObject platform = new JSONObject()
                    .put("platform", PLATFORM).put("version", release.version).put("version_code", release.versionCode)
                    .put("application_id", release.applicationId).put("download_url", release.downloadUrl.toString())
                    .put("size", release.size).put("sha256", release.sha256).put("release_notes", release.notes);
            final JSONObject platforms = new JSONObject().put(PLATFORM, platform);
            final JSONObject root = new JSONObject().put("schema_version", 2).put("platforms", platforms);
            byte[] encoded = root.toString().getBytes(StandardCharsets.UTF_8);
            // Release notes are the only field sacrificed. The record is re-encoded once with
            // empty notes and rejected if it is still over the limit.
            if (encoded.length > MAX_MANIFEST_BYTES) { platform.put("release_notes", ""); encoded = root.toString().getBytes(StandardCharsets.UTF_8); }
            if (encoded.length > MAX_MANIFEST_BYTES) throw new IOException("Update cache record exceeds the byte limit");
            return encoded;
        } catch (JSONException exception) { throw new IOException("Could not encode the update cache record", exception); }
    }
}
