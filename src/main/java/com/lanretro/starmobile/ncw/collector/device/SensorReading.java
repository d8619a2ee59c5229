package com.lanretro.starmobile.ncw.collector.device;

/**
 * One sensor's reading of a uid in the battery statistics: its use time in milliseconds (value is left unset, nothing
 * in the statistics gives it).
 */
public final class SensorReading {
    public Double value;
    public long time;
}
