/*
 * Concurrent map from a string key to StringSet, adding nothing of its own.
 */
package com.lanretro.starmobile.ncw.collector.model;

import java.util.concurrent.ConcurrentHashMap;

public class StringSetMap extends ConcurrentHashMap<String, StringSet> {

}
