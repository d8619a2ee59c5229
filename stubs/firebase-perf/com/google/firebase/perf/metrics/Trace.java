package com.google.firebase.perf.metrics;

/**
 * Stand-in for a Firebase Performance trace (SDK not served): measures its own duration locally.
 */
public final class Trace {

    private final String name;
    private long startNanos;
    private long durationNanos = -1;

    public Trace(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void start() {
        startNanos = System.nanoTime();
    }

    public void stop() {
        durationNanos = System.nanoTime() - startNanos;
    }
}
