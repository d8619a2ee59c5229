/*
 * Wraps one UselessFileGroup as a cleanable item, titled by the group label, with a size summed
 * from the files on disk on each call. Cleaning deletes the group's paths on a background task.
 * Back on the main thread, it reports any size that is left, empties the group, removes it from
 * the owner's groups map and reports the bytes freed.
 */
package com.lanretro.devicecleaner;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.support.v4.content.res.ResourcesCompat;

import com.lanretro.symlog.SymLog;

import org.apache.commons.io.FileUtils;

import java.io.File;

class UselessFileItem extends CleanerItem {
	final UselessFileComponent owner;

	UselessFileGroup group;

	AsyncTask task;

	UselessFileItem(UselessFileComponent owner, UselessFileGroup group) {
		this.owner = owner;
		this.group = group;

		this.task = null;
	}

	@Override
	public String getTitle() {
		return group.label;
	}

	@Override
	public String getDescription() {
		return owner.getContext().getString(StringResources.useless_file_component);
	}

	@Override
	public int getCategory() {
		return 5;
	}

	@Override
	public int getType() {
		return 2;
	}

	@Override
	public Drawable getIcon() {
		Drawable drawable;
		try {
			drawable = ResourcesCompat.getDrawable(owner.getContext().getResources(), group.iconRes, null);
		} catch (Resources.NotFoundException e) {
			SymLog.logError("UselessFileCleanerServiceComponent", "drawable not found");
			drawable = ResourcesCompat.getDrawable(owner.getContext().getResources(), DrawableResources.ic_placeholder, null);
		}
		return drawable;
	}

	@Override
	public long getSize() {
		long bytes = 0;
		for (String file : group.paths) {
			// File.length returns 0 for a missing file, so deleted paths stop adding to the total.
			bytes += new File(file).length();
		}
		return bytes;
	}

	@Override
	public void clean(final CleanCallback callback) {
		// Only one task runs for each item; further clean calls made while it is pending are
		// ignored.
		if (task == null) {
			task = new AsyncTask<Void, Void, Long>() {
				@Override
				protected Long doInBackground(Void... params) {
					return deleteGroupFiles(params);
				}

				@Override
				protected void onPostExecute(Long result) {
					onDeleteFinished(result);
				}

				protected Long deleteGroupFiles(Void... params) {
					long freeable = 0;

					for (String path : group.paths) {
						File file = new File(path);
						// The size is read before deletion because a removed file reports 0.
						long size = file.length();

						boolean deleted = false;
						// Directories go through File.delete, which removes only empty ones, while
						// regular files use deleteQuietly, which reports failure instead of
						// throwing.
						if (file.exists() && (file.isDirectory() ? file.delete() : FileUtils.deleteQuietly(file))) {
							deleted = true;
						}

						if (deleted) {
							freeable += size;
						}
					}

					return (long)freeable;
				}

				protected void onDeleteFinished(Long result) {
					// Runs on the main thread. Files that still have a length were not removed,
					// so the item is reported as started before finished.
					if (getSize() > 0) {
						callback.onItemStarted(UselessFileItem.this);
					}

					// The group is removed from the owner by its label, so it is not rebuilt as an
					// item.
					group.paths.clear();
					// The key equals the label because cleanFiles keys each group by the same
					// string it stores as the label.
					owner.groups.remove(group.label);

					callback.onItemFinished(UselessFileItem.this, result);
					task = null;
				}
			}.execute();
		}
	}
}
