/*
 * Holds one parsed "name=value" token, and its flags record whether the name is offerSku or
 * offerId, compared exactly and case-sensitively.
 */
package com.avast.android.campaigns.internal.web

internal data class Variable(
    val name: String,
    val value: String
) {
    val isOfferSku: Boolean = name == "offerSku"
    val isOfferId: Boolean = name == "offerId"

    companion object {
        // Strips the optional "@#(" and ")#@" markers and splits the rest into name and value
        fun parse(s: String): Variable {
            val trimStart = if (s.startsWith("@#(")) 3 else 0
            val trimEnd = if (s.endsWith(")#@")) 3 else 0

            val trimmed = s.substring(trimStart, s.length - trimEnd)
            // Only the first two parts are kept: "a=b=c" gives value "b", and "a" with no "="
            // gives an empty value.
            val parts = trimmed.split("=").toTypedArray()
            return Variable(
                name = parts[0],
                value = if (1 < parts.size) parts[1] else ""
            )
        }
    }
}
