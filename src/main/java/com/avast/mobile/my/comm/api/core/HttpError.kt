/*
 * Failure result that carries the HTTP status code and message text.
 */
package com.avast.mobile.my.comm.api.core

data class HttpError(val httpStatusCode: Int, val message: String) : ApiResult<Nothing>()
