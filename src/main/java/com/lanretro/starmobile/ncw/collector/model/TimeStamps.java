/*
 * Plain container of nullable longs: three unnamed slots, install, update and start times, and
 * code, data and cache sizes.
 */
package com.lanretro.starmobile.ncw.collector.model;

public final class TimeStamps {
    public Long first = null;
    public Long second = null;
    public Long third = null;
    public Long installTime = null;
    public Long updateTime = null;
    public Long startTime = null;
    public Long codeSize = null;
    public Long dataSize = null;
    public Long cacheSize = null;
}
