/*
 * Hosts the scheduled-notification settings screen. Its initial fragment is a
 * ScheduledNotificationTabsFragment whose arguments are built from the launching intent, so extras
 * passed to start or startWithBundle reach that fragment.
 */
package com.avast.android.cleaner.notifications.settings.tabs

import android.content.Context
import android.os.Bundle
import com.avast.android.cleaner.activity.BaseBindingActivity
import com.avast.android.cleaner.tracking.screens.TrackedScreenList
import com.avast.android.cleaner.util.ActivityHelper
import com.avast.android.cleaner.util.IntentUtil
import net.torvador.easyAnvil.core.annotations.Injected

@Injected
class ScheduledNotificationTabsActivity : BaseBindingActivity() {

    override val trackedScreen = TrackedScreenList.AUTO_CLEAN_SETTINGS_TABS

    override fun createInitialFragment() = ScheduledNotificationTabsFragment().apply {
        arguments = IntentUtil.argumentsFrom(intent)
    }

    companion object {

        /**
         * start requires a non-null Bundle and calls ActivityHelper.start. startWithBundle accepts
         * a null Bundle and goes through ActivityHelper.launch instead.
         */
        fun start(context: Context, extras: Bundle) {
            ActivityHelper(context, ScheduledNotificationTabsActivity::class.java).start(extras = extras)
        }

        fun startWithBundle(context: Context, bundle: Bundle?) {
            ActivityHelper(context, ScheduledNotificationTabsActivity::class.java).launch(extras = bundle)
        }
    }
}
