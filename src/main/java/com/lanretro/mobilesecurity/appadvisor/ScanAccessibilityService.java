/*
 * Accessibility service that hands its work to listeners named in its own manifest meta-data.
 * onCreate first optionally patches the node-info pool, then reads the listener class names,
 * builds the listeners and calls their onCreate. onServiceConnected adjusts the service info and
 * then notifies them. Events and configuration changes go to each listener in list order.
 * onDestroy notifies them, clears the list and calls AccessibilityAsyncTask.cancelAll. The static
 * helpers for discovery and instantiation are package-visible and can be called on their own.
 */
package com.lanretro.mobilesecurity.appadvisor;

import android.accessibilityservice.AccessibilityService;
import android.accessibilityservice.AccessibilityServiceInfo;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import com.lanretro.accessibilityhelper.AccessibilityAsyncTask;
import com.lanretro.accessibilityhelper.ServiceListener;
import com.lanretro.accessibilityhelper.Utils;
import com.lanretro.symlog.Log2;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public class ScanAccessibilityService extends AccessibilityService {

    /**
     * Assigned once in onCreate and emptied in onDestroy. Every callback iterates it, so onCreate
     * must have run before any of them.
     */
    private List<ServiceListener> listeners;
    private AccessibilityServiceInfo serviceInfo;

    @Override
    public void onCreate() {
        super.onCreate();
        Log2.info("AccessibilityService", "onCreate");

        // Runs before any listener exists, so listeners only ever work with the pool as patched,
        // or as left after a failed patch.
        patchAccessibilityNodeInfoPool();

        // getClass() is passed, so a subclass reads the meta-data from its own service entry.
        List<String> listener = readListenerNames(getApplicationContext(), getClass());
        listeners = createListeners(getApplicationContext(), listener);
        Log2.debug("AccessibilityService", "inject " + listeners.size() + " listeners.");
        // Each listener gets onCreate with this service, in the order the names were collected.
        for (ServiceListener l : listeners) {
            l.onCreate(this);
        }
    }

    @Override
    @SuppressLint("InlinedApi")
    public void onServiceConnected() {
        super.onServiceConnected();
        Log2.info("AccessibilityService", "onServiceConnected");

        // The info parsed from the service's configuration is fetched, so its event types stay.
        serviceInfo = getServiceInfo();
        // Generic feedback, at least 100 ms between events of one type, and null packageNames so
        // that events from every app are delivered.
        serviceInfo.feedbackType = AccessibilityServiceInfo.FEEDBACK_GENERIC;
        serviceInfo.notificationTimeout = 100;
        serviceInfo.packageNames = null;
        // View resource IDs in node info exist from API 18, so the flag is set only there. Because
        // flags are assigned rather than combined, any flags from the configuration are replaced
        // on every release.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2)
            serviceInfo.flags = AccessibilityServiceInfo.FLAG_REPORT_VIEW_IDS;
        else
            serviceInfo.flags = 0;
        // The changes apply only once they are passed back through setServiceInfo. Listeners are
        // told afterwards, so they start with the final settings.
        setServiceInfo(serviceInfo);

        for (ServiceListener l : listeners) {
            l.onServiceConnected();
        }
    }

    @Override
    public void onDestroy() {
        Log2.info("AccessibilityService", "onDestroy");

        // Listeners are destroyed before cancelAll and super.onDestroy run.
        for (ServiceListener l : listeners) {
            l.onDestroy();
        }
        // After clearing, any later callback on this instance reaches no listener.
        listeners.clear();

        AccessibilityAsyncTask.cancelAll();

        super.onDestroy();
    }

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
        // Each event goes to every listener synchronously, in list order. A listener that throws
        // stops delivery to the listeners after it.
        for (ServiceListener l : listeners) {
            l.onAccessibilityEvent(event);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        for (ServiceListener serviceListener : listeners) {
            serviceListener.onConfigurationChanged(newConfig);
        }
    }

    @Override
    public void onInterrupt() {
        // Interrupts are only logged and are not passed on to listeners.
        Log2.info("AccessibilityService", "service been interrupted.");
    }

    /**
     * Reads the service component's meta-data, not the application's. Each key whose value is the
     * string accessibility.listener is taken as a listener class name.
     */
    static List<String> readListenerNames(Context context, Class<?> serviceClass) {
        Log2.debug("AccessibilityService", "get component info.");
        List<String> ret = new ArrayList<>();

        ComponentName self = new ComponentName(context, serviceClass);
        try {
            Bundle meta = context.getPackageManager().getServiceInfo(self, PackageManager.GET_META_DATA).metaData;
            for (String key : meta.keySet()) {
                Object val = meta.get(key);
                if (val != null && val instanceof String && "accessibility.listener".equals(val)) {
                    Log2.debug("AccessibilityService", "listener: " + key);
                    ret.add(key);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // If the component cannot be found, the list comes back empty and the service runs
            // with no listeners.
            Log2.warn("AccessibilityService", "no accessibility listeners injected.");
        }

        return ret;
    }

    /**
     * Turns names into instances. A name is logged and skipped if its class is missing, cannot be
     * built, or does not implement ServiceListener, so the result may be shorter than the input.
     */
    static List<ServiceListener> createListeners(Context context, List<String> listener) {
        Log2.debug("AccessibilityService", "initiate listeners.");
        List<ServiceListener> ret = new ArrayList<>();

        for (String l : listener) {
            Class<?> slc;
            try {
                slc = Class.forName(l);
            } catch (ClassNotFoundException e) {
                Log2.error("AccessibilityService", "can not initiate listener: " + l);
                continue;
            }

            // The public Context constructor is tried first, with the application context. The
            // no-argument one is tried only when that yields null, so a class that has both is
            // built through the Context one.
            Object sl = instantiateListener(slc, true, context);
            if (sl == null) {
                sl = instantiateListener(slc, false, null);
            }

            if (sl == null) {
                Log2.error("AccessibilityService", "can not create instance: " + l);
                continue;
            }

            if (sl instanceof ServiceListener) {
                ret.add((ServiceListener) sl);
            } else {
                Log2.error("AccessibilityService", "the class is not a listener " + sl.getClass());
            }
        }

        return ret;
    }

    /**
     * ctx selects the constructor: true looks up a public constructor taking Context and passes
     * context, while false uses the public no-argument one. getConstructor finds public
     * constructors only. Any failure, including an exception thrown inside the constructor, is
     * logged and returned as null.
     */
    static Object instantiateListener(Class<?> slc, boolean ctx, Context context) {
        try {
            Constructor<?> ctor = ctx ? slc.getConstructor(Context.class) : slc.getConstructor();
            return ctor.newInstance(ctx ? new Object[]{context} : new Object[0]);
        } catch (NoSuchMethodException e) {
            Log2.debug("AccessibilityService", "NoSuchMethodException when getConstructor.");
        } catch (IllegalAccessException e) {
            Log2.error("AccessibilityService", "IllegalAccessException when newInstance.");
        } catch (InstantiationException e) {
            Log2.error("AccessibilityService", "InstantiationException when newInstance.");
        } catch (IllegalArgumentException e) {
            Log2.error("AccessibilityService", "IllegalArgumentException when newInstance.");
        } catch (InvocationTargetException e) {
            Log2.error("AccessibilityService", "InvocationTargetException when newInstance.");
        }

        return null;
    }

    /**
     * Applies only when Utils.isPatchEnabled() is true. Any reflection failure is logged and the service
     * carries on unpatched.
     */
    private void patchAccessibilityNodeInfoPool() {
        if (!Utils.isPatchEnabled()) {
            Log2.verbose("AccessibilityService", "skipping patch for AccessibilityNodeInfo pool");
            return;
        }
        try {
            Log2.verbose("AccessibilityService", "applying patch for AccessibilityNodeInfo pool");
            // Reaches the private static sPool field of AccessibilityNodeInfo and expects an
            // android.util.Pools.SimplePool in it. If the field or class is missing, the exception
            // is thrown here and handled by the catches below.
            Field sPoolField = AccessibilityNodeInfo.class.getDeclaredField("sPool");
            sPoolField.setAccessible(true);
            Class<?> simplePoolClass = Class.forName("android.util.Pools$SimplePool");
            Field simplePoolPoolField = simplePoolClass.getDeclaredField("mPool");
            simplePoolPoolField.setAccessible(true);
            Field simplePoolPoolSizeField = simplePoolClass.getDeclaredField("mPoolSize");
            simplePoolPoolSizeField.setAccessible(true);
            // sPool is static, so get(null) reads it. Setting mPoolSize to 0 and mPool to a
            // zero-length array leaves the pool with no stored nodes and no room to hold any.
            Object oldPool = sPoolField.get(null);
            simplePoolPoolSizeField.setInt(oldPool, 0);
            simplePoolPoolField.set(oldPool, new Object[0]);
            Log2.verbose("AccessibilityService", "successfully applied patch to AccessibilityNodeInfo pool");
        } catch (ClassNotFoundException exception) {
            Log2.error("AccessibilityService", exception.getMessage(), exception);
        } catch (NoSuchFieldException exception) {
            Log2.error("AccessibilityService", exception.getMessage(), exception);
        } catch (IllegalAccessException exception) {
            Log2.error("AccessibilityService", exception.getMessage(), exception);
        } catch (IllegalArgumentException exception) {
            Log2.error("AccessibilityService", exception.getMessage(), exception);
        } catch (SecurityException exception) {
            Log2.error("AccessibilityService", exception.getMessage(), exception);
        }
    }
}
