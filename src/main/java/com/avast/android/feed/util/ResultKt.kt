/*
 * Composes Result values: a timeout wrapper turns an expired wait into a Failure, and the flatMap
 * variants feed a Success value into the next step while passing a Failure's message along. The
 * suspending variants let those steps call other suspend functions.
 */
package com.avast.android.feed.util

import kotlinx.coroutines.withTimeoutOrNull

/**
 *  Ensure block execution is done within a certain time limit.
 */
suspend inline fun <Type> getWithTimeout(timeout: Long?, crossinline errorMessage: () -> String, crossinline getFunction: suspend () -> Result<Type>): Result<Type> {
    // With no timeout the block runs unbounded, and any null it returns is passed back unchanged.
    return if (timeout != null)
        // withTimeoutOrNull yields null both on expiry and when the block returns null, so either
        // case becomes a Failure whose message is only built then.
        withTimeoutOrNull(timeout) { getFunction() } ?: Result.Failure(errorMessage())
    else getFunction()
}

/**
 *  Execute block only if result is Failure
 */
inline fun <Error> Result<*>.onFailure(block: (error: Error) -> Unit) {
    // On Success nothing runs; on Failure the stored message is handed to block.
    if (this is Result.Failure) block(this.error as Error)
}

/**
 *  Chain two result calls together, passing value from source result to consuming result block.
 *  When source is Failure, just pass error up the chain.
 */
inline fun <T, Type> Result<T>.flatMap(block: (T) -> Result<Type>): Result<Type> =
        when (this) {
            is Result.Success -> block(value)
            is Result.Failure -> Result.Failure(this.error)
        }

/**
 *  Chain two result calls together, passing value from source result to consuming result block.
 *  When source is Failure, just pass error up the chain.
 *
 *  Suspending variant of the one in this same file.
 */
suspend inline fun <T, Type> Result<T>.flatMapSuspend(crossinline block: suspend (T) -> Result<Type>): Result<Type> =
        when (this) {
            is Result.Success -> block(value)
            is Result.Failure -> Result.Failure(this.error)
        }
