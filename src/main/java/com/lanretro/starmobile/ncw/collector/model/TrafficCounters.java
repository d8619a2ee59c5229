/*
 * Byte and packet counts, received and transmitted, for one key; execute zeroes them. toString
 * formats them through CollectorUtils.format with an empty first argument, in the order rx bytes,
 * tx bytes, rx packets, tx packets.
 */
package com.lanretro.starmobile.ncw.collector.model;

import com.lanretro.starmobile.ncw.collector.Executable;
import com.lanretro.starmobile.ncw.collector.util.CollectorUtils;

public class TrafficCounters implements Executable {
    public long rxBytes = 0;
    public long txBytes = 0;
    public long rxPackets = 0;
    public long txPackets = 0;

    @Override
    public final void execute() {
        rxBytes = 0;
        txBytes = 0;
        rxPackets = 0;
        txPackets = 0;
    }

    @Override
    public String toString() {
        return CollectorUtils.format("", rxBytes, txBytes, rxPackets, txPackets);
    }
}
