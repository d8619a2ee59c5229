/*
 * Creates in one place the platform objects and settings the region locator needs.
 */
package com.pritario.regionlocator

import android.content.Context
import android.telephony.TelephonyManager
import com.android.volley.RequestQueue
import com.android.volley.toolbox.BasicNetwork
import com.android.volley.toolbox.DiskBasedCache
import com.android.volley.toolbox.HurlStack
import com.lanretro.propertymanager.PropertyManager
import java.io.File
import java.util.Locale

@Suppress("UNUSED")
internal object Provider {

    fun getStaticSettings() = PropertyManager().createStaticSettings()

    /**
     * Index 0 is the first, highest-priority locale in the current configuration.
     */
    fun getDeviceLocale(context: Context): Locale = context.resources.configuration.locales[0]

    fun getTelephonyManager(context: Context) =
        context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

    fun createPreferences(context: Context) = Preferences(context)

    /**
     * Builds a queue with a disk cache under the app's cache directory and a single network
     * thread, so its requests run one at a time.
     */
    fun createRequestQueue(context: Context): RequestQueue {
        return RequestQueue(
            DiskBasedCache(File(context.cacheDir, "volley")),
            BasicNetwork(HurlStack()),
            1
        )
    }
}
