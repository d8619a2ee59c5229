/*
 * Pairs a screen request key result with its screen type.
 */
package com.avast.android.campaigns

data class TypedScreenRequestKeyResult(
    val type: ScreenType,
    val screenRequestKeyResult: ScreenRequestKeyResult,
)
