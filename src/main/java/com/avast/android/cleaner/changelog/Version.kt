/*
 * Each constant carries a month, a year and a version label, listed newest first by year and
 * month, from 3/2024 down to 10/2022.
 */
package com.avast.android.cleaner.changelog

enum class Version(val versionMonth: Int, val versionYear: Int, val version: String) {
    TWENTYFOUR_FIVE(3, 2024, "24.05"),
    TWENTYTHREE_TWENTYONE(10, 2023, "23.21"),
    TWENTYTHREE_EIGHTEEN(9, 2023, "23.18"),
    SIX_TEN(6, 2023, "6.10"),
    SIX_EIGHT(1, 2023, "6.8"),
    SIX_SEVEN(12, 2022, "6.7"),
    SIX_SIX(10, 2022, "6.6")
}
