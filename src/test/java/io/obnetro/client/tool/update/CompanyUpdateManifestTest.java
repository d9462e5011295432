/*
 * Tests CompanyUpdateManifest reading from bytes: the strict JSON check, the field rules for the
 * android-arm64 record, lowercasing of the hash, a cache record that reads back, and comparison
 * with the installed version and code.
 */
package io.obnetro.client.tool.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CompanyUpdateManifestTest {
    /**
     * A record that passes every rule; the tests below each derive a failing record by replacing
     * one field. The hash is 64 uppercase hex chars.
     */
    static final String RECORD = "{\"platform\": \"android-arm64\", \"version\": \"1.0.1\", \"version_code\": 2,"
            + " \"application_id\": \"com.example.vpnclient\","
            + " \"download_url\": \"https://updates.company.example/client.apk\", \"size\": 10,"
            + " \"sha256\": \"" + "AB".repeat(32) + "\", \"release_notes\": \"Fixes\"}";

    /**
     * Wraps a record under platforms.android-arm64 with schema_version 2.
     */
    static String manifest(String record) {
        return "{\"schema_version\": 2, \"platforms\": {\"android-arm64\": " + record + "}}";
    }

    static CompanyUpdateManifest.Release read(String text) throws IOException {
        return CompanyUpdateManifest.read(new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8)));
    }

    @Test
    public void strictJsonRefusesWhatOrgJsonWouldTake() throws Exception {
        StrictUpdateJson.requireObject(" {\"a\": [1, -2.5e3, true, null, \"\\u0041\"], \"b\": {}} \n");
        // Each string breaks one rule: a duplicate name (plain or escaped), trailing commas,
        // single quotes, an unquoted name, trailing text, a top-level array, a leading zero, a
        // comment, a raw tab, a truncated literal, or a missing brace.
        for (String lenient : new String[] {"{\"a\": 1, \"a\": 2}", "{\"a\": 1, \"\\u0061\": 2}",
                "{\"a\": 1,}", "{\"a\": [1,]}", "{'a': 1}", "{a: 1}", "{\"a\": 1} x", "[1]",
                "{\"a\": 01}", "{\"a\": 1 /* c */}", "{\"a\": \"\t\"}", "{\"a\": tru}", "{\"a\": 1"}) {
            assertThrows(lenient, IOException.class, () -> StrictUpdateJson.requireObject(lenient));
        }
    }

    @Test
    public void readsTheArm64ReleaseAndLowercasesItsHash() throws Exception {
        CompanyUpdateManifest.Release release = read(manifest(RECORD));
        assertEquals("1.0.1", release.version);
        assertEquals(2, release.versionCode);
        assertEquals("ab".repeat(32), release.sha256);
        // The bytes from cacheRecord must read back to the same version.
        assertEquals(release.version, read(new String(CompanyUpdateManifest.cacheRecord(release),
                StandardCharsets.UTF_8)).version);
    }

    @Test
    public void refusesManifestsOutsideItsRules() {
        // Each case changes one thing: text after the object, a duplicate key, a fractional schema
        // version, another application id, a version with a leading zero, a zero size, a string
        // version_code, a 62-char hash, an explicit port, another host, or a size over
        // MAX_MANIFEST_BYTES.
        String[] invalid = {
                manifest(RECORD) + " x", "{\"schema_version\": 2, \"schema_version\": 2}",
                manifest(RECORD).replace("\"schema_version\": 2", "\"schema_version\": 2.0"),
                manifest(RECORD.replace("com.example.vpnclient", "io.obnetro.client")),
                manifest(RECORD.replace("\"1.0.1\"", "\"1.01.1\"")),
                manifest(RECORD.replace("\"size\": 10", "\"size\": 0")),
                manifest(RECORD.replace("\"version_code\": 2", "\"version_code\": \"2\"")),
                manifest(RECORD.replace("AB".repeat(32), "AB".repeat(31))),
                manifest(RECORD.replace("updates.company.example/", "updates.company.example:8443/")),
                manifest(RECORD.replace("https://updates.company.example", "https://mirror.example")),
                manifest(RECORD + " ".repeat(CompanyUpdateManifest.MAX_MANIFEST_BYTES)),
        };
        for (String text : invalid) {
            // The oversized text is labelled so that its long body is not printed in a failure
            // message.
            assertThrows(text.length() > 1000 ? "oversized" : text, IOException.class, () -> read(text));
        }
        assertThrows(CompanyUpdateManifest.MissingAndroidRelease.class,
                () -> read("{\"schema_version\": 2, \"platforms\": {}}"));
        // 0xC3 is a UTF-8 lead byte followed here by a quote instead of a continuation byte, so
        // decoding must fail rather than replace it.
        assertThrows(IOException.class, () -> CompanyUpdateManifest.read(
                new ByteArrayInputStream(new byte[] {'{', '"', (byte) 0xC3, '"', '}'})));
    }

    @Test
    public void versionOrderMustAgreeWithTheVersionCode() throws Exception {
        CompanyUpdateManifest.Release release = read(manifest(RECORD));
        // The release is 1.0.1 with code 2: it is newer than 1.0.0 with code 1, and not newer than
        // an equal or higher pair.
        assertTrue(release.isNewerThan("1.0.0", 1));
        assertFalse(release.isNewerThan("1.0.1", 2));
        assertFalse(release.isNewerThan("1.0.2", 3));
        // A version that says newer with a code that says older is refused, and so is a two-part
        // installed version.
        assertThrows(IOException.class, () -> release.isNewerThan("1.0.0", 3));
        assertThrows(IOException.class, () -> release.isNewerThan("1.0", 1));
    }
}
