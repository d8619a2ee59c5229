/*
 * Represents one APK file as a cleanable item whose title is its path and whose size is read from
 * the file on each call. Cleaning runs a background task that deletes the file through
 * MediaFileDeleter. Back on the main thread, it removes the path from the owner's apkPaths and
 * reports the result to the callback.
 */
package com.lanretro.devicecleaner;

import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.support.v4.content.res.ResourcesCompat;

import java.io.File;

class ApkFileItem extends CleanerItem {
	final ApkCleaner owner;
	final String path;

	AsyncTask task;

	ApkFileItem(ApkCleaner owner, String path) {
		this.owner = owner;
		this.path = path;

		this.task = null;
	}

	@Override
	public String getTitle() {
		return path;
	}

	@Override
	public String getDescription() {
		return owner.getContext().getString(StringResources.apk_component);
	}

	@Override
	public int getCategory() {
		return 3;
	}

	@Override
	public int getType() {
		return 1;
	}

	@Override
	public Drawable getIcon() {
		return ResourcesCompat.getDrawable(owner.getContext().getResources(), DrawableResources.ic_placeholder, null);
	}

	@Override
	public long getSize() {
		return new File(path).length();
	}

	@Override
	public void clean(final CleanCallback callback) {
		// Only one delete runs at a time, so a call made while a task is pending is ignored and
		// its callback never hears back.
		if (task == null) {
			task = new AsyncTask<Void, Void, Long>() {

				@Override
				protected Long doInBackground(Void... params) {
					return deleteApk(params);
				}

				@Override
				protected void onPostExecute(Long result) {
					onDeleteFinished(result);
				}

				protected Long deleteApk(Void... params) {
					MediaFileDeleter deleter =
							new MediaFileDeleter(owner.getContext(), new File(path));
					return deleter.deleteFile();
				}

				protected void onDeleteFinished(Long result) {
					owner.apkPaths.remove(path);

					// getSize reads the file again here, so a file that still has a length after
					// the delete is first reported as started.
					if (getSize() > 0) {
						callback.onItemStarted(ApkFileItem.this);
					}

					callback.onItemFinished(ApkFileItem.this, result);
					task = null;
				}
			}.execute();
		}
	}
}
