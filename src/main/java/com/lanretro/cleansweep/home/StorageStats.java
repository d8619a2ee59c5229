package com.lanretro.cleansweep.home;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

import com.lanretro.android.ExternalStorageHelper;

/**
 * Utility class which holds the storage statistics for device.
 */
class StorageStats {
    ExternalStorageHelper storagePathProvider;
    /**
     * Each StatFs is built once when the instance is created and is null if the path is rejected.
     * Every getter then reports 0 bytes for that partition.
     */
    private StatFs dataStatFs = createDataStatFs();
    private StatFs rootStatFs = createRootStatFs();
    private StatFs cacheStatFs = createCacheStatFs();

    /**
     * Returns null instead of throwing when StatFs rejects the data directory path.
     */
    private StatFs createDataStatFs() {
        StatFs statFs = null;
        try {
            statFs = new StatFs(Environment.getDataDirectory().getPath());
        } catch (IllegalArgumentException e) {
            // ignore
        }
        return statFs;
    }

    private StatFs createRootStatFs() {
        StatFs statFs = null;
        try {
            statFs = new StatFs(Environment.getRootDirectory().getPath());
        } catch (IllegalArgumentException e) {
            // ignore
        }
        return statFs;
    }

    private StatFs createCacheStatFs() {
        StatFs statFs = null;
        try {
            statFs = new StatFs(Environment.getDownloadCacheDirectory().getPath());
        } catch (IllegalArgumentException e) {
            // ignore
        }
        return statFs;
    }

    /**
     * Unlike the three fixed partitions, external storage gets a new StatFs on every call to
     * getExternalStatFs.
     */
    protected StatFs createStatFs(String path) {
        StatFs statFs = null;
        try {
            statFs = new StatFs(path);
        } catch (IllegalArgumentException e) {
            // ignore
        }
        return statFs;
    }

    /**
     * Getter for external sd card total Bytes
     *
     * @return total byte count
     */
    protected long getExternalTotalBytes() {
        long total = 0L;
        StatFs statFs = getExternalStatFs();

        // Reports 0 when no external path is found or external storage is unavailable.
        if (statFs == null || !isExternalStorageAvailable()) {
        } else if (supportsLongStatFs()) {
            total = getTotalBytes(statFs);
        } else {
            // Block count and size both come back as long, so the product cannot overflow int. For
            // example, 3,000,000 blocks of 4096 bytes give 12,288,000,000 bytes.
            total = getBlockCount(statFs) * getBlockSize(statFs);
        }

        return total;
    }

    /**
     * Getter for data storage total Bytes.
     *
     * @return data partition total bytes
     */
    protected long getDataTotalBytes() {
        if (supportsLongStatFs()) {
            return getTotalBytes(dataStatFs);
        } else {
            return getBlockCount(dataStatFs) * getBlockSize(dataStatFs);
        }
    }

    /**
     * Getter for root storage total Bytes.
     *
     * @return root partition total bytes
     */
    protected long getRootTotalBytes() {
        if (supportsLongStatFs()) {
            return getTotalBytes(rootStatFs);
        } else {
            return getBlockCount(rootStatFs) * getBlockSize(rootStatFs);
        }
    }

    /**
     * Getter for cache storage total Bytes.
     *
     * @return cache partition total bytes
     */

    protected long getCacheTotalBytes() {
        if (supportsLongStatFs()) {
            return getTotalBytes(cacheStatFs);
        } else {
            return getBlockCount(cacheStatFs) * getBlockSize(cacheStatFs);
        }
    }

    /**
     * Getter for data storage used Bytes.
     *
     * @return data partition used bytes
     */
    protected long getDataUsedBytes() {
        long free;
        if (supportsLongStatFs()) {
            free = getFreeBytes(dataStatFs);
        } else {
            free = getFreeBlocks(dataStatFs) * getBlockSize(dataStatFs);
        }
        // Used is total minus free. A null dataStatFs gives 0 - 0 = 0.
        return getDataTotalBytes() - free;
    }

    /**
     * Getter for external sd card used Bytes
     *
     * @return used byte count
     */
    protected long getExternalUsedBytes() {
        long used = 0L;
        StatFs statFs = getExternalStatFs();

        if (!isExternalStorageAvailable() || statFs == null) {
        } else {
            long free;
            if (supportsLongStatFs()) {
                free = getFreeBytes(statFs);
            } else {
                free = getFreeBlocks(statFs) * getBlockSize(statFs);
            }
            // getExternalTotalBytes looks up the external path again and builds a second StatFs,
            // so total and free come from separate queries.
            used = getExternalTotalBytes() - free;
        }

        return used;
    }

    /**
     * Checks whether 64-bit values are used by StatFs method
     *
     * @return true if 64-bit values are used
     */
    protected boolean supportsLongStatFs() {
        // The byte-count and *Long StatFs methods exist only from API 18. Callers use them only
        // when this returns true.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2;
    }

    /**
     * Checks whether External Storage is removable
     *
     * @return true if removable
     */
    protected boolean isExternalRemovable() {
        return Environment.isExternalStorageRemovable();
    }

    /**
     * Checks if External Storage is available
     *
     * @return true if available
     */
    protected boolean isExternalStorageAvailable() {
        // True when primary external storage is removable, even if no secondary path is found.
        return isExternalRemovable() || getExternalStoragePath() != null;
    }

    /**
     * Decides which StatFs object to be used to get remote storage properties
     *
     * @return a StatFs object for the remote storage, or null
     */
    protected StatFs getExternalStatFs()  {
        StatFs fs = null;
        String path = getExternalStoragePath();
        if (path != null) {
            fs = createStatFs(path);
        }
        return fs;
    }

    /**
     * Calls helper class to search for remote storage
     *
     * @return Remote storage path String or Null
     */
    protected String getExternalStoragePath() {
        // The helper is created on first use unless one is already assigned.
        if (storagePathProvider == null) {
            storagePathProvider = new ExternalStorageHelper();
        }
        return storagePathProvider.findSecondaryStorage();
    }

    /**
     * Returns number of free bytes on the filesystem API level 18 or greater only
     *
     * @param statFs object used for statistics calculations
     * @return number of bytes or 0 if param is null
     */
    @SuppressLint("NewApi")
    protected long getFreeBytes(StatFs statFs) {
        // Must only be reached on API 18 or later. Callers gate it with supportsLongStatFs.
        return statFs != null ? statFs.getFreeBytes() : 0L;
    }

    /**
     * If bytes count method is not available, calculate free blocks count.
     *
     * @param statFs object used for statistics calculations
     * @return number of blocks or 0 if param is null
     */
    @SuppressLint("NewApi")
    protected long getFreeBlocks(StatFs statFs) {
        long count = 0L;
        if (statFs != null) {
            // Before API 18 the int variants are used and widened to long here.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                count = statFs.getFreeBlocksLong();
            } else {
                count = statFs.getFreeBlocks();
            }
        }
        return count;
    }

    /**
     * Returns filesystem block size depending on operating system version
     *
     * @param statFs object used for statistics calculations
     * @return number of bytes or 0 if param is null
     */
    @SuppressLint("NewApi")
    protected long getBlockSize(StatFs statFs) {
        long count = 0L;
        if (statFs != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                count = statFs.getBlockSizeLong();
            } else {
                count = statFs.getBlockSize();
            }
        }
        return count;
    }

    /**
     * Returns number of total bytes on the filesystem
     *
     * @param statFs object used for statistics calculations
     * @return number of bytes or 0 if param is null
     */
    @SuppressLint("NewApi")
    protected long getTotalBytes(StatFs statFs) {
        return statFs != null ? statFs.getTotalBytes() : 0L;
    }

    /**
     * Returns number of total blocks on the filesystem
     *
     * @param statFs object used for statistics calculations
     * @return number of blocks or 0 if param is null
     */
    @SuppressLint("NewApi")
    protected long getBlockCount(StatFs statFs) {
        long blockCount = 0L;
        if (statFs != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                blockCount = statFs.getBlockCountLong();
            } else {
                blockCount = statFs.getBlockCount();
            }
        }
        return blockCount;
    }
}
