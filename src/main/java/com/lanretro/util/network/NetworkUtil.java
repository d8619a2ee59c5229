package com.lanretro.util.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Reads the state of the active network: connected, its type, and whether it is roaming.
 */
public final class NetworkUtil {
    private NetworkUtil() {
    }

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static boolean isConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    /** Connected, and with excludeRoaming not on a roaming network. */
    public static boolean isConnectionAvailable(Context context, boolean excludeRoaming) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected() && !(excludeRoaming && info.isRoaming());
    }

    /** The ConnectivityManager.TYPE_* of the active network, or -1 without one. */
    public static int getNetworkType(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info == null ? -1 : info.getType();
    }
}
