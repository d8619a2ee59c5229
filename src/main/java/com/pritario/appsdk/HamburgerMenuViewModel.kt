/*
 * Holds the hamburger menu's dot-overlay state: a state flow starting at NONE and one hash set for
 * each other priority.
 */
package com.pritario.appsdk

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.pritario.appsdk.HamburgerMenu.DotOverlayPriority
import kotlinx.coroutines.flow.MutableStateFlow

class HamburgerMenuViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Internal, so only this module can write it; collectors see NONE until a value is set.
     */
    internal val priorityState = MutableStateFlow(DotOverlayPriority.NONE)

    private val dotSetsByPriority = mapOf(
        DotOverlayPriority.HIGH to hashSetOf<Any>(),
        DotOverlayPriority.MEDIUM to hashSetOf<Any>()
    )
}
