/*
 * Wraps a Go-side authentication object behind a refnum and exposes its login flows as native
 * calls. These are interactive login through a URLOpener, login with a setup key, and a config
 * save that first checks SSO support. Results come back through listener callbacks rather than
 * return values.
 */
package io.obnetro.gomobile.android;

import go.Seq;

import java.util.Arrays;

/**
 * Auth can register or login new client
 */
public final class Auth implements Seq.Proxy {
    static {
        // Makes Android's static block load and initialize the native library before any native
        // method here runs.
        Android.touch();
    }

    private final int refnum;

    @Override
    public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }

    /**
     * NewAuth creates a new Auth instance
     */
    public Auth(String configPath, String deviceName, PolicyFetcher policyFetcher) {
        // Native creation returns the refnum; trackGoRef then ties the Go object to this wrapper's
        // lifetime.
        this.refnum = __NewAuth(configPath, deviceName, policyFetcher);
        Seq.trackGoRef(refnum, this);
    }

    /**
     * Wraps an already existing Go object by its number, without creating a new one.
     */
    Auth(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }

    private static native int __NewAuth(String configPath, String deviceName, PolicyFetcher policyFetcher);

    /**
     * Login tries to log in the client
     */
    public native void login(ErrListener listener, URLOpener urlOpener, boolean openBrowser);

    /**
     * LoginWithSetupKeyAndSaveConfig try to log in the client with a setup key
     */
    public native void loginWithSetupKeyAndSaveConfig(ErrListener listener, String setupKey, String deviceName);

    /**
     * If the SSO login is supported by the management server, saves the config and calls the listener.OnSuccess() method.
     */
    public native void saveConfigIfSSOSupported(SSOListener listener);



    /**
     * No fields are compared, so any two Auth wrappers are equal; hashCode stays consistent by
     * always returning Arrays.hashCode of an empty array, which is 1.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof Auth)) {
            return false;
        }
        Auth that = (Auth)o;
        return true;
    }
    
    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[] {});
    }
    
    @Override
    public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("Auth").append("{");
        return b.append("}").toString();
    }
}
