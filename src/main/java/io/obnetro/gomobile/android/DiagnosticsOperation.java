/*
 * Holds one diagnostics run on the Go side. A constructor fixes the anonymize level, whether to
 * include system info and, optionally, a source. run then produces the result as a String, and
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
     * source, and three add a leading source string. Android.AnonymizeLevelDefault ("default") and
     * AnonymizeLevelStrict ("strict") name the level strings.
     */
    public DiagnosticsOperation(String anonymizeLevel, boolean includeSystemInfo) {
        this.refnum = __NewDiagnosticsOperation(anonymizeLevel, includeSystemInfo);
        Seq.trackGoRef(refnum, this);
    }

    public DiagnosticsOperation(String source, String anonymizeLevel, boolean includeSystemInfo) {
        this.refnum = __NewDiagnosticsOperationWithSource(source, anonymizeLevel, includeSystemInfo);
        Seq.trackGoRef(refnum, this);
    }

    DiagnosticsOperation(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }

    private static native int __NewDiagnosticsOperation(String anonymizeLevel, boolean includeSystemInfo);

    private static native int __NewDiagnosticsOperationWithSource(String source, String anonymizeLevel, boolean includeSystemInfo);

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
