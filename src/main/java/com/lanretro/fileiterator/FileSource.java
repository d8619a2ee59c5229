package com.lanretro.fileiterator;

/**
 * Base for path sources. Each source reports found files and missing paths to its sink.
 */
abstract class FileSource {
    final FileSink sink;

    FileSource(FileSink s) {
        sink = s;
    }

    /**
     * Start iterating file source.
     *
     * @throws CancelledException Throws exception when file iterating has been cancelled.
     */
    protected abstract void iterate() throws CancelledException;
}
