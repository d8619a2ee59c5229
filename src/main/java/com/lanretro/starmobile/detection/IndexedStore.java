package com.lanretro.starmobile.detection;

/**
 * A store which acts as a collection of values stored by an index.
 */
public interface IndexedStore {
    /**
     * Gets a value stored at a specific index.
     *
     * @param index
     *            Index to look up in store.
     * @return The value stored with the supplied index.
     */
    Object get(int index);

    /**
     * Sets a value to be stored at a specific index.
     *
     * @param index
     *            Index to store object at.
     * @param value
     *            Object to store at the index.
     */
    void set(int index, Object value);
}
