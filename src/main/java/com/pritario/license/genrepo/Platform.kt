/*
 * Reports device and locale facts for the Android platform. The platform name is fixed, and
 * manufacturer, model and fingerprint come from Build. The files path, first configured locale and
 * screen density come from the application context that the android Provider returns. The
 * default-locale getters read the JVM default Locale, which need not match the first locale in the
 * app's resource configuration.
 */
package com.pritario.license.genrepo

import android.os.Build
import java.util.Locale

class Platform {
    fun getPlatformName(): String = "Android"

    fun getManufacturer(): String = Build.MANUFACTURER

    fun getModel(): String = Build.MODEL

    fun getFingerprint(): String = Build.FINGERPRINT

    fun getFilesDirPath(): String =
        com.pritario.license.genrepo.android.applicationContext.filesDir.absolutePath

    fun getDefaultLanguage(): String {
        return Locale.getDefault().language
    }

    fun getDefaultCountry(): String {
        return Locale.getDefault().country
    }

    fun getLocaleCountry(): String {
        // locales.get(0) is the highest-priority locale in the resource configuration; the JVM
        // default Locale can be set apart from it.
        return com.pritario.license.genrepo.android.applicationContext.resources.configuration.locales.get(0).country
    }

    fun getLocaleLanguage(): String {
        return com.pritario.license.genrepo.android.applicationContext.resources.configuration.locales.get(0).language
    }

    // Maps the screen density to a bucket from 1 to 4
    fun getDensityBucket(): Int {
        val dpi = com.pritario.license.genrepo.android.applicationContext.resources.displayMetrics.densityDpi
        // For example, a densityDpi of 320 falls in 240..<480 and gives 2, and 640 or more gives
        // 4. A negative value matches no range and also gives 4.
        return when {
            dpi in 0..<240 -> 1
            dpi in 240..<480 -> 2
            dpi in 480..<640 -> 3
            else -> 4
        }
    }
}
