/*
 * Holds icon, title and status resource ids plus a package name.
 */
package com.lanretro.cleansweep.feature.appreferral;

class ReferralItem {
    int iconRes;
    String packageName;
    int titleRes;
    int statusRes;
}
