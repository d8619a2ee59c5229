/*
 * Builds a UsageStatsMap of per-process counters grouped by uid and stores it as
 * "shared_data_process_info". collect walks the process entries, skipping those without counters
 * or uid and those whose uid is in AndroidUtils' excluded set. It copies positive counter values
 * into one UsageStats2 per process name. readProcessMemory then overwrites three of its fields
 * with figures from /proc/<pid>/statm. Without process entries nothing is stored.
 */
package com.lanretro.starmobile.ncw.collector.handler.runtime;

import android.content.Intent;

import com.lanretro.starmobile.ncw.collector.DataStore;
import com.lanretro.starmobile.ncw.collector.device.AndroidUtils;
import com.lanretro.starmobile.ncw.collector.device.BatteryStatsProxy;
import com.lanretro.starmobile.ncw.collector.device.ProcessRegistry;
import com.lanretro.starmobile.ncw.collector.handler.CollectorHandler;
import com.lanretro.starmobile.ncw.collector.model.UsageStats2;
import com.lanretro.starmobile.ncw.collector.model.UsageStatsMap;
import com.lanretro.starmobile.ncw.collector.util.CollectorUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Collects per-process usage counters together with the memory figures read from /proc/&lt;pid&gt;/statm.
 *
 */
public final class ProcessMemoryHandler extends CollectorHandler {

    public ProcessMemoryHandler(final Intent intent) {
        super(intent);
    }

    /**
     * Sets launches, foreground and background to 0 first, so every early return leaves them at 0;
     * parsePid results of 0 or less, a missing or unreadable /proc directory or statm file, and
     * read errors all return early.
     */
    private static void readProcessMemory(String pidStr, UsageStats2 usage) {
        usage.launches = 0;
        usage.foreground = 0;
        usage.background = 0;

        int pid = AndroidUtils.parsePid(pidStr);
        if (pid <= 0)
            return;

        File root = new File("/proc"); //$NON-NLS-1$
        File pidDir = new File(root, String.valueOf(pid));
        if (!pidDir.isDirectory() || !pidDir.canRead())
            return;

        File mem = new File(pidDir, "statm"); //$NON-NLS-1$
        if (!mem.canRead())
            return;

        String output = null;

        BufferedReader r = null;
        try {
            try {
                r = new BufferedReader(
                        new InputStreamReader(
                                new FileInputStream(mem), Charset.forName("UTF-8")), 1024);
                // Only the first line is read; statm holds all its fields on one line.
                output = r.readLine();
            } catch (IOException ex) {
                CollectorUtils
                        .logErrorTagged(
                                "Smrs:ncw",
                                "Error in opening mem file : " + mem.getAbsolutePath()); //$NON-NLS-1$
            }
        } finally {
            if (r != null) {
                try {
                    r.close();
                } catch (IOException ex) {
                    CollectorUtils
                            .logErrorTagged(
                                    "Smrs:ncw",
                                    "Error in closing mem file : " + mem.getAbsolutePath()); //$NON-NLS-1$
                }
            }
        }

        if (output == null)
            return;

        // The pattern needs six numbers followed by whitespace at the line start; any other text
        // leaves the zeros in place.
        Matcher m = statmPattern.matcher(output);
        if (!m.find())
            return;

        // statm counts pages and << 2 multiplies by 4: foreground takes the resident count,
        // background the shared count, and launches the sum of text, lib and data; e.g. resident
        // 2500 gives 10000.
        usage.foreground = Integer.valueOf(m.group(2)) << 2;
        usage.background = Integer.valueOf(m.group(3)) << 2;
        usage.launches = (Integer.valueOf(m.group(4)) << 2)
                + (Integer.valueOf(m.group(5)) << 2)
                + (Integer.valueOf(m.group(6)) << 2);
    }

    /**
     * Group 1, the total program size, is matched but not used.
     */
    private static final Pattern statmPattern = Pattern.compile(
            "^(\\d+)\\s+(\\d+)\\s+(\\d+)\\s+(\\d+)\\s+(\\d+)\\s+(\\d+)\\s+.*"); //$NON-NLS-1$

    @Override
    protected final void collect(DataStore dataStore) throws Exception {

        List<ProcessRegistry.ProcessEntry> entries = AndroidUtils.getProcessEntries();
        UsageStatsMap procData;
        if (entries == null) {
            procData = null;
        } else {
            // Read once and checked against every entry's uid.
            Set<Integer> excludedUids = AndroidUtils.getExcludedUids();

            procData = new UsageStatsMap();
            for (ProcessRegistry.ProcessEntry entry : entries) {
                if (entry.counters == null)
                    continue;

                if (entry.uid == null)
                    continue;

                int uid = entry.uid.getUid();
                if (excludedUids.contains(uid))
                    continue;

                Map<String, ProcessRegistry.ProcessCounters> counters = entry.counters;
                for (Map.Entry<String, ProcessRegistry.ProcessCounters> e : counters.entrySet()) {
                    String pname = e.getKey();
                    ProcessRegistry.ProcessCounters counter = e.getValue();

                    // Each process name makes one add call under the uid's decimal string, so all
                    // processes of one uid share a key.
                    String suid = String.valueOf(uid);
                    UsageStats2 val = new UsageStats2();
                    val.packageName = pname;

                    int statsType = BatteryStatsProxy.getStatsTotal();
                    // Values of 0 or less are not copied and leave the UsageStats2 defaults;
                    // timestamps are copied only when score is positive.
                    if (counter.totalTime > 0) {
                        val.totalTime = counter.totalTime;
                    }

                    if (counter.lastUsed > 0) {
                        val.lastUsed = counter.lastUsed;
                    }

                    if (counter.score > 0) {
                        val.score = counter.score;
                        for (long m : counter.timestamps) {
                            val.timestamps.add(m);
                        }
                    }

                    // Start counts use the same total stats type as the battery handler.
                    int count = counter.stats.getStarts(statsType);
                    if (count > 0) {
                        val.count = count;
                    }

                    // Runs after the counters are copied and passes the process name as the pid
                    // text, overwriting launches, foreground and background with statm figures or
                    // 0.
                    readProcessMemory(pname, val);
                    procData.add(suid, val);
                }
            }
        }

        // procData is null only when there were no entries; an empty map is still stored.
        if (procData == null) {
            return;
        }

        dataStore.put("shared_data_process_info", procData);
    }
}
