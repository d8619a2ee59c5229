package com.lanretro.fileiterator;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import java.util.Deque;
import java.util.LinkedList;
import java.util.List;

/**
 * Using FileIterator utility to batch obtain the file paths. FileIterator
 * temporarily collects the found file paths into a LinkedList and sends
 * them back to observer asynchronously through the main thread's MessageQueue.
 *
 * A chunk size below 50 is accepted but logs a performance warning.
 */
public class FileIterator {
    /**
     * A lock object
     */
    private final Object lock;

    /**
     * Context for retrieving packages that matches regex path
     */
    private final Context context;

    /**
     * Handler for delivering invocations on file iterator
     */
    private final ObserverHandler handler;

    /**
     * Collection for caching file paths temporarily
     */
    private LinkedList<String> collected;

    /**
     * Worker thread for iterating file path
     */
    private Thread worker;

    /**
     * Cancelling flag
     */
    private boolean cancelled;

    /**
     * Given chunk size for collecting files
     */
    private final int chunkSize;

    /**
     * Indicate whether the collection is ready to be invoked
     */
    private boolean ready;

    /**
     * @param context  You should pass a non-null Context to get files which match regular expression.
     * @param lookup   A list that provides all files path need to check
     * @param observer Observer is responsible for handling each found file
     * @param size     A recommended chunk size for collection; collected paths are delivered
     *                 to the observer in chunks of this size. Must not be negative.
     */
    public FileIterator(Context context, final List<String> lookup, FileIteratorObserver observer, int size) {
        // A size of 0 or 1 delivers every found file as its own chunk.
        if (size < 0) {
            throw new IllegalArgumentException();
        } else if (size < 50) {
            Log.w("FileIterator", String.format(
                    "Small file chunk size ( %d ) may cause performance issue. File chunk size should not less than %d",
                    size, 50));
        }

        this.chunkSize = size;
        this.context = context;
        this.collected = new LinkedList<>();
        this.lock = new Object();
        this.cancelled = false;
        this.ready = false;
        // The handler posts to the main looper, so observer callbacks always run on the main
        // thread while the walk runs on the worker.
        this.handler = new ObserverHandler(this, observer);
        // The worker starts inside the constructor, so callbacks can arrive as soon as the main
        // thread returns to its loop.
        this.worker = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    walkPaths(lookup);
                    // onFinished is posted only after the final flush returns. A cancelled walk
                    // never posts it.
                    handler.postDone();
                } catch (CancelledException e) {
                    Log.i("FileIterator", "File iterator has been cancelled!");
                }
            }
        });
        this.worker.start();
    }

    /**
     * Cancel the worker thread and quit file path collection immediately
     */
    public void cancel() {
        // ready is set and the worker interrupted so a worker blocked in awaitSignal wakes and
        // exits. detach drops queued messages, so no callbacks follow cancel.
        synchronized (lock) {
            // Cancel worker thread and handler
            cancelled = true;
            ready = true;
            worker.interrupt();
            handler.detach();
        }
    }

    /**
     * Signal worker thread that it can invoke collected files
     */
    public void signal() {
        // Each posted chunk or missing path blocks the worker until this runs. notify is enough
        // because only the worker waits on lock.
        synchronized (lock) {
            ready = true;
            lock.notify();
        }
    }

    /**
     * Check if the file iterating is cancelled
     */
    private void checkCancelled() throws CancelledException {
        synchronized (lock) {
            if (cancelled) {
                throw new CancelledException();
            }
        }
    }

    /**
     * Sorts the given paths into file system and APK sources, reports unsupported
     * paths as not found, then iterates each source and flushes the remaining
     * collected files.
     */
    private void walkPaths(List<String> paths) throws CancelledException {
        // All fs: paths are handled before any apk: path, whatever the input order. Unsupported
        // paths are reported before either source runs.
        Deque<String> fsPaths = new LinkedList<>();
        Deque<String> apkPaths = new LinkedList<>();
        Deque<FileSource> sources = new LinkedList<>();
        ItemCollector collector = new ItemCollector();

        for (String path : paths) {
            checkCancelled();
            if (FileSystemSource.isFileSystemPath(path)) {
                fsPaths.addLast(path);
            } else if (ApkSource.isApkPath(path)) {
                apkPaths.addLast(path);
            } else {
                collector.onPathMissing(path);
            }
        }

        if (!fsPaths.isEmpty())
            sources.add(new FileSystemSource(fsPaths, collector));

        if (!apkPaths.isEmpty())
            sources.add(new ApkSource(context, apkPaths, collector));

        while (!sources.isEmpty()) {
            checkCancelled();
            FileSource source = sources.poll();

            if (source != null)
                source.iterate();
        }

        // Threshold 0 delivers whatever remains, however few. An empty list posts nothing.
        collector.flushBatch(0);
    }

    /**
     * Runs on the worker thread. Each post holds the lock, so a cancel cannot slip in between the
     * check and the post.
     */
    private class ItemCollector implements FileSink {
        @Override
        public void onFileFound(String path) throws CancelledException {
            collected.addLast(path);
            flushBatch(chunkSize);
        }

        @Override
        public void onPathMissing(String path) throws CancelledException {
            try {
                synchronized (lock) {
                    // Checked under the lock so nothing is posted after cancel has detached the
                    // handler.
                    checkCancelled();
                    handler.postMissing(path);

                    awaitSignal();
                }
            } catch (InterruptedException e) {
                Log.i("FileIterator", "Receive InterruptedException when post not found item. Message: " + e.getMessage());
            } finally {
                // Runs even after an interrupt, so the wake-up caused by cancel becomes a
                // CancelledException.
                checkCancelled();
            }
        }

        /**
         * Posts only when the list is non-empty and has reached the threshold. For example, with
         * chunk size 50 the 50th file triggers a post.
         */
        private void flushBatch(int threhold) throws CancelledException {
            if (!collected.isEmpty() && collected.size() >= threhold) {
                try {
                    synchronized (lock) {
                        checkCancelled();
                        handler.postFiles(collected);

                        awaitSignal();
                    }
                } catch (InterruptedException e) {
                    Log.i("FileIterator", "Receive InterruptedException when post collected files. Message: " + e.getMessage());
                } finally {
                    // A fresh list is needed because the posted one is read later on the main
                    // thread. Appending to it would change a chunk the observer holds.
                    collected = new LinkedList<>();
                }
            }

            // Checked even when nothing was posted, so cancellation is noticed between single
            // files.
            checkCancelled();
        }

        /**
         * Called with lock held, right after posting, so the observer's signal cannot run before
         * ready is cleared. The loop also absorbs spurious wake-ups.
         */
        private void awaitSignal() throws InterruptedException {
            ready = false;

            while (!ready) {
                lock.wait();
            }
        }
    }

    /**
     * Message codes: 0 is a chunk of files, 1 is a missing path, 2 is done.
     */
    private static class ObserverHandler extends Handler {
        private FileIterator iterator;
        private FileIteratorObserver observer;


        private ObserverHandler(FileIterator it, FileIteratorObserver ob) {
            super(Looper.getMainLooper());

            iterator = it;
            observer = ob;
        }

        /**
         * Once references are cleared, any message still delivered is logged and dropped by
         * handleMessage.
         */
        void detach() {
            this.removeCallbacksAndMessages(null);
            iterator = null;
            observer = null;
        }

        void postFiles(List<String> paths) {
            sendMessage(Message.obtain(this, 0,
                    paths));
        }

        void postMissing(String path) {
            sendMessage(Message.obtain(this, 1,
                    path));
        }

        void postDone() {
            sendMessage(Message.obtain(this, 2));
        }

        @SuppressWarnings("unchecked")
        @Override
        public void handleMessage(Message msg) {
            if (iterator == null) {
                Log.e("FileIterator", "Null file iterator reference! File iterating must have been stopped or cancelled.");
                return;
            } else if (observer == null) {
                Log.e("FileIterator", "Null file iterator observer reference! File iterating must have been stopped or cancelled.");
                return;
            }

            switch (msg.what) {
                case 2:
                    observer.onFinished(iterator);
                    // Cleared after onFinished so any later message is ignored.
                    iterator = null;
                    observer = null;
                    break;
                case 0:
                    observer.onFilesCollected(iterator, (List<String>) msg.obj);
                    break;
                case 1:
                    observer.onItemNotFound(iterator, (String) msg.obj);
                    break;
            }
        }
    }
}
