package com.lanretro.starmobile.detection;

/**
 * Payload of a scan target, read by index; index 1 holds the file path.
 */
public interface RecordView extends IndexedStore {

}
