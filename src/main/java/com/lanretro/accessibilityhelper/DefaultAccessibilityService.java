/*
 * Hosts an accessibility service that finds listener classes named in its own manifest meta-data,
 * builds them by reflection and forwards the service lifecycle callbacks to each one. On every
 * accessibility event it first updates an ActivityTracker. It then asks each listener whether the
 * current foreground component is one it monitors, sends enter and exit notices as the monitored
 * package changes, and passes the event on only while a monitored app is in front. The listener
 * map also holds per-listener state: the component last reported as entered. onCreate must run
 * before events arrive because it builds the listeners and the tracker, and onServiceConnected
 * sets which events and flags the service receives.
 */
package com.lanretro.accessibilityhelper;

import android.accessibilityservice.AccessibilityService;
import android.accessibilityservice.AccessibilityServiceInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.BaseBundle;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityWindowInfo;

import com.lanretro.symlog.SymLog;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Subclasses are the concrete services; findListenerClassNames is called with the runtime class,
 * so the meta-data read is the one declared on the subclass's own service entry.
 */
public abstract class DefaultAccessibilityService extends AccessibilityService implements ActivityTracker.ActiveWindowProvider {

    /**
     * Holds the info returned by getServiceInfo in onServiceConnected, after its event types,
     * flags and timeout have been overwritten there.
     */
    private AccessibilityServiceInfo serviceInfo;
    /**
     * Created at the end of onCreate and queried on every event for the current foreground
     * component; it receives this service as its ActiveWindowProvider.
     */
    private ActivityTracker activityTracker;

    // Currently monitored apps.
    // The value may be null, or the ComponentName of the last currently active App.
    private Map<AccessibilityServiceListener, ComponentName> listeners = new HashMap<>();

    /**
     * Uses the public Context constructor when bContext is true, otherwise the public no-argument
     * one. Any reflection failure, including an exception thrown inside the constructor itself, is
     * logged and becomes a null result, so callers must check for null.
     */
    static Object createInstance(Class clazz, boolean bContext, Context context) {
        try {
            Constructor ctor = (bContext) ? clazz.getConstructor(Context.class) : clazz.getConstructor();
            return (bContext) ? ctor.newInstance(context) : ctor.newInstance();
        } catch (NoSuchMethodException e) {
            SymLog.d("AccessibilityService", "NoSuchMethodException when getConstructor." );
        } catch(IllegalAccessException e) {
            SymLog.e("AccessibilityService", "IllegalAccessException when newInstance." );
        } catch (InstantiationException e) {
            SymLog.e("AccessibilityService", "InstantiationException when newInstance." );
        } catch (IllegalArgumentException e) {
            SymLog.e("AccessibilityService", "IllegalArgumentException when newInstance." );
        } catch (InvocationTargetException e) {
            SymLog.e("AccessibilityService", "InvocationTargetException when newInstance." );
        }

        return null;
    }

    /**
     * Reads the injected listeners from the AccessibilityService meta data entry (meta-data)
     * The injected listener entries look like:
     *    <meta-data
     *      android:name="com.example.acallistener"
     *      android:value="accessibility.listener"/>
     * <meta-data
     *     android:name="com.example.anotherlistener"
     *     android:value="accessibility.listener"/>
     *
     * @param context for resolving resources
     * @param clazz   the base "hosting" accessibility service
     * @return the class names of the injected listeners
     */
    static List findListenerClassNames(Context context, Class clazz) {
        SymLog.d("AccessibilityService", "get component info." );
        List<String> listenerClassNames = new ArrayList<>();
        // The component is built from the class passed in, so the meta-data comes from that exact
        // service declaration in the manifest.
        final ComponentName componentName = new ComponentName(context, clazz);
        try {
            PackageManager pm = context.getPackageManager();
            final BaseBundle metaData = pm.getServiceInfo(componentName,
                    PackageManager.GET_META_DATA).metaData;
            if (metaData != null) {
                for (String key : metaData.keySet()) {
                    Object value = metaData.get(key);
                    // Only entries whose value is exactly the string accessibility.listener count,
                    // and the key itself is taken as the class name; the order follows the
                    // bundle's key set and is not defined.
                    if (value != null &&
                            (value instanceof String) &&
                            "accessibility.listener".equals(value)) {
                        SymLog.d("AccessibilityService", "listener: "+key );
                        listenerClassNames.add(key);
                    }
                }
            } else {
                SymLog.w("AccessibilityService", "No metadata found for component: "+componentName);
            }
        } catch (PackageManager.NameNotFoundException e) {
            SymLog.w("AccessibilityService","No accessibility listeners injected: " + e.getMessage());
        }
        // Empty, never null, when there is no meta-data or the component is not found.
        return listenerClassNames;
    }

    /**
     * Each value starts as null, meaning no monitored app has been entered yet, which
     * onAccessibilityEvent relies on. Names that fail to load, fail to construct or do not
     * implement AccessibilityServiceListener are logged and skipped, so the map may hold fewer
     * entries than the list.
     */
    static Map createListeners(Context context, List listenerClassNames) {
        SymLog.d("AccessibilityService", "initiate listeners." );
        Map map = new HashMap<>();

        for (Object className : listenerClassNames) {
            Class clazz;
            try {
                clazz = Class.forName((String)className);
            } catch (ClassNotFoundException e) {
                SymLog.e("AccessibilityService", "can not initiate listener: " +className);
                continue;
            }
            // The Context constructor is tried first; only if that yields null is the no-argument
            // constructor tried, with no context passed.
            Object object = createInstance(clazz, true, context);
            if (object == null) {
                object = createInstance(clazz, false, null);
            }

            if (object == null) {
                SymLog.e("AccessibilityService", "can not create instance: " +className);
                continue;
            }

            if (object instanceof AccessibilityServiceListener) {
                map.put(object, null);
            } else {
                SymLog.e("AccessibilityService", "the class is not a listener " +object.getClass());
            }
        }

        return map;
    }

    /**
     * We don't use any object pool, patch android default pool size to 0
     */
    private void applyAccessibilityNodePoolPatch() {
        if (!Utils.isPatchEnabled()) {
            SymLog.v("AccessibilityService", "skipping patch for AccessibilityNodeInfo pool");
            return;
        }

        try {
            SymLog.v("AccessibilityService", "applying patch for AccessibilityNodeInfo pool");

            // When the gate allows it, this reads the static sPool of AccessibilityNodeInfo, sets
            // that pool's mPoolSize to 0 and gives it an empty mPool array, so no recycled nodes
            // are kept. Any reflection failure, such as a field absent on a given platform build,
            // is only logged.
            Field fieldPool = AccessibilityNodeInfo.class.getDeclaredField("sPool");
            fieldPool.setAccessible(true);

            Class<?> clazzPool = Class.forName("android.util.Pools$SimplePool");

            Field fieldPoolCursor = clazzPool.getDeclaredField("mPool");
            fieldPoolCursor.setAccessible(true);

            Field fieldPoolSize = clazzPool.getDeclaredField("mPoolSize");
            fieldPoolSize.setAccessible(true);

            Object pool = fieldPool.get(null);
            fieldPoolSize.setInt(pool, 0);
            fieldPoolCursor.set(pool, new Object[0]);

            SymLog.v("AccessibilityService", "successfully applied patch to AccessibilityNodeInfo pool");
        } catch (ClassNotFoundException e) {
            SymLog.e("AccessibilityService", e.getMessage(), e);
        } catch (NoSuchFieldException e) {
            SymLog.e("AccessibilityService", e.getMessage(), e);
        } catch (IllegalAccessException e) {
            SymLog.e("AccessibilityService", e.getMessage(), e);
        } catch (IllegalArgumentException e) {
            SymLog.e("AccessibilityService", e.getMessage(), e);
        } catch (SecurityException e) {
            SymLog.e("AccessibilityService", e.getMessage(), e);
        }
    }

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
        // The tracker is updated first so that getCurrentComponent already reflects this event.
        activityTracker.onAccessibilityEvent(event);

        ComponentName currForegroundApp = activityTracker.getCurrentComponent();
        SymLog.v("AccessibilityService", "EventType, currForegroundApp = ["+ AccessibilityEvent.eventTypeToString(event.getEventType())+","+ currForegroundApp+"]");

        // do this if the listener is monitoring the foreground app
        // otherwise inform exit app through previous foreground app
        for (Map.Entry<AccessibilityServiceListener, ComponentName> entry : listeners.entrySet()) {
            AccessibilityServiceListener listener = entry.getKey();
            ComponentName prevForeground = entry.getValue();
            // The stored value is the component last entered by that listener. Example: with A and
            // B monitored and C not, events in A, A, B, C give onEnterApp(A); nothing new;
            // onExitApp(A) then onEnterApp(B); and finally onExitApp(B) with the value reset to
            // null. The event itself is forwarded only in this monitored branch.
            if (listener.isMonitoredApp(currForegroundApp)) {

                // previous foreground app is null
                if (prevForeground == null) {
                    listener.onEnterApp(currForegroundApp);
                    entry.setValue(currForegroundApp);

                }

                // previous foreground app is not null
                else {
                    // previous foreground app is another app
                    if (!prevForeground.getPackageName().equals(currForegroundApp.getPackageName())) {
                        listener.onExitApp(prevForeground);
                        listener.onEnterApp(currForegroundApp);
                        entry.setValue(currForegroundApp);
                    }
                    // previous foreground app is same as current foreground app
                }

                listener.onAccessibilityEvent(event);
            }

            // do this if the listener is not monitoring the foreground app
            else {
                // previous foreground app is not null
                if (prevForeground != null) {
                    listener.onExitApp(prevForeground);
                }
                // Reset even when already null, so the next monitored app is handled as a fresh
                // entry with no exit before it.
                entry.setValue(null);
            }
        }
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Sent to every listener, whatever app is in the foreground.
        for (AccessibilityServiceListener listener : listeners.keySet()) {
            listener.onConfigurationChanged(newConfig);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        SymLog.i("AccessibilityService", "onCreate");

        // Runs before any listener is built, so listeners are created only after the pool patch
        // attempt.
        applyAccessibilityNodePoolPatch();

        List configuredListeners = findListenerClassNames(getApplicationContext(), this.getClass());

        // Replaces the initial empty map; before this, the callback loops have no listeners to
        // visit.
        listeners = createListeners(getApplicationContext(), configuredListeners);

        SymLog.d("AccessibilityService", "inject "+listeners.size()+" listeners.");

        for (AccessibilityServiceListener listener : listeners.keySet()) {
            listener.onCreate(this);
        }

        // Built last, after every listener's onCreate(this); it gets this service as the
        // ActiveWindowProvider backing getActiveWindowId.
        activityTracker = new ActivityTracker(getApplicationContext(), this);
    }

    @Override
    public void onDestroy() {
        SymLog.i("AccessibilityService", "onDestroy ");

        for (AccessibilityServiceListener listener : listeners.keySet()) {
            listener.onDestroy();
        }
        // Cleared after notification so later callbacks reach none of the destroyed listeners.
        listeners.clear();

        AccessibilityAsyncTask.cancelAll();

        super.onDestroy();
    }

    @Override
    public void onInterrupt() {
        SymLog.i("AccessibilityService","service been interrupted.");
    }

    @Override
    public void onServiceConnected() {
        super.onServiceConnected();
        SymLog.i("AccessibilityService","onServiceConnected");

        // The info parsed from the service's accessibility configuration is fetched and its fields
        // overwritten below, so these values take the place of the declared ones.
        serviceInfo = getServiceInfo();

        serviceInfo.eventTypes = AccessibilityEvent.TYPE_VIEW_CLICKED |
                AccessibilityEvent.TYPE_VIEW_FOCUSED |
                AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED |
                AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED |
                AccessibilityEvent.TYPE_VIEW_SCROLLED;

        // FLAG_RETRIEVE_INTERACTIVE_WINDOWS is what lets getWindows return the list used by
        // getActiveWindowId; FLAG_REPORT_VIEW_IDS exposes view resource ids on nodes.
        serviceInfo.flags = AccessibilityServiceInfo.FLAG_REPORT_VIEW_IDS |
                AccessibilityServiceInfo.FLAG_RETRIEVE_INTERACTIVE_WINDOWS;

        serviceInfo.feedbackType = AccessibilityServiceInfo.FEEDBACK_GENERIC;

        // The platform delivers at most one event of a given type per 100 ms.
        serviceInfo.notificationTimeout = 100;

        // null means events from all packages; filtering is left to each listener's
        // isMonitoredApp.
        serviceInfo.packageNames = null;

        setServiceInfo(serviceInfo);

        // Listeners are told only after setServiceInfo, so the final configuration is already in
        // force when they start.
        for (AccessibilityServiceListener listener : listeners.keySet()) {
            listener.onServiceConnected();
        }
    }
    
    @Override
    public int getActiveWindowId() {
        // Returns the id of the first window reporting isActive, or 0 when none does, including
        // when the window list is empty.
        for (AccessibilityWindowInfo window : getWindows()) {
            if (window.isActive()) {
                return window.getId();
            }
        }
        return 0;
    }
}
