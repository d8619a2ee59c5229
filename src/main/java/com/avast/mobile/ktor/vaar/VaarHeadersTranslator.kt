/*
 * Converts Ktor headers between a plain form and a form where names carry the Vaar-Header- prefix.
 * Each name keeps one value.
 */
package com.avast.mobile.ktor.vaar

import io.ktor.http.Headers
import io.ktor.http.HeadersBuilder

public object VaarHeadersTranslator {
    public fun fromVaarHeaders(vaarHeaders: Headers): HeadersBuilder = HeadersBuilder().apply {
        vaarHeaders.names().forEach { key ->
            val value = vaarHeaders[key] ?: ""
            if (key.startsWith(VAAR_HEADER_PREFIX)) {
                // Vaar-Header-Accept becomes Accept. Unprefixed names pass through unchanged.
                append(key.substring(VAAR_HEADER_PREFIX.length), value)
            } else {
                append(key, value)
            }
        }
    }

    public fun toVaarHeaders(headers: HeadersBuilder): HeadersBuilder =
        HeadersBuilder().apply {
            headers.names().forEach { key ->
                val value = headers[key] ?: ""

                if (!key.startsWith(VAAR_HEADER_PREFIX)) {
                    // A name that already has the prefix is not wrapped again, so wrapping twice
                    // gives the same result.
                    append(VAAR_HEADER_PREFIX + key, value)
                } else {
                    append(key, value)
                }
            }

            // The version header is added after the loop. If the input already contains
            // Vaar-Version, it ends up with two values.
            append("Vaar-Version", VAAR_VERSION)
        }
}
