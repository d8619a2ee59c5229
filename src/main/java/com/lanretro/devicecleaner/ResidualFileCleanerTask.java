/*
 * Represents one uninstalled app's leftover files as a cleanable item. Title and icon come from
 * the cache entry, and size is measured live through the owner. clean deletes the paths, drops the
 * item from the owner's list, then queues the cache removal and a telemetry record on the owner's
 * executor.
 */
package com.lanretro.devicecleaner;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.Pair;

import com.lanretro.cleansweep.residual.CacheEntry;

import java.util.Collection;

class ResidualFileCleanerTask extends CleanerItem
{
    final ResidualFileCleaner owner;
    final CacheEntry entry;

    ResidualFileCleanerTask(ResidualFileCleaner owner, CacheEntry entry)
    {
        this.owner = owner;
        this.entry = entry;
    }

    final CacheEntry getEntry()
    {
        return entry;
    }

    @Override
    public String getTitle()
    {
        return entry.getAppName();
    }

    @Override
    public String getDescription()
    {
        return owner.context.getString(R.string.residual_component);
    }

    @Override
    public int getCategory()
    {
        return 2;
    }

    @Override
    public int getType()
    {
        return 3;
    }

    @Override
    public Drawable getIcon()
    {
        Drawable icon = entry.getIcon();

        // Falls back to a bundled placeholder when the entry has no icon.
        if (icon == null)
            icon = ContextCompat.getDrawable(owner.context, R.drawable.ic_placeholder);

        return icon;
    }

    @Override
    public long getSize()
    {
        long size = owner.calculateTaskSize(entry);
        owner.logWithArgs("getFreeableDiskSpace: task [%s] file size [%d]", getTitle(), size);
        return size;
    }

    @Override
    public void clean(CleanCallback callback)
    {
        // Measured before deleting, because the removed paths would measure 0 afterwards.
        long size = getSize();

        owner.logWithArgs("execute: task [%s] file size [%d]", getTitle(), size);

        Pair<Collection<String>, Collection<String>> deletedResidualPaths = owner.deleteResidualPaths(entry.getResidualFiles());

        owner.logWithArgs("execute: deleted files [%d] directories [%d]", deletedResidualPaths.first.size(), deletedResidualPaths.second.size());

        owner.tasks.remove(this);

        // Queued on the owner's single thread behind any task already waiting there; the callback
        // below fires without waiting for it.
        deleteResidualPaths(deletedResidualPaths);

        callback.onItemFinished(this, size);
    }

    private void deleteResidualPaths(final Pair<Collection<String>, Collection<String>> deletedResidualPaths)
    {
        owner.executor.execute(new Runnable()
        {
            @Override
            public void run()
            {
                owner.cacheEntryStore.removeByPackage(entry.getPackageName());
                // Saves the result of withFilters called with the deleted files and directories.
                owner.telemetryStore.save(entry.getResidualFiles().withFilters(deletedResidualPaths.first, deletedResidualPaths.second));
            }
        });
    }

    @Override
    public String toString()
    {
        return String.format("ResidualFileCleanerTask: name [%s]", getTitle());
    }
}
