/*
 * Callback interface of the gomobile binding: implemented on the Java side, or by
 * Android.proxySSHTerminalListener for an engine-side object.
 */
package io.obnetro.gomobile.android;

public interface SSHTerminalListener {
    void onClose(String reason);

    void onConnected();

    void onData(byte[] b);

    void onError(String message);
}
