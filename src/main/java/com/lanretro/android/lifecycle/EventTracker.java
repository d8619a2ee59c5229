/*
 * Contract for trackers that keep an event trigger time, which getTriggerTime reads and clear
 * drops.
 */
package com.lanretro.android.lifecycle;

interface EventTracker {

    long getTriggerTime();

    void clear();
}
