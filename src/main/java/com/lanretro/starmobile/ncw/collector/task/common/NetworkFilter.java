/*
 * Lets a task run only when some network is connected and the phone is not roaming. Both
 * conditions are read on each event from system managers obtained through DeviceUtils. Each
 * failing condition is logged, and nothing is kept between calls.
 */
package com.lanretro.starmobile.ncw.collector.task.common;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.lanretro.starmobile.ncw.collector.task.CollectorEvent;
import com.lanretro.starmobile.ncw.collector.task.ConditionCheck;
import com.lanretro.starmobile.ncw.collector.task.TaskFilter;
import com.lanretro.starmobile.ncw.collector.device.DeviceUtils;
import com.lanretro.starmobile.ncw.collector.util.CollectorUtils;

/*
 * A filter for network
 */
public final class NetworkFilter extends TaskFilter {

    public NetworkFilter(ConditionCheck<CollectorEvent> up) {
        super(up);
    }

    @Override
    protected final void onFinish() throws Exception { }

    @Override
    protected final boolean shouldRun(CollectorEvent data) throws Exception {
        ConnectivityManager connectivityManager = DeviceUtils.getConnectivityManager();
        boolean hasActiveNetwork = false;
        // A missing connectivity manager or network list leaves hasActiveNetwork false, so the
        // task is skipped.
        if (connectivityManager != null) {
            NetworkInfo[] networkInfoList = connectivityManager.getAllNetworkInfo();
            if (networkInfoList != null) {
                for (int i = 0; i < networkInfoList.length; ++i) {
                    // Any single network in the CONNECTED state is enough, and the loop stops at
                    // the first one it finds.
                    if (networkInfoList[i].getState() == NetworkInfo.State.CONNECTED) {
                        hasActiveNetwork = true;
                        break;
                    }
                }
            }
        }
        TelephonyManager telephonyManager = DeviceUtils.getTelephonyManager();
        // Without a telephony manager the device counts as not roaming.
        boolean isRoaming = (telephonyManager == null ? false : telephonyManager.isNetworkRoaming());

        if (!hasActiveNetwork) {
            CollectorUtils.logDebugInfo("Network is not available.");
        }

        if (isRoaming) {
            CollectorUtils.logDebugInfo("Network is roaming.");
        }

        return hasActiveNetwork && !isRoaming;
    }
}
