/*
 * Sets a JsonBuilder to skip unknown keys and parse leniently, the settings the JWS parsers build
 * inline.
 */
package com.pritario.license.genrepo

import kotlinx.serialization.json.JsonBuilder

object JwsGetPayloadJsonBuilder : (JsonBuilder) -> Unit {

    override operator fun invoke(builder: JsonBuilder) {
        with(builder) {
            ignoreUnknownKeys = true
            isLenient = true
        }
    }
}
