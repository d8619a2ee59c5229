/*
 * Marker subtype of IndexedStore that adds no methods beyond indexed get and set.
 */
package com.lanretro.starmobile.detection;

public interface TrackedStore extends IndexedStore {

}
