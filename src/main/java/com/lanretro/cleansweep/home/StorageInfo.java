package com.lanretro.cleansweep.home;

import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import com.lanretro.android.ExternalStorageHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Storage size information for the data partition and the removable secondary storage.
 */
public class StorageInfo {

    /**
     * Get a list of StatFs for each file-system mount point.
     *
     * @return A list of StatFs.
     */
    protected List<StatFs> getStatsList() {
        // The data partition is listed first, so it is kept ahead of the secondary path. The
        // secondary path is null when there is no removable storage, and it is skipped below.
        final String[] paths = {
                Environment.getDataDirectory().getAbsolutePath(),
                getSecondaryStoragePath()
        };
        List<StatFs> results = new ArrayList<>();
        final MountStatsCollector collector = new MountStatsCollector();
        List<String> coveredList = new ArrayList<>(); // list of discovered paths
        for (String path : paths) {
            // A path is dropped when it is null, equals a kept path, or is a prefix of one. Only
            // earlier entries are checked, so order matters.
            if (path == null || isCoveredBy(path, coveredList)) {
                continue;
            }
            coveredList.add(path);
        }
        for (String path : coveredList) {
            // The collector also drops a path whose mount root it has already seen, and any path
            // StatFs rejects. The result can therefore be empty.
            final StatFs stat = collector.collect(path);
            if (stat != null) {
                results.add(stat);
            }
        }
        return results;
    }

    /**
     * Get the total size of the collected partitions
     * @return the partitions' size, in bytes.
     */
    public long getTotalSize() {
        return sumTotal(getStatsList());
    }

    /**
     * Get the used size of the collected partitions
     * @return the partitions' used size, in bytes
     */
    public long getUsedSize() {
        List<StatFs> list = getStatsList();
        long val = sumTotal(list) - sumAvailable(list);
        // Clamped at 0, so used size is never negative. With an empty list it is also 0.
        return  val > 0 ? val : 0;
    }

    /**
     * Returns whether the free space is at most 10% of the total size.
     *
     * @return Low space reached.
     */
    public boolean isLowSpace() {
        // Float division. For example, used 95 of total 100 gives 1 - 0.95 = 0.05, which returns
        // true. With a total of 0, used is also 0, 0/0f is NaN, and the result is false.
        return (1 - getUsedSize() / (float) getTotalSize()) <= 0.1;
    }

    private long sumTotal(List<StatFs> list) {
        long sum = 0;
        for (StatFs stat : list) {
            sum += totalBytes(stat);
        }
        return sum;
    }
    private long sumAvailable(List<StatFs> list) {
        long sum = 0;
        for (StatFs stat : list) {
            sum += availableBytes(stat);
        }
        return sum;
    }
    private long totalBytes(StatFs stat) {
        if (supportsLongStats()) {
            return stat.getTotalBytes();
        }
        // Cast to long before multiplying. For example, 4,000,000 blocks of 4096 bytes would
        // overflow int arithmetic.
        return (long) stat.getBlockCount() * stat.getBlockSize();
    }
    private long availableBytes(StatFs stat) {
        if (supportsLongStats()) {
            return stat.getAvailableBytes();
        }
        return (long) stat.getAvailableBlocks() * stat.getBlockSize();
    }

    /* package */
    boolean supportsLongStats() {
        // The byte-valued StatFs getters exist from API 18. Older levels multiply block counts
        // instead.
        return Build.VERSION.SDK_INT >= 18;
    }

    private boolean isCoveredBy(String path, List<String> container) {
        for (String cPath : container) {
            // The rule is that the candidate is covered when a kept path starts with it, not the
            // other way round.
            if (path == null || cPath.equals(path) || cPath.startsWith(path)) {
                return true;
            }
        }
        return false;
    }

    protected String getSecondaryStoragePath() {
        // A secondary path is looked up only when primary external storage is removable. Otherwise
        // there is none.
        if (!Environment.isExternalStorageRemovable()) {
            return null;
        }
        String secondPath = ExternalStorageHelper.firstPath(System.getenv("SECONDARY_STORAGE"));
        if (!isValidPath(secondPath)) {
            secondPath = ExternalStorageHelper.firstPath(System.getenv("EXTERNAL_SDCARD_STORAGE"));
        }
        return isValidPath(secondPath) ? secondPath : null;
    }

    private static boolean isValidPath(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    static class MountStatsCollector {
        private Set<String> seenPaths = new HashSet<>();
        StatFs collect(String path) {
            if (path == null || path.length() == 0) {
                return null;
            }

            final String mountRoot = getMountRoot(path);
            // Set.add returns false for a root already collected, so each mount root yields at
            // most one StatFs.
            if (!seenPaths.add(mountRoot)) {
                return null;
            }
            return createStatFs(path);
        }

        StatFs createStatFs(String p) {
            try {
                return new StatFs(p);
            } catch (IllegalArgumentException iae) {
                // Ignore paths that do not point to a mounted filesystem.
                return null;
            }
        }

        String getMountRoot(String path) {
            // The search starts at index 1 to skip the leading separator. "/storage/sdcard1" gives
            // "/storage", and "/data" has no second separator, so it is returned whole.
            int ind = path.indexOf(java.io.File.separator, 1);
            if (ind == -1) {
                return path;
            } else {
                return path.substring(0, ind);
            }
        }
    }
}
