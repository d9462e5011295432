/*
 * Java-side proxy for a Go list of route strings, read with size and get by index. get declares
 * Exception, so a failed lookup on the Go side reaches the caller as a thrown exception.
 */
package io.obnetro.gomobile.android;

import go.Seq;

import java.util.Arrays;

public final class PeerRoutes implements Seq.Proxy {
    static { Android.touch(); }
    
    private final int refnum;
    
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    PeerRoutes(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    public PeerRoutes() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
    
    /**
     * No contents are compared, so any two PeerRoutes objects are equal, and each hashes to the
     * constant 1 of an empty array.
     */
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof PeerRoutes)) {
            return false;
        }
        PeerRoutes that = (PeerRoutes)o;
        return true;
    }
    
    @Override public int hashCode() {
        return Arrays.hashCode(new Object[] {});
    }
    
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("PeerRoutes").append("{");
        b.append("}");
        return b.toString();
    }
    
    public native long size();
    public native String get(long i) throws Exception;
    
    private static native int __New();
}
