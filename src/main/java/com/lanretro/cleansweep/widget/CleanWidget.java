/*
 * Widget provider that turns widget events into work for CleanWidgetService. System update
 * requests send ACTION_UPDATE, and the scan and clean broadcasts used as the widget's click
 * intents are forwarded with their own action. Every request is dropped unless the EULA is agreed
 * and, on API 23 or newer, external storage write permission is granted.
 */
package com.lanretro.cleansweep.widget;

import android.Manifest;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;

import com.lanretro.cleansweep.app.EulaHelper;

public class CleanWidget extends AppWidgetProvider {
    @Override
    public void onReceive(Context context, Intent intent) {
        // super.onReceive dispatches the standard widget broadcasts such as onUpdate, so update
        // requests reach startWorker that way; only the two custom actions are handled here.
        super.onReceive(context, intent);
        final String action = intent.getAction();
        if ("com.lanretro.cleansweep.widget.ACTION_SCAN".equals(action)
                || "com.lanretro.cleansweep.widget.ACTION_CLEAN".equals(action)) {
            startWorker(context, action);
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        startWorker(context, "com.lanretro.cleansweep.widget.ACTION_UPDATE");
    }

    private void startWorker(final Context context, final String action) {
        //If scan is not allowed, do nothing
        if (!isScanAllowed(context)) {
            return;
        }

        //If app not contain storage permission
        if (!hasStoragePermission(context)) {
            return;
        }

        final Intent service = new Intent(context, CleanWidgetService.class);
        service.setAction(action);
        // On API 26 or newer the service is started in the foreground, and CleanWidgetService
        // matches this by calling startForeground in onCreate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(service);
        } else {
            context.startService(service);
        }
    }

    private boolean isScanAllowed(Context context) {
        // if EULA is not agreed, do nothing.
        EulaHelper eulaHelper = new EulaHelper(context);
        return eulaHelper.isEulaAgreed();
    }

    private boolean hasStoragePermission(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // Before runtime permissions existed, this permission was granted at install time.
            return true;
        }
        return ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }
}
