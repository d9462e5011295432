/*
 * Holds String key-value pairs on the Go side: put stores a pair and get reads one back. The list
 * is handed to Client.run or Client.runWithoutLogin.
 */
package io.obnetro.gomobile.android;

import go.Seq;

import java.util.Arrays;

public final class EnvList implements Seq.Proxy {
    static {
        Android.touch();
    }

    private final int refnum;

    @Override
    public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }

    public EnvList() {
        this.refnum = __NewEnvList();
        Seq.trackGoRef(refnum, this);
    }

    EnvList(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }

    private static native int __NewEnvList();

    /**
     * Keys and values are plain Strings, and neither get nor put declares Exception.
     */
    public native String get(String key);

    public native void put(String key, String value);



    /**
     * Equality ignores the entries, so any two EnvLists are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof EnvList)) {
            return false;
        }
        EnvList that = (EnvList)o;
        return true;
    }
    
    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[] {});
    }
    
    @Override
    public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("EnvList").append("{");
        return b.append("}").toString();
    }
}
