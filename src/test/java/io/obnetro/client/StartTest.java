/*
 * Robolectric checks of start-up: the manifest's launcher activity must show the speed-test server
 * list, and MyApplication.onCreate must apply a theme mode saved in preferences.
 */
package io.obnetro.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatDelegate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launcherShowsTheSpeedTest() throws Exception {
        MyApplication application = (MyApplication) RuntimeEnvironment.getApplication();
        // Resolving the launcher through the package manager tests the manifest entry rather than
        // a named class.
        Intent launch = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        Activity main = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                .setup().get();
        Spinner servers = main.findViewById(R.id.speed_server);
        assertNotNull(servers);
        assertEquals(4, servers.getAdapter().getCount());
    }

    @Test
    public void savedThemeModeIsAppliedAtStart() {
        MyApplication application = (MyApplication) RuntimeEnvironment.getApplication();
        application.getSharedPreferences("settings", 0).edit()
                .putInt("theme_mode", AppCompatDelegate.MODE_NIGHT_YES).commit();
        // Robolectric has already created the application before the test body runs, so onCreate
        // is called again by hand after the preference is written; commit writes at once, so the
        // value is there to read.
        application.onCreate();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }
}
