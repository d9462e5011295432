/*
 * Holds one diagnostics run on the Go side. A constructor fixes the target, whether to download
 * and, optionally, a source. run then produces the result as a String, and
 * cancel is the only other control.
 */
package io.obnetro.gomobile.android;

import go.Seq;

import java.util.Arrays;

/**
 * DiagnosticsOperation is a gomobile-friendly handle for generating a
 * diagnostics bundle.
 */
public final class DiagnosticsOperation implements Seq.Proxy {
    static {
        Android.touch();
    }

    private final int refnum;

    @Override
    public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }

    /**
     * The constructor is chosen by argument count: two arguments create an operation without a
     * source, and three add a source string after the target.
     */
    public DiagnosticsOperation(String targetID, boolean download) {
        this.refnum = __NewDiagnosticsOperation(targetID, download);
        Seq.trackGoRef(refnum, this);
    }

    public DiagnosticsOperation(String targetID, String source, boolean download) {
        this.refnum = __NewDiagnosticsOperationWithSource(targetID, source, download);
        Seq.trackGoRef(refnum, this);
    }

    DiagnosticsOperation(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }

    private static native int __NewDiagnosticsOperation(String targetID, boolean download);

    private static native int __NewDiagnosticsOperationWithSource(String targetID, String source, boolean download);

    public native void cancel();

    /**
     * The only method that returns a result or declares Exception.
     */
    public native String run() throws Exception;



    /**
     * No fields are compared, so all DiagnosticsOperation instances are equal and hash to 1.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof DiagnosticsOperation)) {
            return false;
        }
        DiagnosticsOperation that = (DiagnosticsOperation)o;
        return true;
    }
    
    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[] {});
    }
    
    @Override
    public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("DiagnosticsOperation").append("{");
        return b.append("}").toString();
    }
}
