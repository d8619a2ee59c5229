/*
 * Models the JWS General JSON form: one payload string carried with one or more protected-header
 * and signature pairs.
 */
package com.pritario.license.genrepo

import kotlinx.serialization.Serializable

/**
 * General JWS Serialization
 *
 */
@Serializable
internal data class JwsGeneral(
    val payload: String,
    val signatures: List<Signature>
) {
    @Serializable
    data class Signature(
        val `protected`: String,
        val signature: String
    )
}
