package com.lanretro.starmobile.common.shasta.d;

import android.content.ContentResolver;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;

import com.lanretro.starmobile.common.StarLog;

import java.lang.reflect.Method;

/**
 * Network status wrapper.
 */
public final class NetworkUtils {

    /**
     * Checks if WIFI is on/off.
     * @param context android context to access the SystemService
     * @return false if wifi is off, otherwise true (also when the setting cannot be read)
     */
    public static boolean isWifiEnabled(final Context context) {
        final ContentResolver cr = context.getContentResolver();
        boolean isEnabled;
        try {
            // A setting that cannot be read is treated as Wi-Fi on, so callers err toward allowing
            // network use.
            isEnabled = Settings.Secure.getInt(cr, Settings.Global.WIFI_ON) == 1;
        } catch (Settings.SettingNotFoundException e) {
            StarLog.errorWithThrowable("Fail to get WIFI status.", e);
            isEnabled = true;
        }
        return isEnabled;
    }

    /**
     * Checks if mobile data is on/off.
     * Getting state of mobile data is a hidden API, so it is called through reflection.
     * @param context android context to access the SystemService
     * @return true if mobile data is on or on exception, otherwise false
     */
    public static boolean isMobileDataEnabled(final Context context) {
        final ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean isEnabled = false;
        // No ConnectivityManager yields false, which differs from the true returned on any other
        // failure.
        if (cm != null) {
            try {
                // The method is looked up by name at runtime. Any reflection failure, including a
                // missing method, is treated as mobile data on.
                final Method method = cm.getClass().getDeclaredMethod("getMobileDataEnabled");
                if (method != null) {
                    isEnabled = (Boolean) method.invoke(cm);
                }
            } catch (final Exception e) {
                isEnabled = true;
                StarLog.errorWithThrowable("Fail to get mobile status.", e);
            }
        }
        return isEnabled;
    }

    /**
     * Checks whether the current network status is suitable to connect.
     *
     * @param context       android context
     * @return connection status
     */
    public static boolean isNetworkConnected(final Context context) {
        final ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        final NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        boolean isNetworkConnected = false;

        if (networkInfo != null) {
            // A network that is still connecting also counts as connected. No active network
            // yields false.
            isNetworkConnected = networkInfo.isConnectedOrConnecting();
        }

        return isNetworkConnected;
    }
}
