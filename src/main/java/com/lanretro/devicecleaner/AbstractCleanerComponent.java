package com.lanretro.devicecleaner;

import android.content.Context;
import android.os.AsyncTask;

import com.lanretro.fileiterator.FileIterator;
import com.lanretro.fileiterator.FileIteratorObserver;
import com.lanretro.symlog.SymLog;

import java.util.Collection;
import java.util.List;
import java.util.Set;

abstract class AbstractCleanerComponent extends CleanerComponent implements
		FileIteratorObserver {

	private Context context;
	private CleanerComponentListener callback;

	/**
	 * Number of files to be checked per batch
	 */
	private int batchSize = 200;

	private FileIterator scanner;
	private SharedPrefsCache prefsStore;

	/**
	 * Total number of bytes cleaned up by this component in a cleanup session
	 */
	long bytesCleaned = 0;

	AsyncTask scanTask;

	@Override
	void scan(Context context, CleanerComponentListener callback) {
		// The application context is kept rather than the caller's, so this component does not
		// hold on to an Activity between calls.
		this.context = context.getApplicationContext();
		this.callback = callback;

		// set number of files to check per batch based on this device's memory
		// allocation
		long maxMemMB = (Runtime.getRuntime().maxMemory() / 1024) / 1024 / 16;
		if(2<=maxMemMB && maxMemMB<4) {
			batchSize = 500;
		}
		else if(4<=maxMemMB && maxMemMB < 8) {
			batchSize = 1000;
		}
		else if(8<=maxMemMB) {
			batchSize = 2000;
		}

		prefsStore = new SharedPrefsCache(getComponentName());

		// Paths recorded by the previous session are cleaned again first. cleanFiles trims the set
		// in place to the files it counted, so only those are stored back.
		Set<String> oldPaths = loadCachedPaths();
		cleanFiles(oldPaths);
		storeCachedPaths(oldPaths);
	}

	@Override
	void stop() {
		// make sure the iterator no longer sends file paths via the observer
		reset();

		scanner = null;
		callback = null;
		context = null;
	}

	@Override
	Collection<CleanerItem> getItems() {
		return buildItems();
	}

	@Override
	void release() {
		// If an iterator already exists, the listener is only told again that the component
		// started. Otherwise the old cache and total are discarded and a new iterator starts on
		// getFilePaths().
		if (isScanning()) {
			callback.onComponentStarted(this);
		}
		else {
			// clear out the cache from the previous run
			prefsStore.clearCache(context);
			bytesCleaned = 0;
			List<String> paths = getFilePaths();
			scanner = new FileIterator(context, paths, this, batchSize);
			callback.onComponentStarted(this);
		}
	}

	@Override
	void reset() {
		// Both the iterator and any pending batch task are cancelled. The callback must be
		// non-null here because onComponentStopped is always called.
		if (scanner != null) {
			scanner.cancel();
			scanner = null;
		}

		if (scanTask != null) {
			scanTask.cancel(true);
			scanTask = null;
		}

		callback.onComponentStopped(this);
	}

	@Override
	boolean isScanning() {
		return scanner != null;
	}

	/**
	 * Called by iterator observer to indicate that the iterator has discovered
	 * new files to be processed.
	 */
	@Override
	public void onFilesFound(final FileIterator iterator,
			final List<String> paths) {
		// Each batch is cleaned off the main thread. The iterator is woken only from
		// onPostExecute, so a cancelled task never resumes it.
		scanTask = new AsyncTask<Void, Void, Long>() {

			@Override
			protected Long doInBackground(Void... args) {
				return cleanFiles(paths);
			}

			@Override
			protected void onPostExecute(Long bytesCleaned) {
				onCleaned(bytesCleaned);
			}

			protected void onCleaned(Long bytesCleaned) {
				// remember which files were checked
				storeCachedPaths(paths);

				// add up the cleaned bytes and let the iterator continue
				AbstractCleanerComponent.this.bytesCleaned += bytesCleaned;
				iterator.wakeUp();
			};

			@Override
			protected void onCancelled() {
				scanTask = null;
			}

		}.execute();
	}

	abstract long cleanFiles(Collection<String> paths);

	@Override
	public void onItemNotFound(FileIterator iterator, String oldPath) {
		SymLog.logWarn("FileIteratorDeviceCleanerServiceComponent",
				"entry not found:" + oldPath);
		// continue iterator
		iterator.wakeUp();
	}

	@Override
	public void onIterationFinished(FileIterator iterator) {
		// The session total is reported before it is zeroed, and only then is the iterator torn
		// down.
		callback.onComponentFinished(this, bytesCleaned);
		bytesCleaned = 0;
		reset();
	}

	Context getContext() {
		return context;
	}

	void storeCachedPaths(Collection<String> paths) {
		prefsStore.saveCache(context, paths);
	}

	Set<String> loadCachedPaths() {
		return prefsStore.loadCache(context);
	}

	/**
	 * @return files that are eligible for clean up.
	 */
	abstract List<String> getFilePaths();

	abstract Collection<CleanerItem> buildItems();
}
