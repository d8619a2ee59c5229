/*
 * Convenience checks that delegate to Manufacturer.isActive for each listed device maker.
 */
package com.avast.android.cleaner.util

object ManufacturerUtil {

    fun isHuawei(): Boolean {
        return Manufacturer.HUAWEI.isActive()
    }

    fun isSamsung(): Boolean {
        return Manufacturer.SAMSUNG.isActive()
    }

    fun isXiaomi(): Boolean {
        return Manufacturer.XIAOMI.isActive()
    }
}
