/*
 * Thread-safe map from a string key to AppInfo2 records, adding nothing to ConcurrentHashMap.
 */
package com.lanretro.starmobile.ncw.collector.model;

import java.util.concurrent.ConcurrentHashMap;

public class AppInfoMap extends ConcurrentHashMap<String, AppInfo2> {

}
