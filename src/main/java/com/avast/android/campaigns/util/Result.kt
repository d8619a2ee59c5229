/*
 * Sealed over ResultOk and ResultError, which both carry an optional value and data; the companion
 * factories build each.
 */
package com.avast.android.campaigns.util

sealed interface Result<V, E> {
    val value: V?
    val data: Any?

    companion object {
        fun <V, E> makeError(value: V? = null, error: E?): Result<V, E> = ResultError(value, error)

        fun <V, E> makeOk(value: V?, data: Any? = null): Result<V, E> = ResultOk(value, data)
    }
}
