/*
 * Takes a one-time snapshot, at construction, of the app's usage-stats, phone-state and external
 * storage permissions, and answers permission and API-level questions from it. The constructor
 * fills three private enum fields. Every query method reads those fields or Build.VERSION.SDK_INT,
 * so a permission granted later is not seen until a new instance is built.
 */
package com.lanretro.cleansweep.framework;

import android.Manifest;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;

import com.lanretro.symlog.Log2;

public class Compatibility {

  private Context context;
  private UsageAccessCompatibility usageAccess;
  private PhoneAccessCompatibility phoneAccess;
  private ExternalStorageAccessCompatibility externalStorageAccess;

  public Compatibility(Context context) {
    this.context = context;

    initUsageAccess();
    initPhoneAccess();
    initExternalStorageAccess();
  }

  public boolean isPreOreo() {
    return Build.VERSION.SDK_INT < Build.VERSION_CODES.O;
  }

  public boolean needsUsageAccess() {
    // NOT_SUPPORTED counts as not needing access, so below API 22, or after a failed package
    // lookup, this returns false even though isUsageAccessEnabled() is also false.
    return (usageAccess != UsageAccessCompatibility.USAGE_ACCESS_PERMISSION_NOT_SUPPORTED)
        && (!isUsageAccessEnabled());
  }

  public boolean isUsageAccessEnabled() {
    return (usageAccess == UsageAccessCompatibility.USAGE_ACCESS_PERMISSION_ENABLED);
  }

  public boolean isExternalStorageAccessEnabled() {
    return (externalStorageAccess == ExternalStorageAccessCompatibility.EXTERNAL_STORAGE_ACCESS_PERMISSION_ENABLED);
  }

  /**
   * Returns true if app needs to request phone access, i.e., user has granted usage access and is
   * using Marshmallow or later and has not yet granted phone access
   */
  public boolean shouldRequestPhoneAccess() {
    return isMarshmallowOrLater() && isUsageAccessEnabled() && !isPhoneAccessEnabled();
  }

  /**
   * Returns true before Marshmallow, and on Marshmallow and later if both usage access and phone
   * access have been granted
   */
  public boolean isPhoneAccessSatisfied() {
    // Example: on API 23 with usage access granted but READ_PHONE_STATE not granted, this is false
    // and shouldRequestPhoneAccess() is true; on API 22 it is true whatever the permissions.
    return !isMarshmallowOrLater() || (isUsageAccessEnabled() && isPhoneAccessEnabled());
  }

  public boolean isMarshmallowOrLater() {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
  }

  public boolean isPhoneAccessEnabled() {
    return phoneAccess == PhoneAccessCompatibility.PHONE_ACCESS_PERMISSION_ENABLED;
  }

  public int getMarshmallowFlag() {
    // Returns 1 before Marshmallow and 0 on Marshmallow and later.
    return isMarshmallowOrLater() ? 0 : 1;
  }

  private void initUsageAccess() {
    try {
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
        usageAccess = UsageAccessCompatibility.USAGE_ACCESS_PERMISSION_NOT_SUPPORTED;
      } else {
        PackageManager packageManager = context.getApplicationContext().getPackageManager();
        ApplicationInfo applicationInfo =
            packageManager.getApplicationInfo(context.getPackageName(), 0);
        AppOpsManager appOpsManager = (AppOpsManager) context.getApplicationContext()
            .getSystemService(Context.APP_OPS_SERVICE);
        // Only MODE_ALLOWED counts as enabled; any other mode, the default mode included, maps to
        // DISABLED.
        int mode = appOpsManager.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS,
            applicationInfo.uid, applicationInfo.packageName);
        if (mode == AppOpsManager.MODE_ALLOWED) {
          usageAccess = UsageAccessCompatibility.USAGE_ACCESS_PERMISSION_ENABLED;
        } else {
          usageAccess = UsageAccessCompatibility.USAGE_ACCESS_PERMISSION_DISABLED;
        }
      }
    } catch (PackageManager.NameNotFoundException e) {
      Log2.log(
          "AppManagerPresenter", "Package name not found exception thrown. message: " + e
              .getMessage());
      // A failed package lookup is treated like an unsupported platform, so needsUsageAccess()
      // will report false.
      usageAccess = UsageAccessCompatibility.USAGE_ACCESS_PERMISSION_NOT_SUPPORTED;
    }
  }

  private void initPhoneAccess() {
    int check = context.getPackageManager()
        .checkPermission(Manifest.permission.READ_PHONE_STATE, context.getPackageName());
    if (check == PackageManager.PERMISSION_GRANTED) {
      phoneAccess = PhoneAccessCompatibility.PHONE_ACCESS_PERMISSION_ENABLED;
    } else {
      phoneAccess = PhoneAccessCompatibility.PHONE_ACCESS_PERMISSION_DISABLED;
    }
  }

  private void initExternalStorageAccess() {
    int permCheck = context.getPackageManager()
            .checkPermission(Manifest.permission.READ_EXTERNAL_STORAGE, context.getPackageName());
    // Access counts as enabled if READ_EXTERNAL_STORAGE is granted, or, on API 30 and later, if
    // the app is the external storage manager; below 30 the all-files check is not made.
    boolean hasAllFilesAccess = Build.VERSION.SDK_INT >= 30 ? hasAllFilesAccess() : false;
    if (permCheck != PackageManager.PERMISSION_GRANTED && !hasAllFilesAccess) {
      externalStorageAccess = ExternalStorageAccessCompatibility.EXTERNAL_STORAGE_ACCESS_PERMISSION_DISABLED;
    } else {
      externalStorageAccess = ExternalStorageAccessCompatibility.EXTERNAL_STORAGE_ACCESS_PERMISSION_ENABLED;
    }
  }

  private boolean hasAllFilesAccess() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
      return Environment.isExternalStorageManager();
    }
    return true;
  }

  /**
   * Three states let a platform without the usage-stats check be told apart from a denied
   * permission.
   */
  private enum UsageAccessCompatibility {
    USAGE_ACCESS_PERMISSION_ENABLED,
    USAGE_ACCESS_PERMISSION_DISABLED,
    USAGE_ACCESS_PERMISSION_NOT_SUPPORTED
  }

  private enum PhoneAccessCompatibility {
    PHONE_ACCESS_PERMISSION_ENABLED,
    PHONE_ACCESS_PERMISSION_DISABLED
  }

  private enum ExternalStorageAccessCompatibility {
    EXTERNAL_STORAGE_ACCESS_PERMISSION_ENABLED,
    EXTERNAL_STORAGE_ACCESS_PERMISSION_DISABLED
  }
}
