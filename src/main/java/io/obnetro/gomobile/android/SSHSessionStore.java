/*
 * Proxy for a Go-side store that reads and writes an SSHSessionArray, built from a storage
 * directory and a profile name passed straight to the native constructor. load and save run on the
 * Go object named by refnum and report a native failure as a checked Exception; the Java side keeps
 * no other state.
 */
package io.obnetro.gomobile.android;

import go.Seq;

import java.util.Arrays;

public final class SSHSessionStore implements Seq.Proxy {
    static { Android.touch(); }
    
    private final int refnum;
    
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    public SSHSessionStore(String storageDir, String profileName) { this.refnum = __NewSSHSessionStore(storageDir, profileName); Seq.trackGoRef(refnum, this); }
    
    /**
     * Adopts a reference the Go side already holds, registering it the same way as the public
     * constructor.
     */
    SSHSessionStore(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    private static native int __NewSSHSessionStore(String storageDir, String profileName);
    
    public native SSHSessionArray load() throws Exception;
    
    public native void save(SSHSessionArray sessions) throws Exception;
    
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof SSHSessionStore)) {
            return false;
        }
        SSHSessionStore that = (SSHSessionStore)o;
        return true;
    }
    
    @Override public int hashCode() {
        return Arrays.hashCode(new Object[] {});
    }
    
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("SSHSessionStore").append("{");
        return b.append("}").toString();
    }
}
