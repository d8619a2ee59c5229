/*
 * Holds debug flags that only this object can set, and turns a Bundle into one debug log line.
 */
package eu.inmite.android.fw.utils

import android.os.Bundle
import eu.inmite.android.fw.DebugLog
import java.util.Locale

object DebugUtil {
    var enabled: Boolean = false
        private set

    var logging = false
        private set

    var flag = false
        private set

    var verbose = false
        private set

    var trace = false
        private set

    /**
     * lazyDefault runs once, on the first isDebugLazy call; after that the cached result (false as
     * written) is returned.
     */
    private val lazyDebug = lazy { lazyDefault() }

    private fun lazyDefault(): Boolean
    {
        return false
    }

    fun isDebugLazy() = lazyDebug.value


    fun logBundle(messagePrefix: String, bundle: Bundle?) {
        // This returns before anything is built, so below DEBUG the DebugLog callbacks don't get
        // this message either, unlike a direct DebugLog.debug call.
        if (!DebugLog.isLoggable(DebugLog.Level.DEBUG))
            return

        val messageSuffix: String

        if (bundle == null)
            messageSuffix = "bundle is null"
        else
        {
            var bundleContent: String = ""
            for (key in bundle.keySet())
            {
                // Example: keys a=1 and b=2 give "bundle [a: 1, b: 2]", and an empty bundle gives
                // "bundle []".
                if (bundleContent.isNotEmpty()) // not first pair
                {
                    bundleContent += ", "
                }
                bundleContent += "$key: ${bundle[key]}"
            }
            messageSuffix = "bundle [$bundleContent]"
        }
        DebugLog.debug("$messagePrefix - $messageSuffix")
    }

    var initialized = true
        private set
    var ready = true
        private  set
    @JvmStatic var messagePrefix = ""
        private set
    /**
     * Read once when the object is first used, so later changes to the default locale are not seen
     * here.
     */
    var locale: Locale = Locale.getDefault()
        private set

    /**
     * True under Robolectric, whose simulated device reports the build fingerprint "robolectric".
     */
    val isRunningUnderTest: Boolean
        get() = "robolectric" == android.os.Build.FINGERPRINT

    /**
     * A previous-version name that overrides the stored one when an upgrade is debugged; this
     * build has no such override, so it is empty and AppVersionUtil falls back to the settings.
     */
    fun previousVersionNameOverride(): String = ""
}
