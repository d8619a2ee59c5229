package com.lanretro.cleansweep.framework;

import android.content.Context;

import com.lanretro.cleansweep.analytics.Analytics;

import java.text.MessageFormat;

/**
 * Tracks permission grant interactions
 */
class GrantAnalytics {

    /** application context object */
    private Context context;

    /**
     * Constructor
     *
     * @param context context object
     */
    GrantAnalytics(Context context) {
        // The application context is kept so that this object does not hold on to an activity.
        this.context = context.getApplicationContext();
    }

    /**
     * Tracks the result of a permission request
     *
     * @param permission permission name that was requested
     * @param screenName screen name
     */
    void trackGrant(String permission, String screenName) {
        // The event name is for example "Grant - android.permission.READ_PHONE_STATE". It is
        // logged whether the permission was granted or denied.
        Analytics.getInstance(context)
                .trackUserEvent(MessageFormat.format("Grant - {0}", permission), screenName);
    }

}
