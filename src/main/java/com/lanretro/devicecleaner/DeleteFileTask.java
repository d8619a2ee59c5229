/*
 * Deletes one downloaded file off the main thread and, if that succeeded, removes its parent
 * directory when it has become empty, sparing the download folder itself. The freed byte count, or
 * -1 on failure, is handed back on the main thread to the owning DownloadFileItem.
 */
package com.lanretro.devicecleaner;

import android.os.AsyncTask;
import android.text.TextUtils;

import org.apache.commons.io.FileUtils;

import java.io.File;

class DeleteFileTask extends AsyncTask{
    final DownloadFileItem owner;

    DeleteFileTask(DownloadFileItem owner){
        this.owner = owner;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return deleteFileAndParent((String[])params);
    }

    @Override
    protected void onPostExecute(Object result) {
        onDeleteFinished((Long)result);
    }

    protected Long deleteFileAndParent(String... params) {

        String filePath = params[0];

        boolean fileDeleted = false;
        long bytes = 0;

        File file = new File(filePath);
        // The length is read before deleting because a removed file reports 0, so a 2048-byte file
        // yields 2048 only when deleteQuietly returns true.
        long size = file.length();
        if (FileUtils.deleteQuietly(file)) {
            bytes = size;
            fileDeleted = true;
        }

        if (fileDeleted) {
            // remove the parent directory if it is now empty, unless it is the download folder itself
            File parent = file.getParentFile();
            if (!TextUtils.equals(parent.getAbsolutePath(),owner.owner.downloadPath)) {
                File[] dirList = parent.listFiles();
                if (dirList == null || dirList.length == 0) {
                    FileUtils.deleteQuietly(parent);
                }
            }
        } else {
            // -1 signals a failed delete
            return -1L;
        }
        return bytes;
    }

    protected void onDeleteFinished(Long result) {
        owner.onCleanFinished(result);
    }
}
