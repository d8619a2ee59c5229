/*
 * Failure case of ApiResult that holds a Throwable in error.
 */
package com.avast.mobile.my.comm.api.core

data class NetworkError(val error: Throwable) : ApiResult<Nothing>()
