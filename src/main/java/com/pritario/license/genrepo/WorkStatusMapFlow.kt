/*
 * Wraps a flow of WorkStatus values so that each one reaches the downstream collector with its
 * timer job removed, by routing collection through WorkStatusMapCollector.
 */
package com.pritario.license.genrepo

import com.pritario.license.genrepo.BackgroundRefresh.WorkStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class WorkStatusMapFlow internal constructor(
    private val upstream: Flow<WorkStatus>,
) : Flow<WorkStatus> {
    /**
     * Collects the upstream flow, forwarding each status to [collector] without its timer job.
     */
    override suspend fun collect(collector: FlowCollector<WorkStatus>) {
        val safeCollector = WorkStatusMapCollector(collector)
        upstream.collect(safeCollector)
    }
}
