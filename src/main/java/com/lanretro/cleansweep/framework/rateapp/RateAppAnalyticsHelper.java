/*
 * Turns rate-dialog interactions into analytics calls: each EVENT constant carries a fixed action
 * name, and trackEvent sends that name with the category "Rate Dialog" through the Analytics
 * instance for the stored context.
 */
package com.lanretro.cleansweep.framework.rateapp;

import android.content.Context;

import com.lanretro.cleansweep.analytics.Analytics;

class RateAppAnalyticsHelper {
    private Context context;

    enum EVENT {
        SHOW_ASK_SATISFACTION("Rate App: show ask satisfaction"),
        CLICK_TO_RATE_US("Rate App: click YES when ask satisfaction"),
        CLICK_TO_GIVE_FEEDBACK("Rate App: click NO when ask satisfaction"),
        CLICK_TO_CANCEL_RATE("Rate App: click NO, quit from rating"),
        CLICK_TO_CANCEL_FEEDBACK("Rate App: click NO, quit from giving feedback"),
        CLICK_TO_LAUNCH_GP("Rate App: Launch google play"),
        CLICK_TO_LAUNCH_NORTON("Rate App: Launch norton feedback");

        private String actionName;

        EVENT(String actionName) {
            this.actionName = actionName;
        }

        public String getActionName() {
            return actionName;
        }
    }

    /**
     * Analytics is looked up from the context on every call, and no event state is kept here.
     */
    void trackEvent(EVENT event) {
        Analytics.getInstance(context).trackUserEvent(event.getActionName(), "Rate Dialog");
    }

    RateAppAnalyticsHelper(Context context) {
        this.context = context;
    }
}
