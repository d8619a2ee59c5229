/*
 * Fetches card data for keys the source says it can handle. The in variance lets a source of a
 * wider input type stand in.
 */
package com.avast.android.feed.repository

import android.content.Context
import com.avast.android.feed.util.Result
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope

interface ExternalDataSource<in InputType> {

    fun canHandle(key: String): Boolean

    suspend fun fetchData(
        externalDef: InputType,
        context: Context,
        reference: WeakReference<*>,
        scope: CoroutineScope,
        externalCardActions: Map<*, *>
    ): Result<ExternalShowHolder>
}
