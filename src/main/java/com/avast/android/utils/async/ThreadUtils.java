/*
 * Tells whether the caller runs on the main thread and holds a Handler bound to the main Looper.
 */
package com.avast.android.utils.async;

import android.os.Handler;
import android.os.Looper;

/**
 * Utility class for quick management for threads.
 */
public final class ThreadUtils {

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * myLooper is null on threads without a Looper, which yields false.
     */
    public static boolean isMainThread() {
        return Looper.getMainLooper() == Looper.myLooper();
    }

}
