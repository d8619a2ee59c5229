/*
 * Base for cleaners that find junk by walking the file tree. startScan creates a FileIterator over
 * the subclass's roots, and each batch of collected paths goes to the subclass's buildTasks on a
 * background AsyncTask; the resulting tasks reach the listener in onPostExecute. init must run
 * before startScan, because the iterator and its callbacks use the stored context and callback.
 * Only one scan may run at a time: scanner is cleared when the iterator finishes or the scan is
 * stopped, and that allows the next startScan.
 */
package com.lanretro.devicecleaner;

import android.content.Context;
import android.os.AsyncTask;

import com.lanretro.fileiterator.FileIterator;
import com.lanretro.fileiterator.FileIteratorObserver;
import com.lanretro.symlog.Log2;

import java.util.Collection;
import java.util.List;

abstract class FileBasedCleanComponent extends CleanComponent {

    /**
     * Batch-size limit passed to FileIterator, chosen once per process from the heap limit.
     */
    private final static int maxFileCount;

    private Context context;
    private ScanListener callback;
    private FileIterator scanner;
    private AsyncTask<?, ?, ?> task;

    static {
        // The heap limit is measured in units of 16 MiB: a 64 MiB heap gives 4 and a limit of 700,
        // 256 MiB gives 16 and 800, and 24 MiB gives 1 and 500.
        long availableMemory = Runtime.getRuntime().maxMemory() / (1024 * 1024 * 16);
        if(2 > availableMemory) {
            maxFileCount = 500;
        } else if(2 <= availableMemory && availableMemory < 4) {
            maxFileCount = 600;
        } else if(4 <= availableMemory && availableMemory < 8){
            maxFileCount = 700;
        } else {
            maxFileCount =800;
        }
    }

    @Override
    void init(Context context, ScanListener callback) {
        // Keeps the application context, so the possibly short-lived context passed in is not
        // retained.
        this.context = context.getApplicationContext();
        this.callback = callback;
    }

    @Override
    void release() {
        scanner = null;
        callback = null;
        context = null;
    }

    protected Context getContext() {
        return context;
    }

    @Override
    void startScan() {
        if(scanner != null)
            throw new IllegalStateException("scan is already started");

        scanner = new FileIterator(context, getScanRoots(), new FileIteratorObserver() {
            @Override
            public void onFilesCollected(FileIterator iterator, final List<String> paths) {
                Log2.debug("FileBasedCleanServiceComponent", "onFileIteratorProcess");
                // The returned task is kept so stopScan can cancel a batch that is still being
                // built.
                task = executeAsync(FileBasedCleanComponent.this, new AsyncTask<Void, Void, Collection<CleanTask>>() {

                    @Override
                    protected Collection<CleanTask> doInBackground(Void... params) {
                        return buildTasks(paths);
                    }

                    @Override
                    protected void onPostExecute(Collection<CleanTask> result) {
                        Log2.debug("FileBasedCleanServiceComponent", "onPostExecute " + result.size() + " tasks");
                        task = null;
                        callback.onScanUpdated(FileBasedCleanComponent.this, result);
                        // Each batch outcome, delivered or cancelled, and each missing entry ends
                        // with iterator.signal().
                        iterator.signal();
                    }

                    @Override
                    protected void onCancelled() {
                        Log2.debug("FileBasedCleanServiceComponent", "onCancelled ");
                        task = null;
                        iterator.signal();
                    }
                }, new Void[0]);
            }

            @Override
            public void onItemNotFound(FileIterator iterator, String path) {
                Log2.debug("FileBasedCleanServiceComponent", "Entry not found: " + path);
                iterator.signal();
            }

            @Override
            public void onFinished(FileIterator iterator) {
                Log2.debug("FileBasedCleanServiceComponent", "onFileIteratorCompleted ");
                scanner = null;
                callback.onScanStopped(FileBasedCleanComponent.this);
            }
        }, maxFileCount);
        callback.onScanStarted(FileBasedCleanComponent.this);
    }

    @Override
    void stopScan() {
        // Cancelling the pending batch makes AsyncTask run onCancelled instead of onPostExecute,
        // so tasks built for a stopped scan do not reach the listener.
        if(task != null) {
            task.cancel(true);
            task = null;
        }

        if(scanner != null) {
            scanner.cancel();
            scanner = null;
        }

        // The listener is told the scan stopped even when no scan was running.
        callback.onScanStopped(FileBasedCleanComponent.this);
    }

    /**
     * Returns scan roots
     */
    abstract List<String> getScanRoots();

    /**
     * Builds tasks based on a group of file paths.
     *
     * @param paths
     */
    abstract Collection<CleanTask> buildTasks(Collection<String> paths);
}
