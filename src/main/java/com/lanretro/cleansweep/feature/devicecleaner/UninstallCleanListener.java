/*
 * Receives the outcome of a package's residual-file cleanup. When any space was freed, it logs the
 * amount with the package name and shows a long toast with the formatted size. It reaches
 * analytics, context and resources through the receiver's service.
 */
package com.lanretro.cleansweep.feature.devicecleaner;

import android.content.Context;
import android.widget.Toast;

import com.lanretro.cleansweep.R;
import com.lanretro.cleansweep.util.SizeFormatter;
import com.lanretro.devicecleaner.CleanerItem;

import java.util.Collection;

class UninstallCleanListener implements CleanResultListener {

    /**
     * Gives access to the receiver's service for analytics, context and resources.
     */
    final ReasonReceiver outer;
    final String packageName;

    UninstallCleanListener(ReasonReceiver outer, String packageName) {
        this.outer = outer;
        this.packageName = packageName;
    }

    @Override
    public void onExecuteFinished(Collection<CleanerItem> paths, Collection<CleanerItem> failedPaths,
                                  long totalFreedSpace) {
        // Zero freed space produces neither a log entry nor a toast; failed paths are not
        // consulted.
        if (totalFreedSpace > 0) {
            outer.service.analytics.logResidualFilesRemoved(packageName, totalFreedSpace);
            Context context = outer.service.getApplicationContext();
            // The freed byte count is formatted with a unit before it is inserted into the toast
            // string resource.
            String size = SizeFormatter.formatWithUnit(context, totalFreedSpace);
            String toastText =
                    outer.service.getResources().getString(R.string.device_cleaner_uninstall_saving_toast, size);
            Toast.makeText(outer.service.getApplicationContext(), toastText, Toast.LENGTH_LONG).show();
        }
    }
}
