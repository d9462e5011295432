/*
 * Java-side proxy for a Go list of profiles, read by index with length and get. This type names
 * its count length, while PeerInfoArray uses size. Only the reference number is held in Java.
 */
package io.obnetro.gomobile.android;

import go.Seq;

import java.util.Arrays;

/**
 * ProfileArray wraps a list of Profile objects.
 */
public final class ProfileArray implements Seq.Proxy {
    static { Android.touch(); }
    
    private final int refnum;
    
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    ProfileArray(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    public ProfileArray() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
    
    /**
     * No contents are compared, so every instance equals every other and the hash is the constant
     * 1.
     */
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof ProfileArray)) {
            return false;
        }
        ProfileArray that = (ProfileArray)o;
        return true;
    }
    
    @Override public int hashCode() {
        return Arrays.hashCode(new Object[] {});
    }
    
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("ProfileArray").append("{");
        b.append("}");
        return b.toString();
    }
    
    public native long length();
    public native Profile get(long i);
    
    private static native int __New();
}
