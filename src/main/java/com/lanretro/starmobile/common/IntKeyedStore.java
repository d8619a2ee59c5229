package com.lanretro.starmobile.common;

/**
 * Store of objects keyed by int.
 */
public interface IntKeyedStore {

    /**
     * Get object from the store
     *
     * @param key Key of the object
     * @return Object value
     */
    Object get(int key);

    /**
     * Put object into the store
     *
     * @param key Key of the object
     * @param value Object value
     */
    void put(int key, Object value);
}
