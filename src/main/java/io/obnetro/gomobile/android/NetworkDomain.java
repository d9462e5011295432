/*
 * Holds one domain entry on the Go side. Its address String can be read and set, while its
 * ResolvedIPs can only be read.
 */
package io.obnetro.gomobile.android;

import go.Seq;

import java.util.Arrays;

public final class NetworkDomain implements Seq.Proxy {
    static {
        Android.touch();
    }

    private final int refnum;

    @Override
    public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }

    NetworkDomain(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }

    public NetworkDomain() {
        this.refnum = __New();
        Seq.trackGoRef(refnum, this);
    }

    private static native int __New();

    public final native String getAddress();

    /**
     * ResolvedIPs is left out of equals, hashCode and toString.
     */
    public native ResolvedIPs getResolvedIPs();

    public final native void setAddress(String address);



    /**
     * Equality rests on Address alone, compared null-safely, and hashCode uses that same single
     * field.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof NetworkDomain)) {
            return false;
        }
        NetworkDomain that = (NetworkDomain)o;
        String __this__Address = getAddress();
        String __that__Address = that.getAddress();
        if (__this__Address == null) {
            if (__that__Address != null) {
                return false;
            }
        } else if (!__this__Address.equals(__that__Address)) {
            return false;
        }
        return true;
    }
    
    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[] {getAddress()});
    }
    
    @Override
    public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("NetworkDomain").append("{");
        // Yields, for example, NetworkDomain{Address:a,}, with the trailing comma.
        b.append("Address:").append(getAddress()).append(",");
        return b.append("}").toString();
    }
}
