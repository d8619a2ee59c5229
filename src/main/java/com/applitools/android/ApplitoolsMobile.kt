/*
 * Exposes a static checkActivity that accepts an Activity and does nothing.
 */
package com.applitools.android

import android.app.Activity

public object ApplitoolsMobile {

    @JvmStatic
    public fun checkActivity(activity: Activity) {
        //NOOP
    }
}
