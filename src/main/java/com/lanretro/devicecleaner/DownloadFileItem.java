/*
 * Represents one file in the public download folder and keeps the name, absolute path and size
 * read at construction. Cleaning hands the path to a DeleteFileTask. When that task finishes,
 * onCleanFinished removes the path from the owning component's file list and reports to the most
 * recently given callback, turning a failed delete into a started event plus 0 freed bytes.
 */
package com.lanretro.devicecleaner;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.res.ResourcesCompat;

import java.io.File;

class DownloadFileItem extends CleanerItem{
    private final Context context;

    private final String name;

    private final String path;

    /**
     * Captured once in the constructor, so getSize does not change after the file is deleted.
     */
    private final long size;

    private DeleteFileTask task;

    private CleanCallback callback;

    final DownloadFolderComponent owner;

    DownloadFileItem(DownloadFolderComponent owner, Context context, File file){
        this.owner = owner;
        this.context = context;
        this.name = file.getName();
        this.path = file.getAbsolutePath();
        this.size = file.length();
    }

    @Override
    public String getTitle() {
        return name;
    }

    @Override
    public String getDescription() {
        return context.getString(StringResources.download_folder_component);
    }

    String getPath() {
        return this.path;
    }

    @Override
    public int getCategory() {
        return 4;
    }

    @Override
    public int getType() {
        return 0;
    }

    @Override
    public Drawable getIcon() {
        return ResourcesCompat.getDrawable(context.getResources(), DrawableResources.ic_misc, null);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        // Other CleanerItem kinds fall back to the title-and-description comparison of the base
        // class.
        if (!(o instanceof DownloadFileItem)) {
            return super.equals(o);
        }

        DownloadFileItem other = (DownloadFileItem) o;

        // Two download items with the same non-null path are equal, whatever their other fields
        // hold.
        if (getPath() != null && other.getPath() != null) {
            return getPath().equals(other.getPath());
        }

        return super.equals(o);
    }

    @Override
    public int hashCode() {
        if (getPath() != null) {
            return super.hashCode() * getPath().hashCode();
        }

        return super.hashCode();
    }

    @Override
    public long getSize() {
        return size;
    }

    @Override
    public void clean(CleanCallback callback) {
        // The callback is stored even when a task is already running, so the latest caller
        // receives the single result.
        this.callback = callback;
        if (task == null) {
            task = new DeleteFileTask(this);
            task.execute(path);
        }
    }

    void onCleanFinished(long result){
        owner.files.remove(path);

        if(callback!=null){
            // If the delete failed, the result is -1 and a start is reported
            if (result < 0) {
                callback.onItemStarted(DownloadFileItem.this);
                // Lets set the result to be 0 anyway
                result = 0;
            }
            callback.onItemFinished(this, result);
        }
        // Clearing both lets a later clean call start a fresh task.
        task = null;
        callback = null;
    }
}
