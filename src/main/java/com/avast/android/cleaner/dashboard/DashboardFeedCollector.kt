/*
 * Collects visibility flags from a flow: a true value while the fragment's content is not ready
 * marks it ready and then calls onFeedShortcut, while false values are ignored.
 */
package com.avast.android.cleaner.dashboard

import kotlinx.coroutines.flow.FlowCollector

internal class DashboardFeedCollector(
    private val fragment: DashboardFragment
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        handleVisibilityChange(value)
    }

    private suspend fun handleVisibilityChange(isVisible: Boolean) {
        if (isVisible) {
            if (!fragment.isContentReady()) {
                fragment.setContentReady(true)
                fragment.onFeedShortcut()
            }
        }
    }
}
