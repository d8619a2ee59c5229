/*
 * Bundles a token set with its refresh lifetime, endpoint, machine id and user agent, and converts
 * the bundle to and from JSON with the shared Gson from Provider. Assigning a new oidcTokenInfo
 * from inside the module stamps lastRefreshTimestamp with the current clock. Gson parsing sets the
 * fields directly, so it restores the stored timestamp instead of stamping a new one. Equality and
 * hashing cover the five constructor values but not the timestamp, so two copies that differ only
 * in refresh time compare equal.
 */
package com.evtevo.authenticator.oidctoken

import com.google.gson.JsonSyntaxException
import com.google.gson.annotations.SerializedName
import com.evtevo.authenticator.LH

class OidcInfo constructor(oidcTokenInfo: OidcTokenInfo, refreshTokenLifetime: Long, configOrTokenEndPoint: String, machineId: String, userAgent: String?) {
    @SerializedName("oidc_tokens")
    var oidcTokenInfo: OidcTokenInfo = oidcTokenInfo
        internal set(value) {
            field = value
            // Only assignments made after construction reach this setter, because the constructor
            // value is set through the property initializer.
            this.lastRefreshTimestamp = System.currentTimeMillis()
        }

    @SerializedName("refresh_token_lifetime")
    val refreshTokenLifetime = refreshTokenLifetime

    @SerializedName("oidc_config_or_token_endpoint")
    val configOrTokenEndPoint: String = configOrTokenEndPoint

    @SerializedName("machine_id")
    val machineId: String = machineId

    @SerializedName("user_agent")
    val userAgent: String? = userAgent

    @SerializedName("oidctokens_last_refresh_ts")
    var lastRefreshTimestamp: Long = System.currentTimeMillis()
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OidcInfo) return false

        // lastRefreshTimestamp is not compared here, which matches hashCode, since it is also left
        // out there.
        if (this.oidcTokenInfo != other.oidcTokenInfo) return false
        if (this.refreshTokenLifetime != other.refreshTokenLifetime) return false
        if (this.configOrTokenEndPoint != other.configOrTokenEndPoint) return false
        if (this.machineId != other.machineId) return false
        if (this.userAgent != other.userAgent) return false

        return true
    }

    override fun hashCode(): Int {
        var result = this.oidcTokenInfo.hashCode()
        result = 31 * result + this.refreshTokenLifetime.hashCode()
        result = 31 * result + this.configOrTokenEndPoint.hashCode()
        result = 31 * result + this.machineId.hashCode()
        result = 31 * result + (this.userAgent?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "OidcInfo(" +
                "oidcTokenInfo=$oidcTokenInfo, " +
                "refreshTokenLifetime=$refreshTokenLifetime, " +
                "configOrTokenEndPoint=$configOrTokenEndPoint, " +
                "machineId=$machineId, " +
                "userAgent=$userAgent" +
                ")"
    }

    fun toJson(): String {
        // The serialization-only exclusion strategy drops the @Provider.Exclude fields of the
        // nested token info, such as access_token, from this output.
        return Provider.getInstance().createGson().toJson(this)
    }

    companion object {
        fun fromJson(json: String?): OidcInfo? {
            return try {
                Provider.getInstance().createGson().fromJson(json, OidcInfo::class.java)
            } catch (e: JsonSyntaxException) {
                LH.oidcTokensLog.error(e, "Error converting json to OidcInfo class")
                null
            }
        }
    }
}
