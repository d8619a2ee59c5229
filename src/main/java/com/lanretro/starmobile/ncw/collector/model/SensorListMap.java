/*
 * ListMultiMap of SensorInfo items keyed by string, with no extra behaviour.
 */
package com.lanretro.starmobile.ncw.collector.model;

public class SensorListMap extends ListMultiMap<SensorInfo> {
}
