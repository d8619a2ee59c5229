package com.lanretro.starmobile.ncw.collector.util;

import java.io.OutputStream;

/**
 * An output stream that drops everything written to it (the counterpart of NullInputStream).
 */
public final class EmptyOutputStreams extends OutputStream {

    private static EmptyOutputStreams instance;

    private EmptyOutputStreams() {
    }

    /**
     * Synchronized so that concurrent first calls still share one instance.
     */
    public static synchronized EmptyOutputStreams getInstance() {
        if (instance == null) {
            instance = new EmptyOutputStreams();
        }
        return instance;
    }

    @Override
    public void write(int b) {
        // Written bytes are discarded.
    }
}
