package com.lanretro.fileiterator;

import java.util.List;

/**
 * FileIterator should be handled by observer. You must design a class
 * to implement this interface, then your implementation will get the
 * result of file iterating asynchronously.
 */
public interface FileIteratorObserver {
    /**
     * This callback is triggered when the file iterator gets
     * the required number of items (chunk) which is specified in the
     * constructor for FileIterator, and once more for the remaining items.
     * The file iterator blocks until FileIterator#signal() is called.
     *
     * @param input     This refers to the FileIterator object itself.
     * @param collected The chunk of collected file paths
     */
    void onFilesCollected(FileIterator input, List<String> collected);

    /**
     * This callback is triggered for a path that could not be found or
     * is not a supported path. The file iterator blocks until
     * FileIterator#signal() is called.
     *
     * @param input    This refers to the FileIterator object itself.
     * @param notFound Not found Path.
     */
    void onItemNotFound(FileIterator input, String notFound);

    /**
     * This callback is triggered when file iterating has finished.
     *
     * @param input This refers to the FileIterator object itself.
     */
    void onFinished(FileIterator input);
}
