/*
 * A cleanable entry for one group of residual files found by ResidualFileScanTask. clean looks up
 * the matching CleanableEntry by the item's name, has the owner remove it on a parallel AsyncTask,
 * and reports the bytes freed to the listener on the main thread.
 */
package com.lanretro.devicecleaner;

import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.os.AsyncTaskCompat;

import com.lanretro.symlog.SymLog;

class ResidualFilesItem extends CleanerItem {

    final TempFilesComponent owner;
    final String name;
    AsyncTask cleanTask;
    long size;

    ResidualFilesItem(TempFilesComponent owner, String name, long size) {
        super();
        this.owner = owner;
        this.name = name;
        this.size = size;
    }

    @Override
    public String getTitle() {
        return this.name;
    }

    @Override
    public String getDescription() {
        return owner.context.getString(R.string.residual_component);
    }

    @Override
    public int getCategory() {
        return 2;
    }

    @Override
    public int getType() {
        return 4;
    }

    @Override
    public Drawable getIcon() {
        Drawable icon = ResourcesCompat.getDrawable(owner.context.getResources(), R.drawable.ic_app, owner.context.getTheme());
        if (icon == null) {
            // A missing drawable is only logged; callers still receive null.
            SymLog.logError("InitialCleanService", "null resource for InitialScanComponent");
        }
        return icon;
    }

    @Override
    public long getSize() {
        return size;
    }

    @Override
    public void clean(CleanCallback listener) {
        cleanTask = new AsyncTask<Object, Void, Long>() {
            @Override
            protected Long doInBackground(Object... params) {
                return this.removeInBackground(params);
            }

            protected Long removeInBackground(Object... args) {
                long bytes = 0L;
                // Returns 0 when the scan found nothing or this entry was already removed by an
                // earlier clean.
                if (owner.cleanableEntries != null) {
                    CleanableEntry entry = owner.cleanableEntries.get(name);
                    if (entry != null) {
                        bytes = owner.removeEntry(entry);
                        // The entry is dropped after removal so a second clean of the same item
                        // frees nothing more.
                        owner.cleanableEntries.remove(name);
                        size = 0L;
                    }
                }
                return bytes;
            }

            @Override
            protected void onPostExecute(Long bytes) {
                onRemoved(bytes);
            }

            protected void onRemoved(Long bytes) {
                // The listener is told even about a 0-byte result, but the item only leaves
                // owner.items when bytes were freed.
                listener.onItemFinished(ResidualFilesItem.this, bytes);
                if (bytes > 0) {
                    owner.items.remove(ResidualFilesItem.this);
                }
                cleanTask = null;
            }
        };
        // Runs on the parallel executor, so several items can clean at the same time instead of
        // queuing behind each other.
        AsyncTaskCompat.executeParallel(cleanTask);
    }
}
