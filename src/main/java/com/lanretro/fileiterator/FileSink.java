package com.lanretro.fileiterator;

/**
 * Either method may throw CancelledException to stop the whole walk.
 */
interface FileSink {
    /**
     * Callback when receiving available file path.
     *
     * @param path Available file path.
     * @throws CancelledException Throws exception when file iterating has been cancelled
     */
    void onFileFound(String path) throws CancelledException;

    /**
     * Callback when receiving not found path.
     *
     * @param path Not found path
     * @throws CancelledException Throws exception when file iterating has been cancelled
     */
    void onPathMissing(String path) throws CancelledException;
}
