/*
 * Receives the number of peers whenever the peer list changes.
 */
package io.obnetro.client;

public interface PeersStateListener {

    void onPeersChanged(long totalPeers);
}
