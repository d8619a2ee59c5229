/*
 * One sensor reading (type, time, value) with a name looked up in a static table of sensor type
 * ids, plus a diff that subtracts an older reading of the same type.
 */
package com.lanretro.starmobile.ncw.collector.model;

import android.util.SparseArray;

import com.lanretro.starmobile.ncw.collector.Executable;

import java.io.Serializable;

public final class SensorInfo extends Differ<SensorInfo> implements Executable, Serializable {
    /**
     * Filled once in the static block: ids 1 to 13 carry the names of the Android Sensor TYPE_
     * constants, and one extra entry is -10000.
     */
    private static final SparseArray<String> typeNames = new SparseArray<String>();

    public String typeName = null;
    public Integer type = null;
    public Long time = null;
    public Double value = null;
    public Double power = null;
    public Long usageTime = null;
    public String name = null;

    static {
        typeNames.put(1, "TYPE_ACCELEROMETER");
        typeNames.put(2, "TYPE_MAGNETIC_FIELD");
        typeNames.put(3, "TYPE_ORIENTATION");
        typeNames.put(4, "TYPE_GYROSCOPE");
        typeNames.put(5, "TYPE_LIGHT");
        typeNames.put(6, "TYPE_PRESSURE");
        typeNames.put(7, "TYPE_TEMPERATURE");
        typeNames.put(8, "TYPE_PROXIMITY");
        typeNames.put(9, "TYPE_GRAVITY");
        typeNames.put(10, "TYPE_LINEAR_ACCELERATION");
        typeNames.put(11, "TYPE_ROTATION_VECTOR");
        typeNames.put(12, "TYPE_RELATIVE_HUMIDITY");
        typeNames.put(13, "TYPE_AMBIENT_TEMPERATURE");
        typeNames.put(-10000, "TYPE_GPS");
    }

    public SensorInfo() {
        super();
    }

    /**
     * Returns null for an id that is not in the table.
     */
    public static String nameOf(int id) {
        return typeNames.get(id);
    }

    /**
     * Returns this minus other, or null when the types differ or when this reading is not strictly
     * later than other. As a side effect, it fills this.typeName from the table if it was null.
     */
    public final SensorInfo diff(SensorInfo other) {
        //check type matching
        if (!type.equals(other.type)) {
            return null;
        }

        //check time
        if (time <= other.time) {
            return null;
        }

        //prepare name
        if (typeName == null) {
            typeName = nameOf(type);
        }

        //create diff result
        SensorInfo result = new SensorInfo();

        try {
            result.typeName = typeName;
            // setType overwrites result.typeName with nameOf(type), so an id missing from the
            // table leaves the name null.
            result.setType(type);
            // A value lower than other's gives null here rather than an exception. The time delta
            // is always positive because of the check above: 5000 against 2000 gives 3000.
            result.value = diffDouble(value, other.value);
            result.time = diffLong(time, other.time);

        } catch (Differ.DiffException dex) {
            result = null;
        }

        return result;
    }

    @Override
    public final void execute() {
        // power, usageTime and name are not reset.
        typeName = null;
        type = null;
        time = null;
        value = null;
    }

    public final void setType(Integer type) {
        this.type = type;
        typeName = nameOf(type);
    }
}
