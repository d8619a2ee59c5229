/*
 * Wraps Firebase Remote Config for one named Firebase app per instance, and the companion map
 * caches one instance per app name. When an instance is built, it applies a fetch interval and a
 * fetch timeout read from PropertyManager, falling back to 12 hours and 1 minute. fetchAndActivate
 * starts the Firebase task and, when that task succeeds with true, notifies the Observable's
 * observers with ACTIVATED. The getters read the currently active values, and image URLs get their
 * density suffix rewritten to match the device screen.
 */
package com.pritario.analytics.firebaseremoteconfig

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue
import com.lanretro.propertymanager.PropertyManager
import com.lanretro.symlog.SymLog
import java.util.Observable
import java.util.concurrent.TimeUnit

class FirebaseRemoteConfigFetcher private constructor(private val firebaseAppName: String) : Observable() {
    private val remoteConfig = Provider.instance.getRemoteConfig(firebaseAppName)

    enum class RemoteConfigEvent {
        FETCHED, ACTIVATED
    }

    companion object {
        private val instances = mutableMapOf<String, FirebaseRemoteConfigFetcher>()
        /**
         * The default argument looks up the default FirebaseApp's name at call time, so calling
         * without a name needs a default app to exist.
         */
        fun getInstance(firebaseAppName: String = FirebaseApp.getInstance().name) = if (instances.containsKey(firebaseAppName)) instances[firebaseAppName]!! else {
            instances[firebaseAppName] = FirebaseRemoteConfigFetcher(firebaseAppName)
            instances[firebaseAppName]!!
        }
    }

    init {
        remoteConfig.setConfigSettingsAsync(buildSettings(PropertyManager()))
    }

    private fun buildSettings(propertyManager: PropertyManager): FirebaseRemoteConfigSettings {
        return FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(propertyManager.minimumFetchIntervalInSeconds)
                .setFetchTimeoutInSeconds(propertyManager.fetchTimeoutInSeconds)
                .build()
    }

    private val PropertyManager.fetchTimeoutInSeconds
        get() = getLongProperty(
                this,
                "remoteconfig.fetch.timeout.in.seconds",
                TimeUnit.MINUTES.toSeconds(1))

    private val PropertyManager.minimumFetchIntervalInSeconds
        get() = getLongProperty(
                this,
                "remoteconfig.minimum.fetch.interval.in.seconds",
                TimeUnit.HOURS.toSeconds(12))

    private fun getLongProperty(
            propertyManager: PropertyManager,
            propertyName: String,
            default: Long
    ): Long {
        // A property that is missing or not a valid long, such as "abc", falls back to the given
        // default.
        return propertyManager.getProperty(propertyName)?.toLongOrNull() ?: default
    }

    fun fetchAndActivate(): Task<Boolean> = remoteConfig.fetchAndActivate().apply {
        val listener: (Boolean) -> Unit = this@FirebaseRemoteConfigFetcher::notifyActivated
        addOnSuccessListener { listener(it) }
    }

    /**
     * Observers hear only a true result, which means new values were activated; false becomes null
     * and sends nothing. setChanged must run before notifyObservers, or Observable skips the
     * notification.
     */
    private fun notifyActivated(isActivated: Boolean) = isActivated.takeIf { it }?.apply {
        setChanged()
        notifyObservers(RemoteConfigEvent.ACTIVATED)
    }

    fun getBoolean(key: String) = remoteConfig.getBoolean(key)

    fun getStringValue(key: String): String = remoteConfig.getString(key)

    fun getValue(key: String): FirebaseRemoteConfigValue = remoteConfig.getValue(key)

    fun getDensityImageUrl(context: Context, key: String) = remoteConfig.getString(key).run {
        // A blank value returns an empty string without going through validation or logging.
        if (isBlank()) "" else resolveImageUrl(this, context.resources.displayMetrics.densityDpi)
    }

    // Swaps the density suffix in the image URL for the one matching the device screen.
    fun resolveImageUrl(url: String, deviceDensityDpi: Int)
            = url.let {
        // Only https URLs ending in _Android plus 1x, 1.5x, 2x, 3x or 4x, then .jpg or .png, are
        // accepted; anything else is logged and yields an empty string.
        if (!Regex("^https://.+_Android(1|1\\.5|2|3|4)x\\.(jpg|png)\$").matches(url)) {
            SymLog.e("FirebaseRemoteConfigFetcher", "Invalid image URL $url")
            ""
        } else {
            // The dpi picks a bucket: 320 falls in 240 until 480 and gives 2x, so
            // "..._Android1x.png" becomes "..._Android2x.png". Values of 640 and above, and
            // negative values, reach the else branch and get 4x.
            val sourceDensity = when (deviceDensityDpi) {
                in 0 until 160 -> "1x"
                in 160 until 240 -> "1.5x"
                in 240 until 480 -> "2x"
                in 480 until 640 -> "3x"
                else -> "4x"
            }

            // Every match in the URL is replaced, not only the final suffix.
            Regex("_Android(1|1\\.5|2|3|4)x").replace(url, "_Android$sourceDensity")
        }

    }
}
