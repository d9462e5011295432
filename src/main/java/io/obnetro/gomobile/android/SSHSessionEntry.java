/*
 * Wraps a Go-side SSH session record as a Java object whose fields are reached only through native
 * getters and setters keyed by an integer reference number. Each constructor gets that number,
 * either from __New for a fresh record or from the caller when the Go side already holds the
 * object, and registers it with Seq.trackGoRef to tie the Go object to this proxy. equals,
 * hashCode and toString read every field back across the native boundary on each call.
 */
package io.obnetro.gomobile.android;

import go.Seq;

import java.util.Arrays;

/** Metadata about an SSH session. */
public final class SSHSessionEntry implements Seq.Proxy {
    static { Android.touch(); }
    
    /**
     * Handle for the Go object; fixed for the life of this proxy and the only state kept on the
     * Java side.
     */
    private final int refnum;
    
    /**
     * Raises the Go-side reference count before handing the number out, so the Go object outlives
     * its transfer to another call.
     */
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    SSHSessionEntry(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    public SSHSessionEntry() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
    
    private static native int __New();
            public final native String getID();
            public final native void setID(String v);
    
    public final native String getHost();
    public final native void setHost(String v);
    
    public final native long getPort();
    public final native void setPort(long v);
    
    public final native String getUser();
    public final native void setUser(String v);
    
    /**
     * Compares ID, Host, Port and User in that order, treating two null strings as equal and
     * stopping at the first difference.
     */
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof SSHSessionEntry)) {
            return false;
        }
        SSHSessionEntry that = (SSHSessionEntry)o;
        String thisID = this.getID();
        String thatID = that.getID();
        if (thisID == null) { 
            if (thatID != null) { 
                return false;
            }
        } else if (!thisID.equals(thatID)) {
            return false;
        }
        String thisHost = this.getHost();
        String thatHost = that.getHost();
        if (thisHost == null) { 
            if (thatHost != null) { 
                return false;
            }
        } else if (!thisHost.equals(thatHost)) {
            return false;
        }
        if (this.getPort() != that.getPort()) {
            return false;
        }
        String thisUser = this.getUser();
        String thatUser = that.getUser();
        if (thisUser == null) { 
            if (thatUser != null) { 
                return false;
            }
        } else if (!thisUser.equals(thatUser)) {
            return false;
        }
        return true;
    }
    
    @Override public int hashCode() {
        // getPort is boxed to Long here, so the hash is Arrays.hashCode over three strings and one
        // Long.
        return Arrays.hashCode(new Object[] {getID(), getHost(), getPort(), getUser()});
    }
    
    /**
     * Yields for example SSHSessionEntry{ID:a,Host:h,Port:22,User:u,}, with a comma after the last
     * field too; a null string prints as "null".
     */
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("SSHSessionEntry").append("{");
        b.append("ID:").append(getID()).append(",");
        b.append("Host:").append(getHost()).append(",");
        b.append("Port:").append(getPort()).append(",");
        b.append("User:").append(getUser()).append(",");
        return b.append("}").toString();
    }
}
