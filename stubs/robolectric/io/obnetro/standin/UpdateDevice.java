/*
 * Stand-in for a device's part in a company update under Robolectric: an arm64 ABI, the installed
 * package signed by the signer of the update server stand-in (signer.p12 that
 * build/update-server.sh makes), and the system's package installer and install-permission
 * settings activities.
 */
package io.obnetro.standin;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.provider.Settings;

import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowPackageManager;

public final class UpdateDevice {
    public static final String SYSTEM_PACKAGE = "android.standin.system";

    private UpdateDevice() {
    }

    public static void prepare(Context context) throws Exception {
        ShadowBuild.setSupportedAbis(new String[] {"arm64-v8a"});
        ShadowPackageManager packages = shadowOf(context.getPackageManager());
        sign(context, new Signature(UpdateServer.keyStore("signer").getCertificate("signer").getEncoded()));

        PackageInfo system = new PackageInfo();
        system.packageName = SYSTEM_PACKAGE;
        system.applicationInfo = new ApplicationInfo();
        system.applicationInfo.packageName = SYSTEM_PACKAGE;
        system.applicationInfo.flags = ApplicationInfo.FLAG_SYSTEM;
        packages.installPackage(system);
        systemActivity(packages, system, "Installer", Intent.ACTION_INSTALL_PACKAGE, "content");
        systemActivity(packages, system, "UnknownSources", Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, "package");
    }

    /** Sets the installed package's signer. */
    public static void sign(Context context, Signature signer) {
        // This replaces the installed package's signer in place, which a real device does not
        // allow; there, the installed app's signing info changes only through an install.
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).signingInfo =
                ShadowArchivePackageManager.signingInfo(signer);
    }

    private static void systemActivity(ShadowPackageManager packages, PackageInfo system, String name,
                                       String action, String scheme) {
        ActivityInfo activity = new ActivityInfo();
        activity.packageName = SYSTEM_PACKAGE;
        activity.name = SYSTEM_PACKAGE + "." + name;
        activity.exported = true;
        activity.applicationInfo = system.applicationInfo;
        packages.addOrUpdateActivity(activity);
        IntentFilter filter = new IntentFilter(action);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme(scheme);
        packages.addIntentFilterForActivity(new ComponentName(SYSTEM_PACKAGE, activity.name), filter);
    }
}
