package com.lanretro.starmobile.ncw.collector.model;

/**
 * One parsed logcat line: its type, process id, time in milliseconds and the package named by
 * its "UID:" marker (null without one).
 */
public final class LogEntry {
    public int type = 0;
    public long pid = 0L;
    public long timestamp = 0L;
    public String packageName = null;
}
