/*
 * Outcome of one API call: Success with the parsed body, or HttpError, VaarError or NetworkError.
 */
package com.avast.mobile.my.comm.api.core

sealed class ApiResult<out T>
