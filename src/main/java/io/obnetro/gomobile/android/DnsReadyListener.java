/*
 * Callback interface of the gomobile binding: implemented on the Java side, or by
 * Android.proxyDnsReadyListener for an engine-side object.
 */
package io.obnetro.gomobile.android;

public interface DnsReadyListener {
    void onReady();
}
