package com.lanretro.accessibilityhelper;

import android.content.ComponentName;
import android.content.res.Configuration;
import android.view.accessibility.AccessibilityEvent;

/**
 * A plug-in of DefaultAccessibilityService, named in its meta-data: it receives the service's
 * lifecycle and events, and is told when a monitored app comes to the foreground or leaves it.
 */
public interface AccessibilityServiceListener {
    void onCreate(DefaultAccessibilityService service);

    void onServiceConnected();

    void onDestroy();

    void onConfigurationChanged(Configuration config);

    void onAccessibilityEvent(AccessibilityEvent event);

    boolean isMonitoredApp(ComponentName component);

    void onEnterApp(ComponentName component);

    void onExitApp(ComponentName component);
}
