/*
 * Reads the mobile data setting by calling ConnectivityManager's getMobileDataEnabled through
 * reflection and reports false if the call cannot be made.
 */
package com.lanretro.starmobile.ncw.collector.device;

import android.content.Context;
import android.net.ConnectivityManager;

import com.lanretro.starmobile.ncw.collector.util.CollectorUtils;

import java.lang.reflect.Method;

public final class MobileDataUtils {

    public static boolean isMobileDataEnabled(Context context) {
        boolean mobileDataEnabled = false; // Assume disabled
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            try {
                Class<?> cmClass = cm.getClass();
                // getDeclaredMethod finds only methods declared on the manager's runtime class.
                // Any exception, including a null result failing to unbox, is logged and leaves
                // the result false.
                Method method = cmClass.getDeclaredMethod("getMobileDataEnabled");
                if (method != null) {
                    mobileDataEnabled = (Boolean) method.invoke(cm);
                }
            } catch (Exception e) {
                CollectorUtils.logErrorThrowable("get exception:", e);
            }
        }

        return mobileDataEnabled;
    }

}
