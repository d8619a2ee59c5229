/*
 * Configures a Ktor client to decode JSON bodies with unknown keys ignored, and to surface every
 * failed call as a SecretSharingException. validateResponse maps a non-2xx response to a subtype
 * by its status. The exception handler then passes those through unchanged and wraps any other
 * failure.
 */
package com.evtevo.authenticator.secretSharing

import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.HttpCallValidatorConfig
import io.ktor.client.plugins.HttpResponseValidator
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpStatusCode
import io.ktor.http.isSuccess
import io.ktor.serialization.kotlinx.json.json
import com.evtevo.authenticator.LH
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import java.io.IOException

fun HttpClientConfig<*>.setupLocalHttpClient() {
    install(ContentNegotiation) { configureContentNegotiation() }
    HttpResponseValidator { configureResponseValidator() }
}

private fun JsonBuilder.configureJson() {
    // Lets responses carry fields that the decoded classes don't declare.
    ignoreUnknownKeys = true
}

private fun HttpCallValidatorConfig.configureResponseValidator() {
    validateResponse {
        LH.secretSharingLog.debug("HTTP response: $it")
        // Any 2xx status passes, and the body is read only for failures.
        if (it.status.isSuccess()) return@validateResponse
        val text = it.bodyAsText().ifEmpty { "" }
        // Status 400, 401, 404 and 500 each get their own subclass carrying the body text; any
        // other code, say 403, becomes a plain SecretSharingException with the message "HTTP 403:
        // " followed by the body.
        throw when (it.status) {
            HttpStatusCode.BadRequest -> BadRequestException(text)
            HttpStatusCode.Unauthorized -> UnauthorizedException(text)
            HttpStatusCode.NotFound -> NotFoundException(text)
            HttpStatusCode.InternalServerError -> InternalErrorException(text)
            else -> SecretSharingException("HTTP ${it.status.value}: $text")
        }
    }
    // Rethrowing SecretSharingException unchanged keeps the status-mapped types from
    // validateResponse; other errors are logged with the URL and wrapped, with I/O failures
    // labelled "Network error".
    handleResponseExceptionWithRequest { exception, request ->
        if (exception is SecretSharingException) throw exception
        LH.secretSharingLog.error("HTTP exception for ${request.url}: $exception")
        when (exception) {
            is IOException -> throw SecretSharingException("Network error", exception)
            else -> throw SecretSharingException("Unexpected error", exception)
        }
    }
}


private fun ContentNegotiationConfig.configureContentNegotiation() {
    json(Json { configureJson() })
}
