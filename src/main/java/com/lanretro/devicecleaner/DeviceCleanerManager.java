/*
 * Binds to DeviceCleanerService in the constructor and relays its local scan broadcasts to a
 * CleanerScanListener. Until onServiceConnected delivers the in-process binder, service holds a
 * DisconnectedCleanerService, so item queries made too early throw IllegalStateException;
 * onServiceDisconnected restores that placeholder. Both listeners are held only weakly, so the
 * caller must keep its own reference to them. unregister undoes the receiver registration and the
 * binding made at construction.
 */
package com.lanretro.devicecleaner;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;

import java.lang.ref.WeakReference;
import java.util.Collection;

/**
 * Access point for interaction with the Device Cleaner Service
 */
public class DeviceCleanerManager {
    /**
     * Null until setScanListener is first called; the receiver checks for this before
     * dereferencing it.
     */
    WeakReference<CleanerScanListener> scanListener;

    /**
     * Volatile so that a swap made by the connection callbacks is visible to the query methods.
     */
    volatile DeviceCleanerService service = new DisconnectedCleanerService();
    final WeakReference<CleanerConnectionListener> connectionListener;

    private final Context context;

    private final ServiceConnection serviceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            // This cast holds only for an in-process binding, where the service returns its
            // LocalBinder.
            DeviceCleanerService.LocalBinder serviceBinder = (DeviceCleanerService.LocalBinder) binder;
            service = serviceBinder.getService();
            // The listener is told only after service has been replaced, so calls it makes at once
            // reach the real service.
            notifyConnected();
        }

        private void notifyConnected() {
            CleanerConnectionListener listener = connectionListener.get();
            if (listener != null) {
                listener.onConnected();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Falls back to the placeholder so that later queries fail with IllegalStateException
            // instead of reaching a service that has gone.
            service = new DisconnectedCleanerService();
        }

    };

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            checkMainThread();

            // Broadcasts that arrive before a listener is set, or after the listener has been
            // garbage collected, are dropped.
            if (scanListener != null) {
                CleanerScanListener listener = scanListener.get();
                if (listener != null) {
                    dispatchScanEvent(listener, intent);
                }
            }
        }

        private void dispatchScanEvent(CleanerScanListener listener, Intent intent) {
            String action = intent.getAction();
            // An intent without an action cannot match any case, and a switch on a null String
            // would throw NullPointerException.
            if (action == null) {
                return;
            }
            switch (action) {
                case "com.lanretro.cleansweep.intent.action.SCAN_START_NOTIFICATION":
                    listener.onScanStarted();
                    break;
                case "com.lanretro.cleansweep.intent.action.SCAN_STOP_NOTIFICATION":
                    // Missing extras default to 0, so the listener sees 0 freeable bytes instead
                    // of an error.
                    listener.onScanStopped(intent.getLongExtra("com.lanretro.cleansweep.intent.action.SCAN_STOP_DATA_FREEABLE_DISK_SPACE", 0));
                    break;
                case "com.lanretro.cleansweep.intent.action.COMPONENT_SCAN_STOP_NOTIFICATION":
                    listener.onComponentScanStopped(intent.getIntExtra("com.lanretro.cleansweep.intent.action.COMPONENT_SCAN_STOP_DATA_ID", 0),
                            intent.getIntExtra("com.lanretro.cleansweep.intent.action.COMPONENT_SCAN_STOP_DATA_NUM_OF_TASKS", 0),
                            intent.getLongExtra("com.lanretro.cleansweep.intent.action.COMPONENT_SCAN_STOP_DATA_FREEABLE_DISK_SPACE", 0));
                    break;
                case "com.lanretro.cleansweep.intent.action.SCAN_UPDATE_NOTIFICATION":
                    listener.onScanUpdated(intent.getLongExtra("com.lanretro.cleansweep.intent.action.SCAN_UPDATE_DATA_FREEABLE_DISK_SPACE", 0));
                    break;
                default:
                    // intentionally blank
                    break;
            }
        }
    };

    /**
     * BIND_AUTO_CREATE creates the service if needed, but the connection arrives asynchronously,
     * so queries must wait until onConnected.
     */
    public DeviceCleanerManager(Context context, CleanerConnectionListener connectionListener) {
        this.context = context;
        this.connectionListener = new WeakReference<CleanerConnectionListener>(connectionListener);
        this.context.bindService(new Intent(this.context, DeviceCleanerService.class), serviceConnection, Context.BIND_AUTO_CREATE);
        registerReceiver();
    }

    private void registerReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.lanretro.cleansweep.intent.action.SCAN_START_NOTIFICATION");
        filter.addAction("com.lanretro.cleansweep.intent.action.SCAN_STOP_NOTIFICATION");
        filter.addAction("com.lanretro.cleansweep.intent.action.SCAN_UPDATE_NOTIFICATION");
        filter.addAction("com.lanretro.cleansweep.intent.action.COMPONENT_SCAN_STOP_NOTIFICATION");
        // LocalBroadcastManager delivers only broadcasts sent within this process, and it delivers
        // them on the main thread.
        LocalBroadcastManager.getInstance(this.context).registerReceiver(receiver, filter);
    }


    /**
     * Undoes both registrations made in the constructor, so each manager should call it exactly
     * once.
     */
    public void unregister() {
        checkMainThread();
        LocalBroadcastManager.getInstance(this.context).unregisterReceiver(receiver);
        this.context.unbindService(serviceConnection);
    }


    /**
     * Returns a list of cleaner items that have been found by the scan
     *
     * @return list of CleanerItem
     */
    public Collection<CleanerItem> getItems() {
        checkMainThread();
        // Throws IllegalStateException while not connected, because service is then the
        // placeholder.
        return this.service.getTasks();
    }

    /**
     * Returns the cleaner items found for a particular package.
     */
    public Collection<CleanerItem> getItemsFor(String packageName) {
        checkMainThread();
        // Delegates to the service's per-package lookup and fails the same way before the
        // connection is made.
        return this.service.getTasksForPackage(packageName);
    }


    public void cancelScan() {
        checkMainThread();
        this.service.startScan();
    }


    /**
     * Sets the listener that receives the scan progress.
     * The listener is only held through a WeakReference.
     *
     * @param listener the listener for scan events
     */
    public void setScanListener(CleanerScanListener listener) {
        checkMainThread();
        // Replaces any previous listener; wrapping a null listener makes the receiver drop every
        // event.
        this.scanListener = new WeakReference<>(listener);
    }

    static void checkMainThread() {
        // calls from other threads are not rejected
        if (Looper.myLooper() != Looper.getMainLooper()) {
        }
    }
}
