/*
 * Callback interface of the gomobile binding: implemented on the Java side, or by
 * Android.proxyTunAdapter for an engine-side object.
 */
package io.obnetro.gomobile.android;

public interface TunAdapter {
    long configureInterface(String tunAddress, String routeAddress, long dnsAddr, String dnsAddrList, String searchDomainList, String routes) throws Exception;

    boolean protectSocket(int fd);

    void updateAddr(String netIPList) throws Exception;
}
