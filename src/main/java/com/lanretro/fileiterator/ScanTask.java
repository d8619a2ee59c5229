/*
 * Base of the scan tasks, holding the collector that scan reports each result to.
 */
package com.lanretro.fileiterator;

abstract class ScanTask
{
    final FileCollector listener;

    ScanTask(FileCollector fileListener)
    {
        listener = fileListener;
    }

    protected abstract void scan() throws FileIterationCancelledException;
}
