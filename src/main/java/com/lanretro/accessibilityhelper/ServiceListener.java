/*
 * Declares callbacks that pass an accessibility service's lifecycle steps, configuration changes
 * and accessibility events to a listener; onCreate hands over the ScanAccessibilityService
 * instance itself.
 */
package com.lanretro.accessibilityhelper;

import android.content.res.Configuration;
import android.view.accessibility.AccessibilityEvent;

import com.lanretro.mobilesecurity.appadvisor.ScanAccessibilityService;

public interface ServiceListener {
	void onConfigurationChanged(Configuration config);
    void onAccessibilityEvent(AccessibilityEvent event);
    void onCreate(ScanAccessibilityService service);
    void onServiceConnected();
    void onDestroy();
    
}
