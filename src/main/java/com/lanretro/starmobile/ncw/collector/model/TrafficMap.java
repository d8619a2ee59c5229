/*
 * Map from a string key to TrafficCounters with totals, per-key lookups, filtering of active keys
 * and copying. These methods are synchronized on the map instance, so they never run at the same
 * time as each other.
 */
package com.lanretro.starmobile.ncw.collector.model;

import java.util.AbstractMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class TrafficMap extends ConcurrentHashMap<String, TrafficCounters> implements Cloneable {

    /**
     * Sums valueFor over every key. E.g. total(1, 1) over two keys with txBytes of 100 and 50
     * returns 150.
     */
    public final synchronized long total(int counter, int direction) {
        long total = 0;
        for (String key : ((AbstractMap<String, TrafficCounters>) this).keySet()) {
            total += this.valueFor(key, counter, direction);
        }
        return total;
    }

    //counter: 1 = bytes, 0 = packets; direction: 1 = transmitted, 0 = received
    public final synchronized long valueFor(String key, int counter, int direction) {
        long value = 0;
        // A missing key, or any counter or direction code other than 0 or 1, leaves value at 0.
        TrafficCounters counters = get(key);

        if (counters != null) {
            if (counter == 1) {
                if (direction == 1) {
                    value = counters.txBytes;
                } else if (direction == 0) {
                    value = counters.rxBytes;
                }
            } else if (counter == 0) {
                if (direction == 1) {
                    value = counters.txPackets;
                } else if (direction == 0) {
                    value = counters.rxPackets;
                }
            }
        }
        return value;
    }

    /**
     * Returns the keys whose counters are not all zero, in map iteration order.
     */
    public final List<String> activeKeys() {
        synchronized (this) {
            List<String> list = new LinkedList<String>();
            for (Map.Entry<String, TrafficCounters> entry : this.entrySet()) {
                String key = entry.getKey();
                TrafficCounters value = entry.getValue();
                if (key != null && value != null) {
                    if (value.txPackets != 0 || value.rxPackets != 0 ||
                        value.txBytes != 0 || value.rxBytes != 0) {
                        list.add(key);
                    }
                }
            }
            return list;
        }
    }

    @Override
    public synchronized Object clone() {
        // Shallow copy: the new map holds the same TrafficCounters objects, so a counter changed
        // through one map is seen in the other.
        TrafficMap clone = new TrafficMap();
        clone.putAll(this);
        return clone;
    }
}
