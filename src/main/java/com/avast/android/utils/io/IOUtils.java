package com.avast.android.utils.io;

/**
 * Closes resources and ignores failures.
 */
public final class IOUtils {

    private IOUtils() {
    }

    /** Closes each non-null resource; exceptions from close are ignored. */
    public static void closeQuietly(AutoCloseable... closeables) {
        for (AutoCloseable c : closeables) {
            if (c != null) {
                try {
                    c.close();
                } catch (Exception ignored) {
                    // nothing to do
                }
            }
        }
    }
}
