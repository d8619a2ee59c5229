package com.lanretro.fileiterator;

/**
 * <p>A listener of file system items.</p>
 */
interface FileCollector
{
    /**
     * This method is called when a new file is found.
     *
     * @param filePath the new file path, never {@code null}
     */
    void onFileFound(String filePath) throws FileIterationCancelledException;


    /**
     * This method is called when a file system item is not found.
     *
     * @param itemPath the not found item path, never {@code null}
     */
    void onItemNotFound(String itemPath) throws FileIterationCancelledException;
}
