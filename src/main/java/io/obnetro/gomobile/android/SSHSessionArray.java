/*
 * Java-side proxy for a Go list of SSH session entries that Java can fill. The public constructor
 * creates the Go value through __NewSSHSessionArray. add passes host, command, TCP port and
 * gateway to Go, and length and get read entries back as SSHSessionEntry proxies.
 */
package io.obnetro.gomobile.android;

import go.Seq;

import java.util.Arrays;

public final class SSHSessionArray implements Seq.Proxy {
    static { Android.touch(); }
    
    private final int refnum;
    
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    public SSHSessionArray() { this.refnum = __NewSSHSessionArray(); Seq.trackGoRef(refnum, this); }
    
    SSHSessionArray(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    /**
     * No contents are compared, so all instances are equal with the constant hash 1.
     */
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof SSHSessionArray)) {
            return false;
        }
        SSHSessionArray that = (SSHSessionArray)o;
        return true;
    }
    
    @Override public int hashCode() {
        return Arrays.hashCode(new Object[] {});
    }
    
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("SSHSessionArray").append("{");
        b.append("}");
        return b.toString();
    }
    
    public native long length();
    public native SSHSessionEntry get(long i);
    /**
     * tcpPort is a long, so an int port widens automatically. add declares no exception, so Java
     * gets no report if Go rejects an entry.
     */
    public native void add(String host, String command, long tcpPort, String gateway);
    
    private static native int __NewSSHSessionArray();
}
