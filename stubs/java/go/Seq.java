/*
 * Stand-in for gomobile's go.Seq, the bridge that the io.obnetro.gomobile.android bindings call.
 * The Go engine (libgojni) cannot be had here, so this loads no native library; it only keeps
 * the Java objects that the bindings hand to the engine, counted by reference number.
 */
package go;

import java.util.HashMap;
import java.util.Map;

public final class Seq {
    private static final Map<Integer, Object> TRACKED = new HashMap<>();
    private static final Map<Integer, Integer> REFERENCES = new HashMap<>();

    private Seq() {
    }

    /** Called from the bindings' static blocks; the real bridge loads the engine here. */
    public static void touch() {
    }

    public static synchronized void trackGoRef(int refnum, Object object) {
        TRACKED.put(refnum, object);
    }

    public static synchronized void incGoRef(int refnum, Object object) {
        TRACKED.put(refnum, object);
        REFERENCES.merge(refnum, 1, Integer::sum);
    }

    /** A Java wrapper of an engine object, identified by its reference number. */
    public interface Proxy {
        int incRefnum();
    }
}
