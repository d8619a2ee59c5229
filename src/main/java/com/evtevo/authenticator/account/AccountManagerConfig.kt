/*
 * Reads and writes library settings in the shared CrossAppSso preferences, falling back to
 * PropertyManager values where a preference is unset. Every getter rereads the preferences, so
 * writes made through setMachineId or addTrustedKeys are seen at once by any instance. Trusted
 * keys are stored as a set of Base64 strings.
 */
package com.evtevo.authenticator.account

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import com.lanretro.propertymanager.PropertyManager

class AccountManagerConfig(private val mCtx: Context) {
    val machineId: String
        get() = prefs.getString("MachineId", "")!!

    val trustedKeys: List<ByteArray>
        get() {
            // An absent entry yields an empty list; otherwise each stored string is decoded back
            // to its key bytes.
            val trustedKeysStringSet = prefs.getStringSet("TrustedKeys", HashSet<String>())!!
            return trustedKeysStringSet.mapTo(ArrayList(trustedKeysStringSet.size)) {
                Base64.decode(it, Base64.DEFAULT)
            }
        }

    val ssoHostName: String
        get() {
            val default = propertyManager.getProperty("cas.rest.uri.hostname")
                ?: "https://login.example"
            // Precedence: a stored ssoHostName, then the cas.rest.uri.hostname property, then the
            // built-in host.
            return prefs.getString("ssoHostName", default)!!
        }

    val userAgent: String
        get() = prefs.getString("UserAgent", propertyManager.getUserAgent()) ?: ""

    private val prefs: SharedPreferences by lazy { Provider.getInstance().getCrossAppPrefs(mCtx) }

    private val propertyManager: PropertyManager by lazy { Provider.getInstance().propertyManager }

    init {
        // Runs on each construction, before the lazy propertyManager is first read.
        PropertyManager.initialize(mCtx)
    }

    fun setMachineId(value: String) {
        prefs.edit().let {
            it.putString("MachineId", value)
            it.apply()
        }
    }

    fun addTrustedKeys(pubKeyList: List<ByteArray>) {
        // The keys are copied into a new set because the set returned by getStringSet must not be
        // changed in place.
        val trustedKeysStringSet = LinkedHashSet<String>()
        val currentTrustedKeys = prefs.getStringSet("TrustedKeys", HashSet<String>())!!
        trustedKeysStringSet.addAll(currentTrustedKeys)
        val origSize = trustedKeysStringSet.size

        for (key in pubKeyList) {
            val value = Base64.encodeToString(key, Base64.DEFAULT)
            trustedKeysStringSet.add(value)
        }

        // Writes only when at least one new key was added. An empty list, or keys already stored,
        // leaves the preferences untouched.
        if (origSize != trustedKeysStringSet.size) {
            prefs.edit().putStringSet("TrustedKeys", trustedKeysStringSet).apply()
        }
    }

    companion object
}
