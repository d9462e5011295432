/*
 * Forwards only the peer-count change from the state callbacks to a PeersStateListener; after
 * clearListener, later peer updates are silently dropped instead of reaching the old listener.
 */
package io.obnetro.client;

public class PeersStateListenerAdapter extends StateListenerAdapter {
    private PeersStateListener listener;

    public PeersStateListenerAdapter(PeersStateListener listener) {
        this.listener = listener;
    }

    public void clearListener() {
        this.listener = null;
    }

    @Override
    public void onPeersListChanged(long totalPeers) {
        if (this.listener == null) {
            return;
        }
        listener.onPeersChanged(totalPeers);
    }
}
