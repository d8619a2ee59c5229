/*
 * Holds a card fragment and its AppInfo, and passes both to each newly created presenter and
 * section adapter, so they share the same AppInfo instance.
 */
package com.lanretro.cleansweep.feature.appmanager;

public class AppCardBuilder {

    AppCardFragment fragment;

    AppInfo appInfo;

    public AppCardBuilder(AppCardFragment fragment, AppInfo appInfo) {
        this.fragment = fragment;
        this.appInfo = appInfo;
    }

    protected AppInfo getAppInfo() {
        return appInfo;
    }

    protected AppCardPresenter createPresenter() {
        return new AppCardPresenter(fragment.k(), fragment, appInfo);
    }

    protected AppCardSectionAdapter createSectionAdapter() {
        return new AppCardSectionAdapter(fragment, appInfo);
    }
}
