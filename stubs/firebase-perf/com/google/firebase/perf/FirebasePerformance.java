package com.google.firebase.perf;

import com.google.firebase.perf.metrics.Trace;

/**
 * Stand-in for Firebase Performance (SDK not served): traces are started and stopped locally and
 * nothing is reported. Only the members the code calls.
 */
public final class FirebasePerformance {

    private FirebasePerformance() {
    }

    /** Creates a trace with the given name and starts it. */
    public static Trace startTrace(String name) {
        Trace trace = new Trace(name);
        trace.start();
        return trace;
    }
}
