/*
 * Carries tunnel settings, routes and search domains, each held as one string on the Go side and
 * reached through native accessors on the object named by refnum. A fresh object comes from __New;
 * the package-private constructor wraps an existing reference and, like the public one, registers
 * it with Seq.trackGoRef.
 */
package io.obnetro.gomobile.android;

import go.Seq;

import java.util.Arrays;

public final class TunSettings implements Seq.Proxy {
    static { Android.touch(); }
    
    private final int refnum;
    
    /**
     * Raises the Go-side reference count before returning the number, so the object survives being
     * handed across.
     */
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    TunSettings(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    public TunSettings() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
    
    private static native int __New();
    
            public final native String getRoutes();
            public final native void setRoutes(String v);
    
    public final native String getSearchDomains();
    public final native void setSearchDomains(String v);
    
    /**
     * Two instances are equal when both strings match, with null equal only to null; each call
     * crosses the native boundary up to four times.
     */
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof TunSettings)) {
            return false;
        }
        TunSettings that = (TunSettings)o;
        String thisRoutes = this.getRoutes();
        String thatRoutes = that.getRoutes();
        if (thisRoutes == null) { 
            if (thatRoutes != null) { 
                return false;
            }
        } else if (!thisRoutes.equals(thatRoutes)) {
            return false;
        }
        String thisSearchDomains = this.getSearchDomains();
        String thatSearchDomains = that.getSearchDomains();
        if (thisSearchDomains == null) { 
            if (thatSearchDomains != null) { 
                return false;
            }
        } else if (!thisSearchDomains.equals(thatSearchDomains)) {
            return false;
        }
        return true;
    }
    
    @Override public int hashCode() {
        // Hashes the two current strings in order, so the value changes whenever a setter changes
        // the Go-side fields.
        return Arrays.hashCode(new Object[] {getRoutes(), getSearchDomains()});
    }
    
    /**
     * Yields for example TunSettings{Routes:r,SearchDomains:d,}; a null value appears as "null".
     */
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("TunSettings").append("{");
        b.append("Routes:").append(getRoutes()).append(",");
        b.append("SearchDomains:").append(getSearchDomains()).append(",");
        return b.append("}").toString();
    }
}
