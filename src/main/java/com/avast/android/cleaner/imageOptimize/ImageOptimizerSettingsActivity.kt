/*
 * Hosts the optimizer settings screen as a single fragment, with content transitions enabled.
 * `start` launches it from any context, and the intent's extras are passed on as the fragment's
 * arguments.
 */
package com.avast.android.cleaner.imageOptimize

import android.content.Context
import android.os.Bundle
import android.view.Window
import androidx.fragment.app.Fragment
import com.avast.android.cleaner.activity.BaseBindingActivity
import com.avast.android.cleaner.ktextensions.createIntent
import com.avast.android.cleaner.tracking.screens.TrackedScreenList
import com.avast.android.cleaner.util.IntentUtil
import net.torvador.easyAnvil.core.annotations.Injected

@Injected
class ImageOptimizerSettingsActivity : BaseBindingActivity() {

    override val trackedScreen = TrackedScreenList.SETTINGS_OPTIMIZER

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before `super.onCreate`, which sets the content view.
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        window.allowEnterTransitionOverlap = true
        window.allowReturnTransitionOverlap = true
        super.onCreate(savedInstanceState)
    }

    override fun createInitialFragment(): Fragment {
        val settingsFragment = ImageOptimizerSettingsFragment()
        // Forwards the launching intent's data so the fragment sees the same parameters the
        // activity was started with.
        settingsFragment.arguments = IntentUtil.argumentsFrom(intent)
        return settingsFragment
    }

    companion object {
        fun start(context: Context) {
            val intent = context.createIntent(ImageOptimizerSettingsActivity::class.java)
            context.startActivity(intent)
        }
    }
}
