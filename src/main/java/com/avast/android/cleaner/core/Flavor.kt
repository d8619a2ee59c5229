/*
 * Fixed build flags read as constants. isSupported works out to false because neither isPremium
 * nor isCustom is true. @JvmStatic gives Java callers static getters for isTest, isInternal and
 * isRelease.
 */
package com.avast.android.cleaner.core

object Flavor {
    val isSupported: Boolean
        get() = (isPremium || isCustom) && (isNortonBuild || isTest)

    val isPremium: Boolean
        get() = false

    val isCustom: Boolean
        get() = false

    @JvmStatic
    val isTest: Boolean
        get() = false

    @JvmStatic
    val isInternal: Boolean
        get() = false

    @JvmStatic
    val isRelease: Boolean
        get() = true

    val brand: String
        get() = "norton"

    val variant: String
        get() = "default"

    val isNortonBuild: Boolean
        get() = true

    /** A build of the other brand than the Norton one, whose screens swap some theme colours. */
    fun isSecondaryFlavor(): Boolean = !isNortonBuild

    val isInternalOrQa: Boolean
        get() = isInternal || isTest

    // The Norton licences cover several devices, and a lost licence does not restart the app.
    fun isMultiDeviceSupported(): Boolean = isNortonBuild

    val restartsAppOnLicenseLoss: Boolean
        get() = false
}
