/*
 * A fragment whose screen view is tracked: when it resumes, the activity callbacks report its
 * trackedScreen, unless the screen name is empty.
 */
package com.avast.android.cleaner.fragment

import com.avast.android.cleaner.activity.TrackedScreen

interface TrackedFragment {
    val trackedScreen: TrackedScreen

    // Screens that turn their own tracking off override this; the default keeps them tracked.
    val trackingEnabled: Boolean get() = true
}
