/*
 * Builds package identities (name, version name, long version code, signer set) for the installed
 * app and for a downloaded APK, and checks whether the APK may stand in for the installed app.
 * verify passes the release, the installed identity and the archive identity to
 * CompanyUpdatePolicy.verifyArchive. It turns that status into an ArchiveException carrying a
 * message resource, then also rejects archives whose minimum SDK is above the device's or that
 * lack one fixed native library entry.
 */
package io.obnetro.client.ui.update;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;

import androidx.core.content.pm.PackageInfoCompat;

import io.obnetro.client.R;
import io.obnetro.client.tool.update.CompanyUpdateManifest;
import io.obnetro.client.tool.update.CompanyUpdatePolicy;

import java.io.File;
import java.io.IOException;
import java.util.HashSet;
import java.util.Set;
import java.util.zip.ZipFile;

final class CompanyUpdateVerifier {

    private CompanyUpdateVerifier() {
    }

    /**
     * With includeSigners false no signing flag is requested, so the identity carries only
     * whatever signer data the platform returns unasked; callers that compare signers pass true.
     */
    static CompanyUpdatePolicy.PackageIdentity installed(
            Context context,
            boolean includeSigners
    ) throws IOException {
        try {
            return identity(context.getPackageManager().getPackageInfo(
                    context.getPackageName(),
                    includeSigners ? signingFlags() : 0
            ));
        } catch (PackageManager.NameNotFoundException error) {
            // A missing own package is turned into IOException, so callers deal with a single
            // checked exception type.
            throw new IOException("Installed Example Client package unavailable", error);
        }
    }

    static void verify(
            Context context,
            CompanyUpdateManifest.Release release,
            File file
    ) throws IOException {
        // getPackageArchiveInfo returns null for a file it cannot parse; that null is passed to
        // the policy as a missing identity instead of being rejected here.
        PackageInfo archive = context.getPackageManager().getPackageArchiveInfo(
                file.getAbsolutePath(),
                signingFlags()
        );
        CompanyUpdatePolicy.ArchiveStatus archiveStatus =
                CompanyUpdatePolicy.verifyArchive(
                        release,
                        installed(context, true),
                        archive == null ? null : identity(archive)
                );
        if (archiveStatus == CompanyUpdatePolicy.ArchiveStatus.SIGNER_MISMATCH) {
            throw new ArchiveException(R.string.company_update_signer_mismatch);
        }
        // The status test comes first, so archive fields are read only after the policy has
        // returned VERIFIED.
        if (
                archiveStatus != CompanyUpdatePolicy.ArchiveStatus.VERIFIED
                        || archive.applicationInfo == null
                        || archive.applicationInfo.minSdkVersion > Build.VERSION.SDK_INT
        ) {
            throw new ArchiveException(R.string.company_update_wrong_package);
        }
        // The file is also opened as a zip, and the try block closes it; a corrupt archive
        // surfaces as the ZipFile IOException rather than as an ArchiveException.
        try (ZipFile apk = new ZipFile(file)) {
            if (apk.getEntry("lib/arm64-v8a/libgojni.so") == null) {
                throw new ArchiveException(R.string.company_update_wrong_package);
            }
        }
    }

    private static int signingFlags() {
        // API 28 and newer use signing certificates; older versions fall back to the legacy
        // signatures field.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
                ? PackageManager.GET_SIGNING_CERTIFICATES
                : PackageManager.GET_SIGNATURES;
    }

    private static CompanyUpdatePolicy.PackageIdentity identity(PackageInfo info) {
        Signature[] signatures;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            signatures = info.signingInfo == null
                    ? null
                    : info.signingInfo.getApkContentsSigners();
        } else {
            signatures = info.signatures;
        }
        // Signers are collected as character strings into a set, so their order and any duplicates
        // make no difference to the comparison. A null signer array yields an empty set.
        Set<String> signers = new HashSet<>();
        if (signatures != null) {
            for (Signature signature : signatures) {
                signers.add(signature.toCharsString());
            }
        }
        return new CompanyUpdatePolicy.PackageIdentity(
                info.packageName,
                info.versionName,
                PackageInfoCompat.getLongVersionCode(info),
                signers
        );
    }

    /**
     * Carries a string resource the screen can show, while the fixed exception message stays the
     * same for every rejection reason.
     */
    static final class ArchiveException extends IOException {
        final int messageResource;

        ArchiveException(int messageResource) {
            super("Downloaded APK failed the installed-app compatibility check");
            this.messageResource = messageResource;
        }
    }
}
