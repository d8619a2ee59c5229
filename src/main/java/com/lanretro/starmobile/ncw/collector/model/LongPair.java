package com.lanretro.starmobile.ncw.collector.model;

import com.lanretro.starmobile.ncw.collector.Executable;

/**
 * This class allows storing two long values.
 */
public class LongPair implements Executable {
    public Long first = null;
    public Long second = null;

    @Override
    public final void execute() {
        first = null;
        second = null;
    }
}
