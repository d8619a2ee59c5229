/*
 * Hosts the auto-clean settings screen in a single fragment and reports it for tracking as the
 * tabbed auto-clean settings screen.
 */
package com.avast.android.cleaner.autoclean.settings

import android.content.Context
import android.os.Bundle
import com.avast.android.cleaner.activity.BaseBindingActivity
import com.avast.android.cleaner.tracking.screens.TrackedScreenList
import com.avast.android.cleaner.util.ActivityHelper
import com.avast.android.cleaner.util.IntentUtil
import net.torvador.easyAnvil.core.annotations.Injected

@Injected
class AutoCleanSettingsActivity : BaseBindingActivity() {
    override val trackedScreen = TrackedScreenList.AUTO_CLEAN_SETTINGS_TABS

    /**
     * Converts the launching intent into the fragment's arguments, so the extras given to start
     * reach the fragment.
     */
    override fun createInitialFragment(): AutoCleanSettingsFragment =
        AutoCleanSettingsFragment().apply {
            arguments = IntentUtil.toBundle(intent)
        }

    companion object {
        /**
         * Launches the activity through ActivityHelper with the given extras, which
         * createInitialFragment later forwards to the fragment.
         */
        fun start(
            context: Context,
            extras: Bundle,
        ) = ActivityHelper(context, AutoCleanSettingsActivity::class.java).start(extras = extras)
    }
}
