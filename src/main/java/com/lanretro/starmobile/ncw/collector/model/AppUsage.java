/*
 * Holds one package's usage counters and sensor readings, and computes the change between two
 * readings of the same package. diff subtracts the reading passed in from this one field by field
 * through Differ's helpers. It gives no result when no activity counter moved, and it pairs
 * sensors by typeName through sensorMap, handing each pair to SensorInfo.diff. execute nulls the
 * counters and passes the sensor list to CollectorUtils.clear3.
 */
package com.lanretro.starmobile.ncw.collector.model;

import com.lanretro.starmobile.ncw.collector.Executable;
import com.lanretro.starmobile.ncw.collector.util.CollectorUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public final class AppUsage extends Differ<AppUsage> implements Executable, Serializable {
    public String packageName = null;
    public Double weight = null;
    public Long foregroundTime = null;
    public Long backgroundTime = null;
    public Long launchCount = null;
    public Long cpuTime = null;
    public Long networkBytes = null;
    public Long wakeups = null;
    public Long screenTime = null;

    public Long bytesIn = null;
    public Long bytesOut = null;
    public Long errors = null;
    public Long crashes = null;

    public List<SensorInfo> sensors = new LinkedList<SensorInfo>();

    public PackageIdentity identity = null;
    public String uid = null;
    public Long startTime = null;
    public Long endTime = null;
    public Double power = null;
    public String processName = null;
    public Long wakeLockTime = null;
    public Integer state = null;
    public PackageIdentity digest = null;
    public Long sentBytes = null;
    public Long firstDrain = null;
    public Long secondDrain = null;
    public Long thirdDrain = null;
    public Long fourthDrain = null;
    public Long fifthDrain = null;

    public AppUsage() {
        super();
    }

    public AppUsage(final String packageName) {
        super();
        this.packageName = packageName;
    }

    /**
     * Builds a read-only lookup from typeName to sensor; sensors with a null typeName are skipped,
     * and for duplicate names the last one in the list wins.
     */
    private Map<String, SensorInfo> sensorMap() {
        Map<String, SensorInfo> s = new HashMap<String, SensorInfo>();

        for (SensorInfo item : sensors) {
            if (item.typeName != null) {
                s.put(item.typeName, item);
            }
        }
        //return immutable map
        return Collections.unmodifiableMap(s);
    }

    /**
     * Returns this minus other, or null in any of these cases: other or either packageName is
     * null, the packages differ, a strictly checked counter went down, or no activity counter
     * changed. Fields declared after identity are left null in the result.
     */
    public final AppUsage diff(final AppUsage other) {
        //validate arguments
        if (other == null || packageName == null || other.packageName == null) {
            return null;
        }
        //check package matching
        if (!packageName.equals(other.packageName)) {
            return null;
        }

        //create diff result
        final AppUsage result = new AppUsage(packageName);

        //get sensor lists
        Map<String, SensorInfo> sensorsA = sensorMap();
        Map<String, SensorInfo> sensorsB = other.sensorMap();

        //calculate diff
        try {
            // These seven use strict mode: a counter lower than in other throws DiffException,
            // which is caught below and turns the whole diff into null. A null on either side only
            // makes that field null. E.g. foregroundTime 500 against 200 gives 300.
            result.weight = diffDoubleStrict(weight, other.weight, true);
            result.foregroundTime = diffLongStrict(foregroundTime, other.foregroundTime, true);
            result.backgroundTime  = diffLongStrict(backgroundTime, other.backgroundTime, true);
            result.launchCount = diffLongStrict(launchCount, other.launchCount, true);
            result.cpuTime = diffLongStrict(cpuTime, other.cpuTime, true);

            result.networkBytes = diffLongStrict(networkBytes, other.networkBytes, true);
            result.wakeups = diffLongStrict(wakeups, other.wakeups, true);

            //  Check for resource utilisation
            if ((result.weight != null && !(result.weight <= 1e-08)) ||
                (result.foregroundTime != null && result.foregroundTime != 0L) ||
                (result.backgroundTime != null && result.backgroundTime != 0L) ||
                (result.launchCount != null && result.launchCount != 0L) ||
                (result.cpuTime != null && result.cpuTime != 0L) ||
                (result.networkBytes != null && result.networkBytes != 0L) ||
                (result.wakeups != null && result.wakeups != 0L)) {

                // Reached only when at least one of the seven deltas is non-null and non-zero.
                // Weight counts only above 1e-08, so weights of 0.5 against 0.5 give 0.0, which
                // does not count.
                result.screenTime = diffLong(screenTime, other.screenTime);

                // Non-strict mode: a drop here makes only that field null instead of rejecting the
                // diff.
                result.bytesIn = diffLong(bytesIn, other.bytesIn);
                result.bytesOut = diffLong(bytesOut, other.bytesOut);
                result.errors = diffLong(errors, other.errors);
                result.crashes = diffLong(crashes, other.crashes);

                // Only sensors whose typeName appears in both readings are compared. A sensor on
                // one side only is left out, and so is any pair for which SensorInfo.diff returns
                // null.
                for (final Map.Entry<String, SensorInfo> sensor : sensorsA.entrySet()) {
                    final String key = sensor.getKey();
                    final SensorInfo aInfo = sensor.getValue();
                    final SensorInfo bInfo = sensorsB.get(key);

                    if (bInfo != null) {
                        SensorInfo sensorInfo = aInfo.diff(bInfo);
                        if (sensorInfo != null && sensorInfo != null) {
                            result.sensors.add(sensorInfo);
                        }
                    }
                }

                // identity comes from this reading, not from other.
                result.identity = this.identity;

            } else {
                // No activity counter changed, so screen time, traffic, errors and sensors are not
                // examined at all.
                return null;
            }

        } catch (final Differ.DiffException e) {
            // Thrown by a strict diff above when a counter decreased.
            return null;
        }

        return result;
    }

    @Override
    public final void execute() {
        // Resets the counters, the sensor list and identity; uid, start and end times, power,
        // processName, wakeLockTime, state, digest, sentBytes and the drain fields keep their
        // values.
        packageName = null;
        weight = null;
        foregroundTime = null;
        backgroundTime = null;
        launchCount = null;
        cpuTime = null;
        networkBytes = null;
        wakeups = null;
        screenTime = null;

        bytesIn = null;
        bytesOut = null;
        errors = null;
        crashes = null;

        CollectorUtils.clear3((Object) sensors);

        identity = null;
    }

    public final List<SensorInfo> getSensors() {
        // Returns a copy, so callers can change the list without touching this object; the
        // SensorInfo objects themselves are shared.
        return new ArrayList<SensorInfo>(sensors);
    }
}
