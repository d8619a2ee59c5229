package com.lanretro.android;

import android.os.Environment;
import android.text.TextUtils;

import com.lanretro.symlog.SymLog;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.util.Random;

/*
 * Helpers for locating primary and secondary storage paths and checking whether a path can be
 * written to.
 */
public class ExternalStorageHelper {
  private Random random = new Random();

  public String findSecondaryStorage() {
    String secondaryStorage = firstPath(System.getenv("SECONDARY_STORAGE"));

    // Fall back to EXTERNAL_SDCARD_STORAGE when SECONDARY_STORAGE does not point to an existing path
    if (!pathExists(secondaryStorage)) {
      secondaryStorage = firstPath(System.getenv("EXTERNAL_SDCARD_STORAGE"));
    }

    if (!pathExists(secondaryStorage)) {
      secondaryStorage = null;
    }
    return secondaryStorage;
  }

  public String getExternalStoragePath() {
    String path = Environment.getExternalStorageDirectory().getAbsolutePath();
    // Fall back to common mount points when the reported directory does not exist
    if (!pathExists(path)) {
      if (pathExists("/sdcard")) {
        path =  "/sdcard";
      } else {
        // This last fallback is returned without checking that it exists.
        path =  "/mnt/sdcard";
      }
    }
    return path;
  }

  private boolean pathExists(final String path) {
    // Null or empty paths report false without touching the file system.
    return TextUtils.isEmpty(path) ? false : new File(path).exists();
  }

  // There may be multiple secondary storages separated by colon. For simplicity, we just use the
  // first secondary storage, e.g. "/a:/b" becomes "/a". StorageInfo and ExternalStorage use it too.
  public static String firstPath(final String paths) {
    if (paths == null || !paths.contains(":")) {
      return paths;
    }
    return paths.substring(0, paths.indexOf(":"));
  }

  /**
   * @param path file/directory path to be written to
   * @return true if path can be written to
   */
  public boolean canWriteTo(final String path) {
    // Stays false unless the path exists, canWrite passes and the write probe below succeeds.
    boolean result = false;
    if (pathExists(path)) {
      File f = new File(path);
      if (f.canWrite()) {
        FileLock lock = null;
        FileChannel channel = null;
        RandomAccessFile rf = null;
        if (f.isDirectory()) {
          File dummy = null;
          try {
            // For a directory, writability is proven by creating a real file in it, which the
            // finally block removes.
            dummy = File.createTempFile(
                String.valueOf(random.nextLong()),
                "temp",
                f);
            result = true;
          } catch (IOException ex) {
            SymLog.logError("ExternalStorageUtil", "create temp file failed:" + ex.getMessage());
          } finally {
            if (null != dummy) {
              dummy.delete();
            }
          }
        } else {
          try {
            rf = new RandomAccessFile(f, "rw");
            channel = rf.getChannel();
            // Blocks until an exclusive lock on the whole file is held.
            lock = channel.lock();
            // if we can create file lock, we'd consider the test passed
            result = true;
          } catch (IOException ex) {
            SymLog.logError("ExternalStorageUtil", "open file failed:" + ex.getMessage());
          } finally {
            // Released and closed in reverse order of acquisition; close errors are ignored so
            // they do not change the result.
            try {
              if (null != lock) {
                lock.release();
              }
              if (null != channel) {
                channel.close();
              }
              if (null != rf) {
                rf.close();
              }
            } catch (IOException ex) {}
          }
        }
      }
    }

    return result;
  }
}
