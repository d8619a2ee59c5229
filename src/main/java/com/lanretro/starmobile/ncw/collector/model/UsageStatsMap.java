/*
 * ListMultiMap of UsageStats2 records keyed by string, adding nothing of its own.
 */
package com.lanretro.starmobile.ncw.collector.model;

public class UsageStatsMap extends ListMultiMap<UsageStats2> {
}
