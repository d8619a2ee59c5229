/*
 * Opens a binding-based activity whose initial fragment is AutoCleanFragment, and reports no
 * tracked screen. Callers launch it through the companion start, which passes the activity class
 * to ActivityHelper.
 */
package com.avast.android.cleaner.autoclean

import android.content.Context
import com.avast.android.cleaner.activity.BaseBindingActivity
import com.avast.android.cleaner.tracking.screens.TrackedScreenList
import com.avast.android.cleaner.util.ActivityHelper
import net.torvador.easyAnvil.core.annotations.Injected

@Injected
class AutoCleanActivity : BaseBindingActivity() {

    override val trackedScreen = TrackedScreenList.NONE

    override fun createInitialFragment(): AutoCleanFragment {
        return AutoCleanFragment()
    }

    companion object {
        fun start(context: Context) {
            ActivityHelper(context, AutoCleanActivity::class.java)
                .start()
        }
    }
}
