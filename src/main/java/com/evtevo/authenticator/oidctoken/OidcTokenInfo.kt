/*
 * Holds one OIDC token set and converts it to and from JSON with Provider's Gson. Fields marked
 * @Provider.Exclude (access token, auto-login code, expiry) are dropped when writing but still
 * read when parsing. As a result, toJson followed by fromJson keeps only the refresh token, id
 * token and legacy flag, and the other fields come back as empty strings.
 */
package com.evtevo.authenticator.oidctoken

import android.util.Log
import com.google.gson.JsonSyntaxException
import com.google.gson.annotations.SerializedName
import java.util.concurrent.TimeUnit

class OidcTokenInfo {

    @Provider.Exclude
    @SerializedName("access_token")
    var accessToken: String = ""

    @SerializedName("refresh_token")
    var refreshToken: String = ""

    @SerializedName("id_token")
    var idToken: String = ""

    @Provider.Exclude
    @SerializedName("auto_login_code")
    var autoLoginCode: String = ""
        private set

    @Provider.Exclude
    @SerializedName("expires_in")
    var expiresIn: String = ""
        private set

    @SerializedName("use_legacy")
    var useLegacy: Boolean = false
        private set

    /**
     * accessToken and expiresIn default to empty strings, which is also what the no-argument
     * constructor leaves them as.
     */
    constructor(idToken: String, refreshToken: String, accessToken: String = "", expiresIn: String = "") {
        this.idToken = idToken
        this.refreshToken = refreshToken
        this.accessToken = accessToken
        this.expiresIn = expiresIn
    }

    /**
     * Gson can build instances through this constructor, so fields missing from the JSON keep
     * their empty-string and false defaults.
     */
    constructor()

    /**
     * A single legacy string fills all three token slots, and useLegacy marks the set as legacy.
     */
    constructor(legacyToken: String) {
        this.idToken = legacyToken
        this.refreshToken = legacyToken
        this.accessToken = legacyToken
        // legacy tokens effectively never expire; half of Long.MAX_VALUE keeps the seconds value far from overflow
        this.expiresIn = (Long.MAX_VALUE / 2 / TimeUnit.SECONDS.toMillis(1)).toString()
        this.useLegacy = true
    }

    fun toJson(): String {
        return Provider.getInstance().createGson().toJson(this)
    }

    companion object {
        fun fromJson(json: String?): OidcTokenInfo? {
            return try {
                Provider.getInstance().createGson().fromJson(json, OidcTokenInfo::class.java)
            } catch (e: JsonSyntaxException) {
                // Malformed JSON is logged and yields null rather than an exception.
                Log.d("auth.OidcTokenInfo", "Error converting json to OidcTokenInfo class", e)
                null
            }
        }
    }
}
