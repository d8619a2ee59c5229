package com.lanretro.starmobile.ncw.collector.device;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The battery statistics' uids as the runtime handlers read them: each uid's proxy with its processes' counters and its
 * sensors' readings (filled by {@link AndroidUtils#getProcessEntries()}).
 */
public final class ProcessRegistry {

    private ProcessRegistry() {
    }

    /**
     * One uid of the battery statistics. Fields that nothing in the statistics fills (userId, weight, backgroundTime,
     * pid, startTime) keep their defaults.
     */
    public static final class ProcessEntry {
        public BatteryStatsProxy.UidProxy uid;
        public int userId;
        public Double weight;
        public Long foregroundTime;
        public Long backgroundTime;
        public Map<String, ProcessCounters> counters = new HashMap<String, ProcessCounters>();
        public Map<Integer, SensorReading> sensors = new HashMap<Integer, SensorReading>();
        public int pid;
        public long startTime;
    }

    /**
     * One process of a uid: its user and system times and its statistics proxy.
     */
    public static final class ProcessCounters {
        public long totalTime;
        public long lastUsed;
        public double score;
        public List<Long> timestamps = new ArrayList<Long>();
        public BatteryStatsProxy.UidProxy.ProcProxy stats;
    }
}
