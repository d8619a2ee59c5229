package com.lanretro.starmobile.model;

import com.lanretro.starmobile.detection.BaseScan;
import com.lanretro.starmobile.detection.LockedStore;

public class ScanItem extends BaseScan implements LockedStore {

    public ScanItem() {
    }

    /** Copies fields 1 to 9 from another item. */
    public ScanItem(LockedStore o) {
        // Every field is copied by reference, null ones too, so nested values stay shared with the
        // source.
        put(1, o.get(1));
        put(2, o.get(2));
        put(3, o.get(3));
        put(4, o.get(4));
        put(5, o.get(5));
        put(6, o.get(6));
        put(7, o.get(7));
        put(8, o.get(8));
        put(9, o.get(9));
    }
}
