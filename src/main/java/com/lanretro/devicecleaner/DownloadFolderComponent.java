/*
 * Scans the public download folder for removable files and turns them into DownloadFileItem
 * objects. getFilePaths resets the shared files list and names the folder as the scan root.
 * cleanFiles then filters each batch of found paths into files, and buildItems wraps each entry
 * that still exists. stop discards the list, after which buildItems returns no items until
 * getFilePaths runs again.
 */
package com.lanretro.devicecleaner;

import android.os.Environment;

import java.io.File;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

public class DownloadFolderComponent extends AbstractCleanerComponent{
    ArrayList<String> files;

    String downloadPath;

    public DownloadFolderComponent(){
        initDownloadPath();
    }

    @Override
    public void stop() {
        super.stop();
        files = null;
    }

    @Override
    long cleanFiles(Collection<String> aFiles) {
        int size = aFiles.size();
        if (size == 0) {
            return 0;
        }

        if(files == null){
            files = new ArrayList<>(size);
        }

        long bytes = 0;
        for(String path: aFiles){
            // Paths ending in the separator are skipped, as are paths ending in .apk in any letter
            // case; upper-casing with Locale.ENGLISH keeps that test independent of the device
            // locale.
            if(!path.endsWith(File.separator) && !path.toUpperCase(Locale.ENGLISH).endsWith(".APK") ){
                File f = new File(path);
                if(f.exists()){
                    files.add(path);
                    bytes +=  f.length();
                }
            }
        }

        // The caller's collection is replaced with every file kept so far, not only those from
        // this batch, while the returned byte count covers only this batch.
        aFiles.clear();
        aFiles.addAll(files);

        return bytes;
    }

    @Override
    public String getComponentName() {
        return "DownloadFolderCleanerServiceComponent";
    }

    @Override
    public int getCategory() {
        return 4;
    }

    @Override
    List<String> getFilePaths() {
        files = new ArrayList<String>();

        List<String> result = new ArrayList<String>();
        if (downloadPath != null) {
            result.add(MessageFormat.format("fsr:/{0}", downloadPath));
        }

        return result;
    }

    @Override
    Collection<CleanerItem> buildItems() {
        List<CleanerItem> result = new ArrayList<CleanerItem>();
        if(files ==null){
            return result;
        }
        for(String path:files){
            File f = new File(path);
            if (f.exists()) {
                result.add(new DownloadFileItem(this, getContext(), f));
            }
        }

        return result;
    }

    private void initDownloadPath() {
        File defaultPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        if (defaultPath != null) {
            downloadPath = defaultPath.getAbsolutePath();
        }
    }
}
