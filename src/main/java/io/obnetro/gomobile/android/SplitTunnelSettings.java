/*
 * Holds split-tunnel settings on the Go side: a numeric mode and two PackageList values, one for
 * excluded and one for included entries, each read and written through native accessors on the
 * object named by refnum. The public constructor creates a fresh Go object, while the
 * package-private one adopts an existing reference. equals and hashCode fetch each field anew, so
 * two proxies compare by their current Go-side values.
 */
package io.obnetro.gomobile.android;

import go.Seq;

import java.util.Arrays;

public final class SplitTunnelSettings implements Seq.Proxy {
    static { Android.touch(); }
    
    private final int refnum;
    
    /**
     * Counts one more Go-side reference before returning the number, keeping the object alive
     * while it is passed across.
     */
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    public SplitTunnelSettings() { this.refnum = __NewSplitTunnelSettings(); Seq.trackGoRef(refnum, this); }
    
    SplitTunnelSettings(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    private static native int __NewSplitTunnelSettings();
    
            public final native long getMode();
            public final native void setMode(long v);
    
    public final native PackageList getExcluded();
    public final native void setExcluded(PackageList v);
    
    public final native PackageList getIncluded();
    public final native void setIncluded(PackageList v);
    
    /**
     * Mode is compared first as a primitive; the two lists are then compared with
     * PackageList.equals, where null equals only null.
     */
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof SplitTunnelSettings)) {
            return false;
        }
        SplitTunnelSettings that = (SplitTunnelSettings)o;
        if (this.getMode() != that.getMode()) {
            return false;
        }
        PackageList thisExcluded = this.getExcluded();
        PackageList thatExcluded = that.getExcluded();
        if (thisExcluded == null) { 
            if (thatExcluded != null) { 
                return false;
            }
        } else if (!thisExcluded.equals(thatExcluded)) {
            return false;
        }
        PackageList thisIncluded = this.getIncluded();
        PackageList thatIncluded = that.getIncluded();
        if (thisIncluded == null) { 
            if (thatIncluded != null) { 
                return false;
            }
        } else if (!thisIncluded.equals(thatIncluded)) {
            return false;
        }
        return true;
    }
    
    @Override public int hashCode() {
        // getMode is boxed to Long, so the hash is Arrays.hashCode over that Long and the two
        // lists.
        return Arrays.hashCode(new Object[] {getMode(), getExcluded(), getIncluded()});
    }
    
    /**
     * Yields for example SplitTunnelSettings{Mode:1,Excluded:...,Included:...,}, with each list
     * shown by its own toString or as "null".
     */
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("SplitTunnelSettings").append("{");
        b.append("Mode:").append(getMode()).append(",");
        b.append("Excluded:").append(getExcluded()).append(",");
        b.append("Included:").append(getIncluded()).append(",");
        return b.append("}").toString();
    }
}
