/*
 * Reports whether this app has been granted usage-stats access by asking AppOpsManager about its
 * own uid and package name. Any missing service or failure counts as not granted.
 */
package com.avast.android.utils.permission;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public final class LollipopPermissionUtils {

	public static boolean hasUsageStatsPermission(Context context) {
		try {
			PackageManager packageManager = context.getPackageManager();
			ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 0);
			AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
			if (appOpsManager == null)
				return false;
			// This call returns a mode instead of throwing. Only MODE_ALLOWED counts, so
			// MODE_DEFAULT or MODE_IGNORED yield false.
			int mode = appOpsManager.unsafeCheckOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS,
					applicationInfo.uid, applicationInfo.packageName);
			return (mode == AppOpsManager.MODE_ALLOWED);
		} catch (Error | Exception e) {
			return false;
		}
	}
}
