/*
 * Java-side proxy for a Go list of peers, read by index: size gives the count and get returns the
 * PeerInfo proxy at a position. Only the Seq-tracked reference number is held in Java.
 */
package io.obnetro.gomobile.android;

import go.Seq;

import java.util.Arrays;

public final class PeerInfoArray implements Seq.Proxy {
    static { Android.touch(); }
    
    private final int refnum;
    
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    PeerInfoArray(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    public PeerInfoArray() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
    
    /**
     * No contents are compared, so any two PeerInfoArray objects are equal. hashCode returns 1,
     * the hash of an empty array, which is consistent with that.
     */
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof PeerInfoArray)) {
            return false;
        }
        PeerInfoArray that = (PeerInfoArray)o;
        return true;
    }
    
    @Override public int hashCode() {
        return Arrays.hashCode(new Object[] {});
    }
    
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("PeerInfoArray").append("{");
        b.append("}");
        return b.toString();
    }
    
    public native long size();
    public native PeerInfo get(long i);
    
    private static native int __New();
}
