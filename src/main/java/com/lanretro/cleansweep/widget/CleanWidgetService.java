/*
 * Service that forwards widget actions to a CleanWidgetServiceWorker created in onCreate and stops
 * itself when the worker reports back. A start that carries an action is passed on with a 500 ms
 * delay unless the worker is scanning or cleaning, in which case the action is dropped. A start
 * with no action only stops the service, and only when the worker is not busy.
 */
package com.lanretro.cleansweep.widget;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;

import com.lanretro.cleansweep.feature.devicecleaner.DeviceCleanerNotifier;

/**
 * A service to send action to CleanWidgetServiceWorker.
 */
public class CleanWidgetService extends Service implements CleanWidgetServiceWorker.WorkerCallback {
    private CleanWidgetServiceWorker worker = null;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        Context context = getApplicationContext();
        worker = new CleanWidgetServiceWorker(context, this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            DeviceCleanerNotifier notifier = new DeviceCleanerNotifier(this);
            // This is required on API 26 or newer, where CleanWidget starts this service with
            // startForegroundService.
            startForeground(300, notifier.buildContentNotification());
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String action = intent.getAction();
        if (TextUtils.isEmpty(action)) {
            if (!worker.isBusy()) {
                stopSelf(startId);
            }
            return START_NOT_STICKY;
        }

        if (!worker.isBusy()) {
            worker.sendAction(startId, action, 500);
        }

        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        worker.release();
    }

    @Override
    public void onWorkerFinished(int startId) {
        // A value of 0 comes from the worker's own work and stops the service outright; a real
        // start id stops it only if no newer start has arrived since.
        if (startId == 0) {
            stopSelf();
        } else {
            stopSelf(startId);
        }
    }


}
