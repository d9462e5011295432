/*
 * Checks the static rules of CompanyUpdatePolicy by calling them directly. These rules decide
 * which update URLs and redirect targets are accepted and how a downloaded archive's identity is
 * judged against the manifest release and the installed package. They also cover whether the
 * device's ABI list allows an update and which install step follows from two flags. Only the
 * archive test needs a release, which it builds with the CompanyUpdateManifestTest helpers.
 */
package io.obnetro.client.tool.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import io.obnetro.client.tool.update.CompanyUpdatePolicy.ArchiveStatus;
import io.obnetro.client.tool.update.CompanyUpdatePolicy.InstallAction;
import io.obnetro.client.tool.update.CompanyUpdatePolicy.PackageIdentity;

import java.io.IOException;
import java.net.URI;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CompanyUpdatePolicyTest {
    /**
     * The package name shared by the installed identity and the archive identity; one mismatch
     * case swaps it for another name.
     */
    private static final String ID = "com.example.vpnclient";

    @Test
    public void urlsAndRedirectsStayOnTheCompanyHttpsHost() throws Exception {
        // An upper-case host with the explicit default port 443 passes. URI.equals ignores host
        // case, so this does not check whether the returned host keeps its case.
        assertEquals(URI.create("https://UPDATES.company.example:443/a.apk"),
                CompanyUpdatePolicy.requireUrl("https://UPDATES.company.example:443/a.apk"));
        // Each of these must be refused: plain http, another port, user info, a fragment, a host
        // that only starts with the company host, and a space that makes the URL invalid. The URL
        // is the assertion message, so a failure names the case.
        for (String outside : new String[] {"http://updates.company.example/a.apk",
                "https://updates.company.example:8443/a.apk", "https://user@updates.company.example/a.apk",
                "https://updates.company.example/a.apk#x", "https://updates.company.example.evil/a.apk",
                "https://updates.company.example/a b"}) {
            assertThrows(outside, IOException.class, () -> CompanyUpdatePolicy.requireUrl(outside));
        }
        URI source = URI.create("https://updates.company.example/v1/latest.json");
        // A path-only redirect resolves against the source's host and replaces its path, here from
        // /v1/latest.json to /v2/a.apk.
        assertEquals(URI.create("https://updates.company.example/v2/a.apk"),
                CompanyUpdatePolicy.resolveRedirect(source, "/v2/a.apk"));
        // A protocol-relative target would change the host, so it is refused; an empty target is
        // refused as well.
        assertThrows(IOException.class, () -> CompanyUpdatePolicy.resolveRedirect(source, "//mirror.example/a.apk"));
        assertThrows(IOException.class, () -> CompanyUpdatePolicy.resolveRedirect(source, ""));
    }

    @Test
    public void archiveMustMatchIdentityVersionThenSigners() throws Exception {
        // In the cases below, only an archive of version 1.0.1 with code 2 passes against this
        // release.
        CompanyUpdateManifest.Release release =
                CompanyUpdateManifestTest.read(CompanyUpdateManifestTest.manifest(CompanyUpdateManifestTest.RECORD));
        PackageIdentity installed = new PackageIdentity(ID, "1.0.0", 1, Set.of("a"));
        assertEquals(ArchiveStatus.VERIFIED, CompanyUpdatePolicy.verifyArchive(release, installed,
                new PackageIdentity(ID, "1.0.1", 2, Set.of("a"))));
        // A null archive identity, as from an archive that cannot be read, counts as an identity
        // mismatch rather than an error.
        assertEquals(ArchiveStatus.IDENTITY_MISMATCH, CompanyUpdatePolicy.verifyArchive(release, installed, null));
        assertEquals(ArchiveStatus.IDENTITY_MISMATCH, CompanyUpdatePolicy.verifyArchive(release, installed,
                new PackageIdentity("io.obnetro.client", "1.0.1", 2, Set.of("a"))));
        // Both the version code and the signer are wrong here, yet the result is
        // IDENTITY_MISMATCH, so identity is judged before signers.
        assertEquals(ArchiveStatus.IDENTITY_MISMATCH, CompanyUpdatePolicy.verifyArchive(release, installed,
                new PackageIdentity(ID, "1.0.1", 3, Set.of("b"))));
        // The archive matches the release, but the installed package is already at 1.0.1 code 2,
        // so it is not an update and is refused.
        assertEquals(ArchiveStatus.IDENTITY_MISMATCH, CompanyUpdatePolicy.verifyArchive(release,
                new PackageIdentity(ID, "1.0.1", 2, Set.of("a")), new PackageIdentity(ID, "1.0.1", 2, Set.of("a"))));
        // The signer sets must be equal: the superset {a, b} fails against the installed {a}.
        assertEquals(ArchiveStatus.SIGNER_MISMATCH, CompanyUpdatePolicy.verifyArchive(release, installed,
                new PackageIdentity(ID, "1.0.1", 2, Set.of("a", "b"))));
        // Two empty signer sets are equal yet still refused, so an archive needs at least one
        // signer.
        assertEquals(ArchiveStatus.SIGNER_MISMATCH, CompanyUpdatePolicy.verifyArchive(release,
                new PackageIdentity(ID, "1.0.0", 1, Set.of()), new PackageIdentity(ID, "1.0.1", 2, Set.of())));
    }

    @Test
    public void abiAndInstallActions() {
        // arm64-v8a may appear anywhere in the list; armeabi-v7a alone is not enough.
        assertTrue(CompanyUpdatePolicy.supportsArm64(new String[] {"x86_64", "arm64-v8a"}));
        assertFalse(CompanyUpdatePolicy.supportsArm64(new String[] {"armeabi-v7a"}));
        // With the first flag false the result is NONE whatever the second is; with it true, the
        // second flag picks permission settings (false) or the installer (true).
        assertEquals(InstallAction.NONE, CompanyUpdatePolicy.installAction(false, true));
        assertEquals(InstallAction.OPEN_PERMISSION_SETTINGS, CompanyUpdatePolicy.installAction(true, false));
        assertEquals(InstallAction.OPEN_INSTALLER, CompanyUpdatePolicy.installAction(true, true));
    }
}
