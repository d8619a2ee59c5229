/*
 * Caches the messaging server URL in private shared preferences and returns it, falling back to a
 * built-in default when nothing is stored.
 */
package com.avast.android.feed.remoteconfig

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import javax.inject.Singleton

@Singleton
class Settings(context: Context) {

    private val preferences: SharedPreferences =
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    /**
     * Returns cached messaging server URL.
     */
    fun getImpServer(): String {
        // The elvis operator only satisfies the nullable return type, because the default passed
        // to getString is non-null.
        return preferences.getString(KEY_IMP_SERVER, DEFAULT_IMP_SERVER) ?: ""
    }

    /**
     * Saves cached messaging server URL.
     */
    fun saveRemoteConfig(remoteConfigBundle: Bundle) {
        val editor = preferences.edit()
        // A bundle without the key leaves the earlier cached value in place. A null value removes
        // the entry, so reads return the default again.
        if (remoteConfigBundle.containsKey("IpmServer")) {
            editor.putString(
                KEY_IMP_SERVER,
                remoteConfigBundle.getString("IpmServer")
            )
        }
        // apply updates memory at once and writes to disk in the background.
        editor.apply()
    }

    private companion object {
        private const val DEFAULT_IMP_SERVER = "https://feed-server.example"

        private const val FILE_NAME = "feed_config.prefs"

        private const val KEY_IMP_SERVER = "imp_server"
    }
}
