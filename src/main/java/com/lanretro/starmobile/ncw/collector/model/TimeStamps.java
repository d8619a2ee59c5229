package com.lanretro.starmobile.ncw.collector.model;

public final class TimeStamps {
    public Long first = null;
    public Long second = null;
    public Long third = null;
}
