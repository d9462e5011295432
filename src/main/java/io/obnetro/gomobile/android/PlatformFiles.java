/*
 * Callback interface of the gomobile binding: implemented on the Java side, or by
 * Android.proxyPlatformFiles for an engine-side object.
 */
package io.obnetro.gomobile.android;

public interface PlatformFiles {
    String cacheDir();

    String configurationFilePath();

    String stateFilePath();
}
