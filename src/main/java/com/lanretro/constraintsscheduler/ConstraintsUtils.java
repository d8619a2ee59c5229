/*
 * Answers yes-or-no questions about device conditions through one-off Android system queries:
 * charging and battery level from the sticky battery-changed broadcast, idleness from
 * PowerManager, and network state from ConnectivityManager's active network. It holds no state, so
 * each check reads the system afresh. The metered and unmetered checks choose a path by API level,
 * and isInstantiableConstraint uses reflection to test whether a named class is a Job that can be
 * created.
 */
package com.lanretro.constraintsscheduler;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.Build;
import android.os.PowerManager;

import com.lanretro.symlog.Log2;

import java.lang.reflect.Modifier;

class ConstraintsUtils {

    boolean isBatteryCharging(Context context) {
        // Registering a null receiver for the sticky ACTION_BATTERY_CHANGED returns the last
        // broadcast without subscribing, so nothing has to be unregistered afterwards.
        Intent batteryState = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));

        if (batteryState == null) {
            Log2.warn("CS_Utils", "fail to get battery charging state. return false.");
            return false;
        }

        // A missing status extra defaults to not charging, and only BATTERY_STATUS_CHARGING gives
        // true, so a full battery still on the charger returns false.
        int status = batteryState.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_NOT_CHARGING);
        return BatteryManager.BATTERY_STATUS_CHARGING == status;
    }

    boolean isBatteryLevelAtLeast(Context context, int threshold) {
        Intent batteryState = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));

        int level = -1;
        if (batteryState != null) {
            level = batteryState.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        }
        // A missing intent or a level of 0 skips this branch and returns false; the cast
        // truncates, so level 50 with scale 200 gives exactly 25 percent, which meets a threshold
        // of 25 but not 26.
        if (level > 0) {
            int scale = batteryState.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
            int percent = (int) ((((float) level) / ((float) scale)) * 100f);
            return percent >= threshold;
        }
        return false;
    }

    boolean isDeviceIdle(Context context) {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // Below API 20 a screen that is off counts as idle; later versions use isInteractive.
        if (Build.VERSION.SDK_INT < 20) {
            return !powerManager.isScreenOn();
        }
        return !powerManager.isInteractive();
    }

    boolean isNetworkMetered(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.isActiveNetworkMetered();
    }

    boolean isNetworkType(Context context, int type) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        // Without an active, connected network the result is false, whatever type is asked for.
        boolean isConnected = activeNetwork != null
                && activeNetwork.isConnected();

        return isConnected
                && activeNetwork.getType() == type;
    }

    boolean isRoaming(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null
                && activeNetwork.isConnected();

        return isConnected
                && activeNetwork.isRoaming();
    }

    boolean isConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();

        return activeNetwork != null
                && activeNetwork.isConnected();
    }

    /**
     * Accepts a class only if it loads, is Job or a subtype of it, is public and not abstract, and
     * is either top-level or a static nested class; a class that cannot be found gives false
     * instead of an exception.
     */
    boolean isInstantiableConstraint(String className) {
        try {
            Class<?> clazz = Class.forName(className);
            if (!Job.class.isAssignableFrom(clazz)) {
                return false;
            }
            Class<?> enclosingClass = clazz.getEnclosingClass();
            int modifiers = clazz.getModifiers();
            return (enclosingClass == null || Modifier.isStatic(modifiers))
                    && Modifier.isPublic(modifiers)
                    && !Modifier.isAbstract(modifiers);
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    boolean isMeteredConstraintMet(Context context) {
        Log2.debug("CS_Utils", "checking metered constraint");
        // From API 16 it asks whether the connected network is metered; on earlier versions a
        // connected mobile network is treated as metered.
        if (Build.VERSION.SDK_INT >= 16)
            return isConnected(context) && isNetworkMetered(context);
        else
            return isNetworkType(context, ConnectivityManager.TYPE_MOBILE);
    }

    boolean isUnmeteredConstraintMet(Context context) {
        Log2.debug("CS_Utils", "checking unmetered constraint");
        ConstraintsUtils provider = ConstraintsProvider.getInstance().createConstraintsUtils();
        // Mirrors the metered check: connected and not metered from API 16, otherwise a connected
        // Wi-Fi network; the checks run on a new ConstraintsUtils from the provider, not on this
        // instance.
        if (Build.VERSION.SDK_INT >= 16) {
            if (provider.isConnected(context)
                    && !provider.isNetworkMetered(context)) {
                return true;
            }
        } else {
            if (ConstraintsProvider.getInstance().createConstraintsUtils().isNetworkType(
                    context, ConnectivityManager.TYPE_WIFI)) {
                return true;
            }
        }
        return false;
    }
}
