/*
 * Acts as a device-admin receiver that delegates its callbacks to classes named in its own
 * manifest meta-data. On the first broadcast an instance gets, onReceive reads each meta-data key
 * whose value is admin.listener and loads that key as a class. Each class is built through a
 * public no-argument constructor and kept only if it implements DeviceAdminListener.
 * super.onReceive then routes the broadcast to the overridden callbacks, which forward it to each
 * listener in list order. Names that cannot be found, built or cast are logged and skipped.
 */
package com.lanretro.mobilesecurity.service;

import android.app.admin.DeviceAdminReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.lanretro.symlog.SymLog;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AntiTheftDeviceAdminReceiver extends DeviceAdminReceiver {

    private static final String ADMIN_LISTENER_TAG = "admin.listener";

    /**
     * Raw list of DeviceAdminListener instances; null until loadListeners runs, and possibly empty
     * afterwards.
     */
    private List listeners;

    static Object createInstance(Class clazz) {
        try {
            // getConstructor finds only a public no-argument constructor; a constructor that
            // throws surfaces as InvocationTargetException, and every caught failure yields null.
            Constructor constructor = clazz.getConstructor();
            return constructor.newInstance();
        } catch (NoSuchMethodException e) {
            SymLog.w("DeviceAdminReceiver", "NoSuchMethodException when getConstructor.");
        } catch (IllegalAccessException e) {
            SymLog.w("DeviceAdminReceiver", "IllegalAccessException when newInstance.");
        } catch (InstantiationException e) {
            SymLog.w("DeviceAdminReceiver", "InstantiationException when newInstance.");
        } catch (IllegalArgumentException e) {
            SymLog.w("DeviceAdminReceiver", "IllegalArgumentException when newInstance.");
        } catch (InvocationTargetException e) {
            SymLog.w("DeviceAdminReceiver", "InvocationTargetException when newInstance.");
        }
        return null;
    }

    private static List createListeners(List listenerClazzNames) {
        SymLog.d("DeviceAdminReceiver", "create listeners.");
        List listeners = new ArrayList();
        for (Object listenerName : listenerClazzNames) {
            Class clazz;
            try {
                // An unknown class name is skipped and the remaining names are still processed.
                clazz = Class.forName((String) listenerName);
            } catch (ClassNotFoundException e) {
                SymLog.w("DeviceAdminReceiver", "can not create listener: " + listenerName);
                continue;
            }

            Object obj = createInstance(clazz);
            if (obj == null) {
                SymLog.d("DeviceAdminReceiver", "can not create instance: " + listenerName);
                continue;
            }

            // Objects of other types are dropped, so the casts to DeviceAdminListener in the
            // callbacks below always succeed.
            if (obj instanceof DeviceAdminListener) {
                listeners.add(obj);
            } else  {
                SymLog.d("DeviceAdminReceiver", "the class is not a listener " + obj.getClass());
            }
        }
        return listeners;
    }

    static List readListenerNames(Context context, Class clazz) {
        SymLog.d("DeviceAdminReceiver", "get component info.");
        List listenerNames = new ArrayList();

        ComponentName componentNameObj = new ComponentName(context, clazz);

        try {
            ActivityInfo ai = context.getPackageManager().getReceiverInfo(
                    componentNameObj, PackageManager.GET_META_DATA);

            Bundle bundle = ai.metaData;

            // The key is the class name and the value marks it: key "a.b.Listener" with value
            // "admin.listener" adds "a.b.Listener", while any other value or a non-string value is
            // ignored.
            for (String key : bundle.keySet()) {
                Object obj = bundle.get(key);
                if (obj != null && obj instanceof String && ADMIN_LISTENER_TAG.equals(obj)) {
                    SymLog.d("DeviceAdminReceiver", "listener: " + key);
                    listenerNames.add(key);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // A receiver unknown to the package manager yields an empty list, leaving listeners
            // empty rather than null.
            SymLog.w("DeviceAdminReceiver", "no admin listeners injected.");
            return listenerNames;
        }
        return listenerNames;
    }

    private void loadListeners(Context context) {
        List listenerList = readListenerNames(context, getClass());
        listeners = createListeners(listenerList);
    }

    @Override
    public CharSequence onDisableRequested(Context context, Intent intent) {
        // Joins the non-empty messages of all listeners, one per line
        String appName = "";
        if (listeners != null) {
            Iterator i = listeners.iterator();
            while (i.hasNext()) {
                CharSequence charSequence = ((DeviceAdminListener)i.next()).onDisableRequested2(context, intent);
                // For answers "A", null, "B" the text grows "" then "A", "A", "A\nB"; a newline is
                // added only between non-empty parts.
                appName = appName + (TextUtils.isEmpty(charSequence) ? "" : (TextUtils.isEmpty(appName) ? "" : "\n") + charSequence);
            }
        }
        // When every listener answered empty, null is returned, which DeviceAdminReceiver treats
        // as no warning message.
        return TextUtils.isEmpty(appName) ? null : appName;
    }

    @Override
    public void onDisabled(Context context, Intent intent) {
        // Forwards to every listener in list order; nothing happens if loading never ran.
        if (listeners != null) {
            Iterator i = listeners.iterator();
            while(i.hasNext()) {
                ((DeviceAdminListener) i.next()).onDisabled2(context, intent);
            }
        }
    }

    @Override
    public void onEnabled(Context context, Intent intent) {
        if (listeners != null) {
            Iterator i = listeners.iterator();
            while(i.hasNext()) {
                ((DeviceAdminListener) i.next()).onEnabled2(context, intent);
            }
        }
    }

    @Override
    public void onPasswordChanged(Context context, Intent intent) {
        if (listeners != null) {
            Iterator i = listeners.iterator();
            while(i.hasNext()) {
                ((DeviceAdminListener) i.next()).onPasswordChanged2(context, intent);
            }
        }
    }

    @Override
    public void onPasswordFailed(Context context, Intent intent) {
        if (listeners != null) {
            Iterator i = listeners.iterator();
            while(i.hasNext()) {
                ((DeviceAdminListener) i.next()).onPasswordFailed2(context, intent);
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Listeners are loaded before super.onReceive dispatches to the callbacks above, so
        // broadcasts arriving here find a non-null list.
        if (listeners == null) {
            loadListeners(context);
        }
        super.onReceive(context, intent);
    }

    /**
     * Implementations also need a public no-argument constructor and a meta-data entry valued
     * admin.listener to be loaded; each method mirrors the DeviceAdminReceiver callback of the
     * same name without the trailing 2.
     */
    public interface DeviceAdminListener {

        public void onDisabled2(Context context, Intent intent);

        public CharSequence onDisableRequested2(Context context, Intent intent);

        public void onEnabled2(Context context, Intent intent);

        public void onPasswordChanged2(Context context, Intent intent);

        public void onPasswordFailed2(Context context, Intent intent);
    }
}
