package com.lanretro.starmobile.detection;

import java.util.HashMap;
import java.util.Map;

/**
 * Index-keyed value store shared by the scan model classes.
 */
public abstract class BaseScan implements IndexedStore {
    private final Map<Integer, Object> values = new HashMap<>();

    @Override
    public Object get(int index) {
        return values.get(index);
    }

    @Override
    public void set(int index, Object value) {
        values.put(index, value);
    }
}
