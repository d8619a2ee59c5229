/*
 * Works out which app component an accessibility event belongs to and keeps the last one seen from
 * the focused window. Window state changes record each window's component in a small cache. The
 * event only becomes current when its window id matches the root of the active window. Content
 * changes from a window that has just become active restore that window's cached component.
 * Components that are neither activities nor dialog classes are cut down to a package-only name.
 */
package com.lanretro.accessibilityhelper;

import android.accessibilityservice.AccessibilityService;
import android.annotation.TargetApi;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import com.lanretro.symlog.Log2;

/**
 * Tracks the most recently focused app and activity.
 * It is used to filter out the events from app whose window is not gotten focused.
 * The event source app gets focused when source window id is the top window id accessible via accessibilityService.getRootInActiveWindow().
 *
 * TODO: If no events come, it is not possible to determine if the window
 * was removed or another window was gotten focused.
 */
@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public class AccessibilityAppInfoTracker {
    private ComponentName lastComponent;
    private int activeWindowId = -1;
    /**
     * Holds the component seen at the last state change for up to four window ids. Once an id is
     * evicted, a content change from that window can no longer switch the component.
     */
    private final androidx.collection.LruCache<Integer, ComponentName> windowComponents
            = new androidx.collection.LruCache<>(4);

    public AccessibilityAppInfoTracker() {
        // Uses empty package and class names so resolveComponent has a non-null result before any
        // event is accepted.
        lastComponent = new ComponentName("", "");
    }

    public ComponentName resolveComponent(AccessibilityEvent event,
                                          AccessibilityService service) {
        if (event == null || event.getPackageName() == null || event.getClassName() == null
                || service == null) {
            Log2.log("AccessibilityAppInfo", "accessibilityService or event or package or class name is null");
        } else {
            if (event.getEventType() == AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED) {
                ComponentName e = new ComponentName(event.getPackageName().toString(),
                        event.getClassName().toString());
                // Cached before the active check, so a later content change from this window can
                // restore it once the window gains focus.
                windowComponents.put(event.getWindowId(), e);
                int wid = getActiveWindowId(event, service);
                //ignore an event if it is not from an active window
                if (event.getWindowId() != wid) {
                    Log2.log("AccessibilityAppInfo", "ignoring event from not-active window");
                } else {
                    activeWindowId = event.getWindowId();
                    lastComponent = normalizeComponent(service.getApplicationContext(), e);
                }
            } else if (event.getEventType() == AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED) {
                // Skips the window lookup while events keep coming from the current window; only a
                // switch to another window is checked.
                if (event.getWindowId() != activeWindowId) {
                    int wid = getActiveWindowId(event, service);
                    if (event.getWindowId() == wid) {
                        ComponentName ae = windowComponents.get(event.getWindowId());
                        if (ae != null) {
                            activeWindowId = event.getWindowId();
                            lastComponent = normalizeComponent(service.getApplicationContext(), ae);
                            Log2.log("AccessibilityAppInfo", "windowid=" + event.getWindowId() + " component=" + ae.flattenToShortString());
                        }
                    }
                }
            }
        }

        // Null input, ignored events and other event types all return the previous component
        // unchanged.
        return lastComponent;
    }

    private ComponentName normalizeComponent(Context context, ComponentName component) {
        boolean isDialog = false;
        // An activity or a dialog class keeps its class name; any other class in package p becomes
        // ComponentName(p, "").
        if (!isActivity(context, component)) {
            if (isDialogClass(component.getClassName())) {
                isDialog = true;
            }
        } else {
            isDialog = true;
        }

        if (!isDialog) {
            component = new ComponentName(component.getPackageName(), "");
        }

        return component;
    }

    private int getActiveWindowId(AccessibilityEvent ae, AccessibilityService service) {
        int wid = ae.getWindowId();
        // Before Jelly Bean, or when there is no active root, the event's own window id is
        // returned, so the event counts as active.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            AccessibilityNodeInfo ain = service.getRootInActiveWindow();
            if (ain != null) {
                wid = ain.getWindowId();
                // The node is only read for its window id, so it is recycled at once.
                AccessibilityNodeHelper.recycleNode(ain);
            }
        }

        return wid;
    }

    private boolean isActivity(Context context, ComponentName component) {
        try {
            // Flags are 0 because only whether the lookup throws matters.
            context.getPackageManager().getActivityInfo(component, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            Log2.d("AccessibilityAppInfo", component.toString() + " is not a activity.");
            return false;
        }
    }

    private boolean isDialogClass(String className) {
        try {
            // The name is loaded through this class's own loader; any name that fails to load
            // counts as not a dialog.
            Class<?> dialogClass = Class.forName(className);
            return DialogInterface.class.isAssignableFrom(dialogClass);
        } catch (ClassNotFoundException e) {
            Log2.d("AccessibilityAppInfo", className + " is not a dialog.");
            return false;
        }
    }
}
