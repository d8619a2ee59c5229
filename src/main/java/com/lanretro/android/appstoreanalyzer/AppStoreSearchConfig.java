package com.lanretro.android.appstoreanalyzer;

import android.content.ComponentName;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.gson.annotations.SerializedName;
import com.lanretro.accessibilityhelper.AccessibilityNodeHelper;

import java.util.List;
import java.util.Locale;

/**
 * How one app store is searched: its name (as callers name the store), the packages of its store
 * app, its default locale, the name search, the app details and availability lookups, and the
 * screens of the store app that show an app (read through accessibility).
 */
final class AppStoreSearchConfig {
    @SerializedName("name")
    String name;
    @SerializedName("storePackageNames")
    List<String> storePackageNames;
    @SerializedName("locale")
    Locale locale;
    @SerializedName("nameSearchConfigs")
    List<NameSearchConfig> nameSearchConfigs;
    @SerializedName("appInfoSearchConfig")
    AppInfoSearchConfig appInfoSearchConfig;
    @SerializedName("appAvailabilitySearchConfig")
    AppAvailabilitySearchConfig appAvailabilitySearchConfig;
    @SerializedName("screenSearchConfigs")
    List<ScreenSearchConfig> screenSearchConfigs;

    /**
     * Reads the app shown on a store screen: the first screen config whose activity matches gives
     * the view ids of the app name and version. Returns null when no screen config matches or the
     * name is not on screen.
     */
    AppInfo getApp(AccessibilityNodeHelper helper, ComponentName component) {
        if (screenSearchConfigs == null) {
            return null;
        }
        for (ScreenSearchConfig screen : screenSearchConfigs) {
            if (component != null && !TextUtils.isEmpty(screen.activity)
                    && !screen.activity.equals(component.getClassName())) {
                continue;
            }
            AccessibilityNodeInfo nameNode = helper.findNodeByViewId(screen.appNameViewId);
            if (nameNode == null || TextUtils.isEmpty(nameNode.getText())) {
                AccessibilityNodeHelper.recycleNode(nameNode);
                continue;
            }
            AppInfo info = new AppInfo(name);
            info.setAppName(nameNode.getText().toString());
            Rect bounds = new Rect();
            nameNode.getBoundsInScreen(bounds);
            info.setBounds(bounds);
            AccessibilityNodeHelper.recycleNode(nameNode);
            if (!TextUtils.isEmpty(screen.appVersionViewId)) {
                AccessibilityNodeInfo versionNode = helper.findNodeByViewId(screen.appVersionViewId);
                if (versionNode != null && versionNode.getText() != null) {
                    info.setAppVersion(versionNode.getText().toString());
                }
                AccessibilityNodeHelper.recycleNode(versionNode);
            }
            return info;
        }
        return null;
    }

    /** One store screen that shows an app: its activity and the view ids of name and version. */
    static final class ScreenSearchConfig {
        @SerializedName("activity")
        String activity;
        @SerializedName("appNameViewId")
        String appNameViewId;
        @SerializedName("appVersionViewId")
        String appVersionViewId;
    }
}
