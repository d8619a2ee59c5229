/*
 * Holds one battery rule read from JSON with Gson: a start time, a minimum battery level and a bit
 * field whose bits are tested by the requires methods.
 */
package com.lanretro.constraintsscheduler;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BatteryConstraint {

	private static final int FLAG_REQUIRES_CHARGING = 1 << 0;
	private static final int FLAG_REQUIRES_BATTERY_LEVEL = 1 << 1;
	private static final int FLAG_REQUIRES_POWER_CONNECTED = 1 << 2;

    @SerializedName("start_time")
    @Expose
    private long startTime;

    @SerializedName("battery_level")
    @Expose
    private int batteryLevel;

    public long getStartTime() {
        return startTime;
    }

    public int getBatteryLevel() {
        return batteryLevel;
    }

	@SerializedName("fields_flag")
	@Expose
	private int flags;

	public boolean needsPowerConnected() {
		return requiresPowerConnected();
	}

	public boolean requiresCharging() {
		return hasFlag(FLAG_REQUIRES_CHARGING);
	}

	public boolean requiresBatteryLevel() {
		return hasFlag(FLAG_REQUIRES_BATTERY_LEVEL);
	}

	public boolean requiresPowerConnected() {
		return hasFlag(FLAG_REQUIRES_POWER_CONNECTED);
	}

	private boolean hasFlag(int flag) {
		// True only when every bit of flag is set in flags. For example, flags 5 (binary 101)
		// gives true for charging (1) and power connected (4) but false for battery level (2).
		return (flags & flag) == flag;
	}
	

}
