package com.lanretro.cleansweep.cache;

/**
 * Callback for cache size.
 */
public interface CacheSizeListener {
    /**
     * Total cache size callback.
     *
     * @param totalSize total cache size in bytes
     */
    void onTotalSize(long totalSize);

    /**
     * App cache size callback.
     *
     * @param packageName package name
     * @param appSize     size in bytes
     */
    void onAppSize(String packageName, long appSize);
}
