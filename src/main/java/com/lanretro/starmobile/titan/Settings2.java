/*
 * Process-wide mutable settings, read at call time by the classifier and the query handler.
 */
package com.lanretro.starmobile.titan;

public final class Settings2 {
    public static String serverUrl = "https://reputation.example/query";
    public static String leastReputationByteVersion = "0";
    public static boolean allowNetworkTraffic = true;

}
