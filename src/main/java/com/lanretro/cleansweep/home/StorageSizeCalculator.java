package com.lanretro.cleansweep.home;

import android.annotation.SuppressLint;

public class StorageSizeCalculator {
    StorageStats storageStats;

    public StorageSizeCalculator() {
        storageStats = new StorageStats();
    }

    /**
     * Rounds up to a power-of-two count of whole GB. For example, 14.6 GB is truncated to 14 and
     * reported as 16 GB.
     */
    long getRoundedTotalBytes() {
        if (!storageStats.isExternalStorageAvailable() ||
                getExternalTotalBytes() == 0) {
            long storageInGb = ((getDataTotalBytes() +
                    getRootTotalBytes()
                    + getCacheTotalBytes()) / (1024 * 1024 * 1024));
             // The long multiplier avoids int overflow. 16 GB is 17,179,869,184 bytes, which is
             // above the int range.
             return roundUpToPowerOfTwo((int) storageInGb) * (1024L * 1024 * 1024);
        } else {
            long dataStorageInGb = (getDataTotalBytes() +
                    getRootTotalBytes()
                    + getCacheTotalBytes()) / (1024 * 1024 * 1024);
            long externalStorageInGb = getExternalTotalBytes() / (1024 * 1024 * 1024);
            // With external storage, each side is rounded separately and then added. For example,
            // 14 GB and 29 GB give 16 + 32 = 48 GB.
            return (roundUpToPowerOfTwo((int) externalStorageInGb) +
                    roundUpToPowerOfTwo((int) dataStorageInGb)) * (1024L * 1024 * 1024);
        }
    }

    long getUsedBytes() {
        if (!storageStats.isExternalStorageAvailable() ||
                getExternalTotalBytes() == 0) {
            return getDataUsedBytes();
        } else {
            return getDataUsedBytes() +
                    getExternalUsedBytes();
        }
    }

    /**
     * Getter for data storage used Bytes.
     *
     * @return data partition used bytes
     */
    protected long getDataUsedBytes() {
        return storageStats.getDataUsedBytes();
    }

    /**
     * Getter for external sd card used Bytes
     *
     * @return used byte count
     */
    protected long getExternalUsedBytes() {
        return storageStats.getExternalUsedBytes();
    }

    /**
     * Getter for root storage total Bytes.
     *
     * @return root partition total bytes
     */
    protected long getRootTotalBytes() {
        return storageStats.getRootTotalBytes();
    }

    /**
     * Getter for cache storage total Bytes.
     *
     * @return cache partition total bytes
     */

    protected long getCacheTotalBytes() {
        return storageStats.getCacheTotalBytes();
    }

    /**
     * Getter for data storage total Bytes.
     *
     * @return data partition total bytes
     */
    protected long getDataTotalBytes() {
        return storageStats.getDataTotalBytes();
    }

    /**
     * Getter for external sd card total Bytes
     *
     * @return total byte count
     */
    @SuppressLint("NewApi")
    protected long getExternalTotalBytes() {
        return storageStats.getExternalTotalBytes();
    }

    /**
     * Powers of two are returned unchanged. Otherwise it doubles once per halving of n, giving the
     * next power: 5 → 8 and 6 → 8. Zero and negative values return 1.
     */
    int roundUpToPowerOfTwo(int n) {
        if (!isPowerOfTwo(n)) {
            int rightNow = 1;
            while (n > 0) {
                n/=2;
                rightNow*=2;
            }
            return rightNow;
        }
        return n;
    }

    /**
     * Halves while even, and only 1, 2, 4, … end at exactly 1. Zero and negative values return
     * false.
     */
    boolean isPowerOfTwo(int n) {
        while (n % 2 == 0 && n > 1) {
            n/=2;
        }
        return n == 1;
    }
}
