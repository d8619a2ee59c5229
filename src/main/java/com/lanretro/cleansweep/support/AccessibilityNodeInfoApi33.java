package com.lanretro.cleansweep.support;

import android.annotation.TargetApi;
import android.view.accessibility.AccessibilityNodeInfo;

/**
 * API 33+ copy of an accessibility node, where AccessibilityNodeInfo.obtain(info) is deprecated.
 */
@TargetApi(33)
public final class AccessibilityNodeInfoApi33 {

    private AccessibilityNodeInfoApi33() {
    }

    public static AccessibilityNodeInfo copy(AccessibilityNodeInfo original) {
        return new AccessibilityNodeInfo(original);
    }
}
