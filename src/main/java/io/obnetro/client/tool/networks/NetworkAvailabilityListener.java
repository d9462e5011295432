/*
 * Callbacks for network changes: implementers must handle availability, loss and default-type
 * changes, while the internet-availability and validation callbacks do nothing by default.
 */
package io.obnetro.client.tool.networks;

public interface NetworkAvailabilityListener {

  void onNetworkAvailable(int previousNetworkType);

  void onNetworkLost(int previousNetworkType);

  default void onInternetAvailabilityChanged(boolean available) {}

  void onDefaultNetworkTypeChanged(int currentNetworkType, long networkHandle);

  default void onNetworkValidated(int networkType, boolean validated) {}
}
