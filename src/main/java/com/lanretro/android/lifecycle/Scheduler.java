/*
 * Drives periodic submissions from a chain of one-shot alarms. start seeds any missing
 * last-submission timestamps with the current time and arms the alarm. Each alarm delivery to
 * onReceive re-arms the alarm while running and checks every Submission kind against its stored
 * timestamp. A kind is submitted through the Lifecycle instance once the time since its timestamp
 * reaches its interval, which is a base interval plus a random drift drawn again after each
 * submission. Base intervals are static values read from LifecycleConfig once at class load, and
 * the drifted intervals on the singleton start at zero in each process.
 */
package com.lanretro.android.lifecycle;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.lanretro.symlog.SymLog;

import java.util.Random;

class Scheduler implements IntentReceiver {

  /**
   * Delay between alarms in milliseconds, where the default 14400000 is 4 hours. Because it is
   * declared above the static block, it is already set when that block logs it.
   */
  private static final long alarmInterval = LifecycleConfig.getAlarmInterval() == -1 ? 14400000L : LifecycleConfig.getAlarmInterval();

  /**
   * Base intervals in milliseconds for each submission kind, set once by the static block below,
   * where a config value of -1 selects a built-in default.
   */
  private static long systemStateChangeInterval;
  private static long productStateChangeInterval;
  private static long refreshSystemInterval;
  private static long refreshProductInterval;
  private static long heartbeatInterval;

  // randomized interval in milliseconds for each kind of submission, 0 until first computed
  private long systemStateChangeTime = 0L;
  private long productStateChangeTime = 0L;
  private long refreshSystemTime = 0L;
  private long refreshProductTime = 0L;
  private long heartbeatTime = 0L;

  private static Scheduler instance = null;

  // singleton
  private Scheduler() {
  }

  /**
   * Lazily creates the single instance, checking again under the class lock so that two racing
   * callers don't both construct one.
   */
  static Scheduler getInstance() {
    if (instance == null) {
      synchronized (Scheduler.class) {
        if (instance == null) {
          instance = new Scheduler();
        }
      }
    }

    return instance;
  }

  static {
    SymLog.logDebug("Scheduler", "mInterval = " + alarmInterval);

    // Defaults used when config returns -1: 86400000 ms is 24 hours for both state-change kinds,
    // 2592000000 ms is 30 days for both refreshes, and 345600000 ms is 4 days for the heartbeat.
    systemStateChangeInterval = LifecycleConfig.getSystemStateChangeInterval() == -1
        ? 86400000L : LifecycleConfig.getSystemStateChangeInterval();
    productStateChangeInterval = LifecycleConfig.getProductStateChangeInterval() == -1
        ? 86400000L : LifecycleConfig.getProductStateChangeInterval();

    refreshSystemInterval = LifecycleConfig.getRefreshSystemInterval() == -1 ? 2592000000L
        : LifecycleConfig.getRefreshSystemInterval();
    refreshProductInterval = LifecycleConfig.getRefreshProductInterval() == -1 ? 2592000000L
        : LifecycleConfig.getRefreshProductInterval();

    heartbeatInterval = LifecycleConfig.getHeartbeatInterval() == -1
        ? 345600000L : LifecycleConfig.getHeartbeatInterval();

    SymLog.logDebug("Scheduler", "SYSTEM_STATE_CHANGE_INTERVAL = " + systemStateChangeInterval);
    SymLog.logDebug("Scheduler", "PRODUCT_STATE_CHANGE_INTERVAL = " + productStateChangeInterval);

    SymLog.logDebug("Scheduler", "REFRESH_SYSTEM_INTERVAL = " + refreshSystemInterval);
    SymLog.logDebug("Scheduler", "REFRESH_PRODUCT_INTERVAL = " + refreshProductInterval);

    SymLog.logDebug("Scheduler", "HEARTBEAT_INTERVAL = " + heartbeatInterval);
    SymLog.logDebug("Scheduler", "ALAMER INTERVAL = " + alarmInterval);
  }

  /**
   * Seeds missing timestamps before arming the first alarm, so the first due check measures from
   * now.
   */
  void start(Context context) {
    initTimestamps(context);
    setAlarm(context);
  }

  void rescheduleAlarm(Context context) {
    setAlarm(context);
  }

  /**
   * A stored 0 means no timestamp yet, and such keys get the current time. Each new kind therefore
   * first becomes due a full interval after start rather than on the first alarm. Existing
   * timestamps are left unchanged.
   */
  private void initTimestamps(Context context) {
    if (StorageProvider.loadLong(context, StorageProvider.KEY_LAST_TIME_STAMP_REFRESH_SYSTEM) == 0L) {
      StorageProvider.saveLong(context, StorageProvider.KEY_LAST_TIME_STAMP_REFRESH_SYSTEM, System.currentTimeMillis());
    }

    if (StorageProvider.loadLong(context, StorageProvider.KEY_LAST_TIME_STAMP_REFRESH_PRODUCT) == 0L) {
      StorageProvider.saveLong(context, StorageProvider.KEY_LAST_TIME_STAMP_REFRESH_PRODUCT, System.currentTimeMillis());
    }

    if (StorageProvider.loadLong(context, StorageProvider.KEY_LAST_TIME_STAMP_SYSTEM_STATE_CHANGE) == 0L) {
      StorageProvider.saveLong(context, StorageProvider.KEY_LAST_TIME_STAMP_SYSTEM_STATE_CHANGE, System.currentTimeMillis());
    }

    if (StorageProvider.loadLong(context, StorageProvider.KEY_LAST_TIME_STAMP_PRODUCT_STATE_CHANGE) == 0L) {
      StorageProvider.saveLong(context, StorageProvider.KEY_LAST_TIME_STAMP_PRODUCT_STATE_CHANGE, System.currentTimeMillis());
    }

    if (StorageProvider.loadLong(context, StorageProvider.KEY_LAST_TIME_STAMP_HEARTBEAT) == 0L) {
      StorageProvider.saveLong(context, StorageProvider.KEY_LAST_TIME_STAMP_HEARTBEAT, System.currentTimeMillis());
    }
  }


  /**
   * Arms a single, non-repeating alarm alarmInterval from now that broadcasts to
   * ScheduledAlarmReceiver. The PendingIntent is built from the same component, request code 0 and
   * no flags each time, so setting it again replaces a pending alarm instead of adding a second
   * one. RTC does not wake the device.
   */
  void setAlarm(Context context) {
    SymLog.logDebug("Scheduler", "setting alarm...");
    Intent intent = new Intent(context, ScheduledAlarmReceiver.class);
    PendingIntent pIntent = PendingIntent.getBroadcast(context, 0, intent, 0);

    AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    alarmManager.set(AlarmManager.RTC, System.currentTimeMillis() + alarmInterval, pIntent);
  }

  // method invoked every time the alarm occurs
  @Override
  public void onReceive(Context context, Intent intent) {

    // RUNNING has no break, so after re-arming it falls through into default. A running lifecycle
    // therefore both schedules the next alarm and checks submissions, while any unlisted state
    // only checks submissions without re-arming.
    switch (Lifecycle.getRunningState()) {
    case RUNNING:
      // reset alarm for next iteration
      rescheduleAlarm(context);
      SymLog.logDebug("Scheduler", "alarm is restarted normally.");
    default:
      if (Lifecycle.getInstance() == null) {
        SymLog.logWarn("Scheduler", "Lifecycle is not initialized!");
      } else if (!LifecycleConfig.isNetworkConnected(context)) {
        SymLog.logWarn("Scheduler", "network not available");
      } else {
        // A kind that is not yet due waits for a later alarm, so actual submission times are
        // rounded up to alarm boundaries.
        for (Submission task : Submission.values()) {
          scheduleSubmission(context, task);
        }
      }
      break;
    case STOPPED:
      // No alarm is re-armed on this path or the next, so the alarm chain ends here unless
      // setAlarm is called again.
      SymLog.logWarn("Scheduler", "Lifecycle is stopped. It should not go here!");
      break;
    case RUN_TO_STOP:
      Lifecycle.setRunningState(Lifecycle.LifecycleRunningState.STOPPED);
      SymLog.logWarn("Scheduler", "Lifecycle is stopped from RUN_TO_STOP.");
      break;
    }
  }

  /**
   * A kind with no timestamp key is skipped. Otherwise the interval and the elapsed time are both
   * compared in whole seconds. Example: an interval of 97200000 ms gives 97200 s, so a timestamp
   * 97000 s old is not yet due, while one 97200 s old is.
   */
  private void scheduleSubmission(Context context, Submission taskId) {
    SymLog.logDebug("Scheduler", "Schedule task - " + taskId.toString());
    String timeKey = getTimestampKey(taskId);
    if (!TextUtils.isEmpty(timeKey)) {
      long intervalRequired = getInterval(taskId) / 1000;
      long lastTime = StorageProvider.loadLong(context, timeKey);
      long currentTime = System.currentTimeMillis();
      long intervalElapsed = (currentTime - lastTime) / 1000;
      SymLog.logDebug("Scheduler", "interval = " + intervalRequired);
      SymLog.logDebug("Scheduler", "lastTime = " + lastTime);
      SymLog.logDebug("Scheduler", "elapsed time = " + intervalElapsed);
      SymLog.logDebug("Scheduler", "currentTime = " + currentTime);
      // A zero timestamp means none was ever stored, so that kind is submitted at once.
      if (lastTime == 0L || intervalElapsed >= intervalRequired) {
        SymLog.logDebug("Scheduler", "send submission...");
        Lifecycle.getInstance().submit(taskId);

        // randomize drift interval for next iteration
        randomizeInterval(taskId);
      }
    }
  }

  /**
   * Draws r in [-0.5, 0.5) and adds range times r to the kind's base interval. Example with the
   * 12-hour range: r = 0.25 gives a drift of 10800000 ms (3 hours), turning the 24-hour base of
   * 86400000 into 97200000.
   */
  private void randomizeInterval(Submission taskId) {
    SymLog.logDebug("Scheduler", "generate random interval drift for: " + taskId.name());
    Random random = new Random(System.currentTimeMillis());
    double r = random.nextDouble() - 0.5;
    // The 12-hour range applies only while config is not loaded. Once config is loaded, the
    // configured range is used as it is.
    long randomIntervalRange = LifecycleConfig.isConfigLoaded() ? LifecycleConfig.getRandomDriftIntervalRange()
        : 12L * 60L * 60L * 1000L; // 12 hours
    long rInterval = (long) (randomIntervalRange * r);

    long interval = 0;
    // drift each interval by up to half the range in either direction
    switch (taskId) {
    case SYSTEM_STATE_CHANGE:
      systemStateChangeTime = systemStateChangeInterval + rInterval;
      interval = systemStateChangeTime;
      break;
    case PRODUCT_STATE_CHANGE:
      productStateChangeTime = productStateChangeInterval + rInterval;
      interval = productStateChangeTime;
      break;
    case REFRESH_SYSTEM:
      refreshSystemTime = refreshSystemInterval + rInterval;
      interval = refreshSystemTime;
      break;
    case REFRESH_PRODUCT:
      refreshProductTime = refreshProductInterval + rInterval;
      interval = refreshProductTime;
      break;
    case HEARTBEAT:
      heartbeatTime = heartbeatInterval + rInterval;
      interval = heartbeatTime;
      break;
    }
    SymLog.logDebug("Scheduler", taskId.name() + "'s interval is set to " + interval);
  }

  /**
   * Maps each kind to its stored-timestamp key. A kind not listed returns null, which
   * scheduleSubmission treats as nothing to schedule.
   */
  private String getTimestampKey(Submission taskId) {

    String mappingKey = null;
    switch (taskId) {
    case SYSTEM_STATE_CHANGE:
      mappingKey = StorageProvider.KEY_LAST_TIME_STAMP_SYSTEM_STATE_CHANGE;
      break;
    case PRODUCT_STATE_CHANGE:
      mappingKey = StorageProvider.KEY_LAST_TIME_STAMP_PRODUCT_STATE_CHANGE;
      break;
    case REFRESH_SYSTEM:
      mappingKey = StorageProvider.KEY_LAST_TIME_STAMP_REFRESH_SYSTEM;
      break;
    case REFRESH_PRODUCT:
      mappingKey = StorageProvider.KEY_LAST_TIME_STAMP_REFRESH_PRODUCT;
      break;
    case HEARTBEAT:
      mappingKey = StorageProvider.KEY_LAST_TIME_STAMP_HEARTBEAT;
      break;
    }
    return mappingKey;
  }

  /**
   * Returns the kind's drifted interval, drawing it on first use while the field is still 0. A
   * kind not listed keeps the default below.
   */
  private long getInterval(Submission taskId) {

    long interval = 31536000000L; // defaulted to one year
    switch (taskId) {
    case SYSTEM_STATE_CHANGE:
      if (systemStateChangeTime == 0L) {
        randomizeInterval(taskId);
      }
      interval = systemStateChangeTime;
      break;
    case PRODUCT_STATE_CHANGE:
      if (productStateChangeTime == 0L) {
        randomizeInterval(taskId);
      }
      interval = productStateChangeTime;
      break;
    case REFRESH_SYSTEM:
      if (refreshSystemTime == 0L) {
        randomizeInterval(taskId);
      }
      interval = refreshSystemTime;
      break;
    case REFRESH_PRODUCT:
      if (refreshProductTime == 0L) {
        randomizeInterval(taskId);
      }
      interval = refreshProductTime;
      break;
    case HEARTBEAT:
      if (heartbeatTime == 0L) {
        randomizeInterval(taskId);
      }
      interval = heartbeatTime;
      break;
    }

    return interval;
  }
}
