/*
 * Answers whether a named permission is granted. isPermissionGranted only forwards to
 * checkPermissionGranted, which picks a path by permission name.
 */
package com.avast.android.utils.permission;

import android.Manifest;
import android.content.Context;

import androidx.core.content.PermissionChecker;

/**
 * Utility classes (methods) related to permissions on different levels.
 * 
 */
public class PermissionUtils {
	/**
	 * Check if a permission is granted.
	 * 
	 * @return If permission is granted
	 */
	@SuppressWarnings("WeakerAccess")
	public static boolean isPermissionGranted(Context pContext, String permission) {
		// Same result as checkPermissionGranted, with no extra handling.
		return checkPermissionGranted(pContext, permission);
	}

	/**
	 * Check if a permission is granted. Overlay and write-settings permissions are checked separately,
	 * all others through {@link PermissionChecker}.
	 * 
	 * @return If permission is granted
	 */
	public static boolean checkPermissionGranted(Context pContext, String pPermission) {
		// These two permission names go to MarshmallowPermissionUtils and never reach
		// PermissionChecker. equals on the constant keeps a null permission out of these branches.
		if (Manifest.permission.SYSTEM_ALERT_WINDOW.equals(pPermission)) {
			return MarshmallowPermissionUtils.canDrawOverlays(pContext);
		} else if (Manifest.permission.WRITE_SETTINGS.equals(pPermission)) {
			return MarshmallowPermissionUtils.canWriteSettings(pContext);
		}

		// Any other name, null included, is granted only when PermissionChecker.checkSelfPermission
		// returns PERMISSION_GRANTED.
		return PermissionChecker.checkSelfPermission(pContext, pPermission) == PermissionChecker.PERMISSION_GRANTED;
	}

}
