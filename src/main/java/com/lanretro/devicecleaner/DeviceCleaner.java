/*
 * Client-side front end to DeviceCleanerService. Scan, clean and app-uninstall clean requests go
 * out as start intents carrying the notification set by setNotification, while observer
 * registration and the task queries bind to the service. A registered CleanerObserver is fed by a
 * long-lived ObserverBinding that forwards service listener events until unregisterObserver
 * unbinds it. Each one-shot request makes its own short ServiceBinding, which unbinds after its
 * result arrives or, for cleanItems, right after the call. Only one observer can be registered at
 * a time.
 */
package com.lanretro.devicecleaner;

import android.app.Notification;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.text.TextUtils;

import com.lanretro.symlog.Log2;

import java.util.Collection;

/**
 * Entry point class for Device Cleaner
 */
public class DeviceCleaner {
    /**
     * Non-null only while an observer is registered; registerObserver refuses a second one.
     */
    private ObserverBinding observerBinding;
    private final Context applicationContext;
    /**
     * Null until setNotification is called; on Android O and later the start methods throw
     * IllegalStateException without it.
     */
    private Notification notification;

    public interface CleanerObserver {
        void onScanStarted();
        void onScanProgress(long maxIndex);
        void onComponentStopped(int numerator, int denominator, long id);
        void onTaskCleaned(CleanTask task, long id);
        void onCleanFinished(Collection<CleanTask> cleaned, Collection<CleanTask> failed, long id);
        void onScanFinished(long id);
        void onDisconnected();
        void onCleanStarted();
        void onIdle();
        void onCleaning();
    }

    /**
     * Delivers the result first and then unbinds the one-shot binding that made the request, so
     * the connection lasts only as long as that request.
     */
    private class CompletionCallback implements ResultCallback {
        private final ServiceBinding serviceBinding;
        private final ResultCallback callback;

        public CompletionCallback(ServiceBinding binding, ResultCallback callback)
        {
            serviceBinding = binding;
            this.callback = callback;
        }

        @Override
        public void onResult(Collection<CleanTask> result) {
            callback.onResult(result);
            serviceBinding.unbindService();
        }
    }

    private static class ObserverBinding extends ServiceBinding
            implements DeviceCleanerService.ScanListener {
        private final CleanerObserver observer;
        private DeviceCleanerService service;

        private ObserverBinding(Context context, CleanerObserver observer) {
            super(context);
            this.observer = observer;
        }

        /**
         * Unbinds first and then, only if a service was attached, detaches the listener and tells
         * the observer; with no bound service the observer hears nothing.
         */
        @Override
        protected void unbindService() {
            super.unbindService();
            if (service != null) {
                service.removeListener(this);
                service = null;
                observer.onDisconnected();
            }
        }

        @Override
        void onServiceBound(DeviceCleanerService service) {
            // A null service unbinds at once without notifying the observer.
            if (service == null) {
                Log2.warn("DeviceCleaner", "Get null service reference from binder");
                unbindService();
                return;
            }
            this.service = service;
            this.service.addListener(this);
            // onCleanStarted is sent on every bind that yields a service, before the current state
            // is reported.
            observer.onCleanStarted();

            // Reporting the current state lets an observer that attaches mid-run learn whether the
            // service is idle, scanning or cleaning.
            DeviceCleanerService.ServiceState state = this.service.getState();
            if (state == DeviceCleanerService.ServiceState.IDLE) {
                observer.onIdle();
            } else if (state == DeviceCleanerService.ServiceState.SCANNING) {
                observer.onScanStarted();
            } else if (state == DeviceCleanerService.ServiceState.CLEANING) {
                observer.onCleaning();
            }
        }

        @Override
        public void onScanStarted() {
            observer.onScanStarted();
        }

        @Override
        public void onScanProgress(long id) {
            observer.onScanProgress(id);
        }

        @Override
        public void onComponentStopped(int priority, int numerator, long id) {
            observer.onComponentStopped(priority, numerator, id);
        }

        @Override
        public void onScanFinished(long id) {
            observer.onScanFinished(id);
        }

        @Override
        public void onCleanStarted() {
            // The service's clean-started event reaches the observer as onCleaning, not
            // onCleanStarted.
            observer.onCleaning();
        }

        @Override
        public void onTaskCleaned(CleanTask task, long id) {
            observer.onTaskCleaned(task, id);
        }

        @Override
        public void onCleanFinished(Collection<CleanTask> cleaned, Collection<CleanTask> failed, long id) {
            observer.onCleanFinished(cleaned, failed, id);
        }

        @Override
        protected void onDisconnected() {
            // Reports only when a service is attached, so an unbindService followed by a
            // disconnect does not notify the observer twice.
            if (service != null) {
                observer.onDisconnected();
                service = null;
            }
        }
    }

    private static abstract class ServiceBinding {
        private final Context context;
        private ServiceConnection serviceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                Log2.info("DeviceCleaner", "device cleaner service connected");
                // The cast holds only for the in-process LocalBinder that the service returns from
                // onBind.
                DeviceCleanerService.LocalBinder localBinder = (DeviceCleanerService.LocalBinder) binder;
                DeviceCleanerService service = localBinder.getService();
                onServiceBound(service);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                Log2.info("DeviceCleaner", "device cleaner service disconnected");
                onDisconnected();
            }
        };

        protected ServiceBinding(Context context) {
            this.context = context;
            Log2.info("DeviceCleaner", "bind to device cleaner service");
            // Binding starts in the constructor; BIND_AUTO_CREATE creates the service if it is not
            // running, and BIND_IMPORTANT marks the binding as important to this client.
            this.context.bindService(new Intent(this.context, DeviceCleanerService.class),
                    serviceConnection, Context.BIND_IMPORTANT | Context.BIND_AUTO_CREATE);
        }

        protected void unbindService() {
            // The connection is nulled after unbinding, so a repeated call does nothing.
            if (serviceConnection != null) {
                Log2.info("DeviceCleaner", "unbind from device cleaner service");
                context.unbindService(serviceConnection);
                serviceConnection = null;
            }
        }

        protected void onDisconnected() {
            // Do nothing
        }

        abstract void onServiceBound(DeviceCleanerService service);
    }

    public DeviceCleaner(Context context) {
        if (context == null) {
            throw new NullPointerException("Context should not be NULL");
        }
        // Bindings and start intents use the application context, so they hold no Activity.
        this.applicationContext = context.getApplicationContext();
    }

    public boolean registerObserver(CleanerObserver observer) {
        if (observer == null) {
            throw new NullPointerException("DeviceCleanerObserver should not be NULL");
        }
        // Returns false instead of replacing the existing observer; unregisterObserver must be
        // called first.
        if (this.observerBinding != null) {
            Log2.warn("DeviceCleaner", "Device cleaner already has registered listener");
            return false;
        }
        this.observerBinding = new ObserverBinding(this.applicationContext, observer);
        return true;
    }

    public void unregisterObserver() {
        if (observerBinding != null) {
            this.observerBinding.unbindService();
            this.observerBinding = null;
        }
    }

    public void startScan() {
        DeviceCleanerService.startScan(this.applicationContext, notification);
    }

    public void startClean() {
        DeviceCleanerService.startClean(this.applicationContext, notification);
    }

    public void cleanForAppUninstall(String pKgName) {
        // Null or empty package names are logged and ignored, and no intent is sent.
        if (TextUtils.isEmpty(pKgName)) {
            Log2.warn("DeviceCleaner", "pacakge name should not be empty");
            return;
        }
        DeviceCleanerService.startCleanForApp(this.applicationContext, pKgName, notification);
    }

    public interface ResultCallback {
        void onResult(Collection<CleanTask> results);
    }

    public enum TaskState {
        ALL,
        SELECTED,
        UNSELECTED
    }

    /**
     * Binds and passes the state to service.cleanTasks; CompletionCallback unbinds after the
     * result arrives, and a null service only unbinds, so the callback is never called.
     */
    public void cleanTasks(final TaskState state, final ResultCallback callback) {
        new ServiceBinding(this.applicationContext) {
            @Override
            void onServiceBound(DeviceCleanerService service) {
                if (service != null) {
                    service.cleanTasks(state, new CompletionCallback(this, callback));
                } else {
                    unbindService();
                }
            }
        };
    }

    /**
     * Sets or clears the selection of the given task keys, then unbinds right away whether or not
     * a service was received; nothing is reported back.
     */
    public void cleanItems(final Collection<CleanTask.TaskKey> items, final boolean clean) {
        new ServiceBinding(this.applicationContext) {
            @Override
            void onServiceBound(DeviceCleanerService service) {
                if (service != null) {
                    service.cleanItems(items, clean);
                }
                unbindService();
            }
        };
    }

    /**
     * Binds and passes the package name to the service; the result comes back through
     * CompletionCallback, which then unbinds, while a null service unbinds without calling back.
     */
    public void scanPackage(final String pkgName, final ResultCallback callback) {
        new ServiceBinding(this.applicationContext) {
            @Override
            void onServiceBound(DeviceCleanerService service) {
                if (service != null) {
                    service.scanPackage(pkgName, new CompletionCallback(this, callback));
                } else {
                    unbindService();
                }
            }
        };
    }

    /**
     * Sets the notification used when the service is started in the foreground.
     *
     * @param notification notification with a created channel
     */
    public void setNotification(Notification notification) {
        this.notification = notification;
    }
}
