package com.lanretro.starmobile.ncw.collector;

import android.content.Context;

/**
 * Public entry point for obtaining the collector.
 */
@SuppressWarnings("UnusedDeclaration")
public class CollectorAccess {
    public static Collector getCollector(Context context) {
        return Collector.getInstance(context);
    }
}
