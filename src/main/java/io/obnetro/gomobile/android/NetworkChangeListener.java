/*
 * Callback interface of the gomobile binding: implemented on the Java side, or by
 * Android.proxyNetworkChangeListener for an engine-side object.
 */
package io.obnetro.gomobile.android;

public interface NetworkChangeListener {
    void onNetworkChanged(String addrList);

    void setInterfaceIP(String s);

    void setInterfaceIPv6(String s);
}
