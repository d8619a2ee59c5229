/*
 * Models a JOSE header and parses it from JSON text, accepting only RS256 and an x5c that is
 * absent or non-empty.
 */
package com.pritario.license.genrepo

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
data class JoseHeader(
    val alg: String = "RS256",
    val x5c: ArrayList<String>? = null,
) {

    companion object {
        /**
         * Decoding errors and failed require checks are captured in the returned Result instead of
         * being thrown.
         */
        fun parseHeader(header: String): Result<JoseHeader> =
            runCatching {
                val json = Json {
                    ignoreUnknownKeys = true
                    // Lenient mode accepts relaxed JSON, and keys other than alg and x5c are
                    // dropped.
                    isLenient = true
                }

                json.decodeFromString(JoseHeader.serializer(), header).apply {
                    // A header with no alg key takes the default RS256 and passes this check.
                    require(alg == "RS256") { "unexpected alg=$alg" }
                    // Example: {"alg":"RS256","x5c":[]} fails here, while an absent x5c passes as
                    // null.
                    require(x5c == null || x5c.isNotEmpty()) { "unexpected x5c" }
                }
            }
    }
}
