/*
 * Forwards each WorkStatus to the wrapped downstream collector as a copy with timerJob cleared,
 * leaving every other field and the emission order unchanged.
 */
package com.pritario.license.genrepo

import com.pritario.license.genrepo.BackgroundRefresh.WorkStatus
import kotlinx.coroutines.flow.FlowCollector

internal class WorkStatusMapCollector(private val downstream: FlowCollector<WorkStatus>) :
    FlowCollector<WorkStatus> {

    override suspend fun emit(value: WorkStatus) {
        // drop the timer job from the emitted status
        val transformed = value.copy(timerJob = null)
        // Forward result
        downstream.emit(transformed)
    }
}
