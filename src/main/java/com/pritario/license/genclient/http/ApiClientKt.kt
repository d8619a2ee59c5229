/*
 * Fills a ktor request's URL and method from a host and a RequestConfig, and maps RequestMethod
 * values to ktor HttpMethod constants.
 */
package com.pritario.license.genclient.http

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.HttpMethod
import io.ktor.http.URLProtocol
import io.ktor.http.path
import io.ktor.http.takeFrom

fun HttpRequestBuilder.applyUrl(host: String, requestConfig: RequestConfig) {
    url {
        protocol = URLProtocol.HTTPS
        // A host starting with '/', or a full URL with its scheme (a local license server in
        // tests), is passed to takeFrom instead of being set as the host name.
        if (host.startsWith('/') || host.contains("://")) {
            takeFrom(host)
        } else {
            this.host = host
        }
        // Leading and trailing slashes are trimmed, so "/v1/items/" becomes "v1/items".
        path(requestConfig.path.trim('/'))

        // Each value becomes its own parameter, so a key ids with values 1 and 2 yields
        // ids=1&ids=2.
        requestConfig.query.forEach { (key, values) ->
            values.forEach { value ->
                parameters.append(key, value)
            }
        }
    }
    method = requestConfig.method.toHttpMethod()
}

/** Convert to ktor [HttpMethod] */
fun RequestMethod.toHttpMethod() = when (this) {
    RequestMethod.DELETE -> HttpMethod.Delete
    RequestMethod.GET -> HttpMethod.Get
    RequestMethod.HEAD -> HttpMethod.Head
    RequestMethod.PATCH -> HttpMethod.Patch
    RequestMethod.PUT -> HttpMethod.Put
    RequestMethod.POST -> HttpMethod.Post
    RequestMethod.OPTIONS -> HttpMethod.Options
}
