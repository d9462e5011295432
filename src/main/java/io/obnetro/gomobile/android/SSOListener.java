/*
 * Callback interface of the gomobile binding: implemented on the Java side, or by
 * Android.proxySSOListener for an engine-side object.
 */
package io.obnetro.gomobile.android;

public interface SSOListener {
    void onError(Exception error);

    void onSuccess(boolean isSSOSupported);
}
