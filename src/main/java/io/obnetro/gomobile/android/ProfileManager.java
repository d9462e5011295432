/*
 * Java handle to a Go-side profile manager created from a config directory, which the public
 * constructor passes to __NewProfileManager. Operations take profile names as strings and return
 * ProfileArray and Profile proxies or file path strings. Every operation except
 * setMDMPolicyFetcher declares Exception, so failures on the Go side surface as thrown exceptions.
 * Paths come in two forms: for the active profile, or for a profile named by the caller.
 */
package io.obnetro.gomobile.android;

import go.Seq;

import java.util.Arrays;

/**
 * ProfileManager manages profile discovery, creation, and switching
 */
public final class ProfileManager implements Seq.Proxy {
    static { Android.touch(); }
    
    private final int refnum;
    
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    /**
     * The directory string is handed to Go unchanged; Java does no checking or normalising here.
     */
    public ProfileManager(String configDir) { this.refnum = __NewProfileManager(configDir); Seq.trackGoRef(refnum, this); }
    
    /**
     * Adopts an existing Go value by reference number. It does not call __NewProfileManager, so no
     * directory is passed.
     */
    ProfileManager(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    /**
     * All managers compare equal and hash to 1; equality says nothing about which directory they
     * use.
     */
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof ProfileManager)) {
            return false;
        }
        ProfileManager that = (ProfileManager)o;
        return true;
    }
    
    @Override public int hashCode() {
        return Arrays.hashCode(new Object[] {});
    }
    
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("ProfileManager").append("{");
        b.append("}");
        return b.toString();
    }
    
    /**
     * ListProfiles returns all available profiles for the current user
     */
    public native ProfileArray listProfiles() throws Exception;
    
    /**
     * GetActiveProfile returns the currently active profile
     */
    public native Profile getActiveProfile() throws Exception;
    
    /**
     * SwitchProfile switches to a different profile for the current user
     */
    public native void switchProfile(String profileName) throws Exception;
    
    /**
     * AddProfile creates a new profile for the current user
     */
    public native void addProfile(String profileName) throws Exception;
    
    /**
     * RemoveProfile removes a profile for the current user.
     */
    public native void removeProfile(String profileName) throws Exception;
    
    /**
     * LogoutProfile logs out and clears state for a specific profile
     */
    public native void logoutProfile(String profileName) throws Exception;
    
    /**
     * GetActiveConfigPath returns the config file path for the currently active profile
     */
    public native String getActiveConfigPath() throws Exception;
    
    /**
     * GetActiveStateFilePath returns the state file path for the currently active profile
     */
    public native String getActiveStateFilePath() throws Exception;
    
    /**
     * GetConfigPath returns the config file path for a given profile.
     */
    public native String getConfigPath(String profileName) throws Exception;
    
    /**
     * GetStateFilePath returns the state file path for a given profile.
     */
    public native String getStateFilePath(String profileName) throws Exception;
    
    /**
     * RenameProfile renames a profile for the current user
     */
    public native void renameProfile(String oldName, String newName) throws Exception;
    
    /**
     * SetMDMPolicyFetcher wires a platform-supplied MDM policy fetcher into
     * the profile manager.
     */
    public native void setMDMPolicyFetcher(PolicyFetcher fetcher);
    
    /**
     * Creates the Go-side manager for configDir and returns the reference number to track.
     */
    private static native int __NewProfileManager(String configDir);
}
