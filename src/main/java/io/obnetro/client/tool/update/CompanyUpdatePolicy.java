/*
 * Pure checks applied before download and installation. URLs from the manifest and every redirect
 * target must be HTTPS on one fixed host, with no port or port 443 and no fragment. verifyArchive
 * compares the archive's identity and version ordering with the manifest and the installed app
 * before comparing signer sets. installAction maps the download and unknown-source state to the
 * next user-facing step.
 */
package io.obnetro.client.tool.update;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** Pure release policy enforced before bytes are downloaded or installed. */
public final class CompanyUpdatePolicy {
    public static final String ARM64_ABI = "arm64-v8a";
    /**
     * Fixed manifest location used by CompanyUpdateClient.check; it is not routed through
     * requireCompanyUri.
     */
    static final URI MANIFEST = URI.create("https://updates.company.example/latest.json");
    private static final String HOST = "updates.company.example";

    public static final class PackageIdentity {
        public final String applicationId, version;
        public final long versionCode;
        /**
         * Copied into an unmodifiable set, so later changes to the caller's set do not affect
         * comparisons.
         */
        final Set<String> signers;
        public PackageIdentity(String applicationId, String version, long versionCode, Set<String> signerDigests) {
            this.applicationId = applicationId; this.version = version; this.versionCode = versionCode;
            signers = Collections.unmodifiableSet(new HashSet<>(signerDigests));
        }
    }

    public enum ArchiveStatus { VERIFIED, IDENTITY_MISMATCH, SIGNER_MISMATCH }
    public enum InstallAction { NONE, OPEN_PERMISSION_SETTINGS, OPEN_INSTALLER }

    private CompanyUpdatePolicy() {}

    static URI requireUrl(String value) throws IOException {
        try { return requireCompanyUri(new URI(value)); }
        catch (URISyntaxException exception) { throw new IOException("Invalid update URL", exception); }
    }

    /**
     * A relative Location such as "/v2/app.apk" keeps the source's scheme and host; the resolved
     * URI is then checked like any direct URL.
     */
    static URI resolveRedirect(URI source, String location) throws IOException {
        if (location == null || location.isEmpty()) { throw new IOException("Missing update redirect location"); }
        try { return requireCompanyUri(source.resolve(new URI(location))); }
        catch (URISyntaxException exception) { throw new IOException("Invalid update redirect", exception); }
    }

    private static URI requireCompanyUri(URI uri) throws IOException {
        // Requiring the raw authority to equal the host, or the host with ":443", rules out
        // user-info and other ports; comparisons ignore case.
        final boolean company = "https".equalsIgnoreCase(uri.getScheme()) && HOST.equalsIgnoreCase(uri.getHost())
                && uri.getRawFragment() == null && (HOST.equalsIgnoreCase(uri.getRawAuthority())
                || (HOST + ":443").equalsIgnoreCase(uri.getRawAuthority()));
        if (!company) { throw new IOException("Update URL is outside the company HTTPS endpoint"); }
        return uri;
    }

    /**
     * An empty array returns false.
     */
    public static boolean supportsArm64(String[] abis) {
        for (String abi : abis) { if (ARM64_ABI.equals(abi)) { return true; } }
        return false;
    }

    public static ArchiveStatus verifyArchive(CompanyUpdateManifest.Release release, PackageIdentity installed,
                                              PackageIdentity archive) throws IOException {
        // Identity and ordering are checked before signers, so a wrong version reports
        // IDENTITY_MISMATCH even when signers differ. isNewerThan throws when the version and
        // version code disagree.
        if (archive == null || !release.applicationId.equals(installed.applicationId)
                || !release.applicationId.equals(archive.applicationId)
                || !release.version.equals(archive.version) || release.versionCode != archive.versionCode
                || !release.isNewerThan(installed.version, installed.versionCode)) {
            return ArchiveStatus.IDENTITY_MISMATCH;
        }
        // An empty installed signer set never verifies. Set equality requires the archive to have
        // exactly the same signers, with none added or missing.
        if (installed.signers.isEmpty() || !installed.signers.equals(archive.signers)) {
            return ArchiveStatus.SIGNER_MISMATCH;
        }
        return ArchiveStatus.VERIFIED;
    }

    public static InstallAction installAction(boolean downloadedVerifiedArtifact, boolean unknownSourceAllowed) {
        // Without a verified download, nothing is offered whatever the permission state.
        if (!downloadedVerifiedArtifact) { return InstallAction.NONE; }
        return unknownSourceAllowed ? InstallAction.OPEN_INSTALLER : InstallAction.OPEN_PERMISSION_SETTINGS;
    }
}
