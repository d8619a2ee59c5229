package com.lanretro.starmobile.detection;

import android.content.Context;
import android.os.HandlerThread;
import android.os.Looper;

import com.lanretro.starmobile.common.StarLog;
import com.lanretro.starmobile.common.network.NetworkStatus;
import com.lanretro.starmobile.common.telemetry.AbstractTelemetryUploader;
import com.lanretro.starmobile.common.telemetry.TelemetryUploader;

/**
 * The class represents the async scan ping uploader. It contains all common parts to upload
 * a ping to cloud.
 *
 * <p>Each instance of this class has a dedicated HandlerThread, identified by its thread name.
 */
public final class PingUploader extends AbstractTelemetryUploader {
  /**
   * The thread name is how stopOldUploaderThread finds the previous uploader's thread. Changing it
   * means old threads are no longer found.
   */
  private static final String THREAD_NAME = "mse-4ec3d9f95bf5c4f3fade6c6dac22b921";
  private static TelemetryUploader instance;

  private Context context2;

  private PingUploader(Context context) {
    super(context, THREAD_NAME);
    context2 = context;
  }

  public static TelemetryUploader getInstance(Context context) {
    synchronized (PingUploader.class) {
      if (instance == null) {
        // Before the first instance in this process is created, any leftover HandlerThread with
        // the same name is quit and joined, so that only one runs.
        stopOldUploaderThread();
        instance = new PingUploader(context);
      }
      return instance;
    }
  }

  private static void stopOldUploaderThread() {
    // activeCount is an estimate, hence the 16 extra slots. enumerate fills at most the array
    // length and returns the count it actually filled.
    int numberOfThreads = Thread.activeCount();
    // All this trouble to stop the old thread. ugh
    if (numberOfThreads > 0) {
      // make sure we have enough space for all active threads, just in case.
      final Thread[] threads = new Thread[numberOfThreads + 16];
      // shrink array to how many threads were actually enumerated
      numberOfThreads = Thread.enumerate(threads);
      for (int i = 0; i < numberOfThreads; ++i) {
        if (threads[i] != null) {
          String name = threads[i].getName();
          if (name != null && name.equals(THREAD_NAME) &&
              threads[i] instanceof HandlerThread) {
            HandlerThread oldUploaderThread = (HandlerThread) threads[i];
            Looper looper = oldUploaderThread.getLooper();
            // A thread without a looper is skipped and left as it is.
            if (looper != null) {
              // Tell it to quit. We will wait for it to stop before starting
              // another one.
              StarLog.debug("Found old uploader thread, will try to stop it " +
                  "gracefully...");
              looper.quit();
              try {
                // This will wait for it to stop. Then it's safe to start
                // a new one.
                oldUploaderThread.join();
                StarLog.debug("Successfully stopped the old uploader thread.");
              } catch (InterruptedException e) {
                // The interrupt is only logged. The loop goes on and a new uploader is still
                // created.
                StarLog.debugWithThrowable("While waiting for old uploader thread " +
                    "to exit, got InterruptedException.", e);
              }
            }
          }
        }
      }
    }
  }

  @Override
  public void addUploadCount(int writtenFiles) {
    TelemetryConfig config = TelemetryConfig.getInstance(context2);
    // Adds to the stored total. For example, a stored 5 plus 3 written files saves 8.
    int counter = config.getPreferences().getInt("_upload_counter", 0) + writtenFiles;
    config.putPreference("_upload_counter", counter);
  }

  //CHECKSTYLE:OFF
  @Override
  public boolean isUploadAllowed() {
    boolean uploadPossible = false;
    TelemetryConfig telemetryConfig = TelemetryConfig.getInstance(context2);

    // check if upload is possible
    if (telemetryConfig.ready != null ? telemetryConfig.ready : telemetryConfig.getPreferences().
        getBoolean("star_mobile_ping_upload_enabled", false)) {
      boolean networkAvailable = false;

      // check if network is available
      if (!NetworkStatus.hasNetworkAccess(context2)) {
        StarLog.info("No Internet and/or access network state permission.");
        networkAvailable = false;
      } else if (NetworkStatus.isWifiConnected(context2)) {
        networkAvailable = true;
      } else {
        TelemetryConfig config = TelemetryConfig.getInstance(context2);
        if (config.getPreferences().getBoolean("submit_in_mobile_network_enabled", false) &&
            NetworkStatus.isMobileConnected(context2) && !NetworkStatus.isRoaming(context2)) {
          networkAvailable = true;
        }
      }

      if (networkAvailable) {
        // check if quota is reached
        TelemetryConfig config = TelemetryConfig.getInstance(context2);
        // The quota must be strictly positive; 0 or below blocks the upload.
        if (config.getRemainingUploadQuota() > 0) {
          uploadPossible = true;
        }
      }
    }
    return uploadPossible;
  }

  @Override
  public long getUploadDelayMs() {
    TelemetryConfig config = TelemetryConfig.getInstance(context2);
    // default to 30 seconds
    return config.getPreferences().getLong("upload_delay_ms", 30000);
  }

  @Override
  public long getThreadQuitDelayMs() {
    TelemetryConfig config = TelemetryConfig.getInstance(context2);
    // default to 60 seconds
    return config.getPreferences().getLong("thread_quit_delay_ms", 60000);
  }

  @Override
  public long getMaxBytesPerSubmit() {
    TelemetryConfig config = TelemetryConfig.getInstance(context2);
    // default to 50 KB
    return config.getPreferences().getLong("max_bytes_per_submit", 51200L);
  }

  @Override
  public int getRemainingQuota() {
    TelemetryConfig config = TelemetryConfig.getInstance(context2);
    return config.getRemainingUploadQuota();
  }

  @Override
  public int getCompressLevel() {
    TelemetryConfig config = TelemetryConfig.getInstance(context2);
    // Defaults to level 0 when the preference is absent.
    return config.getPreferences().getInt("ping_zipfile_compress_level", 0);
  }
  //CHECKSTYLE:ON
}
