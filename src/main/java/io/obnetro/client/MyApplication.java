/*
 * Restores the saved night-mode setting when the process starts, reading an int from the private
 * settings preferences and applying it app-wide before any activity is created.
 */
package io.obnetro.client;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatDelegate;

public class MyApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // Get saved theme mode from SharedPreferences
        SharedPreferences prefs = getSharedPreferences("settings", MODE_PRIVATE);
        int mode = prefs.getInt("theme_mode", AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        // Apply it globally
        AppCompatDelegate.setDefaultNightMode(mode);
    }
}
