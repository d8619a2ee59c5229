/*
 * HashMap from a string key to AppUsage, adding nothing of its own.
 */
package com.lanretro.starmobile.ncw.collector.model;

import java.util.HashMap;

public final class ProcessUsageMap extends HashMap<String, AppUsage> {

}
