/*
 * Stand-in for a device's archive parser, as a Robolectric shadow registered in
 * robolectric.properties: Robolectric reads an APK's package name and version, but with a signing
 * flag getPackageArchiveInfo returns null, as its v2/v3 signature check cannot run on the JVM. This
 * shadow reads the identity without the flag and then the APK's v1 (JAR) signers, verifying every
 * entry against them; an archive with an unsigned, tampered or differently signed entry gives null.
 */
package io.obnetro.standin;

import android.app.ApplicationPackageManager;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;
import java.util.Arrays;
import java.util.Collections;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowApplicationPackageManager;
import org.robolectric.shadows.ShadowSigningInfo;

@Implements(value = ApplicationPackageManager.class, isInAndroidSdk = false)
public class ShadowArchivePackageManager extends ShadowApplicationPackageManager {
    private static final int SIGNING = PackageManager.GET_SIGNING_CERTIFICATES | PackageManager.GET_SIGNATURES;

    @Implementation
    @Override
    protected PackageInfo getPackageArchiveInfo(String path, int flags) {
        PackageInfo info = super.getPackageArchiveInfo(path, flags & ~SIGNING);
        if (info == null || (flags & SIGNING) == 0) {
            return info;
        }
        Signature[] signers = jarSigners(path);
        if (signers == null) {
            return null;
        }
        info.signingInfo = signingInfo(signers);
        if ((flags & PackageManager.GET_SIGNATURES) != 0) {
            info.signatures = signers;
        }
        return info;
    }

    /** Robolectric's SigningInfo answers the signers that its shadow holds. */
    static SigningInfo signingInfo(Signature... signers) {
        SigningInfo info = new SigningInfo();
        ((ShadowSigningInfo) Shadow.extract(info)).setSignatures(signers);
        return info;
    }

    private static Signature[] jarSigners(String path) {
        try (JarFile jar = new JarFile(path, true)) {
            Certificate[] signers = null;
            for (JarEntry entry : Collections.list(jar.entries())) {
                if (entry.isDirectory() || entry.getName().startsWith("META-INF/")) {
                    continue;
                }
                // Certificates are known, and the entry's digest checked, once it is read through.
                try (InputStream in = jar.getInputStream(entry)) {
                    in.transferTo(OutputStream.nullOutputStream());
                }
                Certificate[] entrySigners = entry.getCertificates();
                if (entrySigners == null || (signers != null && !Arrays.equals(signers, entrySigners))) {
                    return null;
                }
                signers = entrySigners;
            }
            if (signers == null) {
                return null;
            }
            Signature[] signatures = new Signature[signers.length];
            for (int index = 0; index < signers.length; index++) {
                signatures[index] = new Signature(signers[index].getEncoded());
            }
            return signatures;
        } catch (IOException | SecurityException | CertificateEncodingException error) {
            return null;
        }
    }
}
