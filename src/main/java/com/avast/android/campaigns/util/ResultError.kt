package com.avast.android.campaigns.util

/**
 * Use `makeError()`
 */
internal data class ResultError<V, E>(
    override val value: V? = null, val error: E?, override val data: Any? = null
) : Result<V, E>
