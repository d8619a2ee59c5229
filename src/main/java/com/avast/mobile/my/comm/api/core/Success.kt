package com.avast.mobile.my.comm.api.core

/**
 * Success case of ApiResult; data is nullable, so a success may carry no payload.
 */
data class Success<T>(val data: T?) : ApiResult<T>()
