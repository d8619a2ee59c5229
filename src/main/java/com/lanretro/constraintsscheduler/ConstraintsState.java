package com.lanretro.constraintsscheduler;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Serialized constraints state: a bit set of flags and a start time.
 */
public class ConstraintsState {
    /**
     * Bit mask read by Gson under the key fields_flag. The accessors below test bits 1, 2 and 4.
     */
    @Expose
    @SerializedName("fields_flag")
    private int flags;
    @Expose
    @SerializedName("start_time")
    private long startTime;

    /**
     * @return the serialized start time
     */
    public long getStartTime() {
        return startTime;
    }

    public boolean isFlagOneSet() {
        return hasFlagOne();
    }

    public boolean isFlagTwoSet() {
        return hasFlagTwo();
    }

    public boolean isFlagFourSet() {
        return hasFlagFour();
    }

    public boolean hasFlagOne() {
        return hasFlagBits(1);
    }

    public boolean hasFlagTwo() {
        return hasFlagBits(2);
    }

    public boolean hasFlagFour() {
        return hasFlagBits(4);
    }

    /**
     * Unlike the hasFlag methods, these require that no other bit is set. For example, flags of 3
     * makes hasFlagTwo true but isExactlyFlagTwo false.
     */
    boolean isExactlyFlagTwo() {
        return this.flags == 2;
    }

    boolean isExactlyFlagOne() {
        return this.flags == 1;
    }

    boolean isExactlyFlagFour() {
        return this.flags == 4;
    }

    // True when every bit of the given mask is set.
    private boolean hasFlagBits(int bits) {
        return ((this.flags & bits) == bits);
    }
}
