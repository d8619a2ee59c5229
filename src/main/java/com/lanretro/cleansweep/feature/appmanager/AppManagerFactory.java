package com.lanretro.cleansweep.feature.appmanager;

import android.content.Context;

import com.lanretro.android.AppInstallChecker;
import com.lanretro.cleansweep.framework.Compatibility;

import java.util.Collection;

/**
 * Factory class to create instances of AppManager classes
 */
public class AppManagerFactory {
    /**
     * Every create method builds a new instance on each call. They are protected so a subclass can
     * substitute its own.
     */
    private Context context;

    public AppManagerFactory(Context context) {
        this.context = context;
    }

    /**
     * Create an instance of UsageStatsCache
     * @return A UsageStatsCache
     */
    protected UsageStatsCache createAppInfoStore() {
        return new UsageStatsCache(context);
    }

    /**
     * Create an instance of NetworkUsageCache
     * @return A NetworkUsageCache
     */
    protected NetworkUsageCache createAppListLoader() {
        return new NetworkUsageCache(context);
    }

    /**
     * Create an instance of AppSizeFetcher
     * @return An AppSizeFetcher
     */
    protected AppSizeFetcher createSizeFetcher() {
        return new AppSizeFetcher(context.getPackageManager());
    }

    /**
     * Create a list of installed packages
     * @return A list of installed packages
     */
    protected Collection<String> createInstalledPackages() {
        // A fresh checker and a fresh package snapshot on every call.
        return new AppInstallChecker(context).getInstalledPackages();
    }

    protected Compatibility createCompatibility() {
        return new Compatibility(context);
    }
}
