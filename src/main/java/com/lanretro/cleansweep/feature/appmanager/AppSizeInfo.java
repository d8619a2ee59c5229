/*
 * Captures a package's name, label and size from an AppInfo. When the reported size is -1, it
 * records the free bytes on the data partition at construction, so getSize can later return the
 * space freed since then.
 */
package com.lanretro.cleansweep.feature.appmanager;

import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;

final class AppSizeInfo {
    private final String packageName;
    private final String label;
    private final long installTime;
    private final long freeStorageBytes;

    AppSizeInfo(final AppInfo appInfo) {
        this.packageName = appInfo.getPackageName();
        this.label = appInfo.getAppName();
        this.installTime = appInfo.getAppSize();
        // -1 marks an unknown size, and only then is a free-space baseline taken; otherwise the
        // baseline is -1 and never read.
        if (this.installTime == -1) {
            this.freeStorageBytes = getFreeStorageBytes();
        } else {
            this.freeStorageBytes = -1;
        }
    }

    String getPackageName() {
        return this.packageName;
    }

    String getLabel() {
        return this.label;
    }

    long getSize() {
        // When the size is -1, returns free space now minus free space then, the space freed
        // since. Example: 4,200,000 then and 5,000,000 now gives 800,000.
        return (this.installTime != -1) ? this.installTime : getFreeStorageBytes() -
                this.freeStorageBytes;
    }

    private long getFreeStorageBytes() {
        final File data = Environment.getDataDirectory();
        final StatFs stat = new StatFs(data.getPath());
        final long blockSize;
        final long availableBlocks;

        // The long-returning StatFs methods exist from Jelly Bean MR2 on; older releases fall back
        // to the int versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            blockSize = stat.getBlockSizeLong();
            availableBlocks = stat.getAvailableBlocksLong();
        } else {
            blockSize = stat.getBlockSize();
            availableBlocks = stat.getAvailableBlocks();
        }

        // Free bytes are available blocks times block size, e.g. 1,000 blocks of 4,096 bytes gives
        // 4,096,000.
        return availableBlocks * blockSize;
    }
}
