/*
 * Growable list of NetworkDomain entries on the Go side, filled with add and read with size and
 * get. Network.getNetworkDomains returns one.
 */
package io.obnetro.gomobile.android;

import go.Seq;

import java.util.Arrays;

public final class NetworkDomains implements Seq.Proxy {
    static {
        Android.touch();
    }

    private final int refnum;

    @Override
    public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }

    NetworkDomains(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }

    public NetworkDomains() {
        this.refnum = __New();
        Seq.trackGoRef(refnum, this);
    }

    private static native int __New();

    public native void add(NetworkDomain networkDomain);

    /**
     * Only get declares Exception; the index is a long from 0 to size minus one.
     */
    public native NetworkDomain get(long index) throws Exception;

    public native long size();



    /**
     * Equality ignores contents, so any two NetworkDomains compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof NetworkDomains)) {
            return false;
        }
        NetworkDomains that = (NetworkDomains)o;
        return true;
    }
    
    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[] {});
    }
    
    @Override
    public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("NetworkDomains").append("{");
        return b.append("}").toString();
    }
}
