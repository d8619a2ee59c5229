/*
 * A writable scan report built on BaseScan; a second constructor builds a copy of another
 * WritableStore.
 */
package com.lanretro.starmobile.model;

import com.lanretro.starmobile.detection.BaseScan;
import com.lanretro.starmobile.detection.LockedStore;
import com.lanretro.starmobile.detection.WritableStore;

import java.util.ArrayList;
import java.util.List;

public class ScanReport extends BaseScan implements WritableStore {

    public ScanReport() {
    }

    /** Copies fields 1 to 8; the entry list and the display item are copied, not shared. */
    public ScanReport(WritableStore o) {
        set(1, o.get(1));
        set(2, o.get(2));
        set(3, o.get(3));
        set(4, o.get(4));
        set(5, o.get(5));
        set(6, o.get(6));

        // The new ArrayList holds the same element references, so the entries themselves stay
        // shared. A null field 7 is left unset.
        List<?> entries = (List<?>) o.get(7);
        if (entries != null) {
            set(7, new ArrayList<>(entries));
        }
        // Field 8 must be a LockedStore or the cast throws ClassCastException; if it is null, it
        // is left unset.
        LockedStore item = (LockedStore) o.get(8);
        if (item != null) {
            set(8, new ScanItem(item));
        }
    }
}
