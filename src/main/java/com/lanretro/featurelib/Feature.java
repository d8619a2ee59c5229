/*
 * Base type for pluggable features. It holds the context it was built with and tracks a created
 * flag through onCreate and onDestroy. It also supplies do-nothing defaults for fragment
 * contribution and configuration changes, which subclasses override.
 */
package com.lanretro.featurelib;

import android.content.Context;
import android.content.res.Configuration;

import java.util.List;

public abstract class Feature {

    public static final int FRAGMENT_TYPE_DASHBOARD = 1;
    public static final int FRAGMENT_TYPE_NAVIGATION_DRAWER = 6;
    public static final int FRAGMENT_TYPE_HELP = 8;
    public static final int FRAGMENT_TYPE_EULA = 9;

    private Context mContext;
    /**
     * Set by onCreate and cleared by onDestroy, so a subclass that overrides either must call
     * super for isCreated to stay accurate.
     */
    private boolean mCreated;

    protected Context getContext() {
        return mContext;
    }

    public Feature(Context context) {
        mContext = context;
        
    }

    public void onCreate() {
        mCreated = true;
    }

    public void onDestroy() {
        mCreated = false;
    }

    public final boolean isCreated() {
        return mCreated;
    }

    /**
     * By default nothing is added and false is returned. An override appends its entries and
     * returns true so that collectFragmentInfo sorts the list.
     */
    public boolean getFragmentInfo(int fragmentType, List<FragmentInfo> result) {
        return false;
    }

    public boolean hasFragmentInfo(int fragmentType) {
        return false;
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }

}
