/*
 * Holds a list of DNS strings on the Go side, built with add and read back with size and get. A
 * DNSList is passed to Client.run, runWithoutLogin and onUpdatedHostDNS.
 */
package io.obnetro.gomobile.android;

import go.Seq;

import java.util.Arrays;

public final class DNSList implements Seq.Proxy {
    static {
        Android.touch();
    }

    private final int refnum;

    @Override
    public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }

    public DNSList() {
        this.refnum = __New();
        Seq.trackGoRef(refnum, this);
    }

    DNSList(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }

    private static native int __New();

    /**
     * add and get both declare Exception; get takes a long index, so iterate from 0 to size()
     * minus one.
     */
    public native void add(String dns) throws Exception;

    public native String get(long index) throws Exception;

    public native long size();



    /**
     * Equality ignores contents, so any two DNSLists compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof DNSList)) {
            return false;
        }
        DNSList that = (DNSList)o;
        return true;
    }
    
    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[] {});
    }
    
    @Override
    public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("DNSList").append("{");
        return b.append("}").toString();
    }
}
