/*
 * Callback interface of the gomobile binding: implemented on the Java side, or by
 * Android.proxyErrListener for an engine-side object.
 */
package io.obnetro.gomobile.android;

public interface ErrListener {
    void onError(Exception err);

    void onSuccess();
}
