package com.google.firebase.perf.network;

/**
 * Stand-in for Firebase Performance's URL connection instrumentation (SDK not served): the
 * connection is returned as it is, untraced.
 */
public final class FirebasePerfUrlConnection {

    private FirebasePerfUrlConnection() {
    }

    public static Object instrument(Object connection) {
        return connection;
    }
}
