/*
 * Holds a named, versioned record with a timestamp, an enabled flag and a free-form attribute map,
 * exposed read-only through ClassifierAttributes.
 */
package com.lanretro.starmobile.model;

import com.lanretro.starmobile.stapler.ClassifierAttributes;

import java.util.HashMap;
import java.util.Map;

public class ScanRecord implements ClassifierAttributes {

    private String name;
    /**
     * Holds the constructor's version argument, which getVersion returns.
     */
    private int id;
    private long timestamp;
    /**
     * Returned by getPriority; it stays at 2 unless setFormat changes it.
     */
    private int format = 2;
    /**
     * Records start disabled until setEnabled(true) is called.
     */
    private boolean enabled = false;
    private Map<String, Object> attributes;

    public ScanRecord(String name, int version, long timestamp) {
        this.name = name;
        this.id = version;
        this.timestamp = timestamp;
        this.attributes = new HashMap<>();
    }

    @Override
    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public Object getAttribute(String key) {
        return attributes.get(key);
    }

    public void setFormat(int format) {
        this.format = format;
    }

    /**
     * A null value removes the key, so the map never holds nulls. getAttribute then returns null
     * both for keys never set and for keys cleared this way.
     */
    public void setAttribute(String key, Object value) {
        if (value == null) {
            attributes.remove(key);
        } else {
            attributes.put(key, value);
        }
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public int getPriority() {
        return format;
    }

    @Override
    public int getVersion() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public boolean isEnabled() {
        return this.enabled;
    }
}
