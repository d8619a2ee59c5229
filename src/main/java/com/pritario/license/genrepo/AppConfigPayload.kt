package com.pritario.license.genrepo

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * [AppConfigPayload] holds a Base64-encoded SHA-256 value,
 * serialized under the "Base64SHA256File" key.
 */
@Serializable
internal data class AppConfigPayload(
  @SerialName("Base64SHA256File")
  val base64Sha256File: String
)
