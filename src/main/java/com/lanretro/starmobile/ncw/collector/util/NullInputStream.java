/*
 * A shared InputStream whose read always returns -1, so readers see the end of the stream at once.
 */
package com.lanretro.starmobile.ncw.collector.util;

import java.io.IOException;
import java.io.InputStream;

/**
 * An input stream that is always at its end.
 */
public final class NullInputStream extends InputStream {

    protected NullInputStream() {
    }

    private static NullInputStream instance;

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized NullInputStream getInstance() {
        if (instance == null) {
            instance = new NullInputStream();
        }
        return instance;
    }

    @Override
    public final int read() throws IOException {
        return -1;
    }
}
