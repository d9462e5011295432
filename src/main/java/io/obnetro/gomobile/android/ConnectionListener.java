/*
 * Callback interface of the gomobile binding: implemented on the Java side, or by
 * Android.proxyConnectionListener for an engine-side object.
 */
package io.obnetro.gomobile.android;

public interface ConnectionListener {
    void onAddressChanged(String localAddr, String relayAddr);

    void onConnected();

    void onConnecting();

    void onDisconnected();

    void onDisconnecting();

    void onPeersListChanged(long numPeers);

    void onStateChanged(long state);
}
