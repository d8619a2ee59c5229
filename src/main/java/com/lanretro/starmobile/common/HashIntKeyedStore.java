/*
 * Backs IntKeyedStore with a HashMap that boxes int keys; get returns null for an absent key, and
 * put replaces any earlier value.
 */
package com.lanretro.starmobile.common;

import java.util.HashMap;
import java.util.Map;

public class HashIntKeyedStore implements IntKeyedStore {

    private Map<Integer, Object> values = new HashMap<>();

    @Override
    public Object get(int key) {
        return values.get(key);
    }

    @Override
    public void put(int key, Object value) {
        values.put(key, value);
    }
}
