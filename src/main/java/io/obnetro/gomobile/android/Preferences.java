/*
 * Java handle to a Go-side settings object opened from a config file path. The public constructor
 * passes that path to __NewPreferences and keeps the returned reference number. Every getter
 * declares Exception, so reading a setting can fail on the Go side; the setters take plain values
 * and declare none. commit, which can also throw, is the separate step that writes values back. An
 * MDM policy fetcher can be attached through setMDMPolicyFetcher.
 */
package io.obnetro.gomobile.android;

import go.Seq;

import java.util.Arrays;

public final class Preferences implements Seq.Proxy {
    static { Android.touch(); }
    
    private final int refnum;
    
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    // Creates a Preferences instance for the config file at configPath.
    public Preferences(String configPath) { this.refnum = __NewPreferences(configPath); Seq.trackGoRef(refnum, this); }
    
    /**
     * Adopts an existing Go value by reference number. It does not call __NewPreferences, so no
     * config path is involved.
     */
    Preferences(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    /**
     * Any two Preferences objects compare equal and hash to 1, since no state is compared.
     * Equality cannot tell two config files apart.
     */
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof Preferences)) {
            return false;
        }
        Preferences that = (Preferences)o;
        return true;
    }
    
    @Override public int hashCode() {
        return Arrays.hashCode(new Object[] {});
    }
    
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("Preferences").append("{");
        b.append("}");
        return b.toString();
    }
    
    /**
     * Commit writes the pending changes back to the config.
     */
    public native void commit() throws Exception;
    
    // Reads
    public native String getManagementURL() throws Exception;
    
    /**
     * Like every getter here, this declares Exception, so each call site must handle a failed
     * read.
     */
    public native String getAdminURL() throws Exception;
    
    /**
     * Reports only whether a pre-shared key is present. The key itself has no getter, only
     * setPreSharedKey.
     */
    public native boolean hasPreSharedKey() throws Exception;
    
    public native boolean getServerSSHAllowed() throws Exception;
    
    public native boolean getEnableSSHRoot() throws Exception;
    
    public native boolean getEnableSSHSFTP() throws Exception;
    
    public native boolean getEnableSSHLocalPortForwarding() throws Exception;
    
    public native boolean getEnableSSHRemotePortForwarding() throws Exception;
    
    public native boolean getDisableClientRoutes() throws Exception;
    
    public native boolean getDisableServerRoutes() throws Exception;
    
    public native boolean getDisableDNS() throws Exception;
    
    public native boolean getDisableFirewall() throws Exception;
    
    public native boolean getBlockInbound() throws Exception;
    
    public native boolean getDisableIPv6() throws Exception;
    
    public native boolean getRosenpassEnabled() throws Exception;
    
    public native boolean getRosenpassPermissive() throws Exception;
    
    public native boolean getRemoteJobsAllowed() throws Exception;
    
    /**
     * RestrictionsJSON returns the MDM restrictions as a JSON string,
     * or empty when no restrictions are configured.
     */
    public native String getRestrictionsJSON() throws Exception;
    
    // Setters
    public native void setManagementURL(String v);
    
    public native void setAdminURL(String v);
    
    public native void setPreSharedKey(String v);
    
    /**
     * Each SSH, routing, DNS, firewall and Rosenpass setter pairs with a boolean getter of the
     * same name above. Setters declare no exception, so any failure can only surface later through
     * commit.
     */
    public native void setServerSSHAllowed(boolean v);
    
    public native void setEnableSSHRoot(boolean v);
    
    public native void setEnableSSHSFTP(boolean v);
    
    public native void setEnableSSHLocalPortForwarding(boolean v);
    
    public native void setEnableSSHRemotePortForwarding(boolean v);
    
    public native void setDisableClientRoutes(boolean v);
    
    public native void setDisableServerRoutes(boolean v);
    
    public native void setDisableDNS(boolean v);
    
    public native void setDisableFirewall(boolean v);
    
    public native void setBlockInbound(boolean v);
    
    public native void setDisableIPv6(boolean v);
    
    public native void setRosenpassEnabled(boolean v);
    
    public native void setRosenpassPermissive(boolean v);
    
    public native void setRemoteJobsAllowed(boolean v);
    
    /**
     * SetMDMPolicyFetcher wires a platform-supplied MDM policy fetcher into
     * these preferences.
     */
    public native void setMDMPolicyFetcher(PolicyFetcher fetcher);
    
    /**
     * Opens the Go-side preferences for the given path and returns the reference number the
     * constructor tracks.
     */
    private static native int __NewPreferences(String path);
}
