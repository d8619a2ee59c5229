/*
 * Strips non-word characters, or everything except digits and dots, e.g. "$4.99" to "4.99".
 */
package com.pritario.licensing.analytics

fun String.removeNonWordChars(): String =
    this.replace(Regex("\\W"), "")

fun String.keepNumericChars(): String =
    this.replace(Regex("[^\\d.]"), "")
