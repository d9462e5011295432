/*
 * Java-side proxy for a Go list of IP strings that Java can also fill. add passes one string to
 * Go, size reports the count, and get reads an entry by index and may throw. The public
 * constructor obtains a new Go value through __New.
 */
package io.obnetro.gomobile.android;

import go.Seq;

import java.util.Arrays;

public final class ResolvedIPs implements Seq.Proxy {
    static { Android.touch(); }
    
    private final int refnum;
    
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    ResolvedIPs(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    public ResolvedIPs() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
    
    /**
     * Any two instances are equal and hash to 1, whatever addresses they hold.
     */
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof ResolvedIPs)) {
            return false;
        }
        ResolvedIPs that = (ResolvedIPs)o;
        return true;
    }
    
    @Override public int hashCode() {
        return Arrays.hashCode(new Object[] {});
    }
    
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("ResolvedIPs").append("{");
        b.append("}");
        return b.toString();
    }
    
    public native void add(String ip);
    
    public native long size();
    
    /**
     * Unlike add and size, get declares Exception, so an index the Go side rejects reaches the
     * caller as a thrown exception.
     */
    public native String get(long idx) throws Exception;
    
    private static native int __New();
}
