/*
 * Country codes count as valid by length alone, 2 or 3 characters such as "US" or "USA", with no
 * check on letters.
 */
@file:JvmName("RegionLocatorKt")

package com.pritario.regionlocator

internal val String.isValidCountryCode: Boolean
    get() = hasCodeLength(this)


private fun hasCodeLength(code: String) = code.length == 2 || code.length == 3
