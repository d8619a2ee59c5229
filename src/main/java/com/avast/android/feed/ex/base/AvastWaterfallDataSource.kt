/*
 * The waterfall ad source: asks the given network sources in order and returns the first ad any
 * of them loads, or the last failure.
 */
package com.avast.android.feed.ex.base

import android.content.Context
import com.avast.android.feed.core.ExternalCard
import com.avast.android.feed.repository.ExternalShowHolder
import com.avast.android.feed.util.Result
import com.avast.android.tracking2.api.DomainEvent
import com.avast.android.tracking2.api.Tracker
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope

class AvastWaterfallDataSource(
    tracker: Tracker<DomainEvent>,
    private val networkSources: List<NetworkDataSource>,
) : BaseDataSource(tracker) {

    override val mediatorName: String = "avast"

    override suspend fun fetchData(
        externalDef: ExternalCard,
        context: Context,
        reference: WeakReference<*>,
        scope: CoroutineScope,
        externalCardActions: Map<*, *>
    ): Result<ExternalShowHolder> {
        var last: Result<ExternalShowHolder> = Result.Failure("No network source in the waterfall")
        for (source in networkSources) {
            last = source.fetchData(externalDef, context, reference, scope, externalCardActions)
            if (last is Result.Success) return last
        }
        return last
    }
}
