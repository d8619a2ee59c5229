/*
 * Test host: a device always has its primary shared storage volume, but Robolectric's storage
 * manager starts with none, so StorageManager.getPrimaryStorageVolume (which the app's
 * StorageService reads when the graph is built) would fail. While a test adds no volume of its
 * own, this shadow answers with one primary, emulated volume on the external storage directory.
 * Registered for every test in robolectric.properties.
 */
package com.avast.android.cleaner.core;

import android.os.Environment;
import android.os.Process;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowStorageManager;
import org.robolectric.shadows.StorageVolumeBuilder;

@Implements(StorageManager.class)
public class PrimaryStorageVolumeShadow extends ShadowStorageManager {

    @Implementation
    protected static StorageVolume[] getVolumeList(int userId, int flags) {
        StorageVolume[] added = ShadowStorageManager.getVolumeList(userId, flags);
        if (added.length > 0) {
            return added;
        }
        StorageVolume primary = new StorageVolumeBuilder("emulated", Environment.getExternalStorageDirectory(),
                "Internal shared storage", Process.myUserHandle(), Environment.MEDIA_MOUNTED)
                .setIsPrimary(true)
                .setIsEmulated(true)
                .build();
        return new StorageVolume[] {primary};
    }
}
