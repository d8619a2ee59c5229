/*
 * Models a request outcome as either a nullable success value or a failure message.
 */
package com.avast.android.feed.util

/**
 * Result of processing a request.
 *
 */
sealed class Result<out Type> {
    data class Success<out Type>(val value: Type) : Result<Type>()
    data class Failure<out Type>(val error: String) : Result<Type>()
}
