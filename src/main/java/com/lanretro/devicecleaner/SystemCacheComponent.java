/*
 * Represents the system cache as a single cleanable item whose size is supplied by its creator.
 * Cleaning asks the parent's scanner to clear the cache and, on completion, reports the stored
 * size as freed.
 */
package com.lanretro.devicecleaner;

import android.graphics.drawable.Drawable;

import com.lanretro.cleansweep.cache.CompletionCallback;

class SystemCacheComponent extends CleanerItem {
    final SystemCacheCleaner parent;
    /**
     * Not final because a finished clean resets it.
     */
    long size;

    SystemCacheComponent(SystemCacheCleaner parent, long size) {
        this.parent = parent;
        this.size = size;
    }

    @Override
    public String getTitle() {
        return parent.context.getString(StringResources.task_system_cache);
    }

    @Override
    public String getDescription() {
        return parent.context.getString(StringResources.cache_component);
    }

    @Override
    public int getCategory() {
        return 1;
    }

    @Override
    public int getType() {
        return 6;
    }

    @Override
    public Drawable getIcon() {
        return parent.defaultIcon;
    }

    @Override
    public long getSize() {
        return size;
    }

    @Override
    public void clean(final CleanCallback callback) {
        parent.scanner.clearCache(new CompletionCallback() {
            @Override
            public void onFinished() {
                callback.onItemFinished(SystemCacheComponent.this, size);
                // Zeroing after reporting means a second clean reports 0 freed bytes and getSize
                // then returns 0.
                size = 0;
            }
        });
    }
}
