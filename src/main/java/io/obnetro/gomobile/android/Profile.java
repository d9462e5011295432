/*
 * Java-side proxy for a Go profile entry with four fields: ID, name, email and an active flag, all
 * read and written through native accessors. A profile is either created empty through __New or
 * adopted from a reference number. Its equals, hashCode and toString come from the four live field
 * values, never from the reference number.
 */
package io.obnetro.gomobile.android;

import go.Seq;

import java.util.Arrays;

/**
 * Profile represents a profile for frontend
 */
public final class Profile implements Seq.Proxy {
    static { Android.touch(); }
    
    private final int refnum;
    
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    Profile(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    public Profile() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
    
    /**
     * Compares ID, name and email null-safely, then the active flag, stopping at the first
     * difference. Proxies for different Go values with matching fields are therefore equal.
     */
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof Profile)) {
            return false;
        }
        Profile that = (Profile)o;
        String thisID = this.getID();
        String thatID = that.getID();
        if (thisID == null) {
            if (thatID != null) {
                return false;
            }
        } else if (!thisID.equals(thatID)) {
            return false;
        }
        String thisName = this.getName();
        String thatName = that.getName();
        if (thisName == null) {
            if (thatName != null) {
                return false;
            }
        } else if (!thisName.equals(thatName)) {
            return false;
        }
        String thisEmail = this.getEmail();
        String thatEmail = that.getEmail();
        if (thisEmail == null) {
            if (thatEmail != null) {
                return false;
            }
        } else if (!thisEmail.equals(thatEmail)) {
            return false;
        }
        if (this.getIsActive() != that.getIsActive()) {
            return false;
        }
        return true;
    }
    
    /**
     * Uses the same four fields as equals, so equal profiles hash alike. The hash changes whenever
     * a setter changes a field, which matters for profiles kept in hashed collections.
     */
    @Override public int hashCode() {
        return Arrays.hashCode(new Object[] {this.getID(), this.getName(), this.getEmail(), this.getIsActive()});
    }
    
    /**
     * Example output: Profile{ID:x,Name:y,Email:null,IsActive:true,}. There is a trailing comma
     * before the brace, and null marks a missing string.
     */
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("Profile").append("{");
        b.append("ID:").append(this.getID()).append(",");
        b.append("Name:").append(this.getName()).append(",");
        b.append("Email:").append(this.getEmail()).append(",");
        b.append("IsActive:").append(this.getIsActive()).append(",");
        b.append("}");
        return b.toString();
    }
    
    public final native String getID();
    public final native void setID(String v);
    
    public final native String getName();
    public final native void setName(String v);
    
    public final native String getEmail();
    public final native void setEmail(String v);
    
    public final native boolean getIsActive();
    public final native void setIsActive(boolean v);
    
    private static native int __New();
}
