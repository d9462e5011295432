/*
 * Starts the app in its host here, Robolectric: launches the launcher activity from the manifest
 * as a device's launcher would, lets the main looper run, prints the texts on screen and writes a
 * PNG of the window under target/start/. Then it opens the company update screen through the
 * toolbar's menu item and does the same, and carries an update from the local update server
 * stand-in through check and download to the package installer's intent, with a device's part
 * (UpdateDevice) and the user allowing installs from this app. A local speed-test server stands in
 * for the engine's fixed targets unless obnetro.speed.core / obnetro.speed.nashk2f point elsewhere.
 * Run with: mvn -q -Pstart test
 */
package io.obnetro.client;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import io.obnetro.standin.SpeedTestServer;
import io.obnetro.standin.UpdateDevice;
import io.obnetro.standin.UpdateServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        try (SpeedTestServer speed = new SpeedTestServer(4 * 1024 * 1024); UpdateServer updates = new UpdateServer()) {
            for (String target : new String[] {"core", "nashk2f"}) {
                if (System.getProperty("obnetro.speed." + target) == null) {
                    System.setProperty("obnetro.speed." + target, speed.url());
                }
            }
            android.content.Context context = RuntimeEnvironment.getApplication();
            UpdateDevice.prepare(context);
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            Activity main = Robolectric.buildActivity(
                    Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                    .setup().get();
            show("main", main);

            Toolbar toolbar = main.findViewById(R.id.toolbar);
            toolbar.getMenu().performIdentifierAction(toolbar.getMenu().getItem(0).getItemId(), 0);
            Intent opened = shadowOf(main).getNextStartedActivity();
            Activity update = Robolectric.buildActivity(
                    Class.forName(opened.getComponent().getClassName()).asSubclass(Activity.class), opened)
                    .setup().get();
            show("company-update", update);
            for (String step : new String[] {"check", "download"}) {
                update.findViewById(R.id.update_primary).performClick();
                show("company-update-" + step, update);
            }
            shadowOf(context.getPackageManager()).setCanRequestPackageInstalls(true);
            update.findViewById(R.id.update_primary).performClick();
            Intent installer = shadowOf(update).getNextStartedActivity();
            System.out.println("== installer: " + installer + "\n   " + installer.getData());
        }
    }

    private static void show(String name, Activity activity) throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Update work runs on a worker thread: wait while the update screen shows its progress.
        for (int wait = 0; wait < 400 && activity.findViewById(R.id.update_progress) != null
                && activity.findViewById(R.id.update_progress).isShown(); wait++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + name + " (" + activity.getClass().getName() + ")");
        print(root);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start/" + name + ".png");
        png.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   picture: " + png.getPath());
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof AdapterView) {
            Adapter items = ((AdapterView<?>) view).getAdapter();
            for (int index = 0; items != null && index < items.getCount(); index++) {
                System.out.println("   [list] " + items.getItem(index));
            }
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int index = 0; index < ((ViewGroup) view).getChildCount(); index++) {
                print(((ViewGroup) view).getChildAt(index));
            }
        }
    }
}
