/*
 * Hosts LegacySecondaryStorageDemoFragment as the initial fragment of a binding-based activity.
 * The companion start launches it through ActivityHelper from any Context.
 */
package com.avast.android.cleaner.debug.legacySecondaryStorage

import android.content.Context
import androidx.fragment.app.Fragment
import com.avast.android.cleaner.activity.BaseBindingActivity
import com.avast.android.cleaner.util.ActivityHelper
import net.torvador.easyAnvil.core.annotations.Injected

@Injected
class LegacySecondaryStorageDemoActivity : BaseBindingActivity() {

    override fun createInitialFragment(): Fragment {
        return LegacySecondaryStorageDemoFragment()
    }

    companion object {
        fun start(context: Context) {
            ActivityHelper(context, LegacySecondaryStorageDemoActivity::class.java)
                .start()
        }
    }
}
