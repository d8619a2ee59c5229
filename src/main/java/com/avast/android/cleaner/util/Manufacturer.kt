/*
 * Each constant matches Build.MANUFACTURER ignoring case, so a reported "samsung" makes SAMSUNG
 * active.
 */
package com.avast.android.cleaner.util

import android.os.Build

enum class Manufacturer {
    HUAWEI,
    SAMSUNG,
    XIAOMI;

    fun isActive(): Boolean {
        return Build.MANUFACTURER.equals(name, ignoreCase = true)
    }
}
