/*
 * Hosts DebugInfoFragment as its first screen and opts out of screen tracking; start launches it
 * from any Context.
 */
package com.avast.android.cleaner.debug

import android.content.Context
import android.content.Intent
import com.avast.android.cleaner.activity.BaseBindingActivity
import com.avast.android.cleaner.fragment.DebugInfoFragment
import com.avast.android.cleaner.tracking.screens.TrackedScreenList
import net.torvador.easyAnvil.core.annotations.Injected

@Injected
class DebugInfoActivity : BaseBindingActivity() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, DebugInfoActivity::class.java))
        }
    }

    /**
     * NONE keeps this debug screen out of screen tracking.
     */
    override val trackedScreen: TrackedScreenList = TrackedScreenList.NONE

    /**
     * Each call builds a new fragment instance.
     */
    override fun createInitialFragment() = DebugInfoFragment()

}
