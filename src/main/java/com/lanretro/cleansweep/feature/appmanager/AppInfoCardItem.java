/*
 * Card entry that copies an app's name, package name and size out of an AppInfo, plus two display
 * flags that start true. The setters return this so calls chain. The view type is always
 * VIEW_TYPE_APP_INFO and the card type is always 0.
 */
package com.lanretro.cleansweep.feature.appmanager;

class AppInfoCardItem extends AppCardItem {

    String appName;

    String packageName;

    long lastUsed;

    boolean showSize;

    boolean showLastUsed;

    AppInfoCardItem(AppInfo appInfo) {
        appName = appInfo.getAppName();
        packageName = appInfo.getPackageName();
        // Initially set the value to app size
        lastUsed = appInfo.getAppSize();

        showSize = true;
        showLastUsed = true;
    }

    public AppInfoCardItem setShowSize(boolean showSize) {
        this.showSize = showSize;
        return this;
    }

    public AppInfoCardItem setShowLastUsed(boolean showLastUsed) {
        this.showLastUsed = showLastUsed;
        return this;
    }

    public boolean isShowSize() {
        return showSize;
    }

    public boolean isShowLastUsed() {
        return showLastUsed;
    }

    @Override
    int getCardType() {
        return 0;
    }

    @Override
    int getViewType() {
        return VIEW_TYPE_APP_INFO;
    }
}
