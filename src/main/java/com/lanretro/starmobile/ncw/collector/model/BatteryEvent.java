/*
 * Mutable battery or screen event record whose kind is fixed at construction; all other fields
 * start null.
 */
package com.lanretro.starmobile.ncw.collector.model;

public final class BatteryEvent {
    public Long startTime = null;
    public Long endTime = null;
    public Integer level = null;
    public Long duration = null;
    public Long total = null;
    public Long time = null;
    public Long elapsed = null;
    public final BatteryEventType type;

    public BatteryEvent(BatteryEventType eventType) {
        super();
        type = eventType;
    }

    public enum BatteryEventType {
        ScreenOn, ScreenOff, Plug, UnPlug, BatteryDownGrade;

        /**
         * Returns a fresh copy of the constants, so a caller that modifies the array affects no
         * one else.
         */
        public static BatteryEventType[] all() {
            return values().clone();
        }
    }

}
