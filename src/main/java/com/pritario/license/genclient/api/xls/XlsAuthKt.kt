/*
 * Hashes the UTF-8 bytes of a string with okio's SHA-256 and returns the 32-byte digest.
 */
package com.pritario.license.genclient.api.xls

import okio.ByteString.Companion.encodeUtf8

fun String.sha2562(): ByteArray = encodeUtf8().sha256().toByteArray()
