/*
 * The status class of an ApiResponse.
 */
package com.pritario.license.genclient.http

enum class ResponseType { Success, Informational, Redirection, ClientError, ServerError }
