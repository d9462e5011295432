/*
 * Java-side proxy for a peer record whose fields all live in a Go value. The only Java state is an
 * integer reference number for that value, and every field is read or written through a native
 * getter/setter pair. A proxy is built in one of two ways: around a fresh Go value from __New, or
 * around a reference number the caller already holds. In both cases it is registered with Seq's
 * reference tracking. equals, hashCode and toString are built only from the native getters, so
 * each call crosses into Go and sees the values current at that moment.
 */
package io.obnetro.gomobile.android;

import go.Seq;

import java.util.Arrays;

/**
 * PeerInfo describes information about a peer.
 */
public final class PeerInfo implements Seq.Proxy {
    static { Android.touch(); }
    
    /**
     * Identifies the Go value and is fixed at construction. It takes no part in equals or
     * hashCode, so two proxies for different Go values compare equal when their fields match.
     */
    private final int refnum;
    
    /**
     * Runs when this proxy is passed across to the native side. Seq.incGoRef records one more
     * reference under refnum before the number is returned for the call to carry.
     */
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    /**
     * Package-private path for adopting a reference number that already exists, without allocating
     * a new Go value. refnum is assigned before Seq.trackGoRef because tracking is keyed by that
     * number.
     */
    PeerInfo(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    /**
     * Allocates a new Go-side value through __New and stores the returned number, then registers
     * it with Seq in the same order as the other constructor.
     */
    public PeerInfo() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
    
    /**
     * Value equality over seventeen fields, returning false at the first mismatch, so once one
     * field differs the later getters are never called. String fields count two nulls as a match
     * and a null against a non-null as different. Numeric and boolean fields are compared as
     * primitives.
     */
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof PeerInfo)) {
            return false;
        }
        // The instanceof check above guarantees this cast succeeds. The class is final, so o is
        // exactly a PeerInfo.
        PeerInfo that = (PeerInfo)o;
        String thisIP = this.getIP();
        String thatIP = that.getIP();
        // This null-safe pattern repeats for every String field: both null counts as a match,
        // otherwise String.equals decides. For example, "a" against "a" continues, while null
        // against "a" returns false.
        if (thisIP == null) {
            if (thatIP != null) {
                return false;
            }
        } else if (!thisIP.equals(thatIP)) {
            return false;
        }
        String thisIPv6 = this.getIPv6();
        String thatIPv6 = that.getIPv6();
        if (thisIPv6 == null) {
            if (thatIPv6 != null) {
                return false;
            }
        } else if (!thisIPv6.equals(thatIPv6)) {
            return false;
        }
        String thisFQDN = this.getFQDN();
        String thatFQDN = that.getFQDN();
        if (thisFQDN == null) {
            if (thatFQDN != null) {
                return false;
            }
        } else if (!thisFQDN.equals(thatFQDN)) {
            return false;
        }
        // ConnStatus is a long, so no null case exists; the raw numbers are compared.
        if (this.getConnStatus() != that.getConnStatus()) {
            return false;
        }
        String thisPubKey = this.getPubKey();
        String thatPubKey = that.getPubKey();
        if (thisPubKey == null) {
            if (thatPubKey != null) {
                return false;
            }
        } else if (!thisPubKey.equals(thatPubKey)) {
            return false;
        }
        // PeerRoutes: opaque Go ref; equality not enforced.
        String thisLatency = this.getLatency();
        String thatLatency = that.getLatency();
        if (thisLatency == null) {
            if (thatLatency != null) {
                return false;
            }
        } else if (!thisLatency.equals(thatLatency)) {
            return false;
        }
        // LatencyMs is compared apart from the Latency text, so equal text with different
        // millisecond values still makes the peers unequal.
        if (this.getLatencyMs() != that.getLatencyMs()) {
            return false;
        }
        if (this.getBytesRx() != that.getBytesRx()) {
            return false;
        }
        if (this.getBytesTx() != that.getBytesTx()) {
            return false;
        }
        String thisConnStatusUpdate = this.getConnStatusUpdate();
        String thatConnStatusUpdate = that.getConnStatusUpdate();
        if (thisConnStatusUpdate == null) {
            if (thatConnStatusUpdate != null) {
                return false;
            }
        } else if (!thisConnStatusUpdate.equals(thatConnStatusUpdate)) {
            return false;
        }
        if (this.getRelayed() != that.getRelayed()) {
            return false;
        }
        if (this.getRosenpassEnabled() != that.getRosenpassEnabled()) {
            return false;
        }
        String thisLastWireguardHandshake = this.getLastWireguardHandshake();
        String thatLastWireguardHandshake = that.getLastWireguardHandshake();
        if (thisLastWireguardHandshake == null) {
            if (thatLastWireguardHandshake != null) {
                return false;
            }
        } else if (!thisLastWireguardHandshake.equals(thatLastWireguardHandshake)) {
            return false;
        }
        String thisLocalIceCandidateType = this.getLocalIceCandidateType();
        String thatLocalIceCandidateType = that.getLocalIceCandidateType();
        if (thisLocalIceCandidateType == null) {
            if (thatLocalIceCandidateType != null) {
                return false;
            }
        } else if (!thisLocalIceCandidateType.equals(thatLocalIceCandidateType)) {
            return false;
        }
        String thisRemoteIceCandidateType = this.getRemoteIceCandidateType();
        String thatRemoteIceCandidateType = that.getRemoteIceCandidateType();
        if (thisRemoteIceCandidateType == null) {
            if (thatRemoteIceCandidateType != null) {
                return false;
            }
        } else if (!thisRemoteIceCandidateType.equals(thatRemoteIceCandidateType)) {
            return false;
        }
        String thisLocalIceCandidateEndpoint = this.getLocalIceCandidateEndpoint();
        String thatLocalIceCandidateEndpoint = that.getLocalIceCandidateEndpoint();
        if (thisLocalIceCandidateEndpoint == null) {
            if (thatLocalIceCandidateEndpoint != null) {
                return false;
            }
        } else if (!thisLocalIceCandidateEndpoint.equals(thatLocalIceCandidateEndpoint)) {
            return false;
        }
        String thisRemoteIceCandidateEndpoint = this.getRemoteIceCandidateEndpoint();
        String thatRemoteIceCandidateEndpoint = that.getRemoteIceCandidateEndpoint();
        if (thisRemoteIceCandidateEndpoint == null) {
            if (thatRemoteIceCandidateEndpoint != null) {
                return false;
            }
        } else if (!thisRemoteIceCandidateEndpoint.equals(thatRemoteIceCandidateEndpoint)) {
            return false;
        }
        // Reached only when all seventeen compared fields match.
        return true;
    }
    
    /**
     * Hashes the same seventeen fields that equals compares, so equal peers hash alike. The long
     * and boolean values are boxed into the Object array and hashed by their wrapper classes.
     * Because each value is fetched live from Go, a setter call changes the hash: a PeerInfo held
     * in a HashSet or as a HashMap key must not be modified while stored there.
     */
    @Override public int hashCode() {
        return Arrays.hashCode(new Object[] {this.getIP(), this.getIPv6(), this.getFQDN(), this.getConnStatus(), this.getPubKey(), this.getLatency(), this.getLatencyMs(), this.getBytesRx(), this.getBytesTx(), this.getConnStatusUpdate(), this.getRelayed(), this.getRosenpassEnabled(), this.getLastWireguardHandshake(), this.getLocalIceCandidateType(), this.getRemoteIceCandidateType(), this.getLocalIceCandidateEndpoint(), this.getRemoteIceCandidateEndpoint()});
    }
    
    /**
     * Prints each compared field as Name:value followed by a comma, including the last one. For
     * example: PeerInfo{IP:a,IPv6:null,...,RemoteIceCandidateEndpoint:b,}. A null String shows as
     * the text null, and the peer routes are not printed.
     */
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("PeerInfo").append("{");
        b.append("IP:").append(this.getIP()).append(",");
        b.append("IPv6:").append(this.getIPv6()).append(",");
        b.append("FQDN:").append(this.getFQDN()).append(",");
        b.append("ConnStatus:").append(this.getConnStatus()).append(",");
        b.append("PubKey:").append(this.getPubKey()).append(",");
        b.append("Latency:").append(this.getLatency()).append(",");
        b.append("LatencyMs:").append(this.getLatencyMs()).append(",");
        b.append("BytesRx:").append(this.getBytesRx()).append(",");
        b.append("BytesTx:").append(this.getBytesTx()).append(",");
        b.append("ConnStatusUpdate:").append(this.getConnStatusUpdate()).append(",");
        b.append("Relayed:").append(this.getRelayed()).append(",");
        b.append("RosenpassEnabled:").append(this.getRosenpassEnabled()).append(",");
        b.append("LastWireguardHandshake:").append(this.getLastWireguardHandshake()).append(",");
        b.append("LocalIceCandidateType:").append(this.getLocalIceCandidateType()).append(",");
        b.append("RemoteIceCandidateType:").append(this.getRemoteIceCandidateType()).append(",");
        b.append("LocalIceCandidateEndpoint:").append(this.getLocalIceCandidateEndpoint()).append(",");
        b.append("RemoteIceCandidateEndpoint:").append(this.getRemoteIceCandidateEndpoint()).append(",");
        b.append("}");
        return b.toString();
    }
    
    /**
     * Java keeps no copy of any field, so every getter call goes to the native side and every
     * setter writes there directly.
     */
    public final native String getIP();
    public final native void setIP(String v);
    
    public final native String getIPv6();
    public final native void setIPv6(String v);
    
    public final native String getFQDN();
    public final native void setFQDN(String v);
    
    /**
     * The connection status is carried as a plain long; equals and hashCode use the number as is.
     */
    public final native long getConnStatus();
    public final native void setConnStatus(long v);
    
    public final native String getPubKey();
    public final native void setPubKey(String v);
    
    /**
     * Unlike the other fields, this has no setter and is not declared final. It returns a separate
     * proxy whose entries are read with size and get.
     */
    public native PeerRoutes getPeerRoutes();
    
    public final native String getLatency();
    public final native void setLatency(String v);
    
    public final native long getLatencyMs();
    public final native void setLatencyMs(long v);
    
    /**
     * The received and sent byte counts are separate longs, and both take part in equals, hashCode
     * and toString.
     */
    public final native long getBytesRx();
    public final native void setBytesRx(long v);
    
    public final native long getBytesTx();
    public final native void setBytesTx(long v);
    
    public final native String getConnStatusUpdate();
    public final native void setConnStatusUpdate(String v);
    
    /**
     * Both boolean flags take part in equals, hashCode and toString.
     */
    public final native boolean getRelayed();
    public final native void setRelayed(boolean v);
    
    public final native boolean getRosenpassEnabled();
    public final native void setRosenpassEnabled(boolean v);
    
    public final native String getLastWireguardHandshake();
    public final native void setLastWireguardHandshake(String v);
    
    /**
     * ICE candidate types and endpoints.
     */
    public final native String getLocalIceCandidateType();
    public final native void setLocalIceCandidateType(String v);
    
    public final native String getRemoteIceCandidateType();
    public final native void setRemoteIceCandidateType(String v);
    
    public final native String getLocalIceCandidateEndpoint();
    public final native void setLocalIceCandidateEndpoint(String v);
    
    public final native String getRemoteIceCandidateEndpoint();
    public final native void setRemoteIceCandidateEndpoint(String v);
    
    /**
     * Allocates a new Go-side PeerInfo and returns the reference number that the public
     * constructor stores and tracks.
     */
    private static native int __New();
}
