/*
 * Holds one network entry on the Go side: name, network, peer, status and a selection flag, each
 * read and written through native accessors, plus its NetworkDomains. Unlike the list wrappers, it
 * defines equals, hashCode and toString over those five fields. Two wrappers of different Go
 * objects therefore compare equal when their values match.
 */
package io.obnetro.gomobile.android;

import go.Seq;

import java.util.Arrays;

public final class Network implements Seq.Proxy {
    static {
        Android.touch();
    }

    private final int refnum;

    @Override
    public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }

    Network(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }

    public Network() {
        this.refnum = __New();
        Seq.trackGoRef(refnum, this);
    }

    private static native int __New();

    /**
     * Each getter is a native call, so every read crosses into native code again; nothing is
     * cached here.
     */
    public final native boolean getIsSelected();

    public final native String getName();

    public final native String getNetwork();

    /**
     * Domains have no setter and are left out of equals, hashCode and toString.
     */
    public native NetworkDomains getNetworkDomains();

    public final native String getPeer();

    public final native String getStatus();

    public final native void setIsSelected(boolean isSelected);

    public final native void setName(String name);

    public final native void setNetwork(String network);

    public final native void setPeer(String peer);

    public final native void setStatus(String status);



    /**
     * Checks Name, Network, Peer, Status and then IsSelected, returning false at the first
     * mismatch; string checks are null-safe, so two null names count as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof Network)) {
            return false;
        }
        Network that = (Network)o;
        String __this__Name = getName();
        String __that__Name = that.getName();
        if (__this__Name == null) {
            if (__that__Name != null) {
                return false;
            }
        } else if (!__this__Name.equals(__that__Name)) {
            return false;
        }
        String __this__Network = getNetwork();
        String __that__Network = that.getNetwork();
        if (__this__Network == null) {
            if (__that__Network != null) {
                return false;
            }
        } else if (!__this__Network.equals(__that__Network)) {
            return false;
        }
        String __this__Peer = getPeer();
        String __that__Peer = that.getPeer();
        if (__this__Peer == null) {
            if (__that__Peer != null) {
                return false;
            }
        } else if (!__this__Peer.equals(__that__Peer)) {
            return false;
        }
        String __this__Status = getStatus();
        String __that__Status = that.getStatus();
        if (__this__Status == null) {
            if (__that__Status != null) {
                return false;
            }
        } else if (!__this__Status.equals(__that__Status)) {
            return false;
        }
        boolean __this__IsSelected = getIsSelected();
        boolean __that__IsSelected = that.getIsSelected();
        if (__this__IsSelected != __that__IsSelected) {
            return false;
        }
        return true;
    }
    
    @Override
    public int hashCode() {
        // Uses the same five fields as equals, so equal Networks hash alike; IsSelected is boxed
        // to a Boolean for the array.
        return Arrays.hashCode(new Object[] {getName(), getNetwork(), getPeer(), getStatus(), getIsSelected()});
    }
    
    @Override
    public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("Network").append("{");
        // Each field ends with a comma, giving for example
        // Network{Name:a,Network:b,Peer:c,Status:d,IsSelected:true,}.
        b.append("Name:").append(getName()).append(",");
        b.append("Network:").append(getNetwork()).append(",");
        b.append("Peer:").append(getPeer()).append(",");
        b.append("Status:").append(getStatus()).append(",");
        b.append("IsSelected:").append(getIsSelected()).append(",");
        return b.append("}").toString();
    }
}
