/*
 * Test host: on a device, StorageStatsManager.queryStatsForUid answers with the storage the uid's
 * packages take on the volume (the sum of their per-package stats). Robolectric's storage stats
 * manager keeps per-package stats a test adds (addStorageStats, queryStatsForPackage) but does not
 * shadow queryStatsForUid, which then fails, so every app's size reads as nothing. This shadow
 * answers it from the stats added for the installed packages of that uid; a package without added
 * stats counts as nothing. Registered for every test in robolectric.properties.
 */
package com.avast.android.cleaner.core;

import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.UserHandle;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.UUID;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowStorageStatsManager;

@Implements(StorageStatsManager.class)
public class UidStorageStatsShadow extends ShadowStorageStatsManager {

    @Implementation
    protected StorageStats queryStatsForUid(UUID storageUuid, int uid) throws IOException {
        StorageStats sum = new StorageStats();
        UserHandle user = UserHandle.getUserHandleForUid(uid);
        for (PackageInfo info : RuntimeEnvironment.getApplication().getPackageManager().getInstalledPackages(0)) {
            if (info.applicationInfo == null || info.applicationInfo.uid != uid) {
                continue;
            }
            try {
                add(sum, queryStatsForPackage(storageUuid, info.packageName, user));
            } catch (PackageManager.NameNotFoundException e) {
                // no stats added for this package
            }
        }
        return sum;
    }

    private static void add(StorageStats sum, StorageStats part) {
        for (Field field : StorageStats.class.getDeclaredFields()) {
            if (field.getType() == long.class && !Modifier.isStatic(field.getModifiers())) {
                try {
                    field.setAccessible(true);
                    field.setLong(sum, field.getLong(sum) + field.getLong(part));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }
}
