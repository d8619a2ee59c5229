/*
 * Constants for header translation: the Vaar-Version value and the prefix that marks wrapped
 * headers.
 */
package com.avast.mobile.ktor.vaar

internal const val VAAR_VERSION = "0"

internal const val VAAR_HEADER_PREFIX = "Vaar-Header-"
