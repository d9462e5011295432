/*
 * Callback contract for connection-state events: lifecycle transitions, address and peer-count
 * changes, session deadline, engine start and stop, and login prompts; implementers must supply
 * every method except onNoNetwork.
 */
package io.obnetro.client;

public interface StateListener {

    void onConnected();

    void onConnecting();

    void onDisconnecting();

    void onDisconnected();

    void onAddressChanged(String address, String hostname);

    void onPeersListChanged(long totalPeers);

    void onSessionDeadlineChanged(long deadline);

    void onEngineStarted();

    void onEngineStopped();

    void onLoginRequired();

    // Optional callback for when there's no network connectivity
    default void onNoNetwork() {
    }
}
