package com.lanretro.cleansweep.feature.appmanager;

import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

/**
 * An immutable record of an app, taken when a management action starts and read later to report
 * freed or moved size.
 */
final class AppSnapshot {

    private final String packageName;
    private final String label;
    private final long size;
    /**
     * Available space in bytes when this object is created, this is
     * used when size is not available to estimate app size.
     */
    private final long freeSpaceAtCreation;

    AppSnapshot(AppItem item) {
        this.packageName = item.getPackageName();
        this.label = item.getAppName();
        this.size = item.getAppSize();
        // preserve this value if the app size is not available.
        if (size == -1) {
            freeSpaceAtCreation = queryAvailableBytes();
        } else {
            freeSpaceAtCreation = -1;
        }
    }

    String getPackageName() {
        return packageName;
    }

    String getLabel() {
        return label;
    }

    /**
     * Return the size of this app item when it is created. The size is the
     * app size if available, otherwise the change of free space since this
     * object was created.
     *
     * @return  Size of the app in bytes.
     */
    long getSize() {
        if (size != -1) {
            return size;
        } else {
            long currentFreeSpace = queryAvailableBytes();
            // Example: 1,000,000,000 bytes free at creation and 1,045,000,000 now gives
            // 45,000,000. Any other change in free space is counted too, and the result can be
            // negative.
            return currentFreeSpace - freeSpaceAtCreation;
        }
    }

    private long queryAvailableBytes() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        long blockSize;
        long availableBlocks;
        // The long getters exist from JELLY_BEAN_MR2. Older releases only offer the int versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            blockSize = stat.getBlockSizeLong();
            availableBlocks = stat.getAvailableBlocksLong();
        } else {
            blockSize = stat.getBlockSize();
            availableBlocks = stat.getAvailableBlocks();
        }
        // Both operands are long, so the product is computed in long. For example, 250,000 blocks
        // of 4096 bytes is 1,024,000,000 bytes.
        return availableBlocks * blockSize;
    }
}
