/*
 * Callback interface of the gomobile binding: implemented on the Java side, or by
 * Android.proxyURLOpener for an engine-side object.
 */
package io.obnetro.gomobile.android;

public interface URLOpener {
    void onLoginSuccess();

    void open(String url, String userCode);
}
