/*
 * Implements every StateListener callback with an empty body, so that a subclass overrides only
 * the events it forwards.
 */
package io.obnetro.client;

public abstract class StateListenerAdapter implements StateListener {

    @Override
    public void onConnected() {
    }

    @Override
    public void onConnecting() {
    }

    @Override
    public void onDisconnecting() {
    }

    @Override
    public void onDisconnected() {
    }

    @Override
    public void onAddressChanged(String address, String hostname) {
    }

    @Override
    public void onPeersListChanged(long totalPeers) {
    }

    @Override
    public void onSessionDeadlineChanged(long deadline) {
    }

    @Override
    public void onEngineStarted() {
    }

    @Override
    public void onEngineStopped() {
    }

    @Override
    public void onLoginRequired() {
    }
}
