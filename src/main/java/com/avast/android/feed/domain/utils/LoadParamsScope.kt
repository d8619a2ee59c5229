/*
 * The coroutine scope a feed load runs external card work in: the scope of the lifecycle passed
 * with the load parameters, or a new main-thread scope when no lifecycle was given.
 */
package com.avast.android.feed.domain.utils

import androidx.lifecycle.coroutineScope
import com.avast.android.feed.params.LoadParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

internal val LoadParams.loadParamsScope: CoroutineScope
    get() = lifecycle?.coroutineScope ?: CoroutineScope(SupervisorJob() + Dispatchers.Main)

internal fun loadParamsScope(params: LoadParams): CoroutineScope = params.loadParamsScope
