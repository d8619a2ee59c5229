/*
 * Locates external storage paths and probes whether a path can really be written. Secondary
 * storage comes from environment variables, and the primary card comes from the platform with
 * fixed fallbacks. Each candidate is checked for existence through isPathPresent. canWriteTo goes
 * beyond permission bits: it creates a temporary file in a directory, or opens and locks a regular
 * file, and reports success only if that operation completes.
 */
package com.lanretro.devicecleaner;

import android.os.Environment;
import android.text.TextUtils;

import com.lanretro.android.ExternalStorageHelper;
import com.lanretro.symlog.Log2;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.util.Random;

public class ExternalStorage {
    /**
     * Only supplies name prefixes for the probe files created in canWriteTo.
     */
    private Random random = new Random();

    /**
     * Tries SECONDARY_STORAGE first and EXTERNAL_SDCARD_STORAGE second, and returns null when
     * neither yields an existing path; canWriteTo treats that null as not writable.
     */
    public String findSecondaryStorage() {
        String path = ExternalStorageHelper.firstPath(System.getenv("SECONDARY_STORAGE"));
        if(!isPathPresent(path)) {
            path = ExternalStorageHelper.firstPath(System.getenv("EXTERNAL_SDCARD_STORAGE"));
        }
        if(!isPathPresent(path)) {
            path = null;
        }

        return path;
    }

    public String getSdcardPath() {
        String path = Environment.getExternalStorageDirectory().getAbsolutePath();
        if(isPathPresent(path)) {
            return path;
        } else {
            // The final fallback "/mnt/sdcard" is returned without an existence check, so this
            // method never returns null.
            if(isPathPresent("/sdcard")) {
                return "/sdcard";
            } else {
                return "/mnt/sdcard";
            }
        }
    }

    private boolean isPathPresent(String path) {
        boolean result = false;
        // Null and empty strings count as absent, so callers may pass an unset environment value
        // directly.
        if(!TextUtils.isEmpty(path)) {
            File file = new File(path);
            result = file.exists();
        }

        return result;
    }

    public boolean canWriteTo(String path) {
        boolean result = false;

        if(isPathPresent(path)) {
            File target = new File(path);
            if(target.canWrite()) {
                FileChannel channel = null;
                RandomAccessFile rs = null;
                FileLock lock = null;

                // A directory counts as writable only if a real file can be created in it; the
                // finally block deletes that file again.
                if(target.isDirectory()) {
                    File file = null;
                    try {
                        file = File.createTempFile(String.valueOf(random.nextLong()), "temp", target);
                        result = true;
                    } catch (IOException e) {
                        Log2.warn("ExternalStorageUtil", "create temp file failed:" + e.getMessage());
                    } finally {
                        if(file != null) {
                            file.delete();
                        }
                    }
                } else {
                    try {
                        // A regular file is opened read-write and locked exclusively; the lock,
                        // channel and file are released in reverse order, and errors while closing
                        // are ignored so they cannot change the result.
                        rs = new RandomAccessFile(target, "rw");
                        channel = rs.getChannel();
                        lock = channel.lock();
                        result = true;
                    } catch (IOException e){
                        Log2.warn("ExternalStorageUtil", "open file failed:" + e.getMessage());
                    } finally {
                        try {
                            if(lock != null) {
                                lock.release();
                            }
                            if(channel != null) {
                                channel.close();
                            }
                            if(rs != null) {
                                rs.close();
                            }
                        } catch (IOException e) {
                        }
                    }
                }
            }
        }

        return result;
    }
}
