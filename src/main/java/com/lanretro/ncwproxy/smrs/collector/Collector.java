package com.lanretro.ncwproxy.smrs.collector;

import android.content.Context;

import com.lanretro.ncwproxy.wrapper.DynCollectorLoader;
import com.lanretro.starmobile.ncw_if.CollectorException;
import com.lanretro.starmobile.ncw_if.CollectorFactory;
import com.lanretro.symlog.Log2;

import java.io.File;

/**
 * Proxy to the community-watch collector that is delivered as a package file and loaded at run
 * time by {@link DynCollectorLoader}: enabling loads and starts the collector engine, disabling
 * drops it. Without a delivered package file nothing is loaded.
 */
public final class Collector {

    /** Where the delivered collector package lives, under the app's files directory. */
    static final String PACKAGE_FILE = "ncw/collector.jar";
    private static final String TAG = "NcwProxy";
    private static CollectorFactory factory;

    private Collector() {
    }

    public static synchronized void setEnable(Context context, boolean enabled) {
        if (enabled) {
            load(context);
        } else {
            factory = null;
        }
    }

    /** Loads and starts the collector engine once; returns whether it is loaded. */
    public static synchronized boolean load(Context context) {
        if (factory != null) {
            return true;
        }
        File packageFile = new File(context.getFilesDir(), PACKAGE_FILE);
        if (!packageFile.isFile()) {
            Log2.info(TAG, "collector package not delivered: " + packageFile);
            return false;
        }
        try {
            factory = DynCollectorLoader.loadNcwFactory(packageFile, context);
            return true;
        } catch (CollectorException e) {
            Log2.error(TAG, "loading the collector failed: " + e.getMessage());
            return false;
        }
    }
}
