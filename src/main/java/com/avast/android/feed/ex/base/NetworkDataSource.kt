/*
 * An ad source backed by one ad network's SDK. The SDKs are not part of this build, so a network
 * source starts nothing and loads no ad: every request ends in a failure and the card is left out.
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

abstract class NetworkDataSource(tracker: Tracker<DomainEvent>) : BaseDataSource(tracker) {

    val sdkInitializer: SdkInitializer = SdkInitializer { _, _ -> }

    override suspend fun fetchData(
        externalDef: ExternalCard,
        context: Context,
        reference: WeakReference<*>,
        scope: CoroutineScope,
        externalCardActions: Map<*, *>
    ): Result<ExternalShowHolder> = Result.Failure("No $mediatorName ad available")
}
