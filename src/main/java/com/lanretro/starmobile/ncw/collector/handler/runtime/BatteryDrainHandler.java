/*
 * Turns charger and battery-level intents into CollectorSnapshot records appended to the
 * "shared_data_battery_drain_info" list, holding a BatteryEvent with the battery level when one
 * applies and, when present, the active-process apps. collectUidBatteryStat builds per-uid usage
 * from battery stats, the shared network and sensor maps and package digests. A serialized copy of
 * that map is kept in the common-items provider as a baseline. Unplugging saves the baseline and
 * the clock values. Each later drop while discharging reports the difference to the baseline and
 * then replaces it; plugging in clears both.
 */
package com.lanretro.starmobile.ncw.collector.handler.runtime;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.os.SystemClock;

import com.lanretro.starmobile.ncw.collector.Collector;
import com.lanretro.starmobile.ncw.collector.CollectorConfig;
import com.lanretro.starmobile.ncw.collector.DataStore;
import com.lanretro.starmobile.ncw.collector.device.AndroidUtils;
import com.lanretro.starmobile.ncw.collector.device.AppPackage;
import com.lanretro.starmobile.ncw.collector.device.BatteryMonitor;
import com.lanretro.starmobile.ncw.collector.device.BatteryStatsProxy;
import com.lanretro.starmobile.ncw.collector.device.DeviceUtils;
import com.lanretro.starmobile.ncw.collector.device.ProcessRegistry;
import com.lanretro.starmobile.ncw.collector.handler.CollectorHandler;
import com.lanretro.starmobile.ncw.collector.model.AppInfoMap;
import com.lanretro.starmobile.ncw.collector.model.AppUsage;
import com.lanretro.starmobile.ncw.collector.model.BatteryEvent;
import com.lanretro.starmobile.ncw.collector.model.CollectorSnapshot;
import com.lanretro.starmobile.ncw.collector.model.DeviceSettings;
import com.lanretro.starmobile.ncw.collector.model.PackageIdentity;
import com.lanretro.starmobile.ncw.collector.model.ProcessUsageMap;
import com.lanretro.starmobile.ncw.collector.model.SensorInfo;
import com.lanretro.starmobile.ncw.collector.model.SensorListMap;
import com.lanretro.starmobile.ncw.collector.model.TrafficMap;
import com.lanretro.starmobile.ncw.collector.provider.CollectorContract;
import com.lanretro.starmobile.ncw.collector.provider.CollectorDataProviders;
import com.lanretro.starmobile.ncw.collector.storage.RecordTypes;
import com.lanretro.starmobile.ncw.collector.util.CollectorUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Responsible for handle battery drain related.
 * Handles charger plug / unplug and battery level drop events, collecting per-uid battery usage
 * and the difference to the usage stored at the previous event.
 */
public final class BatteryDrainHandler extends CollectorHandler {

    /**
     * Static, so it lasts for the whole process: isEnabled clears the stored baseline on its first
     * call only, dropping any baseline left behind by an earlier process.
     */
    private static boolean firstRun = true;

    public BatteryDrainHandler(final Intent intent) {
        super(intent);
    }

    /**
     * Returns 0 for text that is not a decimal int, so map keys that hold a package name instead
     * of a uid come back as 0; for example "abc" gives 0 while "10057" gives 10057.
     */
    private static int parseUid(final String str) {
        int uid = 0;
        try {
            uid = Integer.parseInt(str);
        } catch (NumberFormatException ex) {
            CollectorUtils.logDebug("Invalid uid:" + str);
        }
        return uid;
    }

    /**
     * save battery stat to local data store
     * @param processMap  battery stat
     */
    private static void saveBatteryStat (ProcessUsageMap processMap) {
        // Uses Java serialization of the whole map, so ProcessUsageMap and everything it holds
        // must be Serializable; any IOException, including a non-serializable member, is logged
        // and nothing is written.
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(bos);

            ObjectOutputStream out = new ObjectOutputStream(dos);

            out.writeObject(processMap);

            out.flush();
            out.close();

            byte[] data = bos.toByteArray();

            RecordTypes.Record r = new RecordTypes.Record(data, "BATTERY_STAT_LAST_TYPE", "BATTERY_STAT_LAST_TYPE");

            // The row is matched on both key and type, and the query result picks insert or
            // update, so repeated saves replace the one baseline row instead of adding more; empty
            // output writes nothing.
            boolean exists = false;

            if (r.data != null && r.data.length != 0) {
                //create values
                ContentValues values = new ContentValues();
                values.put("key", "BATTERY_STAT_LAST_TYPE");
                values.put("data", r.data);
                values.put("type", r.option);
                String type = r.option;
                // check if exists
                Cursor cursor = CollectorDataProviders.getInstance(Collector.getContext()).query(
                        CollectorContract.CommonItemsContract.commonItemsUri,
                        null,
                        "key=? and type=?",
                        new String[]{"BATTERY_STAT_LAST_TYPE", type},
                        null);
                if (cursor != null) {
                    // moveToNext returns true only when a matching row exists, and the cursor is
                    // closed before the write so it is not left open.
                    exists = cursor.moveToNext();
                    cursor.close();
                }
                // insert or update
                if (!exists) {
                    CollectorDataProviders.getInstance(Collector.getContext()).insert(
                            CollectorContract.CommonItemsContract.commonItemsUri,
                            values);
                } else {
                    CollectorDataProviders.getInstance(Collector.getContext()).update(
                            CollectorContract.CommonItemsContract.commonItemsUri,
                            values,
                            "key=? and type=?",
                            new String[]{"BATTERY_STAT_LAST_TYPE", r.option});
                }
            }
        } catch (IOException e) {
            CollectorUtils.logErrorThrowable("get exception in writing data:", e);
        }
    }

    /**
     * load battery stat from local data store
     * @return battery stat
     */
    private static ProcessUsageMap loadBatteryStat () {
        // query on data source, copy results & close cursor
        List<RecordTypes.Record> records = new ArrayList<RecordTypes.Record>();
        // Selects on type alone, with the blob first and the key second to match getBlob(0) and
        // getString(1) below.
        Cursor cursor = CollectorDataProviders.getInstance(Collector.getContext()).query(
                CollectorContract.CommonItemsContract.commonItemsUri,
                new String[] { "data", "key" },
                "type=?",
                new String[] { "BATTERY_STAT_LAST_TYPE" }, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                records.add(new RecordTypes.Record(
                        cursor.getBlob(0),
                        "BATTERY_STAT_LAST_TYPE",
                        cursor.getString(1)));
            }
            cursor.close();
        }

        // Zero rows (no baseline yet, or cleared) and more than one row both count as no baseline,
        // which makes the caller report no usage difference.
        if (records.size() != 1) {
            return null;
        }
        RecordTypes.Record r = records.get(0);

        if (r.data == null) {
            return null;
        }

        ByteArrayInputStream bis = new ByteArrayInputStream(r.data);
        DataInputStream dis = new DataInputStream(bis);

        ObjectInputStream in;
        try {
            in = new ObjectInputStream(dis);
            // Corrupt streams, unknown classes and other I/O errors are logged and give null, the
            // same result as a missing baseline.
            ProcessUsageMap ret = (ProcessUsageMap) in.readObject();
            in.close();
            return ret;
        } catch (StreamCorruptedException e) {
            CollectorUtils.logErrorThrowable("get stream exp:", e);
        } catch (ClassNotFoundException e) {
            CollectorUtils.logErrorThrowable("get class not found exp:", e);
        } catch (IOException e) {
            CollectorUtils.logErrorThrowable("get io exp:", e);
        }
        return null;
    }

    /**
     * collect current android apps battery stats
     * @param dataStore used to deal with previous collected result
     * @return app battery use stats including network, sensors, wifi, audio, video and partial wakelock times
     */
    private static ProcessUsageMap collectUidBatteryStat(DataStore dataStore) {

        // Entries with a uid are keyed by its decimal string, entries without one by the name
        // DeviceUtils.errorCode returns for the userId; uid 0 and unnamed entries are skipped. The
        // map is always returned, possibly empty, never null.
        ProcessUsageMap data = new ProcessUsageMap();

        // The same stats type is passed to every battery stats call below, so all timers cover the
        // same accounting period.
        int statsType = BatteryStatsProxy.getStatsTotal();

        BatteryStatsProxy bs = AndroidUtils.getBatteryStatsProxy();
        // Without a BatteryStatsProxy no per-uid entries are made, but the traffic step below can
        // still add entries.
        if (bs != null) {
            List<ProcessRegistry.ProcessEntry> entries = AndroidUtils.getProcessEntries();
            if (entries != null) {
                for (ProcessRegistry.ProcessEntry entry : entries) {
                    if (entry == null)
                        continue;

                    AppUsage usage = null;

                    // Entries without a uid get only a name and a weight; none of the timer fields
                    // below are filled for them.
                    if (entry.uid == null) {
                        String packageName = DeviceUtils.errorCode(entry.userId);
                        if (packageName != null) {
                            usage = new AppUsage(packageName);
                            usage.weight = entry.weight;
                        }
                        if (usage == null)
                            continue;
                    } else {
                        int uid = entry.uid.getUid();
                        if(uid == 0)
                            continue;

                        String key = Integer.toString(uid);
                        usage = new AppUsage();
                        usage.packageName = key;
                        usage.weight = entry.weight;
                        usage.foregroundTime = entry.foregroundTime;
                        usage.backgroundTime = entry.backgroundTime;

                        // Battery stats use microseconds: elapsedRealtime in ms is multiplied by
                        // 1000, the result divided back to ms, and each timer call gets it times
                        // 1000 again and has its result divided to ms; e.g. 5000 ms goes in as
                        // 5,000,000. It is recomputed for each entry.
                        long realTime = bs.computeBatteryRealtime(SystemClock.elapsedRealtime() * 1000, statsType);
                        realTime = realTime / 1000;

                        // These four timers go into fields whose names do not describe them, as
                        // the trailing notes show, each in ms.
                        usage.screenTime = entry.uid.getWifiRunningTime(realTime * 1000, statsType) / 1000; //wifi running time

                        usage.bytesOut = entry.uid.getFullWifiLockTime(realTime * 1000, statsType) / 1000;     //  wifi full lock time

                        usage.errors = entry.uid.getAudioTurnedOnTime(realTime * 1000, statsType) / 1000;   // audio on time

                        usage.wakeups = entry.uid.getVideoTurnedOnTime(realTime * 1000, statsType) / 1000;   // video on time

                        Map<String, BatteryStatsProxy.UidProxy.WakelockProxy> wakelocks = entry.uid.getWakelockStats();
                        long crashTime = 0;

                        // crashes receives the sum over all wakelocks of the partial wake timer's
                        // total time, skipping wakelocks without that timer; e.g. totals of
                        // 2,000,000 and 500,000 microseconds give 2500.
                        for (Map.Entry<String, BatteryStatsProxy.UidProxy.WakelockProxy> wakelockEntry: wakelocks.entrySet()) {
                            int partialWake = BatteryStatsProxy.getWakeTypePartial();
                            BatteryStatsProxy.TimerProxy t = wakelockEntry.getValue().getWakeTime(partialWake);
                            if (t != null) {
                                crashTime += t.getTotalTimeLocked(realTime * 1000, statsType);
                            }
                        }

                        usage.crashes = crashTime / 1000;
                    }

                    // A later entry with the same key replaces an earlier one.
                    data.put(usage.packageName, usage);
                }
            }
        }

        TrafficMap traffic = dataStore.get("shared_data_network_usage_info", TrafficMap.class);
        SensorListMap sensors = dataStore.get("shared_data_sensor_usage_info", SensorListMap.class);

        // Sensor lists are added only to keys already in the map; packages found only in the
        // sensor map get no entry from this step.
        if (sensors != null && sensors != null) {
            Map<String, List<SensorInfo>> sensorMap = Collections.unmodifiableMap(sensors.lists);
            Set<String> keySet = data.keySet();
            for (String packageName : keySet) {
                AppUsage usage = data.get(packageName);
                List<SensorInfo> usgeList = sensorMap.get(packageName);
                if (usgeList != null && usgeList != null) {
                    usage.sensors.addAll(usgeList);
                }
            }
        }

        if (traffic != null && traffic != null) {
            // Every active traffic key that is missing gets an empty AppUsage, so apps seen only
            // in the network map still appear in the result.
            List<String> pkgs = traffic.activeKeys();
            for(String pkg:  pkgs) {
                if (!data.containsKey(pkg)) {
                    data.put(pkg, new AppUsage(pkg));
                }
            }

            // go through all entries, use this to track overall network data transferred
            for (String packageName : data.keySet()) {
                AppUsage usage = data.get(packageName);
                // For every key valueFor is read with the flag pairs (1,1), (0,1), (1,0) and
                // (0,0); launchCount takes the sum of the first two, networkBytes the second,
                // cpuTime the sum of the last two and sentBytes the last.
                long receivingTimes = traffic.valueFor(packageName, 1, 1);
                long receivingBytes = traffic.valueFor(packageName, 0, 1);
                long sendingTimes = traffic.valueFor(packageName, 1, 0);
                long sendingBytes = traffic.valueFor(packageName, 0, 0);
                usage.launchCount = receivingTimes + receivingBytes;
                usage.networkBytes = receivingBytes;
                usage.cpuTime = sendingTimes + sendingBytes;
                usage.sentBytes = sendingBytes;
            }
        }

        for (String packageName : data.keySet()) {
            AppUsage usage = data.get(packageName);
            if (usage != null) {
                // Non-numeric keys parse to 0 and so also pass the below-100000 test; only keys of
                // 100000 and above skip the package lookup.
                int uid = parseUid(packageName);
                if(uid < 100000) {
                    String name = AppPackage.getPackageNameForUid(uid);
                    if (name != null) {
                        // 16454 is passed as given; identity is set only when a package is found,
                        // isSamePackageArchive holds and getDigest is non-null, otherwise the
                        // field keeps its earlier value.
                        AppPackage pkgInstance = AppPackage.fromPackageName(
                                name,
                                16454);
                        if (pkgInstance != null && pkgInstance.isSamePackageArchive()) {
                            PackageIdentity digest = pkgInstance.getDigest();
                            if (digest != null) {
                                usage.identity = digest;
                            }
                        }
                    }
                }
            }
        }

        return data;
    }

    /**
     * clear app battery use status
     */
    private static void clearBatteryStat () {
        // Deletes every row of the baseline type whatever its key, the same selection
        // loadBatteryStat reads.
        CollectorDataProviders.getInstance(Collector.getContext()).delete(
                CollectorContract.CommonItemsContract.commonItemsUri,
                "type=?",
                new String[] { "BATTERY_STAT_LAST_TYPE" });
    }

    /**
     * handle battery drain related.
     * On a battery level drop while not charging, calculate the app usage since the stats
     * stored at the previous event and attach the device settings.
     */
    @Override
    protected final void collect(DataStore dataStore) throws Exception{
        // The intent must carry an action, since equals is called on it directly.
        final String action = intent.getAction();

        CollectorSnapshot snapshot = new CollectorSnapshot();

        if (action.equals("com.lanretro.starmobile.ncw.collector.intent.action.POWER_CONNECTED")) {
            /**
             * each time receive POWER_CONNECTED intent, to rebase last record: <br/>
             *     1) clear battery usage stats account <br/>
             *     2) clear battery drain event time account (uptime and elapsed)
             */
            CollectorUtils.logDebug("Battery event : connect charger.");

            snapshot.batteryEvent = new BatteryEvent(BatteryEvent.BatteryEventType.Plug);

            clearBatteryStat();

            long now = -1;
            // -1 marks no start time: the drop branch computes duration and total only when the
            // stored value is at least 0, so drops before the next unplug leave both unset.
            CollectorConfig.setChargeUptime(now);

            now = -1;
            CollectorConfig.setChargeElapsed(now);
        }
        else if (action.equals("com.lanretro.starmobile.ncw.collector.intent.action.POWER_DISCONNECTED")) {
            /**
             * each time receive POWER_DISCONNECTED intent, save the current battery usage stats
             * as the new baseline and restart the battery drain time account
             */
            CollectorUtils.logDebug("Battery event : disconnect charger.");

            snapshot.batteryEvent = new BatteryEvent(BatteryEvent.BatteryEventType.UnPlug);

            ProcessUsageMap disConnData = collectUidBatteryStat(dataStore);
            // An empty map is not saved, so any baseline stored before stays in place.
            if(disConnData != null && !disConnData.isEmpty()) {
                saveBatteryStat(disConnData);
            }

            // uptimeMillis stops during deep sleep while elapsedRealtime keeps counting; both
            // restart from zero at boot.
            long now = SystemClock.uptimeMillis();
            CollectorConfig.setChargeUptime(now);

            now = SystemClock.elapsedRealtime();
            CollectorConfig.setChargeElapsed(now);
        }
        else if (!BatteryMonitor.getInstance().isCharging()) {
            /**
             * each time receive other intent (e.g.: battery level low etc.) and the battery is not charging,
             * collect app and battery use stat (freshly up to date)
             */
            CollectorUtils.logDebug("Battery event : battery down grade.");

            BatteryEvent be = new BatteryEvent(BatteryEvent.BatteryEventType.BatteryDownGrade);

            // time account since the last recorded battery event
            long nowUpTime = SystemClock.uptimeMillis();
            long lastUpTime = CollectorConfig.getChargeUptime();

            // The delta is taken only when a start is stored and the clock has not gone backwards,
            // as it does after a reboot; e.g. last 1,000,000 and now 1,600,000 give a duration of
            // 600,000 ms.
            if (lastUpTime >= 0 && nowUpTime >= lastUpTime)
                be.duration = nowUpTime - lastUpTime;

            // The current value is always stored, so the next drop measures from this event and
            // not from the unplug.
            CollectorConfig.setChargeUptime(nowUpTime);

            long nowElapsedTIme = SystemClock.elapsedRealtime();
            long lastElapsedTime = CollectorConfig.getChargeElapsed();

            // total uses elapsed time, so unlike duration it includes time spent in deep sleep.
            if (lastElapsedTime >= 0 && nowElapsedTIme >= lastElapsedTime)
                be.total = nowElapsedTIme - lastElapsedTime;

            CollectorConfig.setChargeElapsed(nowElapsedTIme);

            snapshot.batteryEvent = be;

            ProcessUsageMap preData;

            ProcessUsageMap disConnData = collectUidBatteryStat(dataStore);
            if (disConnData == null) {
                CollectorUtils.logWarn("Failed to get uid battery info.");
                clearBatteryStat();
            }
            else {
                // The baseline must be read before saveBatteryStat below overwrites it with the
                // current stats.
                preData = loadBatteryStat();

                ProcessUsageMap data = null;
                // Without a baseline no usages are reported, but the current stats still become
                // the baseline below, so the next drop can report a difference.
                if (preData == null) {
                    data = null;
                } else {
                    data = new ProcessUsageMap();

                    for (Map.Entry<String, AppUsage> entry : disConnData.entrySet()) {

                        String appPackage = entry.getKey();
                        AppUsage conUsage = entry.getValue();
                        AppUsage preUsage = preData.get(appPackage);

                        // Only packages present in both maps are reported; new packages and those
                        // whose diff returns null are left out.
                        if (preUsage != null) {
                            AppUsage diffUsage = conUsage.diff(preUsage);
                            if (diffUsage != null) {
                                data.put(appPackage, diffUsage);
                            }
                        }
                    }
                }

                // Saved after the diff so that the next drop reports usage since this event.
                saveBatteryStat(disConnData);

                if (data != null) {
                    snapshot.usages = new ArrayList<AppUsage>(data.values());
                }

                // Device settings come from the map DeviceSettingsHandler stores under this key; a
                // missing entry leaves snapshot.info unset.
                DeviceSettings info = dataStore.get("shared_data_device_settings_info", DeviceSettings.class);
                if(info != null) {
                    snapshot.info = info;
                }

                CollectorUtils.clear3(preData);

            }
        }
        // Runs for all branches. For a non-plug intent while charging, batteryEvent is null and no
        // times are set. Both times are wall-clock time.
        final BatteryEvent be = snapshot.batteryEvent;
        if (be != null) {
            be.startTime = System.currentTimeMillis();
            be.endTime = System.currentTimeMillis();
            be.level = BatteryMonitor.getInstance().getLevel();
        }

        // Copies the active-process app values into a new list and then clears the map castValue
        // returned.
        AppInfoMap apps = DataStore.castValue(dataStore.getRaw("shared_data_active_process_info"), AppInfoMap.class);
        if (apps != null) {
            snapshot.apps = new ArrayList<>(apps.values());
            apps.clear();
        }
        // The snapshot is appended in every case, including a non-plug intent while charging,
        // where it carries no battery event.
        dataStore.getList("shared_data_battery_drain_info").add(snapshot);
    }

    @Override
    protected final boolean isEnabled() {
        // Always returns true; the flag only makes the baseline clear run once.
        if (firstRun) {
            clearBatteryStat();
            firstRun = false;
        }
        return true;
    }
}
