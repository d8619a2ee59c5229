/*
 * Lazily builds one process-wide CollectorDataProvider. It sets the provider authority from the
 * package name, registers the URI patterns, then attaches and creates the provider by hand.
 */
package com.lanretro.starmobile.ncw.collector.provider;

import android.content.Context;

import com.lanretro.starmobile.ncw.collector.Collector;
import com.lanretro.starmobile.ncw.collector.storage.ProviderContract;

public final class CollectorDataProviders {
    private static CollectorDataProvider instance;

    /**
     * Later calls return the first instance whatever context they pass. The context argument is
     * read only for its package name, since the provider is attached to Collector.getAppContext().
     */
    public static synchronized CollectorDataProvider getInstance(final Context context) {
        if (instance != null) {
            return instance;
        }
        ProviderContract.setAuthority(context.getPackageName() + ".collector.provider");
        instance = new CollectorDataProvider();
        CollectorDataProvider.initUriMatcher();

        instance.attachInfo(Collector.getAppContext(), null);
        instance.onCreate();
        return instance;
    }
}
