/*
 * A LockedStore backed by BaseScan, with an empty constructor and a copy constructor. ScanReport
 * uses the copy constructor so that its display item is detached from the source report.
 */
package com.lanretro.starmobile.model;

import com.lanretro.starmobile.detection.BaseScan;
import com.lanretro.starmobile.detection.LockedStore;

public class ScanItem extends BaseScan implements LockedStore {

    public ScanItem() {
    }

    /** Copies fields 1 to 9 from another item. */
    public ScanItem(LockedStore o) {
        set(1, o.get(1));
        set(2, o.get(2));
        set(3, o.get(3));
        set(4, o.get(4));
        set(5, o.get(5));
        set(6, o.get(6));
        set(7, o.get(7));
        set(8, o.get(8));
        set(9, o.get(9));
    }
}
