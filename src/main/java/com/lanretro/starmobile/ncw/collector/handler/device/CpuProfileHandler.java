/*
 * Reads per-step CPU values from the device power profile and stores them as two parallel integer
 * lists under shared_data_power_profile_info.
 */
package com.lanretro.starmobile.ncw.collector.handler.device;

import android.content.Intent;

import com.lanretro.starmobile.ncw.collector.Collector;
import com.lanretro.starmobile.ncw.collector.DataStore;
import com.lanretro.starmobile.ncw.collector.device.PowerProfile;
import com.lanretro.starmobile.ncw.collector.handler.CollectorHandler;
import com.lanretro.starmobile.ncw.collector.model.IntCollector;

public final class CpuProfileHandler extends CollectorHandler {
    public CpuProfileHandler(Intent intent) {
        super(intent);
    }

    @Override
    protected final void collect(DataStore store) throws Exception {
        IntCollector sectionSizeList = null;
        PowerProfile powerProfile = new PowerProfile(Collector.getContext());
        int n = powerProfile.getNumSpeedSteps();
        // Only profiles with more than one speed step are stored. With zero or one step the
        // handler returns without putting anything.
        if (n > 1) {
            sectionSizeList = new IntCollector();
            for (int i = 0; i < n; ++i) {
                // active power consumption of subsystems
                int activePower = (int) powerProfile.getAveragePowerForSubsystem("cpu.active", i);

                // speed of subsystem
                int cpuSpeed = (int) powerProfile.getAveragePowerForSubsystem("cpu.speeds", i);

                // Active power goes to the first list and speed to the second, at the same index,
                // so entry i of each list describes step i. Both values were cast from double to
                // int, which drops any fraction, e.g. 123.9 becomes 123.
                sectionSizeList.addFirst(activePower);
                sectionSizeList.addSecond(cpuSpeed);
            }
        }

        if (sectionSizeList == null) {
            return;
        }

        // save gathered information to storage
        store.put("shared_data_power_profile_info", sectionSizeList);
    }
}
