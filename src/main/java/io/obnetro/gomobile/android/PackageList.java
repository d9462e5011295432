/*
 * List of package-name Strings on the Go side, built with add and read with size and get.
 * Android.newPackageList also returns one.
 */
package io.obnetro.gomobile.android;

import go.Seq;

import java.util.Arrays;

public final class PackageList implements Seq.Proxy {
    static {
        Android.touch();
    }

    private final int refnum;

    @Override
    public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }

    public PackageList() {
        this.refnum = __NewPackageList();
        Seq.trackGoRef(refnum, this);
    }

    PackageList(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }

    private static native int __NewPackageList();

    public native void add(String packageName);

    /**
     * No method here declares Exception; indexes are longs from 0 to size minus one.
     */
    public native String get(long index);

    public native long size();



    /**
     * Equality ignores contents, so any two PackageLists are equal and hash to 1.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof PackageList)) {
            return false;
        }
        PackageList that = (PackageList)o;
        return true;
    }
    
    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[] {});
    }
    
    @Override
    public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("PackageList").append("{");
        return b.append("}").toString();
    }
}
