/*
 * Callbacks for one sync cycle: start, changed values, merging local with server changes, finish.
 */
package com.lanretro.oxygen;

import java.util.Map;

public interface DataChangeObserver {
    void onSyncStarted();

    void notifyChanged(Map values);

    Map mergeChanges(Map localChanges,
            Map serverChanges);

    void onSyncFinished();
}
