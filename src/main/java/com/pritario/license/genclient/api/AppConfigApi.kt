/*
 * Reads the ETag value from HTTP headers and brings it into a normalized form.
 */
package com.pritario.license.genclient.api

import io.ktor.http.Headers
import io.ktor.http.HttpHeaders

internal fun etagFromHeaders(headers: Headers): String? = headers.readETag()

/** Normalize stored ETag (strip weak prefix and quotes, replace ':' and '.' with '_') */
internal fun normalizeEtag(etag: String): String = etag.sanitizeETag()

/**
 * Returns null when the headers have no ETag.
 */
private fun Headers.readETag(): String? = this[HttpHeaders.ETag]?.sanitizeETag()

/**
 * For W/"v1.2:3" the text between the first two quotes is v1.2:3, which becomes v1_2_3. A value
 * without quotes is kept whole before the replacements.
 */
private fun String.sanitizeETag(): String =
    this
        .substringAfter("\"")
        .substringBefore("\"")
        .replace(":", "_")
        .replace(".", "_")
