package com.avast.android.campaigns.util

/**
 * Use `makeOk()`
 */
internal data class ResultOk<V, E>(override val value: V?, override val data: Any? = null) : Result<V, E>
