/*
 * Holds either a successful value or a failure's error message.
 */
package com.avast.android.referral.data

sealed class Result<Type> {
    data class Success<Type>(val value: Type) : Result<Type>()
    data class Failure<Type>(val error: String) : Result<Type>()
}
