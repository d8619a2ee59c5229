/*
 * Integer resource ids for the analytics tracker configurations; Analytics uses analytics_prod
 * when creating its tracker.
 */
package com.lanretro.cleansweep.analytics;

public final class AnalyticsResources {

    public static final class Ids {
        public static final int analytics_global_config = 0x7f130000;
        public static final int analytics_int = 0x7f130001;
        public static final int analytics_prod;

        static {
            analytics_prod = 0x7f130002;
        }
    }
}
