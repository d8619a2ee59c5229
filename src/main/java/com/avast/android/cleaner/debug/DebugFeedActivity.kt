/*
 * Hosts DebugFeedFragment as the base activity's initial fragment and reports
 * TrackedScreenList.NONE so the screen is not tracked.
 */
package com.avast.android.cleaner.debug

import com.avast.android.cleaner.activity.BaseBindingActivity
import com.avast.android.cleaner.tracking.screens.TrackedScreenList
import net.torvador.easyAnvil.core.annotations.Injected

@Injected
class DebugFeedActivity : BaseBindingActivity() {

    override fun createInitialFragment(): DebugFeedFragment {
        return DebugFeedFragment()
    }

    override val trackedScreen: TrackedScreenList = TrackedScreenList.NONE
}
