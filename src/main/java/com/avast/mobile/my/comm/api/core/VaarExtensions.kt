/*
 * Reads the Vaar-Status response header as an integer and sorts Ktor responses into Vaar success
 * or error by its value.
 */
package com.avast.mobile.my.comm.api.core

import io.ktor.client.statement.HttpResponse

const val VAAR_HEADER_STATUS = "Vaar-Status"

/**
 * Gives null both when the header is missing and when its value is not an integer, such as "abc".
 */
fun HttpResponse.parseVaarStatus(): Int? = headers[VAAR_HEADER_STATUS]?.toIntOrNull()

// A missing Vaar-Status header counts as an error; only status 0 is success.
fun HttpResponse.isVaarError(): Boolean = parseVaarStatus().let { it == null || it != 0 }

/**
 * Exact negation of isVaarError: true only when the header parses to 0.
 */
fun HttpResponse.isVaarSuccess(): Boolean = parseVaarStatus().let { it != null && it == 0 }
