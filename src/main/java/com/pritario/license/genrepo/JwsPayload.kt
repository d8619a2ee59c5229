/*
 * Decodes a JWS payload into a model with the lenient settings of JwsGetPayloadJsonBuilder.
 */
package com.pritario.license.genrepo

import kotlinx.serialization.json.Json

internal val jwsPayloadJson = Json { JwsGetPayloadJsonBuilder(this) }

internal inline fun <reified T> Jws.getPayload(): Result<T> =
    runCatching { jwsPayloadJson.decodeFromString<T>(payload) }
