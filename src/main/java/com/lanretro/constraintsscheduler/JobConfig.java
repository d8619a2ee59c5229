/*
 * A job description read from JSON with Gson: the class to instantiate, a flag bit field, a
 * periodic interval, and lists of network and battery rules. isPeriodic and each requires method
 * test one bit. Job uses these to decide which constraints to build, and JobScheduler2 uses them
 * to decide whether to set the next alarm.
 */
package com.lanretro.constraintsscheduler;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class JobConfig {
    /**
     * Whether the job needs the device to be idle.
     */
    private final static int FLAG_REQUIRES_IDLE = 1 << 5;

    /**
     * Whether the job needs to do network access.
     */
    private final static int FLAG_REQUIRES_NETWORK = 1 << 3;

    /**
     * Whether the job needs to be run on interval or not.
     */
    private final static int FLAG_IS_PERIODIC = 1 << 2;

    /**
     * Whether the job has battery constraints.
     */
    private final static int FLAG_REQUIRES_BATTERY = 1 << 4;


    @SerializedName("job_class")
    @Expose
    private String jobClass;

    /**
     * Only bits 2 to 5 are read. For example, flags 40 (32 + 8) means idle and network are
     * required, with no battery constraint and no repetition.
     */
    @SerializedName("fields_flag")
    @Expose
    private int flags;

    @SerializedName("periodic_interval")
    @Expose
    private long periodicInterval;

    @SerializedName("network_constraints")
    @Expose
    private List<ConstraintsState> networkConstraints;

    @SerializedName("battery_constraints")
    @Expose
    private List<BatteryConstraint> batteryConstraints;



    public String getJobClass() {
        return jobClass;
    }

    public long getPeriodicInterval() {
        return periodicInterval;
    }

    public List<ConstraintsState> getNetworkConstraints() {
        return networkConstraints;
    }

    public List<BatteryConstraint> getBatteryConstraints() {
        return batteryConstraints;
    }

	public boolean isPeriodic() {
		return hasFlag(FLAG_IS_PERIODIC);
	}

	public boolean requiresBattery() {
		return hasFlag(FLAG_REQUIRES_BATTERY);
	}

	public boolean requiresNetwork() {
		return hasFlag(FLAG_REQUIRES_NETWORK);
	}

	public boolean requiresIdle() {
		return hasFlag(FLAG_REQUIRES_IDLE);
	}

	private boolean hasFlag(int flag) {
		return (flags & flag) == flag;
	}

}
