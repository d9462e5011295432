/*
 * Indexed list of Network entries, as returned by Client.networks. size gives the count, and get
 * fetches by a long index from 0 to size minus one.
 */
package io.obnetro.gomobile.android;

import go.Seq;

import java.util.Arrays;

public final class NetworkArray implements Seq.Proxy {
    static {
        Android.touch();
    }

    private final int refnum;

    @Override
    public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }

    NetworkArray(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }

    public NetworkArray() {
        this.refnum = __New();
        Seq.trackGoRef(refnum, this);
    }

    private static native int __New();

    /**
     * Declares no exception, unlike NetworkDomains.get.
     */
    public native Network get(long index);

    public native long size();



    /**
     * Contents play no part in equality, so any two NetworkArrays are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof NetworkArray)) {
            return false;
        }
        NetworkArray that = (NetworkArray)o;
        return true;
    }
    
    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[] {});
    }
    
    @Override
    public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("NetworkArray").append("{");
        return b.append("}").toString();
    }
}
