package com.lanretro.starmobile.ncw.collector.model;

/**
 * One logged crash count: the package digest it was logged under, the package name taken from
 * that digest and the count.
 */
public final class CrashCountRecord {
    public String packageDigest = null;
    public String packageName = null;
    public int crashCount = 0;
}
