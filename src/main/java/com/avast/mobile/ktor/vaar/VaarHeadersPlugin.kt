/*
 * Constants for header translation (the Vaar-Version value and the prefix that marks wrapped
 * headers) and the client plugin that wraps every request header.
 */
package com.avast.mobile.ktor.vaar

internal const val VAAR_VERSION = "0"

internal const val VAAR_HEADER_PREFIX = "Vaar-Header-"

/**
 * Client plugin that, once the body is encoded, sends every request header as a Vaar header
 * (Vaar-Header-<name>) and adds Vaar-Version.
 */
public val VaarHeadersPlugin: io.ktor.client.plugins.api.ClientPlugin<Unit> =
    io.ktor.client.plugins.api.createClientPlugin("VaarHeadersPlugin") {
        on(io.ktor.client.plugins.api.SendingRequest) { request, _ ->
            val vaarHeaders = VaarHeadersTranslator.toVaarHeaders(request.headers)
            request.headers.clear()
            request.headers.appendAll(vaarHeaders.build())
        }
    }
