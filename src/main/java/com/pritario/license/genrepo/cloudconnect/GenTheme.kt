/*
 * Maps each theme id to the theme name used with cloud connect.
 */
package com.pritario.license.genrepo.cloudconnect

enum class GenTheme(
    val genThemeId: String,
    val cloudConnectGenTheme: String,
) {
    GARDANET("gardanet", "gardanet166465"),
    BTEE("btee", "ee17523"),
    AVAST("avastGreenDark", "omnidark");

    companion object {
        /**
         * Returns null for an unknown id. Matching is exact and case-sensitive.
         */
        fun fromThemeId(themeId: String) = GenTheme.entries.firstOrNull { it.genThemeId == themeId }
    }
}
