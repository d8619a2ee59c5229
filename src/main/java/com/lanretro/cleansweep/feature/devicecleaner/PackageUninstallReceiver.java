/*
 * Turns a system broadcast about a fully removed package into a local in-app broadcast that asks
 * for clean-up of the package's leftover data. A removal that is part of a replacement, flagged by
 * EXTRA_REPLACING, is ignored, and so are an empty package name and any package that PackageFilter
 * excludes.
 */
package com.lanretro.cleansweep.feature.devicecleaner;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.lanretro.android.PackageFilter;

public class PackageUninstallReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();

        boolean isPackageRemoved = Intent.ACTION_PACKAGE_REMOVED.equals(action) && !intent
                .getBooleanExtra(Intent.EXTRA_REPLACING, false);

        if (isPackageRemoved) {
            Uri data = intent.getData();
            // The package name is the scheme-specific part of the package: data URI.
            String packageName = data.getSchemeSpecificPart();
            if (!TextUtils.isEmpty(packageName)  && !new PackageFilter(context).isExcluded(packageName)) {
                // do residual data clean up
                Intent cleanUpIntent = new Intent("ON_PACKAGE_REMOVED_INTENT");
                // reason
                cleanUpIntent.putExtra("REASON", "PACKAGE_REMOVED");
                // package removed
                cleanUpIntent.putExtra(Intent.EXTRA_INSTALLER_PACKAGE_NAME, packageName);
                // Sent only inside this app through LocalBroadcastManager, with the package name
                // under EXTRA_INSTALLER_PACKAGE_NAME and the reason under REASON.
                LocalBroadcastManager.getInstance(context).sendBroadcast(cleanUpIntent);
            }
        }
    }

}
