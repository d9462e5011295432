/*
 * Callback interface of the gomobile binding: implemented on the Java side, or by
 * Android.proxyPolicyFetcher for an engine-side object.
 */
package io.obnetro.gomobile.android;

public interface PolicyFetcher {
    String fetchJSON();
}
