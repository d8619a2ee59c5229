/*
 * Reacts to connectivity broadcasts while the lifecycle is running by submitting any bootstrap
 * that has not yet completed. It remembers the wifi state, mobile state and active network from
 * the previous broadcast, and acts on two transitions. The first is wifi becoming connected after
 * being unknown or disconnected. The second is mobile data becoming connected without roaming
 * after an unknown state or a roaming connection. The need for a bootstrap is read from the same
 * stored created times the handler uses.
 */
package com.lanretro.android.lifecycle;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.lanretro.symlog.SymLog;

public class NetworkChangeReceiver extends BroadcastReceiver
{
    /**
     * Kept between broadcasts on this receiver instance; null until a broadcast with an active
     * connection arrives.
     */
    private NetworkInfo.State wifiState;
    private NetworkInfo.State mobileState;
    private NetworkInfo activeNetwork;

    @Override
    public void onReceive(Context context, Intent intent)
    {
        if (Lifecycle.getRunningState().compareTo(Lifecycle.LifecycleRunningState.RUNNING) != 0)
        {
            return;
        }

        SymLog.logDebug("LifecycleNetworkDetector", "network change received.");
        // "connectivity" is the Context.CONNECTIVITY_SERVICE name.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService("connectivity");

        if (cm == null)
        {
            return;
        }

        NetworkInfo anwserInfo = cm.getActiveNetworkInfo();
        // Types 0 and 1 are ConnectivityManager's mobile and wifi network types.
        NetworkInfo mobileInfo = cm.getNetworkInfo(0);
        NetworkInfo wifiInfo = cm.getNetworkInfo(1);
        NetworkInfo.State currentMobileState = mobileInfo != null ? mobileInfo.getState() : null;
        NetworkInfo.State currentWifiState = wifiInfo != null ? wifiInfo.getState() : null;

        // Returning here skips the state updates below, so a disconnection is only recorded when a
        // later broadcast arrives with some active network.
        if ((anwserInfo == null) || (!anwserInfo.isConnected()))
        {
            SymLog.logDebug("LifecycleNetworkDetector", "no connection.");
            return;
        }

        boolean interesting = false;

        // Example for the mobile branch: mobile connected on a roaming active network last time,
        // and mobile connected without roaming now, counts as a return from roaming; a previous
        // mobile state of DISCONNECTED does not count.
        if ((currentWifiState != null) && (currentWifiState.compareTo(NetworkInfo.State.CONNECTED) == 0)
                && ((this.wifiState == null) || ((this.wifiState != null) && (this.wifiState.compareTo(NetworkInfo.State.DISCONNECTED) == 0))))
        {
            SymLog.logDebug("LifecycleNetworkDetector", "WIFI connected.");
            interesting = true;
        }
        else if ((currentMobileState != null) && (currentMobileState.compareTo(NetworkInfo.State.CONNECTED) == 0) && (!anwserInfo.isRoaming())
                && ((this.mobileState == null) || ((this.mobileState != null) && (this.mobileState.compareTo(NetworkInfo.State.CONNECTED) == 0) && (this.activeNetwork != null) && (this.activeNetwork.isRoaming()))))
        {
            SymLog.logDebug("LifecycleNetworkDetector", "mobile network returns back from roaming");
            interesting = true;
        }

        // Updated whether or not the change is acted on, so the same state on the next broadcast
        // is not treated as a new transition.
        this.wifiState = currentWifiState;
        this.mobileState = currentMobileState;
        this.activeNetwork = anwserInfo;

        if (!interesting)
        {
            SymLog.logDebug("LifecycleNetworkDetector", "not interested connection.");
            return;
        }

        // check if system needs to be bootstrapped
        if ((needsSystemBootstrap(context)))
        {
            Lifecycle.getInstance().submit(Submission.SYSTEM_BOOTSTRAP);
        }

        if ((needsProductBootstrap(context)))
        {
            Lifecycle.getInstance().submit(Submission.PRODUCT_BOOTSTRAP);
        }

    }

    private static boolean needsProductBootstrap(Context context)
    {
        String timestamp = StorageProvider.loadString(context, "INV_Response");
        return TextUtils.isEmpty(timestamp);
    }

    private static boolean needsSystemBootstrap(Context context)
    {
        String timestamp = StorageProvider.loadString(context, "BS_Response");
        return TextUtils.isEmpty(timestamp);
    }

}
