/*
 * The ApiResponse kinds, one per HTTP status class. Success carries the decoded body (null for an
 * empty or undecodable one); client and server errors carry the response text as message.
 */
package com.pritario.license.genclient.http

class Success<T>(
    val data: T?,
    override val statusCode: Int = 200,
    val headers: Map<String, List<String>> = emptyMap(),
    val containsTypeInfo: Boolean = false,
) : ApiResponse<T>(ResponseType.Success)

class Informational<T>(
    override val statusCode: Int,
    val headers: Map<String, List<String>> = emptyMap(),
) : ApiResponse<T>(ResponseType.Informational)

class Redirection<T>(
    override val statusCode: Int,
    val headers: Map<String, List<String>> = emptyMap(),
) : ApiResponse<T>(ResponseType.Redirection)

class ClientError<T>(
    val message: String?,
    override val statusCode: Int,
    val headers: Map<String, List<String>> = emptyMap(),
) : ApiResponse<T>(ResponseType.ClientError)

class ServerError<T>(
    val message: String?,
    override val statusCode: Int,
    val headers: Map<String, List<String>> = emptyMap(),
) : ApiResponse<T>(ResponseType.ServerError)
