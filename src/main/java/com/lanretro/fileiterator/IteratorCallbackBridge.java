package com.lanretro.fileiterator;

import android.util.Log;

import java.util.LinkedList;

/**
 * A bridge that forwards {@link FileCollector} call to the {@link android.os.Handler}
 * message dispatcher in the main thread.
 * <p>
 * The collected files are sent to the main thread in batches.
 * </p>
 */
class IteratorCallbackBridge implements FileCollector
{
    final FileIterator iterator;

    IteratorCallbackBridge(FileIterator aIterator)
    {
        iterator = aIterator;
    }

    /**
     * Posts the pending files once there are at least flushCount of them. A flushCount of 0 sends
     * any non-empty remainder. Blocks until wakeUp() or cancel().
     */
    void flushFiles(int flushCount) throws FileIterationCancelledException
    {
        if (!iterator.pendingFiles.isEmpty() && iterator.pendingFiles.size() >= flushCount)
        {
            try
            {
                synchronized (iterator.lock)
                {
                    // Checked under lock, so no batch is posted after cancel().
                    iterator.checkCancelled();

                    // Forward the call to the main thread.
                    iterator.handler.postFiles(iterator.pendingFiles);

                    // Wait until the main thread has processed the found files.
                    //
                    // The iterator could be cancelled while waiting.
                    iterator.lock.wait();
                }
            }
            catch (InterruptedException e)
            {
                Log.i("FileIterator",
                        "Receive InterruptedException when post collected files. Message: "
                        + e.getMessage());
            }
            finally
            {
                // Always runs, even after an interrupt, because the old list stays referenced by
                // the posted message.
                iterator.pendingFiles = new LinkedList<String>();
            }
        }

        // An interrupt from cancel() ends the wait quietly; this check turns it into the
        // cancellation exception.
        iterator.checkCancelled();
    }

    @Override
    public void onFileFound(String filePath) throws FileIterationCancelledException
    {
        iterator.pendingFiles.addLast(filePath);
        // Posts as soon as the chunk is full. For example, with a chunk size of 50 the 50th file
        // triggers the post.
        flushFiles(iterator.chunkSize);
    }

    @Override
    public void onItemNotFound(String itemPath) throws FileIterationCancelledException
    {
        try
        {
            synchronized (iterator.lock)
            {
                iterator.checkCancelled();

                // Forward the call to the main thread.
                iterator.handler.postNotFound(itemPath);

                // Wait until the main thread has processed the not found item notification.
                //
                // The iterator could be cancelled while waiting.
                iterator.lock.wait();
            }
        }
        catch (InterruptedException e)
        {
            Log.i("FileIterator",
                    "Receive InterruptedException when post not found item. Message: "
                    + e.getMessage());
        }
        finally
        {
            // Runs even after an interrupt, so a cancelled wait surfaces as
            // FileIterationCancelledException.
            iterator.checkCancelled();
        }
    }
}
