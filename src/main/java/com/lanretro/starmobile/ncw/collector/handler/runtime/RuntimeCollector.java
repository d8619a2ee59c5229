/*
 * Takes a snapshot of device runtime counters: clock and battery times, per-uid process entries,
 * sensor use, TCP connections, traffic and package digests. It turns the snapshot into a
 * difference against the previous snapshot, which is kept as serialized bytes under the
 * "lastRuntime" option. collect picks the mode from the intent action and calls collectRuntime,
 * which fills the snapshot through repeated fillUidMap passes and then diffs it with diffRuntime,
 * diffUidInfo, diffProcessInfo and diffSensorInfo. It merges that diff with battery-drain
 * snapshots, screen events, settings toggles and SMS/call counters, then deflates the result and
 * inserts it as one row of the runtime info provider. Every collect ends by clearing the
 * StringIndex table and running the throttled database trim. The saved baseline, the static
 * firstRun flag and the shared counters in CollectorSettings all carry state from one run to the
 * next.
 */
package com.lanretro.starmobile.ncw.collector.handler.runtime;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.os.SystemClock;
import android.util.Log;
import android.util.SparseArray;

import com.google.protobuf.InvalidProtocolBufferException;
import com.lanretro.starmobile.ncw.collector.Collector;
import com.lanretro.starmobile.ncw.collector.CollectorConfig;
import com.lanretro.starmobile.ncw.collector.DataStore;
import com.lanretro.starmobile.ncw.collector.device.AndroidUtils;
import com.lanretro.starmobile.ncw.collector.device.AppPackage;
import com.lanretro.starmobile.ncw.collector.device.BatteryStatsProxy;
import com.lanretro.starmobile.ncw.collector.device.DeviceUtils;
import com.lanretro.starmobile.ncw.collector.device.ProcessRegistry;
import com.lanretro.starmobile.ncw.collector.handler.CollectorHandler;
import com.lanretro.starmobile.ncw.collector.model.AppInfo2;
import com.lanretro.starmobile.ncw.collector.model.AppUsage;
import com.lanretro.starmobile.ncw.collector.model.BatteryEvent;
import com.lanretro.starmobile.ncw.collector.model.CollectorSnapshot;
import com.lanretro.starmobile.ncw.collector.model.CrashCountRecord;
import com.lanretro.starmobile.ncw.collector.model.DeviceSettings;
import com.lanretro.starmobile.ncw.collector.model.PackageIdentity;
import com.lanretro.starmobile.ncw.collector.model.UsageStats2;
import com.lanretro.starmobile.ncw.collector.model.SensorInfo;
import com.lanretro.starmobile.ncw.collector.model.SensorListMap;
import com.lanretro.starmobile.ncw.collector.model.StringSet;
import com.lanretro.starmobile.ncw.collector.model.StringSetMap;
import com.lanretro.starmobile.ncw.collector.model.TimeStamps;
import com.lanretro.starmobile.ncw.collector.model.TrafficMap;
import com.lanretro.starmobile.ncw.collector.model.UsageStatsMap;
import com.lanretro.starmobile.ncw.collector.provider.CollectorDataProvider;
import com.lanretro.starmobile.ncw.collector.provider.CollectorDataProviders;
import com.lanretro.starmobile.ncw.collector.storage.LoggedItemsUris;
import com.lanretro.starmobile.ncw.collector.storage.OptionStore;
import com.lanretro.starmobile.ncw.collector.storage.TelemetryWriter;
import com.lanretro.starmobile.ncw.collector.provider.packageinfo.PackageInfoUris;
import com.lanretro.starmobile.ncw.collector.provider.runtimeinfo.RuntimeInfoUris;
import com.lanretro.starmobile.ncw.collector.util.CollectorSettings;
import com.lanretro.starmobile.ncw.collector.util.CollectorUtils;
import com.lanretro.starmobile.ncw.messages.NcwMessages;
import com.lanretro.starmobile.ncw.strings.StringIndex;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Handler built per intent; the intent's action decides whether a runtime diff is made and whether
 * battery-related deltas are computed.
 */
public final class RuntimeCollector extends CollectorHandler
{
    /**
     * Static, so it lives for the whole process: the first isEnabled call after process start
     * discards the saved baseline, and the next collectRuntime then has nothing to diff against.
     */
    private static boolean firstRun = true;

    /**
     * The intent is kept by the superclass; collect reads its action to choose the collection
     * mode.
     */
    public RuntimeCollector(Intent intent)
    {
        super(intent);
    }

    /**
     * Deletes every stored runtime row, because the selection and its arguments are null; the
     * "lastRuntime" baseline option is left untouched.
     */
    public static void clearRuntimeData()
    {
        CollectorDataProviders.getInstance(Collector.getContext()).delete(RuntimeInfoUris.CONTENT_URI, null, null);
    }

    /**
     * Never disables the handler; its only effect is the one-time reset of the baseline on the
     * first call in a process.
     */
    @Override
    protected final boolean isEnabled()
    {
        if (firstRun)
        {
            // With the baseline gone, the following collectRuntime returns null but still saves a
            // fresh snapshot, so diffs resume from the call after that.
            OptionStore.delete("lastRuntime");
            firstRun = false;
        }

        return true;
    }

    /**
     * Returns the difference between a fresh full snapshot and the saved one, or null when there
     * is no usable baseline or the diff is rejected; fullRecord false leaves battery uptime,
     * battery realtime, the battery estimate and per-uid power as absolute values instead of
     * subtracting them.
     */
    private NcwMessages.RuntimeInfo collectRuntime(final DataStore dataStore, boolean fullRecord)
    {
        // Declared outside the try so the finally block can see it; it stays null if anything
        // throws before the build, and then the old baseline is kept.
        NcwMessages.RuntimeInfo runtime = null;

        try
        {
            CollectorUtils.logDebugInfo("Creating current runtime info...");
            // Seeded from a message that already carries a timestamp; the timestamp is then
            // overwritten with the current time.
            NcwMessages.RuntimeInfo.Builder builder = NcwMessages.RuntimeInfo.newBuilder(createEmptyRuntime());

            // Base
            builder.setTimestamp(System.currentTimeMillis());
            builder.setElapsedRealtimeMillis(SystemClock.elapsedRealtime());
            builder.setUptimeMillis(SystemClock.uptimeMillis());
            // Marks the snapshot as absolute; diffRuntime clears this on the message it returns,
            // so only saved baselines carry it.
            builder.setFull(true);

            //fill all system info
            BatteryStatsProxy batteryStats = AndroidUtils.getBatteryStatsProxy();
            List<ProcessRegistry.ProcessEntry> processInfoList = AndroidUtils.getProcessEntries();
            // Both sources are required for the clock fields, the uid entries and the connection,
            // sensor and process passes; without them only traffic, uids added by the traffic pass
            // and digests end up in the snapshot.
            if (batteryStats != null && processInfoList != null)
            {
                // Clocks are sampled again here and converted to microseconds for the
                // battery-stats calls, whose results are divided back to milliseconds, e.g. 5,000
                // ms becomes 5,000,000 µs and a result of 4,200,000 µs is stored as 4,200 ms.
                long uptimeMillis = SystemClock.uptimeMillis();
                long elapsedRealtimeMillis = SystemClock.elapsedRealtime();
                // The same stats selector is passed to all four compute calls so the four times
                // describe one accounting period.
                int which = BatteryStatsProxy.getStatsTotal();

                long elapsedRealtimMicros = elapsedRealtimeMillis * 1000L;
                long batteryRealTime = batteryStats.computeBatteryRealtime(elapsedRealtimMicros, which) / 1000L;
                // Only positive results are set, so a zero leaves the field's presence bit clear
                // and diffRuntime then skips subtracting it.
                if (batteryRealTime > 0)
                {
                    builder.setBatteryRealtime(batteryRealTime);
                }

                long uptimeMicros = uptimeMillis * 1000L;
                long batteryUpTime = batteryStats.computeBatteryUptime(uptimeMicros, which) / 1000L;
                if (batteryUpTime > 0)
                {
                    builder.setBatteryUptime(batteryUpTime);
                }

                long uptime = batteryStats.computeUptime(uptimeMicros, which) / 1000L;
                if (uptime > 0)
                {
                    builder.setUptime(uptime);
                }

                long realTime = batteryStats.computeRealtime(elapsedRealtimMicros, which) / 1000L;
                if (realTime > 0)
                {
                    builder.setRealtime(realTime);
                }

                // The estimate is set without a positivity check, unlike the times above; a NaN
                // here later makes diffRuntime return null.
                builder.setBatteryEstimate(AndroidUtils.getBatteryEstimate().value);

                // Uids in this set are not taken from the entry's own uid object and must instead
                // be resolved from the pid.
                Set<Integer> uidSet = AndroidUtils.getExcludedUids();

                //add all process uid info
                for (ProcessRegistry.ProcessEntry p : processInfoList)
                {
                    // An entry with a uid object outside the excluded set uses that uid directly;
                    // any other entry is looked up by pid and is dropped when that lookup yields
                    // nothing numeric.
                    NcwMessages.RuntimeInfo.Detail.Builder uidInfoBuilder =
                            p.uid != null && !uidSet.contains(p.uid.getUid())
                                    ? RuntimeCollector.buildUidInfoFromUid(p) : buildUidInfo(p);
                    // The pid route returns null for unresolvable processes, so such entries are
                    // simply not added.
                    if (uidInfoBuilder != null)
                    {
                        builder.addUidInfo(uidInfoBuilder.build());
                    }
                }

                // Connection Info
                final StringSetMap tcpConnectionsInfo = dataStore.get("shared_data_tcp_connection_info", StringSetMap.class);
                // Connection names come from the shared data store keyed by decimal uid strings,
                // the same keys fillUidMap uses.
                if (tcpConnectionsInfo != null)
                {
                    fillUidMap(builder, new UidInfoFiller()
                    {
                        @Override
                        public final void fill(String uid, NcwMessages.RuntimeInfo.Detail.Builder uidInfoBuilder)
                        {
                            // A uid with no recorded connections is left unchanged rather than
                            // given an empty list.
                            StringSet connections = (StringSet) tcpConnectionsInfo.get(uid);
                            if (connections == null)
                            {
                                return;
                            }

                            // All names in the set are appended to the uid's connection list in
                            // one call.
                            uidInfoBuilder.addAllConnections(Collections.unmodifiableSet(connections.names));
                        }
                    });
                }

                // Sensor Info
                final SensorListMap sensorUsageMap =
                        dataStore.get("shared_data_sensor_usage_info", SensorListMap.class);
                // Each sensor item becomes one Measurement; the sensor type goes into count, which
                // diffSensorInfo later uses as the matching key.
                if (sensorUsageMap != null)
                {
                    fillUidMap(builder, new UidInfoFiller()
                    {
                        @Override
                        public final void fill(String uid, NcwMessages.RuntimeInfo.Detail.Builder uidInfoBuilder)
                        {
                            List<SensorInfo> items = sensorUsageMap.getList(uid);
                            if (items == null)
                            {
                                return;
                            }
                            for (SensorInfo item : items)
                            {
                                // Power, type and usage time are unboxed without null checks here,
                                // so a null in any of them throws out of collectRuntime.
                                NcwMessages.Measurement.Builder measurementBuilder =
                                        NcwMessages.Measurement.newBuilder();
                                measurementBuilder.setRatio(item.power.doubleValue());
                                measurementBuilder.setCount(item.type.intValue());
                                measurementBuilder.setTimestamp(item.usageTime.longValue());
                                if (item.name != null)
                                {
                                    // The label is optional; an unnamed sensor is still recorded,
                                    // only without a label.
                                    measurementBuilder.setLabel(item.name);
                                }
                                else
                                {
                                    CollectorUtils.logDebug("Null sensor name, type " + item.type);
                                }
                                uidInfoBuilder.addSensor(measurementBuilder.buildMeasurement());
                            }
                        }
                    });
                }

                // Process Info
                final UsageStatsMap processInfoMap =
                        dataStore.get("shared_data_process_info", UsageStatsMap.class);
                // Process usage items become Metric entries on their uid; the field mapping below
                // decides what diffProcessInfo later subtracts.
                if (processInfoMap != null)
                {
                    fillUidMap(builder, new UidInfoFiller()
                    {
                        @Override
                        public final void fill(String uid, NcwMessages.RuntimeInfo.Detail.Builder uidInfoBuilder)
                        {
                            List<UsageStats2> items = processInfoMap.getList(uid);
                            if (items == null)
                            {
                                return;
                            }
                            for (UsageStats2 item : items)
                            {
                                NcwMessages.RuntimeInfo.Detail.Metric.Builder metricBuilder =
                                        NcwMessages.RuntimeInfo.Detail.Metric.newBuilder();
                                if (item.packageName != null)
                                {
                                    String name = item.packageName;
                                    if (name == null)
                                    {
                                        throw new NullPointerException();
                                    }
                                    // The name and its presence bit 0x1 are written directly;
                                    // diffProcessInfo relies on hasName, which reads this bit, to
                                    // match entries across snapshots.
                                    metricBuilder.bitField0 |= 1;
                                    metricBuilder.name = name;
                                }
                                if (item.totalTime != null)
                                {
                                    // totalTime is stored as userTime and lastUsed as systemTime,
                                    // the two fields diffProcessInfo compares to detect an
                                    // unchanged process.
                                    metricBuilder.setUserTime(item.totalTime.longValue());
                                }
                                if (item.lastUsed != null)
                                {
                                    metricBuilder.setSystemTime(item.lastUsed.longValue());
                                }
                                if (item.score != null)
                                {
                                    // score is stored as cpuUsage, which diffProcessInfo later
                                    // compares against the 1E-8 threshold.
                                    metricBuilder.setCpuUsage(item.score.doubleValue());
                                }
                                if ((List) Collections.unmodifiableList(item.timestamps) != null &&
                                        Collections.unmodifiableList(item.timestamps).size() > 0)
                                {
                                    // Each timestamp is cast to int before being added as a value;
                                    // diffProcessInfo later subtracts these values position by
                                    // position.
                                    for (Long val : Collections.unmodifiableList(item.timestamps))
                                    {
                                        metricBuilder.addValue((int) val.longValue());
                                    }
                                }
                                if (item.count != null)
                                {
                                    // count goes to faultCount and launches to priority; only
                                    // faultCount is subtracted during diffing.
                                    metricBuilder.setFaultCount(item.count.intValue());
                                }
                                if (item.launches != null)
                                {
                                    metricBuilder.setPriority(item.launches.intValue());
                                }
                                if (item.foreground != null)
                                {
                                    // foreground and background are copied as status and detail
                                    // and pass through diffs unchanged.
                                    metricBuilder.setStatus(item.foreground);
                                }
                                if (item.background != null)
                                {
                                    metricBuilder.setDetail(item.background);
                                }
                                uidInfoBuilder.addProcess(metricBuilder.build());
                            }
                        }
                    });
                }
            }

            // Traffic Info
            final TrafficMap trafficMap = dataStore
                    .get("shared_data_network_usage_info", TrafficMap.class);

            // Traffic is read even when battery stats or the process list are missing, so traffic
            // totals can appear without any clock fields.
            if (trafficMap != null)
            {
                // The first argument picks the direction (0 incoming, 1 outgoing) and the second
                // the unit (1 packets, 0 bytes), as the four assignments show.
                long totalIncomingPackets = trafficMap.total(0, 1);
                long totalIncomingBytes = trafficMap.total(0, 0);
                long totalOutgoingPackets = trafficMap.total(1, 1);
                long totalOutgoingBytes = trafficMap.total(1, 0);
                builder.setIncomingPackets(totalIncomingPackets);
                builder.setIncomingBytes(totalIncomingBytes);
                // Totals are incoming plus outgoing, e.g. 300 incoming and 200 outgoing packets
                // give incomingPackets 300 and totalPackets 500; outgoing counts are only kept
                // inside these totals.
                builder.setTotalPackets(totalIncomingPackets + totalOutgoingPackets);
                builder.setTotalBytes(totalIncomingBytes + totalOutgoingBytes);

                fillUidMap(builder, new UidInfoFiller()
                {
                    @Override
                    public final void fill(String uid, NcwMessages.RuntimeInfo.Detail.Builder uidInfoBuilder)
                    {
                        // Per-uid values use the same direction and unit codes as the device
                        // totals above.
                        long incoming_packets = trafficMap.valueFor(uid, 0, 1);
                        long incoming_bytes = trafficMap.valueFor(uid, 0, 0);
                        long outgoing_packets = trafficMap.valueFor(uid, 1, 1);
                        long outgoing_bytes = trafficMap.valueFor(uid, 1, 0);
                        uidInfoBuilder.setIncomingPackets(incoming_packets);
                        uidInfoBuilder.setIncomingBytes(incoming_bytes);
                        uidInfoBuilder.setTotalPackets(incoming_packets + outgoing_packets);
                        uidInfoBuilder.setTotalBytes(incoming_bytes + outgoing_bytes);
                    }

                    // fillUidMap runs prepare before the fill loop, so uids that only have traffic
                    // get an entry here and then receive their counters in fill.
                    @Override
                    public final void prepare(Map<String, NcwMessages.RuntimeInfo.Detail.Builder> uidMap)
                    {
                        for (String uid : trafficMap.activeKeys())
                        {
                            if (!uidMap.containsKey(uid))
                            {
                                NcwMessages.RuntimeInfo.Detail.Builder uidInfoBuilder =
                                        NcwMessages.RuntimeInfo.Detail.newBuilder();
                                // Integer.valueOf throws NumberFormatException for a non-numeric
                                // key, and that exception leaves collectRuntime with nothing saved
                                // as the new baseline.
                                uidInfoBuilder.setUid(Integer.valueOf(uid).intValue());
                                uidMap.put(uid, uidInfoBuilder);
                            }
                        }
                    }
                });
            }

            // This last pass covers every uid entry, including those added by the traffic pass,
            // and attaches digest, signer and installer indexes where the package can be
            // identified.
            fillUidMap(builder, new UidInfoFiller()
            {
                @Override
                public final void fill(String uid, NcwMessages.RuntimeInfo.Detail.Builder uidInfoBuilder)
                {
                    fillPackageDigest(uidInfoBuilder, Integer.parseInt(uid));
                }
            });

            // From here on the finally block saves this full snapshot, whatever the diff below
            // turns out to be.
            runtime = builder.build();
            NcwMessages.RuntimeInfo diffRuntime = null;
            if (runtime != null)
            {
                CollectorUtils.logDebugInfo("Reading last runtime info...");
                // A missing or unparsable baseline gives null, and then no diff is returned for
                // this call.
                NcwMessages.RuntimeInfo lastRuntime = loadLastRuntime();
                if (lastRuntime != null)
                {
                    diffRuntime = diffRuntime(lastRuntime, runtime, fullRecord);
                }
            }
            // queryCrashCounts deletes the logged rows after reading them, so each count is
            // reported once. They are read only when a diff will be returned.
            if (diffRuntime != null)
            {
                builder = NcwMessages.RuntimeInfo.newBuilder(diffRuntime);
                // Crash rows are read only after a diff exists, because the query deletes the rows
                // it reads.
                List<CrashCountRecord> crashCountRecords = queryCrashCounts();
                for (CrashCountRecord ccr : crashCountRecords)
                {
                    NcwMessages.RuntimeInfo.CrashInfo.Builder event = NcwMessages.RuntimeInfo.CrashInfo.newBuilder();
                    PackageIdentity digest = AppPackage.getDigestFor(ccr.packageName);
                    // The signer and digest indexes are attached only when the logged digest
                    // string equals the package's current digest; the crash count is set either
                    // way.
                    if (ccr.packageDigest.equals(digest.digest))
                    {
                        event.setSignerIndex(StringIndex.getOrAddIndex(digest.signer));
                        event.setDigestIndex(StringIndex.getOrAddIndex(digest.digest));
                    }
                    event.setCrashCount(ccr.crashCount);
                    NcwMessages.RuntimeInfo.CrashInfo eventInfo = event.build();
                    if (eventInfo == null)
                    {
                        throw new NullPointerException();
                    }
                    // The list is made mutable before elements are appended to it directly.
                    builder.ensureCrashInfosIsMutable();
                    builder.crashInfos.add(eventInfo);
                }
                diffRuntime = builder.build();
            }
            // Null here means no baseline, or a diff that diffRuntime rejected as negative, NaN or
            // empty.
            return diffRuntime;
        }
        finally
        {
            // The full snapshot becomes the next baseline even when no diff is produced or the
            // crash query fails, so each call diffs against the one before it.
            if (runtime != null)
            {
                saveLastRuntime(runtime);
            }
        }
    }

    // Each position takes two bits: the lower one marks the value as present, the upper one holds it
    private static long flagBits(int position, boolean valid)
    {
        // The shift amount is position*2 because multiplication binds tighter than the shift; e.g.
        // position 2 valid gives (1<<4)|(1<<5) = 0x30, and invalid gives 0x10.
        long bits = 1L << position * 2;
        if (valid)
        {
            bits |= 1L << position * 2 + 1;
        }

        return bits;
    }

    /**
     * Fills a ComponentGroup from one BatteryEvent: elapsed time, a ChargeEvent for the five known
     * types, a ScreenSpan only for ScreenOn, and downgrade bounds for BatteryDownGrade.
     */
    private static void fillScreenEvent(NcwMessages.RuntimeInfo.ComponentGroup.Builder itemBuilder, BatteryEvent event)
    {
        if (event.elapsed != null)
        {
            itemBuilder.setElapsed(event.elapsed.longValue());
        }

        NcwMessages.RuntimeInfo.ChargeEvent.Builder csEvt = NcwMessages.RuntimeInfo.ChargeEvent.newBuilder();
        NcwMessages.RuntimeInfo.ScreenSpan span = null;
        NcwMessages.RuntimeInfo.ChargeEvent.EventType eventType;
        // Switching on a null enum throws NullPointerException, so every event must carry a type.
        switch (event.type)
        {
            case ScreenOn:
                eventType = NcwMessages.RuntimeInfo.ChargeEvent.EventType.ScreenOn;
                break;
            case ScreenOff:
                eventType = NcwMessages.RuntimeInfo.ChargeEvent.EventType.ScreenOff;
                break;
            case Plug:
                eventType = NcwMessages.RuntimeInfo.ChargeEvent.EventType.Plug;
                break;
            case UnPlug:
                eventType = NcwMessages.RuntimeInfo.ChargeEvent.EventType.UnPlug;
                break;
            case BatteryDownGrade:
                eventType = NcwMessages.RuntimeInfo.ChargeEvent.EventType.BatteryDownGrade;
                break;
            // Any other event type produces no ChargeEvent, and then the group carries no
            // downgrade bounds either.
            default:
                eventType = null;
                break;
        }

        NcwMessages.RuntimeInfo.ChargeEvent v = null;
        if (eventType != null)
        {
            csEvt.setEventType(eventType);
            if (event.time != null)
            {
                csEvt.setTimestamp(event.time.longValue());
            }
            if (event.level != null)
            {
                csEvt.setBatteryLevel(event.level.intValue());
            }
            v = csEvt.build();
        }

        // A second switch builds the span only for ScreenOn; the span's start and end come from
        // the event's startTime and endTime.
        switch (event.type)
        {
            case ScreenOn:
            {
                NcwMessages.RuntimeInfo.ScreenSpan.Builder spanBuilder = NcwMessages.RuntimeInfo.ScreenSpan.newBuilder();
                if (event.startTime != null)
                {
                    spanBuilder.setStart(event.startTime.longValue());
                }
                if (event.endTime != null)
                {
                    spanBuilder.setEnd(event.endTime);
                }
                span = spanBuilder.build();
                break;
            }
            default:
                break;
        }

        if (v != null)
        {
            if (v == null)
            {
                throw new NullPointerException();
            }
            // The charge event and its presence bit 0x1 are written directly on the builder.
            itemBuilder.chargeEvent = v;
            itemBuilder.bitField0 |= 1;
            // Downgrade bounds reuse the event's start and end times and are set only for
            // BatteryDownGrade, which always has a charge event at this point.
            if (event.type.equals(BatteryEvent.BatteryEventType.BatteryDownGrade))
            {
                if (event.startTime != null)
                {
                    itemBuilder.setDowngradeStart(event.startTime);
                }
                if (event.endTime != null)
                {
                    itemBuilder.setDowngradeEnd(event.endTime.longValue());
                }
            }
        }
        if (span != null)
        {
            if (span == null)
            {
                throw new NullPointerException();
            }
            // The span and its presence bit 0x20 are written directly on the builder.
            itemBuilder.screenSpan = span;
            itemBuilder.bitField0 |= 0x20;
        }
    }

    /**
     * Each stored screen event becomes its own ComponentGroup, appended after the battery-drain
     * groups because collect calls this after the snapshot loop; a missing list adds nothing.
     */
    private static void addScreenEvents(NcwMessages.RuntimeInfo.Builder builder, DataStore dataStore)
    {
        List<BatteryEvent> events = dataStore.getList("shared_data_screen_event_info");
        if (events == null)
        {
            return;
        }

        for (BatteryEvent event : events)
        {
            NcwMessages.RuntimeInfo.ComponentGroup.Builder itemBuilder =
                    NcwMessages.RuntimeInfo.ComponentGroup.newBuilder();
            fillScreenEvent(itemBuilder, event);
            NcwMessages.RuntimeInfo.ComponentGroup item = itemBuilder.build();
            if (item != null)
            {
                builder.addComponentGroup(item);
            }
        }

        // The whole event list is logged once after all the groups are added.
        CollectorUtils.logText(CollectorUtils.toLogText(events), false);
    }

    /**
     * Builds one named numeric entry for SettingsInfo; the name is written with its presence bit
     * 0x1 directly.
     */
    private static NcwMessages.RuntimeInfo.Entry buildNamedCounter(String key, long val)
    {
        NcwMessages.RuntimeInfo.Entry.Builder statBuilder = NcwMessages.RuntimeInfo.Entry.newBuilder();
        statBuilder.bitField0 |= 1;
        statBuilder.name = key;
        statBuilder.setValue(val);
        return statBuilder.build();
    }

    /**
     * Resolves the uid from the pid; a null result or a non-numeric string gives null, while e.g.
     * "10123" gives uid 10123, and the process start time is copied.
     */
    private static NcwMessages.RuntimeInfo.Detail.Builder buildUidInfo(ProcessRegistry.ProcessEntry d)
    {
        String uidStr = DeviceUtils.getUidForProcess(d.pid);
        if (uidStr == null)
        {
            return null;
        }

        int uid;
        try
        {
            uid = Integer.parseInt(uidStr);
        }
        catch (NumberFormatException e)
        {
            return null;
        }

        NcwMessages.RuntimeInfo.Detail.Builder builder = NcwMessages.RuntimeInfo.Detail.newBuilder();
        builder.setUid(uid);
        builder.setStartTime(d.startTime);

        return builder;
    }

    /**
     * Used when the entry already carries a uid object that is not excluded; the caller has
     * checked that this object is non-null.
     */
    private static NcwMessages.RuntimeInfo.Detail.Builder buildUidInfoFromUid(ProcessRegistry.ProcessEntry d)
    {
        NcwMessages.RuntimeInfo.Detail.Builder uidInfoBuilder = NcwMessages.RuntimeInfo.Detail.newBuilder();
        uidInfoBuilder.setUid(d.uid.getUid());
        uidInfoBuilder.setStartTime(d.startTime);

        return uidInfoBuilder;
    }

    /**
     * Converts one AppUsage into a UsageRecord, copying only the fields that are present and
     * turning digest strings into StringIndex indexes, which stay valid only until collect clears
     * the index.
     */
    private static NcwMessages.RuntimeInfo.UsageRecord buildPowerRecord(AppUsage detail)
    {
        NcwMessages.RuntimeInfo.UsageRecord.Builder builder = NcwMessages.RuntimeInfo.UsageRecord.newBuilder();

        if (detail.uid != null)
        {
            builder.setUid(Integer.valueOf(detail.uid).intValue());
        }
        if (detail.startTime != null)
        {
            builder.setStartTime(detail.startTime.longValue());
        }
        if (detail.endTime != null)
        {
            builder.setEndTime(detail.endTime.longValue());
        }
        if (detail.power != null)
        {
            builder.setPower(detail.power.doubleValue());
        }
        if (detail.cpuTime != null)
        {
            builder.setCpuTime(detail.cpuTime.longValue());
        }
        if (detail.processName != null)
        {
            builder.setProcessName(detail.processName);
        }
        if (detail.wakeLockTime != null)
        {
            builder.setWakeLockTime(detail.wakeLockTime.longValue());
        }
        if (detail.state != null)
        {
            builder.setState(detail.state);
        }
        if (detail.digest != null)
        {
            PackageIdentity digest = detail.digest;
            if (digest.digest != null)
            {
                builder.setDigestIndex(StringIndex.getOrAddIndex(digest.digest));
            }
            if (digest.signer != null)
            {
                builder.setSignerIndex(StringIndex.getOrAddIndex(digest.signer));
            }
            if (digest.installer != null)
            {
                builder.setInstallerIndex(StringIndex.getOrAddIndex(digest.installer));
            }
        }
        detail.getSensors();
        // The sensor list is iterated without a null check, so getSensors must return a list.
        List<SensorInfo> items = detail.getSensors();
        for (SensorInfo item : items)
        {
            NcwMessages.Measurement.Builder miBuilder = NcwMessages.Measurement.newBuilder();
            if (item.type != null)
            {
                miBuilder.setCount(item.type.intValue());
            }
            if (item.usageTime != null)
            {
                miBuilder.setTimestamp(item.usageTime.longValue());
            }
            if (item.power != null)
            {
                miBuilder.setRatio(item.power.doubleValue());
            }
            if (item.name != null)
            {
                miBuilder.setLabel(item.name);
            }
            // Unlike the runtime sensor pass, every sensor field is optional here.
            NcwMessages.Measurement mi = miBuilder.buildMeasurement();
            if (mi != null)
            {
                if (mi == null)
                {
                    throw new NullPointerException();
                }
                builder.ensureSensorsIsMutable();
                builder.sensors.add(mi);
            }
        }
        // Each drain slot with a positive value becomes a Chunk tagged 1 to 5; e.g. firstDrain 0
        // and secondDrain 40 give the single chunk (2, 40).
        List<NcwMessages.Chunk> drainEntries = new LinkedList<>();
        if (detail.firstDrain != null && detail.firstDrain.longValue() > 0L)
        {
            drainEntries.add(buildDrainEntry(1, detail.firstDrain.longValue()));
        }
        if (detail.secondDrain != null && detail.secondDrain.longValue() > 0L)
        {
            drainEntries.add(buildDrainEntry(2, detail.secondDrain.longValue()));
        }
        if (detail.thirdDrain != null && detail.thirdDrain.longValue() > 0L)
        {
            drainEntries.add(buildDrainEntry(3, detail.thirdDrain.longValue()));
        }
        if (detail.fourthDrain != null && detail.fourthDrain.longValue() > 0L)
        {
            drainEntries.add(buildDrainEntry(4, detail.fourthDrain.longValue()));
        }
        if (detail.fifthDrain != null && detail.fifthDrain.longValue() > 0L)
        {
            drainEntries.add(buildDrainEntry(5, detail.fifthDrain.longValue()));
        }

        builder.addAllDrains(drainEntries);
        return builder.build();
    }

    /**
     * The Chunk's value holds the slot number and its id holds the drain amount.
     */
    private static NcwMessages.Chunk buildDrainEntry(int type, long val)
    {
        NcwMessages.Chunk.StampBuilder builder = NcwMessages.Chunk.newBuilder();
        builder.setValue(type);
        builder.setId(val);
        return builder.buildChecked();
    }

    /**
     * Rebuilds every uid entry: the list is turned into a map keyed by decimal uid, cleared,
     * extended by prepare, filled and re-added, so the final order follows HashMap iteration
     * rather than the original order.
     */
    private static void fillUidMap(NcwMessages.RuntimeInfo.Builder jobBuilder, UidInfoFiller filler)
    {
        Map<String, NcwMessages.RuntimeInfo.Detail.Builder> uidMap = new HashMap<>();
        for (NcwMessages.RuntimeInfo.Detail item : Collections.unmodifiableList(jobBuilder.uidInfos))
        {
            // Duplicate uids collapse here, the later entry winning; e.g. two processes of uid
            // 10050 started at 100 and 200 leave one entry with start time 200.
            uidMap.put(Integer.toString(item.uid), NcwMessages.RuntimeInfo.Detail.newBuilder(item));
        }
        jobBuilder.clearUidInfos();
        filler.prepare(uidMap);
        for (String uid : uidMap.keySet())
        {
            NcwMessages.RuntimeInfo.Detail.Builder uidInfoBuilder = uidMap.get(uid);
            filler.fill(uid, uidInfoBuilder);
            jobBuilder.addUidInfo(uidInfoBuilder.build());
        }
    }

    /**
     * Sets index fields only when a package name exists for the uid, the package loads and
     * isSamePackageArchive holds; otherwise the entry keeps no digest fields.
     */
    private static void fillPackageDigest(NcwMessages.RuntimeInfo.Detail.Builder uidInfoBuilder, int uid)
    {
        String packageName = AppPackage.getPackageNameForUid(uid);
        if (packageName != null)
        {
            AppPackage app = AppPackage.fromPackageName(packageName, 0);
            if (app != null && app.isSamePackageArchive())
            {
                PackageIdentity digest = app.getDigest();
                if (digest != null)
                {
                    if (digest.digest != null)
                    {
                        uidInfoBuilder.setDigestIndex(StringIndex.getOrAddIndex(digest.digest));
                    }
                    if (digest.signer != null)
                    {
                        uidInfoBuilder.setSignerIndex(StringIndex.getOrAddIndex(digest.signer));
                    }
                    if (digest.installer != null)
                    {
                        uidInfoBuilder.setInstallerIndex(StringIndex.getOrAddIndex(digest.installer));
                    }
                }
            }
        }
    }

    /**
     * Subtracts the baseline from each top-level field that has its presence bit set in the
     * current snapshot, rejects the diff on negative, NaN or all-zero results, then rebuilds the
     * uid list from per-uid diffs.
     */
    private static NcwMessages.RuntimeInfo diffRuntime(NcwMessages.RuntimeInfo last, NcwMessages.RuntimeInfo now, boolean fullRecord)
    {
        CollectorUtils.logDebugInfo("Calculating diff runtime info...");

        NcwMessages.RuntimeInfo.Builder builder = NcwMessages.RuntimeInfo.newBuilder(now);
        // update the remaining sections one by one
        if ((builder.bitField0 & 0x00000002) == 0x00000002)
        {
            // E.g. uptime now 7,200,000 and before 3,600,000 gives 3,600,000; a current value of
            // 1,000 against 3,600,000 goes negative and the diff is rejected below.
            builder.setUptime(builder.uptime - last.uptime);
        }
        if ((builder.bitField0 & 0x00000004) == 0x00000004)
        {
            builder.setRealtime(builder.realtime - last.realtime);
        }
        // Battery uptime, battery realtime and the estimate are subtracted only when fullRecord is
        // true; otherwise the absolute values pass into the diff.
        if ((builder.bitField0 & 0x00000008) == 0x00000008 && fullRecord)
        {
            builder.setBatteryUptime(builder.batteryUptime - last.batteryUptime);
        }
        if ((builder.bitField0 & 0x00000010) == 0x00000010 && fullRecord)
        {
            builder.setBatteryRealtime(builder.batteryRealtime - last.batteryRealtime);
        }
        // Clock checks run before the traffic fields are touched, so an abnormal clock rejects the
        // diff early.
        if (builder.realtime < 0L || builder.uptime < 0L)
        {
            CollectorUtils.logDebug("Diff runtime, battery time diff abnormal.");
            return null;
        }
        if ((builder.bitField0 & 0x00000040) == 0x00000040 && fullRecord)
        {
            builder.setBatteryEstimate(builder.batteryEstimate - last.batteryEstimate);
        }
        // Bits 0x80, 0x100, 0x400 and 0x200 guard total bytes, total packets, incoming packets and
        // incoming bytes, matching the setters used in collectRuntime.
        if ((builder.bitField0 & 0x00000080) == 0x00000080)
        {
            builder.setTotalBytes(builder.totalBytes - last.totalBytes);
        }
        if ((builder.bitField0 & 0x00000100) == 0x00000100)
        {
            builder.setTotalPackets(builder.totalPackets - last.totalPackets);
        }
        // network information
        if ((builder.bitField0 & 0x00000400) == 0x00000400)
        {
            builder.setIncomingPackets(builder.incomingPackets - last.incomingPackets);
        }
        if ((builder.bitField0 & 0x00000200) == 0x00000200)
        {
            builder.setIncomingBytes(builder.incomingBytes - last.incomingBytes);
        }
        // One combined check rejects the whole diff if any subtracted time or traffic value went
        // negative; since these fields are declared long, absolute values left unsubtracted are
        // never negative.
        if (builder.uptime < 0L || builder.realtime < 0L || builder.batteryRealtime < 0L
                || builder.batteryUptime < 0L || builder.totalBytes < 0L || builder.totalPackets < 0L
                || builder.incomingPackets < 0L || builder.incomingBytes < 0L)
        {
            CollectorUtils.logDebug("Diff runtime, total traffic values abnormal.");
            return null;
        }
        // Battery life Estimation
        if (Double.isNaN(builder.batteryEstimate))
        {
            // NaN in either snapshot's estimate carries through the subtraction, so the whole diff
            // is dropped.
            return null;
        }
        else if (builder.batteryUptime == 0L && builder.batteryRealtime == 0L && builder.totalBytes == 0L &&
                builder.totalPackets == 0L && builder.incomingPackets == 0L && builder.incomingBytes == 0L)
        {
            // Uptime and realtime are not part of this test, so a diff where only the clocks
            // advanced counts as empty.
            CollectorUtils.logDebug("Diff runtime, skip empty values");
            return null;
        }
        // create diff uid information based on last and now
        builder.bitField0 &= (~0x00000001);
        builder.full = false;
        // Uid entries are rebuilt from the current snapshot only: uids seen only in the baseline
        // disappear, and uids new since the baseline are added with their absolute values.
        builder.clearUidInfos();

        // Keyed by numeric uid, so a lookup costs a binary search; if the baseline held a uid
        // twice, the later entry wins.
        SparseArray<NcwMessages.RuntimeInfo.Detail> uidInfos = new SparseArray<>();
        for (NcwMessages.RuntimeInfo.Detail item : last.uidInfos)
        {
            uidInfos.put(item.uid, item);
        }

        for (NcwMessages.RuntimeInfo.Detail item : now.uidInfos)
        {
            NcwMessages.RuntimeInfo.Detail lastItem = uidInfos.get(item.uid);
            NcwMessages.RuntimeInfo.Detail diffUidInfo = item;
            if (lastItem != null)
            {
                // A null diff means negative or empty values for that uid, and the uid is then
                // left out of the result.
                diffUidInfo = RuntimeCollector.diffUidInfo(lastItem, item, fullRecord);
                if (diffUidInfo == null)
                {
                    continue;
                }
            }
            builder.addUidInfo(diffUidInfo);
        }
        CollectorUtils.logDebugInfo("create diff ok.");
        return builder.build();
    }

    /**
     * Diffs one uid's traffic and, when fullRecord is true, its power; the entry is dropped on
     * negatives or an empty delta, and otherwise gets process and sensor diffs plus install,
     * update and start times.
     */
    private static NcwMessages.RuntimeInfo.Detail diffUidInfo(NcwMessages.RuntimeInfo.Detail last,
                                                            NcwMessages.RuntimeInfo.Detail now, boolean fullRecord)
    {
        NcwMessages.RuntimeInfo.Detail.Builder builder = NcwMessages.RuntimeInfo.Detail.newBuilder(now);
        // update network information of the uid based on last and now
        if (now.hasTotalBytes())
        {
            builder.setTotalBytes(now.totalBytes - last.totalBytes);
        }
        if (now.hasTotalPackets())
        {
            builder.setTotalPackets(now.totalPackets - last.totalPackets);
        }
        if (now.hasIncomingBytes())
        {
            builder.setIncomingBytes(now.incomingBytes - last.incomingBytes);
        }
        if (now.hasIncomingPackets())
        {
            builder.setIncomingPackets(now.incomingPackets - last.incomingPackets);
        }
        if (now.hasPower() && fullRecord)
        {
            builder.setPower(now.power - last.power);
        }
        // Power stays absolute when fullRecord is false, so in that mode it can only fail this
        // check if the stored value itself is negative.
        if (builder.totalBytes < 0L || builder.totalPackets < 0L || builder.incomingBytes < 0L ||
                builder.incomingPackets < 0L || builder.power < 0.0)
        {
            CollectorUtils.logDebug("Diff runtime, skip negative values in uid runtime info");
            return null;
        }

        CollectorUtils.logVerbose("createDiffUidRuntimeInfo, network:" + builder.totalPackets
                + "," + builder.incomingPackets + "," + builder.totalBytes + "," + builder.incomingBytes);
        String packageName = AppPackage.getPackageNameForUid(now.uid);
        // skip this uid if the diff is empty
        if (builder.power <= 1E-8D && builder.totalPackets == 0L && builder.incomingPackets == 0L &&
                builder.totalBytes == 0L && builder.incomingBytes == 0L)
        {
            // Power at or below 1E-8 counts as zero; e.g. power 5E-9 with no traffic change drops
            // the uid even if its process or sensor data changed.
            CollectorUtils.logVerbose("createDiffUidRuntimeInfo skip empty values of uid:" + now.uid);
            return null;
        }
        if (packageName != null)
        {
            CollectorUtils.logVerbose("createDiffUidRuntimeInfo, pkgname:" + packageName);
        }
        // the process and sensor lists are refilled with their diffs below
        builder.processes = Collections.emptyList();
        // Each list and its builder bit are reset together, so the adds in diffProcessInfo and
        // diffSensorInfo build on an empty list rather than appending to the current entries.
        builder.bitField0 &= (~0x00000040);
        builder.sensors = Collections.emptyList();
        builder.bitField0 &= (~0x00000080);

        // Process info
        diffProcessInfo(last, now, builder);

        diffSensorInfo(last, now, builder);

        // The time fields are looked up only for installed packages; a uid without a package keeps
        // whatever start time the snapshot had.
        if (packageName != null && AppPackage.isInstalled(packageName))
        {
            TimeStamps info = AppPackage.getTimeStamps(packageName);
            if (info == null)
            {
                // When an installed package's time stamps cannot be read, the whole uid entry is
                // dropped, not just the time fields.
                return null;
            }
            if (info.installTime != null && info.installTime.longValue() > 0L)
            {
                builder.setInstallTime(info.installTime.longValue());
            }
            if (info.updateTime != null && info.updateTime.longValue() > 0L)
            {
                builder.setUpdateTime(info.updateTime.longValue());
            }
            if (info.startTime != null && info.startTime.longValue() > 0L)
            {
                builder.setStartTime(info.startTime.longValue());
            }
        }

        return builder.build();
    }

    /**
     * Matches each current process to the first baseline entry with the same name, or to an
     * unnamed one when both lack names, in a nested linear scan; unmatched processes are added
     * with absolute values and matched ones as deltas.
     */
    private static void diffProcessInfo(NcwMessages.RuntimeInfo.Detail last, NcwMessages.RuntimeInfo.Detail now,
                                            NcwMessages.RuntimeInfo.Detail.Builder lastBuilder)
    {
        for (NcwMessages.RuntimeInfo.Detail.Metric b : now.processes)
        {
            NcwMessages.RuntimeInfo.Detail.Metric lastProcessInfo = null;
            String name = b.hasName() ? b.getName() : null;
            for (NcwMessages.RuntimeInfo.Detail.Metric a : last.processes)
            {
                if (a.hasName() && a.getName().equals(name) ||
                        !a.hasName() && name == null)
                {
                    lastProcessInfo = a;
                    break;
                }
            }
            if (lastProcessInfo != null)
            {
                // A matched process whose userTime and systemTime are both unchanged is left out
                // entirely.
                if (b.userTime == lastProcessInfo.userTime &&
                        b.systemTime == lastProcessInfo.systemTime)
                {
                    continue;
                }
                NcwMessages.RuntimeInfo.Detail.Metric.Builder builder =
                        NcwMessages.RuntimeInfo.Detail.Metric.newBuilder(b);
                if (b.hasUserTime())
                {
                    // E.g. userTime 1,500 against 1,200 becomes 300; a zero result clears the
                    // field and presence bit 0x2 so it is not sent.
                    builder.setUserTime(b.userTime - lastProcessInfo.userTime);
                }
                if (builder.userTime == 0L)
                {
                    builder.bitField0 &= ~0x00000002;
                    builder.userTime = 0L;
                }
                if (b.hasSystemTime())
                {
                    builder.setSystemTime(b.systemTime - lastProcessInfo.systemTime);
                }
                // Zeroed system time, CPU usage and fault count clear bits 0x4, 0x10 and 0x20 in
                // the same way.
                if (builder.systemTime == 0L)
                {
                    builder.bitField0 &= ~0x00000004;
                    builder.systemTime = 0L;
                }
                if (b.hasCpuUsage())
                {
                    builder.setCpuUsage(b.cpuUsage - lastProcessInfo.cpuUsage);
                }
                if (builder.cpuUsage <= 1E-8D)
                {
                    builder.bitField0 &= ~0x00000010;
                    builder.cpuUsage = 0.0;
                }
                if (b.hasFaultCount())
                {
                    builder.setFaultCount(b.faultCount - lastProcessInfo.faultCount);
                }
                if (builder.faultCount == 0)
                {
                    builder.bitField0 &= ~0x00000020;
                    builder.faultCount = 0;
                }
                if (builder.userTime < 0L || builder.systemTime < 0L ||
                        builder.cpuUsage <= 1E-8D || builder.faultCount < 0)
                {
                    CollectorUtils.logDebug("Skip negative values in uid process info!");
                    continue;
                }
                if (builder.userTime == 0L || builder.systemTime == 0L ||
                        builder.cpuUsage <= 1E-8D || builder.faultCount == 0)
                {
                    CollectorUtils.logDebug("Skip all zero values in uid process info!");
                    continue;
                }
                // Values are rebuilt as position-wise differences only when the baseline had more
                // than one value; e.g. [10, 20] against [15, 26] gives [5, 6], and otherwise the
                // list stays empty.
                builder.values = Collections.emptyList();
                builder.bitField0 &= ~0x00000008;
                int size = lastProcessInfo.values.size();
                if (size > 1)
                {
                    for (int i = 0; i < size; i++)
                    {
                        builder.addValue(b.getValue(i) - lastProcessInfo.getValue(i));
                    }
                }
                b = builder.build();
            }
            lastBuilder.addProcess(b);
        }
    }

    /**
     * Matches sensors by type (the count field) and emits a delta only when the usage time
     * changed; sensors without a baseline match, or whose type has no known name, are not added at
     * all.
     */
    private static void diffSensorInfo(NcwMessages.RuntimeInfo.Detail last, NcwMessages.RuntimeInfo.Detail now,
                                       NcwMessages.RuntimeInfo.Detail.Builder lastBuilder)
    {
        for (NcwMessages.Measurement a : now.sensors)
        {
            int measuredId = a.count;
            NcwMessages.Measurement lastMi = null;
            for (NcwMessages.Measurement ms : last.sensors)
            {
                if (ms.count == measuredId)
                {
                    lastMi = ms;
                    break;
                }
            }
            if (lastMi != null && lastMi.timestamp != a.timestamp)
            {
                NcwMessages.Measurement.Builder ctBuilder = NcwMessages.Measurement.newBuilder();
                String sensorName = SensorInfo.nameOf(measuredId);
                if (sensorName != null)
                {
                    ctBuilder.setCount(measuredId);
                    if (a.hasTimestamp())
                    {
                        // E.g. usage time 9,000 against 6,000 gives 3,000.
                        ctBuilder.setTimestamp(a.timestamp - lastMi.timestamp);
                    }
                    if (a.hasRatio())
                    {
                        ctBuilder.setRatio(a.ratio - lastMi.ratio);
                    }
                    ctBuilder.setLabel(sensorName);
                    // A ratio delta at or below zero, e.g. 0.5 − 0.7, is cleared together with its
                    // bit so only growth in power use is reported.
                    if (ctBuilder.ratio <= 0D)
                    {
                        ctBuilder.bitField &= ~0x00000004;
                        ctBuilder.ratio = 0D;
                    }
                    lastBuilder.addSensor(ctBuilder.buildMeasurement());
                }
            }
        }
    }

    /**
     * Parse failures are swallowed and reported as null, which collectRuntime treats the same as
     * having no baseline.
     */
    private static NcwMessages.RuntimeInfo loadLastRuntime()
    {
        byte[] b = OptionStore.read("lastRuntime");
        NcwMessages.RuntimeInfo lastRuntime = null;
        if (b != null)
        {
            try
            {
                lastRuntime = NcwMessages.RuntimeInfo.parseFrom(b);
            }
            catch (InvalidProtocolBufferException e)
            {
                // ignore
            }
        }
        return lastRuntime;
    }

    /**
     * Records the save time in CollectorConfig along with the bytes; this runs from
     * collectRuntime's finally block after every successful snapshot build.
     */
    private static void saveLastRuntime(NcwMessages.RuntimeInfo runtime)
    {
        byte[] b = runtime.toByteArray();
        OptionStore.save("lastRuntime", b);
        CollectorConfig.setLastRuntimeTime(System.currentTimeMillis());
    }

    /**
     * Used as the seed for a new snapshot and, in collect, as the base record when drain data
     * exists but no diff was produced.
     */
    private static NcwMessages.RuntimeInfo createEmptyRuntime()
    {
        NcwMessages.RuntimeInfo.Builder runtimeBuilder = NcwMessages.RuntimeInfo.newBuilder();
        runtimeBuilder.setTimestamp(System.currentTimeMillis());
        return runtimeBuilder.build();
    }

    /**
     * Reads all logged crash rows and then deletes them all, so each count is reported once; an
     * exception is logged and yields the rows collected so far, and in that case the delete does
     * not run.
     */
    private static List<CrashCountRecord> queryCrashCounts()
    {
        Cursor cursor = null;
        List<CrashCountRecord> ccrs = new ArrayList<>();

        try
        {
            cursor = CollectorDataProviders
                    .getInstance(Collector.getContext()).query(LoggedItemsUris.loggedItemsUri, null,
                            null, null, null);
            if (cursor == null)
            {
                return ccrs;
            }

            int dIdx = cursor.getColumnIndex("package_digest");
            int cIdx = cursor.getColumnIndex("crash_count");
            while (cursor.moveToNext())
            {
                String pd = cursor.getString(dIdx);
                long crashCount = cursor.getLong(cIdx);

                // The package name is the text before the first hyphen, e.g. "pkg-123" gives
                // "pkg"; rows without a hyphen are skipped but still removed by the delete below.
                int sI = pd.indexOf("-");
                if (sI >= 0)
                {
                    CrashCountRecord ccr = new CrashCountRecord();
                    ccr.packageDigest = pd;
                    ccr.packageName = pd.substring(0, sI);
                    ccr.crashCount = (int) crashCount;
                    ccrs.add(ccr);
                }
            }
            CollectorDataProviders.getInstance(Collector.getContext()).delete(LoggedItemsUris.loggedItemsUri, null, null);
        }
        catch (Throwable e)
        {
            CollectorUtils.logErrorThrowable("Query crash count info error.", e);
        }
        finally
        {
            if (cursor != null)
            {
                cursor.close();
            }
        }
        return ccrs;
    }

    /**
     * Runs at most once every 172,800,000 ms (48 hours): a database over 8 MiB loses all runtime
     * and package rows, while one of 4 MiB or more is vacuumed after its row counts are recorded.
     */
    private static void trimDatabase()
    {
        long lastTrimTimeInMills = CollectorConfig.getLastTrimTime();
        long now = System.currentTimeMillis();

        // A stored trim time in the future is reset to now and the trim is skipped, so the next
        // trim waits a full interval from this moment.
        if (lastTrimTimeInMills > now)
        {
            CollectorConfig.setLastTrimTime(now);
            return;
        }

        // trim at most every two days
        if (lastTrimTimeInMills > 0
                && (now - lastTrimTimeInMills) <= 172800000L)
        {
            // A stored time of 0 never passes this gate, so the first run trims at once; e.g. last
            // 100,000,000 and now 250,000,000 differ by 150,000,000, which is within the interval,
            // so nothing happens.
            return;
        }

        long fileSize = CollectorDataProvider.getDatabaseFilesSize(Collector.getContext());
        // This branch returns before the trim time is recorded, so the size is checked again on
        // the very next call.
        if (fileSize > 8388608L)
        {
            // remove all data to make database smaller
            CollectorUtils.logWarn("NCW database size is too large:"
                    + fileSize / 1024L + "K. Remove all data!");
            CollectorDataProviders.getInstance(Collector
                    .getContext()).delete(RuntimeInfoUris.CONTENT_URI, null, null);
            CollectorDataProviders.getInstance(Collector
                    .getContext()).delete(PackageInfoUris.CONTENT_URI, null, null);
            return;
        }

        int packageCount = 0;
        int runtimeCount = 0;
        // Each count(*) query returns one row whose first column is the row count; a null cursor
        // leaves the count at 0.
        Cursor cursor = CollectorDataProviders.getInstance(Collector
                .getContext()).query(PackageInfoUris.CONTENT_URI, new String[]{"count(*)"}, null, null, null);

        if (cursor != null)
        {
            if (cursor.moveToNext())
            {
                packageCount = cursor.getInt(0);
            }
            cursor.close();
        }

        cursor = CollectorDataProviders.getInstance(Collector.getContext()).query(RuntimeInfoUris.CONTENT_URI,
                new String[]{"count(*)"}, null, null, null);

        if (cursor != null)
        {
            if (cursor.moveToNext())
            {
                runtimeCount = cursor.getInt(0);
            }
            cursor.close();
        }

        // The counts and file size are stored as stats on each completed trim, before any vacuum.
        CollectorConfig.putStat("ncw_db_size", Long.valueOf(fileSize));
        CollectorConfig.putStat("pkg_info_cnt", Integer.valueOf(packageCount));
        CollectorConfig.putStat("runtime_info_cnt", Integer.valueOf(runtimeCount));

        // E.g. 5,000,000 bytes is over 4,194,304, so a vacuum runs and the log shows 4882K, using
        // integer division by 1024.
        if (fileSize >= 4194304L)
        {
            // we need to do vacuum
            Log.i("Smrs:ncw", "NCW database size is " + fileSize / 1024L + "K, do vacuum!");
            CollectorDataProviders.getInstance(Collector.getContext()).vacuumDatabase();

            // see if we small the database
            fileSize = CollectorDataProvider.getDatabaseFilesSize(Collector.getContext());
            Log.i("Smrs:ncw", "NCW database size is shrinked to" + fileSize / 1024L + "K!");
        }
        else
        {
            Log.i("Smrs:ncw", "NCW database size is " + fileSize / 1024L + "K");
        }

        // Only a pass that did not purge the data records the trim time.
        CollectorConfig.setLastTrimTime(now);
    }

    /**
     * COLLECT_DATA, POWER_DISCONNECTED and BATTERY_CHANGED diff with battery deltas,
     * POWER_CONNECTED diffs without them, and any other action takes no snapshot but can still
     * store drain data; a null action does nothing except the final cleanup.
     */
    @Override
    protected final void collect(DataStore dataStore) throws Exception
    {
        try
        {
            String action = intent.getAction();
            if (action != null)
            {
                NcwMessages.RuntimeInfo runtimeInfo = null;
                if (action.equals("com.lanretro.starmobile.ncw.collector.COLLECT_DATA"))
                {
                    runtimeInfo = collectRuntime(dataStore, true);
                }
                else if (action.equals("com.lanretro.starmobile.ncw.collector.intent.action.POWER_DISCONNECTED"))
                {
                    runtimeInfo = collectRuntime(dataStore, true);
                }
                else if (action.equals("com.lanretro.starmobile.ncw.collector.intent.action.POWER_CONNECTED"))
                {
                    runtimeInfo = collectRuntime(dataStore, false);
                }
                else if (action.equals("com.lanretro.starmobile.ncw.collector.intent.action.BATTERY_CHANGED"))
                {
                    runtimeInfo = collectRuntime(dataStore, true);
                }

                // A record is written when there is drain data or a diff; with neither, even
                // pending screen events and SMS/call counters wait for a later run.
                List<?> items = dataStore.getList("shared_data_battery_drain_info");
                if ((items != null && !items.isEmpty()) || runtimeInfo != null)
                {
                    // The diff, or an empty timestamped message, is the base onto which all the
                    // groups and counters are added.
                    NcwMessages.RuntimeInfo.Builder builder =
                            NcwMessages.RuntimeInfo.newBuilder(runtimeInfo == null ? createEmptyRuntime() : runtimeInfo);

                    // The same list is read again, this time typed as snapshots; each snapshot
                    // becomes one ComponentGroup.
                    List<CollectorSnapshot> battery = dataStore.getList("shared_data_battery_drain_info");
                    if (battery != null)
                    {
                        for (CollectorSnapshot snapshot : battery)
                        {
                            NcwMessages.RuntimeInfo.ComponentGroup.Builder item =
                                    NcwMessages.RuntimeInfo.ComponentGroup.newBuilder();
                            BatteryEvent event = snapshot.batteryEvent;
                            if (event != null)
                            {
                                fillScreenEvent(item, event);
                            }
                            if (snapshot.getApps() != null)
                            {
                                for (AppInfo2 apps : snapshot.getApps())
                                {
                                    NcwMessages.RuntimeInfo.AppRecord.Builder state =
                                             NcwMessages.RuntimeInfo.AppRecord.newBuilder();
                                    if (apps.uid != null)
                                    {
                                        state.setUid(apps.uid.intValue());
                                    }
                                    if (apps.packageName != null)
                                    {
                                        String packageName = apps.packageName;
                                        if (packageName == null)
                                        {
                                            throw new NullPointerException();
                                        }
                                        // Package and version names are written with their
                                        // presence bits 0x10 and 0x20 directly.
                                        state.bitField0 |= 0x10;
                                        state.packageName = packageName;
                                    }
                                    if (apps.versionName != null)
                                    {
                                        String versionName = apps.versionName;
                                        if (versionName == null)
                                        {
                                            throw new NullPointerException();
                                        }
                                        state.bitField0 |= 0x20;
                                        state.versionName = versionName;
                                    }
                                    state.setTimestamp(apps.timestamp);
                                    if (apps.digest != null)
                                    {
                                        PackageIdentity digest = apps.digest;
                                        if (digest.digest != null)
                                        {
                                            state.setDigestIndex(StringIndex.getOrAddIndex(digest.digest));
                                        }
                                        if (digest.signer != null)
                                        {
                                            state.setSignerIndex(StringIndex.getOrAddIndex(digest.signer));
                                        }
                                        if (digest.installer != null)
                                        {
                                            state.setInstallerIndex(StringIndex.getOrAddIndex(digest.installer));
                                        }
                                    }
                                    NcwMessages.RuntimeInfo.AppRecord s = state.build();
                                    if (s != null)
                                    {
                                        if (s == null)
                                        {
                                            throw new NullPointerException();
                                        }
                                        item.ensureAppRecordsIsMutable();
                                        item.appRecords.add(s);
                                    }
                                }
                            }
                            if (snapshot.getUsages() != null)
                            {
                                for (AppUsage detail : snapshot.getUsages())
                                {
                                    // Each usage record comes from buildPowerRecord, which interns
                                    // digest strings into the shared StringIndex.
                                    NcwMessages.RuntimeInfo.UsageRecord record = buildPowerRecord(detail);
                                    if (record != null)
                                    {
                                        if (record == null)
                                        {
                                            throw new NullPointerException();
                                        }
                                        item.ensureUsageRecordsIsMutable();
                                        item.usageRecords.add(record);
                                    }
                                }
                            }
                            if (snapshot.info != null)
                            {
                                DeviceSettings setting = snapshot.info;
                                NcwMessages.RuntimeInfo.SettingsInfo.Builder statBuilder =
                                        NcwMessages.RuntimeInfo.SettingsInfo.newBuilder();
                                if (setting.ringerVolume != null)
                                {
                                    statBuilder.addEntry(buildNamedCounter("RingerVolume", setting.ringerVolume.intValue()));
                                }
                                if (setting.screenBrightness != null)
                                {
                                    statBuilder.addEntry(buildNamedCounter("ScreenBrightness", setting.screenBrightness.intValue()));
                                }
                                if (setting.mediaVolume != null)
                                {
                                    statBuilder.addEntry(buildNamedCounter("MediaVolume", setting.mediaVolume.intValue()));
                                }
                                if (setting.screenOffTimeout != null)
                                {
                                    statBuilder.addEntry(buildNamedCounter("ScreenOffTimeoutValue", setting.screenOffTimeout.intValue()));
                                }
                                if (setting.screenBrightnessAuto != null)
                                {
                                    // Automatic brightness is stored as 0 and manual as 1.
                                    statBuilder.addEntry(buildNamedCounter("ScreenBrightnessMode",
                                            setting.screenBrightnessAuto.booleanValue() ? 0L : 1L));
                                }
                                // Boolean toggles are packed with two bits per position at
                                // positions 0–2 and 4–10; e.g. first true and second false give 3
                                // | 4 = 7, and the entry is added even when the result is 0.
                                long lp = 0L;
                                if (setting.firstToggle != null)
                                {
                                    lp |= flagBits(0, setting.firstToggle.booleanValue());
                                }
                                if (setting.secondToggle != null)
                                {
                                    lp |= flagBits(1, setting.secondToggle.booleanValue());
                                }
                                if (setting.thirdToggle != null)
                                {
                                    lp |= flagBits(2, setting.thirdToggle.booleanValue());
                                }
                                if (setting.fourthToggle != null)
                                {
                                    lp |= flagBits(4, setting.fourthToggle.booleanValue());
                                }
                                if (setting.fifthToggle != null)
                                {
                                    lp |= flagBits(5, setting.fifthToggle.booleanValue());
                                }
                                if (setting.sixthToggle != null)
                                {
                                    lp |= flagBits(6, setting.sixthToggle.booleanValue());
                                }
                                if (setting.seventhToggle != null)
                                {
                                    lp |= flagBits(7, setting.seventhToggle.booleanValue());
                                }
                                if (setting.eighthToggle != null)
                                {
                                    lp |= flagBits(8, setting.eighthToggle.booleanValue());
                                }
                                if (setting.ninthToggle != null)
                                {
                                    lp |= flagBits(9, setting.ninthToggle.booleanValue());
                                }
                                if (setting.tenthToggle != null)
                                {
                                    lp |= flagBits(10, setting.tenthToggle.booleanValue());
                                }
                                statBuilder.addEntry(buildNamedCounter("boolsettings", lp));
                                NcwMessages.RuntimeInfo.SettingsInfo info = statBuilder.build();
                                if (info != null)
                                {
                                    if (info == null)
                                    {
                                        throw new NullPointerException();
                                    }
                                    item.settings = info;
                                    // The settings message goes in with its presence bit 0x2 set
                                    // directly.
                                    item.bitField0 |= 2;
                                }
                            }
                            NcwMessages.RuntimeInfo.ComponentGroup d = item.build();
                            if (d != null)
                            {
                                builder.addComponentGroup(d);
                            }
                        }

                        CollectorUtils.logObject((Object) CollectorUtils.toLogText(battery));
                    }

                    // add screen event here
                    addScreenEvents(builder, dataStore);

                    //read sms
                    int smsIn = CollectorSettings.getLong("sms_incoming_COUNT", 0L).intValue();
                    // Counters are copied only when positive, so zero counts leave their fields
                    // unset.
                    int smsOut = CollectorSettings.getLong("sms_out_going_COUNT", 0L).intValue();
                    if (smsOut > 0)
                    {
                        builder.setSmsOutgoingCount(smsOut);
                    }
                    if (smsIn > 0)
                    {
                        builder.setSmsIncomingCount(smsIn);
                    }
                    //read call
                    int callOut = CollectorSettings.getLong("call_outgoing_COUNT", 0L).intValue();
                    int callIn = CollectorSettings.getLong("call_incoming_COUNT", 0L).intValue();
                    if (callIn > 0)
                    {
                        builder.setCallIncomingCount(callIn);
                    }
                    if (callOut > 0)
                    {
                        builder.setCallOutgoingCount(callOut);
                    }

                    // The counters are reset before the record is written, so each count is copied
                    // into at most one record, and a failed write below does not bring it back.
                    CollectorSettings.putLong("sms_incoming_COUNT", 0L);
                    CollectorSettings.putLong("sms_out_going_COUNT", 0L);
                    CollectorSettings.putLong("call_incoming_COUNT", 0L);
                    CollectorSettings.putLong("call_outgoing_COUNT", 0L);

                    NcwMessages.RuntimeInfo runtime = builder.build();

                    Log.i("Smrs:ncw", "Saving runtime info...");
                    // A deflate failure is logged and breaks out of the labeled block, skipping
                    // the insert while still running the old-row cleanup below.
                    block5:
                    {
                        byte[] data;
                        try
                        {
                            byte[] bytes = runtime.toByteArray();
                            data = TelemetryWriter.deflate(bytes);
                        }
                        catch (IOException ioe)
                        {
                            CollectorUtils.logErrorThrowable("Failed to save full runtime info.", ioe);
                            break block5;
                        }
                        ContentValues values = new ContentValues();
                        values.put("time", Long.valueOf(System.currentTimeMillis()));
                        // Each row stores its insert time, which the cleanup below compares
                        // against, and the deflated message bytes.
                        values.put("data", data);
                        CollectorDataProviders.getInstance(Collector.getContext()).insert(RuntimeInfoUris.CONTENT_URI,
                                values);
                    }

                    try
                    {
                        // Rows older than the offset time from CollectorSettings are removed after
                        // each write; any failure is only logged.
                        long start = CollectorSettings.getRecordTimeAfterOffset();
                        String where = "time<?";
                        String[] selectionArgs = new String[]{String.valueOf(start)};

                        CollectorDataProviders.getInstance(Collector.getContext())
                                .delete(RuntimeInfoUris.CONTENT_URI, where, selectionArgs);
                    }
                    catch (Throwable e)
                    {
                        CollectorUtils.logErrorThrowable("clear old runtime info error:", e);
                    }
                }
                else
                {
                    // Reached when there is neither drain data nor a diff; the baseline saved by
                    // collectRuntime still advances.
                    CollectorUtils.logDebug("RuntimeCollector shortcut as there is no battery drain info");
                }
            }
        }
        finally
        {
            // The string index is cleared after every collect, so the indexes in a record only
            // refer to strings added during that same run.
            StringIndex.clear();
            //clear old data
            trimDatabase();
        }
    }

    /**
     * Callback for fillUidMap: fill is called once per uid entry, and prepare is an optional hook
     * that can add entries before the fills; only the traffic filler overrides it.
     */
    abstract static class UidInfoFiller
    {
        public abstract void fill(String uid, NcwMessages.RuntimeInfo.Detail.Builder uidInfoBuilder);

        public void prepare(Map<String, NcwMessages.RuntimeInfo.Detail.Builder> uidMap) {}
    }
}
