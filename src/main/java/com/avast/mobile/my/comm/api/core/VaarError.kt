package com.avast.mobile.my.comm.api.core

/**
 * Failure case of ApiResult with a message and a nullable Vaar status code.
 */
data class VaarError(val vaarStatusCode: Int?, val message: String) : ApiResult<Nothing>()
