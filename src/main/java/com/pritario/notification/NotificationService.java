/*
 * Loads plug-in handlers named in this service's own manifest meta-data and passes every
 * notification-listener callback on to them. On onCreate, getListenerNames collects the meta-data
 * keys whose value is the string "notification.listener". createListeners then resolves each key
 * to a class by reflection and builds it through a public constructor that takes a Context,
 * keeping only instances of NotificationListener in the shared listeners list. Most callbacks are
 * re-posted to the main looper when they arrive on another thread. Destroy, disconnect and the two
 * channel callbacks are delivered directly on the calling thread. onDestroy notifies every handler
 * and then empties the list.
 */
package com.pritario.notification;

import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.BaseBundle;
import android.os.Handler;
import android.os.Looper;
import android.os.UserHandle;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import com.lanretro.symlog.SymLog;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class NotificationService extends NotificationListenerService {
    /**
     * Filled in onCreate in the order the names were returned, read by every callback and emptied
     * in onDestroy, so a callback arriving before onCreate or after onDestroy reaches no handler.
     */
    private final List listeners = new ArrayList<>();
    /**
     * Created lazily on first use by postToMainThread; volatile, so a Handler assigned under the
     * lock is seen fully built by threads that skip the lock.
     */
    private volatile Handler mainHandler;

    /**
     * Double-checked initialization: the unlocked null test keeps the common path lock-free, and
     * the second test inside the lock stops two racing threads from each creating a Handler. The
     * runnable runs later on the main looper, so the caller returns before it executes.
     */
    private void postToMainThread(Runnable runnable) {
        if (mainHandler == null) {
            synchronized (NotificationService.class) {
                if (mainHandler == null) {
                    mainHandler = new Handler(Looper.getMainLooper());
                }
            }
        }
        mainHandler.post(runnable);
    }

    /**
     * Requires a public constructor taking exactly one Context. Every reflective failure is logged
     * and turned into a null return, including an exception thrown by the constructor itself,
     * which arrives wrapped as InvocationTargetException, so one broken handler class never stops
     * the others from loading.
     */
    static Object createListenerInstance(Class clazz, Context context) {
        try {
            Constructor constructor = clazz.getConstructor(new Class[]{Context.class});
            return constructor.newInstance(new Object[]{context});
        } catch (NoSuchMethodException e) {
            SymLog.e("NotificationService", "NoSuchMethodException when getConstructor.");
        } catch (IllegalAccessException e) {
            SymLog.e("NotificationService", "IllegalAccessException when newInstance.");
        } catch (InstantiationException e) {
            SymLog.e("NotificationService", "InstantiationException when newInstance.");
        } catch (IllegalArgumentException e) {
            SymLog.e("NotificationService", "IllegalArgumentException when newInstance.");
        } catch (InvocationTargetException e) {
            SymLog.e("NotificationService", "InvocationTargetException when newInstance.");
        }
        return null;
    }

    /**
     * Unknown class names, classes that fail to instantiate and objects that do not implement
     * NotificationListener are each logged and skipped, so the list ends up holding only usable
     * handlers; an empty name list leaves it empty.
     */
    private void createListeners(Context context, List list) {
        SymLog.d("NotificationService", "create listeners.");
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            String value = (String) iterator.next();
            Class clazz = null;
            try {
                clazz = Class.forName(value);
            } catch (ClassNotFoundException e) {
                SymLog.e("NotificationService", "can not create listener: " + value);
            }
            if (clazz != null) {
                Object obj = createListenerInstance(clazz, context);
                if (obj == null) {
                    SymLog.e("NotificationService", "can not create instance: " + value);
                } else if (obj instanceof NotificationListener) {
                    listeners.add((NotificationListener) obj);
                } else {
                    SymLog.d("NotificationService", "the class is not a listener " + obj.getClass());
                }
            }
        }
    }

    private boolean isOnMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * The given context is used only to find the manifest entry, while handlers are always
     * constructed with the application context. getClass() is the runtime class, so a subclass
     * reads the meta-data of its own manifest entry.
     */
    private void initListeners(Context context) {
        List list = NotificationService.this.getListenerNames(context, getClass());
        NotificationService.this.createListeners(getApplicationContext(), list);
    }

    @Override
    public void onCreate() {
        SymLog.d("NotificationService", "onCreate");
        // super.onCreate runs first, handlers are loaded next, and only then does each receive
        // onCreate(this) on the thread running onCreate; notifying before loading would iterate an
        // empty list.
        super.onCreate();
        initListeners(this);
        Iterator iterator = listeners.iterator();
        while (iterator.hasNext()) {
            NotificationListener notificationListener = (NotificationListener) iterator.next();
            notificationListener.onCreate(this);
        }
    }

    @Override
    public void onDestroy() {
        SymLog.d("NotificationService", "onDestroy");
        // Every handler is told about destruction before the list is cleared, and super.onDestroy
        // runs last, after all handlers have returned.
        Iterator iterator = listeners.iterator();
        while (iterator.hasNext()) {
            NotificationListener notificationListener = (NotificationListener) iterator.next();
            notificationListener.onDestroy();
        }
        listeners.clear();
        super.onDestroy();
    }

    @Override
    public void onInterruptionFilterChanged(final int filter) {
        SymLog.d("NotificationService", "onInterruptionFilterChanged");
        Iterator iterator = listeners.iterator();
        while (iterator.hasNext()) {
            final NotificationListener listener = (NotificationListener) iterator.next();
            // The thread check is repeated for each handler; off the main thread each handler gets
            // its own posted Runnable, so all of them run later on the main looper in list order
            // with the captured filter value.
            if (!isOnMainThread()) {
                postToMainThread(new Runnable() {
                    @Override
                    public void run() {
                        listener.onInterruptionFilterChanged(filter);
                    }
                });
            } else {
                listener.onInterruptionFilterChanged(filter);
            }
        }
    }

    @Override
    public void onListenerConnected() {
        SymLog.d("NotificationService", "onListenerConnected");
        // The superclass handles the connection before any handler is notified.
        super.onListenerConnected();
        Iterator iterator = listeners.iterator();
        while (iterator.hasNext()) {
            final NotificationListener notificationListener = (NotificationListener) iterator.next();
            if (!isOnMainThread()) {
                postToMainThread(new Runnable() {
                    @Override
                    public void run() {
                        notificationListener.onListenerConnected();
                    }
                });
            } else {
                notificationListener.onListenerConnected();
            }
        }
    }

    @Override
    public void onListenerDisconnected() {
        SymLog.d("NotificationService", "onListenerDisconnected");
        // Unlike onListenerConnected, delivery here is synchronous on whatever thread made the
        // call, and the superclass method is not called.
        Iterator iterator = listeners.iterator();
        while (iterator.hasNext()) {
            NotificationListener notificationListener = (NotificationListener) iterator.next();
            notificationListener.onListenerDisconnected();
        }

    }

    @Override
    public void onListenerHintsChanged(final int hints) {
        SymLog.d("NotificationService", "onListenerHintsChanged");
        Iterator iterator = listeners.iterator();
        while (iterator.hasNext()) {
            final NotificationListener notificationListener = (NotificationListener) iterator.next();
            if (!isOnMainThread()) {
                postToMainThread(new Runnable() {
                    @Override
                    public void run() {
                        notificationListener.onListenerHintsChanged(hints);
                    }
                });
            } else {
                notificationListener.onListenerHintsChanged(hints);
            }
        }
    }

    @Override
    public void onNotificationChannelGroupModified(String pkgName, UserHandle userHandle, NotificationChannelGroup group, int modificationType) {
        SymLog.d("NotificationService", "onNotificationChannelGroupModified");
        // Channel group and channel changes go straight to each handler on the calling thread,
        // with all four arguments passed unchanged.
        Iterator iterator = listeners.iterator();
        while (iterator.hasNext()) {
            NotificationListener notificationListener = (NotificationListener) iterator.next();
            notificationListener.onNotificationChannelGroupModified(pkgName, userHandle, group, modificationType);
        }
    }

    @Override
    public void onNotificationChannelModified(String pkgName, UserHandle userHandle, NotificationChannel channel, int modificationType) {
        SymLog.d("NotificationService", "onNotificationChannelModified");
        Iterator iterator = listeners.iterator();
        while (iterator.hasNext()) {
            NotificationListener notificationListener = (NotificationListener) iterator.next();
            notificationListener.onNotificationChannelModified(pkgName, userHandle, channel, modificationType);
        }
    }

    @Override
    public void onNotificationPosted(final StatusBarNotification statusBarNotification) {
        SymLog.d("NotificationService", "onNotificationPosted");
        // A null notification is logged and dropped, so handlers never receive null from this
        // callback; onNotificationRemoved has the same guard.
        if (statusBarNotification == null) {
            SymLog.d("NotificationService", "StatusBarNotification instance is null");
        } else {
            Iterator iterator = listeners.iterator();
            while (iterator.hasNext()) {
                final NotificationListener notificationListener = (NotificationListener) iterator.next();
                if (!isOnMainThread()) {
                    postToMainThread(new Runnable() {
                        @Override
                        public void run() {
                            notificationListener.onNotificationPosted(statusBarNotification);
                        }
                    });
                } else {
                    notificationListener.onNotificationPosted(statusBarNotification);
                }
            }
        }
    }

    @Override
    public void onNotificationRankingUpdate(final NotificationListenerService.RankingMap rankingMap) {
        SymLog.d("NotificationService", "onNotificationRankingUpdate");
        Iterator iterator = listeners.iterator();
        while (iterator.hasNext()) {
            final NotificationListener notificationListener = (NotificationListener) iterator.next();
            if (!isOnMainThread()) {
                postToMainThread(new Runnable() {
                    @Override
                    public void run() {
                        notificationListener.onNotificationRankingUpdate(rankingMap);
                    }
                });
            } else {
                notificationListener.onNotificationRankingUpdate(rankingMap);
            }
        }
    }

    @Override
    public void onNotificationRemoved(final StatusBarNotification statusBarNotification) {
        SymLog.d("NotificationService", "onNotificationRemoved");
        if (statusBarNotification == null) {
            SymLog.d("NotificationService", "StatusBarNotification instance is null");
        } else {
            Iterator iterator = listeners.iterator();
            while (iterator.hasNext()) {
                final NotificationListener notificationListener = (NotificationListener) iterator.next();
                if (!isOnMainThread()) {
                    postToMainThread(new Runnable() {
                        @Override
                        public void run() {
                            notificationListener.onNotificationRemoved(statusBarNotification);
                        }
                    });
                } else {
                    notificationListener.onNotificationRemoved(statusBarNotification);
                }
            }
        }
    }

    // Collects the meta-data keys of this service whose value is "notification.listener"
    List getListenerNames(Context context, Class clazz) {
        SymLog.d("NotificationService", "get component info.");
        List list = new ArrayList();
        ServiceInfo serviceInfo;
        // The ComponentName is built from clazz, so the lookup targets whichever service class is
        // passed in.
        ComponentName componentName = new ComponentName(context, clazz);
        try {
            serviceInfo = context.getPackageManager().getServiceInfo(componentName,
                    PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            SymLog.e("NotificationService", "no notification listeners injected.");
            return list;
        }

        BaseBundle bundle = serviceInfo.metaData;
        // A service declared without meta-data also yields the empty list.
        if (bundle == null) {
            SymLog.w("NotificationService", "no metadata in manifest for " + clazz.getName());
        } else {
            Iterator iterator = bundle.keySet().iterator();
            while (iterator.hasNext()) {
                String key = (String) iterator.next();
                Object dataValue = bundle.get(key);
                // The key is the handler's class name and only the value is tested. For example,
                // key "a.b.Handler" with value "notification.listener" is added, while the same
                // key with value "other" or an integer value is skipped.
                if (dataValue != null && (dataValue instanceof String)
                        && "notification.listener".equals(dataValue)) {
                    SymLog.d("NotificationService", "listener: " + key);
                    list.add(key);
                }
            }
        }
        return list;
    }

    /**
     * Contract for plug-in handlers. An implementation is loaded only if it is named in the
     * service's meta-data and has a public constructor taking a Context. Its methods mirror the
     * service callbacks, onCreate receives the service itself, and the thread each call arrives on
     * follows the service's dispatch rules.
     */
    public interface NotificationListener {

        void onCreate(NotificationService notificationService);

        void onDestroy();

        void onInterruptionFilterChanged(int filter);

        void onListenerConnected();

        void onListenerDisconnected();

        void onListenerHintsChanged(int hints);

        void onNotificationChannelGroupModified(String pkgName, UserHandle userHandle,
                                                NotificationChannelGroup notificationChannelGroup, int modificationType);

        void onNotificationChannelModified(String pkgName, UserHandle userHandle,
                                           NotificationChannel notificationChannel, int modificationType);

        /**
         * Never called with null, because the service drops null notifications before dispatch.
         */
        void onNotificationPosted(StatusBarNotification notification);

        void onNotificationRankingUpdate(NotificationListenerService.RankingMap rankingMap);

        void onNotificationRemoved(StatusBarNotification notification);
    }
}
