/*
 * Java entry point to the native library. Its static block loads the native code and runs _init.
 * Every other wrapper in the package calls Android.touch() from its own static block, so that
 * setup is finished before any of their native methods run. Static factories create the wrapper
 * handles, static natives read and write three environment keys, and constants name client states,
 * connection states, split-tunnel modes, anonymize levels and two marker strings. The private
 * nested proxy classes let a Go-side object stand in for each callback interface, forwarding every
 * call to native code through a refnum.
 */
package io.obnetro.gomobile.android;

import go.Seq;

/**
 * Utility methods that could be used within the app
 */
public abstract class Android {
    static {
        // Seq.touch() must come first: _init is itself native, and calling it before the library
        // is loaded would fail with an UnsatisfiedLinkError.
        Seq.touch(); // for loading the native library
        // Runs once per class loader, because a static initializer executes only when the class is
        // first used.
        _init();
    }

    /**
     * Has no body; calling it is enough to force this class to initialize, which runs the static
     * block above.
     */
    public static void touch() {
    }

    /**
     * Called only from the static block, after the library has been loaded.
     */
    private static native void _init();

    /**
     * newAuth, both newDiagnosticsOperation variants, newSSHSessionStore, newSplitTunnelStore,
     * removeKnownHost and validateDiagnosticsSource declare Exception, so callers must handle
     * failure there; the other static natives declare none.
     */
    public static native Auth newAuth(String managementURL, String configPath, PolicyFetcher policyFetcher) throws Exception;

    /**
     * Same argument list, in the same order, as the public Client constructor, so either path
     * yields a Client.
     */
    public static native Client newClient(long privateTunDevice, String managementURL, String configPath, TunAdapter tunAdapter, IFaceDiscover iFaceDiscover, NetworkChangeListener networkChangeListener);

    public static native DiagnosticsOperation newDiagnosticsOperation(String targetID, boolean download) throws Exception;

    /**
     * Same as newDiagnosticsOperation with a source string after the target;
     * validateDiagnosticsSource below takes the same target and source pair and returns a String.
     */
    public static native DiagnosticsOperation newDiagnosticsOperationWithSource(String targetID, String source, boolean download) throws Exception;

    public static native EnvList newEnvList();

    public static native PackageList newPackageList();

    public static native Preferences newPreferences(String configFile);

    public static native ProfileManager newProfileManager(String configFileDir);

    /**
     * Takes an existing Client, so a Client has to be created before its SSH client.
     */
    public static native SSHClient newSSHClient(Client client);

    public static native SSHSessionArray newSSHSessionArray();

    /**
     * Both store factories take a storage directory and a profile name, and both may throw.
     */
    public static native SSHSessionStore newSSHSessionStore(String storageDir, String profileName) throws Exception;

    public static native SplitTunnelSettings newSplitTunnelSettings();

    public static native SplitTunnelStore newSplitTunnelStore(String storageDir, String profileName) throws Exception;

    /**
     * Setters and getters come in pairs over three keys (NBForceRelay, NBInactivityThreshold,
     * NBLazyConn), and values travel as Strings in both directions.
     */
    public static native void setEnvKeyNBForceRelay(String value);

    public static native void setEnvKeyNBInactivityThreshold(String value);

    public static native void setEnvKeyNBLazyConn(String value);

    public static native String getEnvKeyNBForceRelay();

    public static native String getEnvKeyNBInactivityThreshold();

    public static native String getEnvKeyNBLazyConn();

    /**
     * kind is a plain long, and a failed removal is reported by exception.
     */
    public static native void removeKnownHost(String alias, String knownHostsPath, String storeKeyPath, long kind) throws Exception;

    public static native String validateDiagnosticsSource(String targetID, String source) throws Exception;

    /**
     * ClientState values run from 0 to 4 without gaps: Disconnected 0, Connected 1, Connecting 2,
     * Disconnecting 3, NoNetwork 4.
     */
    public static final long ClientStateConnected = 1;

    public static final long ClientStateConnecting = 2;

    public static final long ClientStateDisconnected = 0;

    public static final long ClientStateDisconnecting = 3;

    public static final long ClientStateNoNetwork = 4;

    /**
     * ConnStatus numbering differs from ClientState: Connected is 2 here but 1 above, so a value
     * from one group must not be compared with the other group's constants.
     */
    public static final long ConnStatusConnected = 2;

    public static final long ConnStatusConnecting = 1;

    public static final long ConnStatusIdle = 0;

    /**
     * String values that name the anonymize levels.
     */
    public static final String AnonymizeLevelDefault = "default";

    public static final String AnonymizeLevelStrict = "strict";

    public static final String HostKeyUnknownMarker = "obnetro-ssh-hostkey-unknown";

    public static final String PasswordRequiredMarker = "obnetro-ssh-password-required";

    /**
     * Split-tunnel modes are Off 0, Exclude 1 and Include 2; the declaration order differs from
     * the numeric order.
     */
    public static final long SplitTunnelModeExclude = 1;

    public static final long SplitTunnelModeInclude = 2;

    public static final long SplitTunnelModeOff = 0;

    /**
     * The private constructor together with abstract keeps the class from being instantiated, so
     * it is used only through its static members.
     */
    private Android() {
    }

    /**
     * Each proxy wraps a Go-side object that implements a callback interface, and each interface
     * method is native and forwards through refnum. All share one pattern: the constructor
     * registers the wrapper with Seq.trackGoRef, and incRefnum adds a Go reference before handing
     * refnum out, so the object stays alive while native code holds the number.
     */
    private static final class proxyURLOpener implements Seq.Proxy, URLOpener {
        @Override public final int incRefnum() {
            // The increment happens before refnum is returned, so the Go object cannot be released
            // while the receiver still holds the number.
            Seq.incGoRef(refnum, this);
            return refnum;
        }
        
        proxyURLOpener(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
        
        /**
         * Identifies the Go object and stays fixed for the wrapper's whole lifetime.
         */
        private final int refnum;
        
        @Override public native void onLoginSuccess();
        @Override public native void open(String url, String userCode);
    }

    private static final class proxyTunAdapter implements Seq.Proxy, TunAdapter {
        @Override public final int incRefnum() {
            Seq.incGoRef(refnum, this);
            return refnum;
        }
        
        proxyTunAdapter(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
        
        private final int refnum;
        
        /**
         * configureInterface returns a long and, like updateAddr, may throw; list-like inputs such
         * as dnsAddrList, searchDomainList and routes each travel as a single String.
         */
        @Override public native long configureInterface(String tunAddress, String routeAddress, long dnsAddr, String dnsAddrList, String searchDomainList, String routes) throws Exception;
        /**
         * Takes a raw int file descriptor and reports the outcome as a boolean.
         */
        @Override public native boolean protectSocket(int fd);
        @Override public native void updateAddr(String netIPList) throws Exception;
    }

    private static final class proxyStateChangeListener implements Seq.Proxy, StateChangeListener {
        @Override public final int incRefnum() {
            Seq.incGoRef(refnum, this);
            return refnum;
        }
        
        proxyStateChangeListener(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
        
        private final int refnum;
        
        @Override public native void onStateChanged();
    }

    private static final class proxySSOListener implements Seq.Proxy, SSOListener {
        @Override public final int incRefnum() {
            Seq.incGoRef(refnum, this);
            return refnum;
        }
        
        proxySSOListener(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
        
        private final int refnum;
        
        /**
         * This onError receives a Java Exception, as ErrListener's does, whereas the SSH terminal
         * listener's onError receives only a String message.
         */
        @Override public native void onError(Exception error);
        @Override public native void onSuccess(boolean isSSOSupported);
    }

    private static final class proxySSHTerminalListener implements Seq.Proxy, SSHTerminalListener {
        @Override public final int incRefnum() {
            Seq.incGoRef(refnum, this);
            return refnum;
        }
        
        proxySSHTerminalListener(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
        
        private final int refnum;
        
        @Override public native void onClose(String reason);
        @Override public native void onConnected();
        /**
         * Terminal output arrives as a byte array rather than a String.
         */
        @Override public native void onData(byte[] b);
        @Override public native void onError(String message);
    }

    private static final class proxyPolicyFetcher implements Seq.Proxy, PolicyFetcher {
        @Override public final int incRefnum() {
            Seq.incGoRef(refnum, this);
            return refnum;
        }
        
        proxyPolicyFetcher(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
        
        private final int refnum;
        
        /**
         * Returns the policy as a String. PolicyFetcher is also accepted by newAuth, the Auth
         * constructor and Client.setMDMPolicyFetcher.
         */
        @Override public native String fetchJSON();
    }

    private static final class proxyPlatformFiles implements Seq.Proxy, PlatformFiles {
        @Override public final int incRefnum() {
            Seq.incGoRef(refnum, this);
            return refnum;
        }
        
        proxyPlatformFiles(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
        
        private final int refnum;
        
        /**
         * All three return locations as Strings. A PlatformFiles is what Client.run,
         * runWithoutLogin, debugBundle and debugBundleFile take.
         */
        @Override public native String cacheDir();
        @Override public native String configurationFilePath();
        @Override public native String stateFilePath();
    }

    private static final class proxyNetworkChangeListener implements Seq.Proxy, NetworkChangeListener {
        @Override public final int incRefnum() {
            Seq.incGoRef(refnum, this);
            return refnum;
        }
        
        proxyNetworkChangeListener(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
        
        private final int refnum;
        
        /**
         * onNetworkChanged receives the address list as one String; interface addresses arrive
         * separately through setInterfaceIP and setInterfaceIPv6.
         */
        @Override public native void onNetworkChanged(String addrList);
        @Override public native void setInterfaceIP(String s);
        @Override public native void setInterfaceIPv6(String s);
    }

    private static final class proxyIFaceDiscover implements Seq.Proxy, IFaceDiscover {
        @Override public final int incRefnum() {
            Seq.incGoRef(refnum, this);
            return refnum;
        }
        
        proxyIFaceDiscover(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
        
        private final int refnum;
        
        /**
         * Returns all interfaces as one String and may throw.
         */
        @Override public native String iFaces() throws Exception;
    }

    private static final class proxyErrListener implements Seq.Proxy, ErrListener {
        @Override public final int incRefnum() {
            Seq.incGoRef(refnum, this);
            return refnum;
        }
        
        proxyErrListener(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
        
        private final int refnum;
        
        /**
         * Completion is reported through exactly one of two methods. Auth.login,
         * loginWithSetupKeyAndSaveConfig and Client.extendAuthSession take this listener type.
         */
        @Override public native void onError(Exception err);
        @Override public native void onSuccess();
    }

    private static final class proxyDnsReadyListener implements Seq.Proxy, DnsReadyListener {
        @Override public final int incRefnum() {
            Seq.incGoRef(refnum, this);
            return refnum;
        }
        
        proxyDnsReadyListener(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
        
        private final int refnum;
        
        /**
         * Passed to Client.run and Client.runWithoutLogin.
         */
        @Override public native void onReady();
    }

    private static final class proxyConnectionListener implements Seq.Proxy, ConnectionListener {
        @Override public final int incRefnum() {
            Seq.incGoRef(refnum, this);
            return refnum;
        }
        
        proxyConnectionListener(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
        
        private final int refnum;
        
        /**
         * Covers address changes, each connection phase, the peer count as a long, and a numeric
         * state.
         */
        @Override public native void onAddressChanged(String localAddr, String relayAddr);
        @Override public native void onConnected();
        @Override public native void onConnecting();
        @Override public native void onDisconnected();
        @Override public native void onDisconnecting();
        @Override public native void onPeersListChanged(long numPeers);
        @Override public native void onStateChanged(long state);
    }

}
