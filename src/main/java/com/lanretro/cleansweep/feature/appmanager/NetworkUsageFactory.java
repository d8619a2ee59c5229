/*
 * Builds the collaborators that network usage code needs from one stored context: a Compatibility,
 * a NetworkUsageCache and the installed package names from AppInstallChecker. Each method creates
 * a new object per call, and all are protected so subclasses can substitute them.
 */
package com.lanretro.cleansweep.feature.appmanager;

import android.content.Context;

import com.lanretro.android.AppInstallChecker;
import com.lanretro.cleansweep.framework.Compatibility;

import java.util.Collection;

public class NetworkUsageFactory {

    private Context context;

    public NetworkUsageFactory(Context context) {
        this.context = context;
    }

    protected Compatibility createCompatibility() {
        return new Compatibility(context);
    }

    protected NetworkUsageCache createUsageCache() {
        return new NetworkUsageCache(context);
    }

    protected Collection<String> getInstalledPackages() {
        AppInstallChecker appInstallChecker = new AppInstallChecker(context);
        return appInstallChecker.getInstalledPackages();
    }
}
