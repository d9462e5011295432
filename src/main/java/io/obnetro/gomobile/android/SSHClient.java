/*
 * Java handle to a Go-side SSH client, created by passing a Client proxy to __NewSSHClient.
 * Callers supply a terminal listener, a URL opener, a known-hosts store and trusted host keys.
 * They connect with host, port, user name and token, start a session with a terminal size, and
 * then send data, resize and close. The connect, startSession, write, resize and close calls
 * declare Exception; the setup calls and reset do not.
 */
package io.obnetro.gomobile.android;

import go.Seq;

import java.util.Arrays;

/**
 * SSH client exposed through the gomobile bindings. It exposes host-key
 * trust hooks and session operations.
 */
public final class SSHClient implements Seq.Proxy {
    static { Android.touch(); }
    
    private final int refnum;
    
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    public SSHClient(Client client) { this.refnum = __NewSSHClient(client); Seq.trackGoRef(refnum, this); }
    
    /**
     * Adopts an existing Go client by reference number, so no Client argument is needed.
     */
    SSHClient(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    /**
     * Every SSHClient equals every other and hashes to 1; no connection state is compared.
     */
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof SSHClient)) {
            return false;
        }
        SSHClient that = (SSHClient)o;
        return true;
    }
    
    @Override public int hashCode() {
        return Arrays.hashCode(new Object[] {});
    }
    
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("SSHClient").append("{");
        b.append("}");
        return b.toString();
    }
    
    public native void setListener(SSHTerminalListener l);
    
    public native void setURLOpener(URLOpener opener);
    
    public native void setKnownHostsStore(String path, String initialContent);
    
    public native void trustHostKey(String base64key);
    
    public native void reset();
    
    /**
     * port is a long, so an int port widens automatically.
     */
    public native void connect(String host, long port, String username, String jwtToken) throws Exception;
    
    /**
     * The width and height are longs, as in resize, so int terminal dimensions can be passed
     * directly.
     */
    public native void startSession(long width, long height) throws Exception;
    
    public native void write(byte[] data) throws Exception;
    
    public native void resize(long width, long height) throws Exception;
    
    public native void close() throws Exception;
    
    private static native int __NewSSHClient(Client connector);
}
