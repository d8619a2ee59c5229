/*
 * Launches the image optimizer stepper screen. The companion builds an intent carrying the group
 * class, the sort order as text and any caller extras. The activity then passes every intent extra
 * to a fresh ImageOptimizerStepperFragment as its arguments.
 */
package com.avast.android.cleaner.imageOptimize

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.avast.android.cleaner.activity.BaseBindingActivity
import com.avast.android.cleaner.api.sort.SortingType
import com.avast.android.cleaner.tracking.screens.TrackedScreenList
import com.avast.android.cleaner.util.IntentUtil
import net.torvador.easyAnvil.core.annotations.Injected

@Injected
class ImageOptimizerStepperActivity : BaseBindingActivity() {

    override val trackedScreen: TrackedScreenList = TrackedScreenList.OPTIMIZER_STEPPER

    override fun createInitialFragment(): Fragment {
        val fragment = ImageOptimizerStepperFragment()
        // The fragment's arguments come from the launching intent, which is how GROUP_CLASS and
        // SORT_BY reach it.
        fragment.arguments = IntentUtil.toBundle(intent)
        return fragment
    }

    companion object {
        fun start(context: Context, extras: Bundle? = null) {
            startWithGroup(context, extras, OptimizableImagesGroup::class.java)
        }

        fun startWithGroup(
            context: Context,
            extras: Bundle? = null,
            groupClass: Class<*>,
            sortingType: SortingType = SortingType.NEWEST,
        ) {
            val intent = Intent(context, ImageOptimizerStepperActivity::class.java).apply {
                putExtra("GROUP_CLASS", groupClass)
                putExtra("SORT_BY", sortingType.toString())

                // Caller extras are merged last, so any GROUP_CLASS or SORT_BY key inside them
                // replaces the values put above.
                if (extras != null) putExtras(extras)
            }
            context.startActivity(intent)
        }
    }
}
