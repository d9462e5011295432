/*
 * Wraps a Go-side client object by refnum and exposes its lifecycle as native calls. Setup objects
 * go in first: the constructor takes the tunnel adapter, interface discovery and network-change
 * listener. run or runWithoutLogin then take PlatformFiles, a DNSList, a DnsReadyListener and an
 * EnvList. Each listener setter has a matching remove method, and queries return Strings, arrays
 * or a TunSettings.
 */
package io.obnetro.gomobile.android;

import go.Seq;

import java.util.Arrays;

/**
 * Client struct manage the life circle of background service
 */
public final class Client implements Seq.Proxy {
    static {
        // Loads and initializes the native library through Android before any native method in
        // this class runs.
        Android.touch();
    }

    private final int refnum;

    @Override
    public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }

    /**
     * NewClient instantiate a new Client
     */
    public Client(long privateTunDevice, String managementURL, String configPath, TunAdapter tunAdapter, IFaceDiscover iFaceDiscover, NetworkChangeListener networkChangeListener) {
        // privateTunDevice is passed through as a long, and the returned number identifies the Go
        // object from then on.
        this.refnum = __NewClient(privateTunDevice, managementURL, configPath, tunAdapter, iFaceDiscover, networkChangeListener);
        Seq.trackGoRef(refnum, this);
    }

    Client(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }

    private static native int __NewClient(long privateTunDevice, String managementURL, String configPath, TunAdapter tunAdapter, IFaceDiscover iFaceDiscover, NetworkChangeListener networkChangeListener);

    public native void cancelExtendAuthSession();

    /**
     * debugBundle and debugBundleFile take identical arguments and both return a String; status is
     * passed in as text.
     */
    public native String debugBundle(PlatformFiles files, boolean anonymize, String status) throws Exception;

    public native String debugBundleFile(PlatformFiles files, boolean anonymize, String status) throws Exception;

    /**
     * Routes are selected by a String; both selectRoute and deselectRoute may throw.
     */
    public native void deselectRoute(String route) throws Exception;

    /**
     * ExtendAuthSession triggers re-authentication to extend the session.
     * If a browser-based login is required the supplied URLOpener is invoked.
     */
    public native void extendAuthSession(URLOpener urlOpener, boolean openBrowser, ErrListener onError);

    public native String getRestrictionsJSON() throws Exception;

    public native TunSettings getTunSettings() throws Exception;

    public native boolean hasMDMPolicyChanged();

    /**
     * Returns a NetworkArray of Network entries, whereas peersList returns a PeerInfoArray.
     */
    public native NetworkArray networks();

    public native void notifyNetworkChange();

    public native void onUpdatedHostDNS(DNSList list) throws Exception;

    /**
     * PeersList return with the list of the PeerInfos
     */
    public native PeerInfoArray peersList();

    public native void removeConnectionListener();

    public native void removeStateChangeListener();

    /**
     * Takes the descriptor as a long, whereas TunAdapter.protectSocket takes an int.
     */
    public native void renewTun(long fd) throws Exception;

    /**
     * Run start the internal client. It is a blocker function
     */
    public native void run(PlatformFiles platformFiles, URLOpener urlOpener, boolean isAndroidTV, DNSList dnsList, DnsReadyListener dnsReadyListener, EnvList envList) throws Exception;

    /**
     * Takes the same arguments as run, minus the URLOpener and isAndroidTV.
     */
    public native void runWithoutLogin(PlatformFiles platformFiles, DNSList dnsList, DnsReadyListener dnsReadyListener, EnvList envList) throws Exception;

    public native void selectRoute(String route) throws Exception;

    /**
     * Returns the session expiry time as Unix seconds.
     */
    public native long sessionExpiresAtUnix();

    /**
     * Connection and state-change listeners are set and removed separately, each with its own pair
     * of methods.
     */
    public native void setConnectionListener(ConnectionListener listener);

    /**
     * Two log levels can be chosen, info and trace, and there is no getter for the current one.
     */
    public native void setInfoLogLevel();

    public native void setMDMPolicyFetcher(PolicyFetcher policyFetcher);

    /**
     * SetNetworkAvailable sets whether network connectivity is available.
     */
    public native void setNetworkAvailable(boolean available);

    public native void setStateChangeListener(StateChangeListener stateChangeListener);

    public native void setTraceLogLevel();

    /**
     * Status return with the client status
     */
    public native String status();

    public native void stop();



    /**
     * Compares no fields, so every Client equals every other Client and all of them hash to 1.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof Client)) {
            return false;
        }
        Client that = (Client)o;
        return true;
    }
    
    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[] {});
    }
    
    @Override
    public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("Client").append("{");
        return b.append("}").toString();
    }
}
