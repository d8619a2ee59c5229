package com.pritario.license.genclient.http

/**
 * Kotlin client HTTP response object.
 */
abstract class ApiResponse<T>(
    /** The [ResponseType] used to determine response type */
    private val responseType: ResponseType,
) {

    /** The HTTP status code of the response */
    abstract val statusCode: Int
}
