/*
 * Groups one collection pass: a battery event, app and usage lists, and device settings. execute
 * passes each part to CollectorUtils.clear3 before dropping the references, so each part is
 * cleared while it is still reachable.
 */
package com.lanretro.starmobile.ncw.collector.model;

import com.lanretro.starmobile.ncw.collector.Executable;
import com.lanretro.starmobile.ncw.collector.util.CollectorUtils;

import java.util.Collections;
import java.util.List;

public final class CollectorSnapshot implements Executable {
    public BatteryEvent batteryEvent = null;
    public List<AppInfo2> apps = null;
    public List<AppUsage> usages = null;
    public DeviceSettings info = null;

    @Override
    public final void execute() {
        CollectorUtils.clear3(batteryEvent);
        CollectorUtils.clear3((Object) apps);
        CollectorUtils.clear3((Object) usages);
        CollectorUtils.clear3(info);

        batteryEvent = null;
        apps = null;
        usages = null;
        info = null;
    }

    public final List<AppInfo2> getApps() {
        // A read-only view of the live list, or null when no list is set; later changes to the
        // list show through the view.
        return (apps == null)? null : Collections.unmodifiableList(apps);
    }

    public final List<AppUsage> getUsages() {
        return (usages == null)? null : Collections.unmodifiableList(usages);
    }
}
