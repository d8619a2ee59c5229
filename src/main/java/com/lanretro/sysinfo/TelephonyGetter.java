/*
 * Reads one string from a TelephonyManager, so TelephonyInfo shares one error-handling path.
 */
package com.lanretro.sysinfo;

import android.telephony.TelephonyManager;

interface TelephonyGetter {

    String read(TelephonyManager manager);

}
