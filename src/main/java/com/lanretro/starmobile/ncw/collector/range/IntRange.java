package com.lanretro.starmobile.ncw.collector.range;

/**
 * A range of int values whose ends can each be included or left out.
 */
public interface IntRange {
    void includeStart();

    void excludeEnd();

    boolean contains(Object value);
}
