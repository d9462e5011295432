/*
 * Proxy for a Go-side store that loads and saves a SplitTunnelSettings object, built from a storage
 * directory and a profile name handed directly to the native constructor. Both operations act on
 * the Go object named by refnum and raise a checked Exception when the native call fails; nothing
 * else is kept in Java.
 */
package io.obnetro.gomobile.android;

import go.Seq;

import java.util.Arrays;

public final class SplitTunnelStore implements Seq.Proxy {
    static { Android.touch(); }
    
    private final int refnum;
    
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    public SplitTunnelStore(String storageDir, String profileName) { this.refnum = __NewSplitTunnelStore(storageDir, profileName); Seq.trackGoRef(refnum, this); }
    
    /**
     * Wraps an existing Go reference instead of creating a store, and still registers it with
     * Seq.trackGoRef.
     */
    SplitTunnelStore(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    private static native int __NewSplitTunnelStore(String storageDir, String profileName);
    
    public native SplitTunnelSettings load() throws Exception;
    
    public native void save(SplitTunnelSettings settings) throws Exception;
    
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof SplitTunnelStore)) {
            return false;
        }
        SplitTunnelStore that = (SplitTunnelStore)o;
        return true;
    }
    
    @Override public int hashCode() {
        return Arrays.hashCode(new Object[] {});
    }
    
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("SplitTunnelStore").append("{");
        return b.append("}").toString();
    }
}
