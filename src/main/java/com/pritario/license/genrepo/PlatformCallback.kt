/*
 * Declares the host-side contract that the license repository calls. It covers logging, app and
 * platform facts, license binding and stored state, secure storage, account tokens, SPOC
 * registration collection and the Oxygen binding. One implementation lives in the companion object.
 * setCallback must be called exactly once before getCallback is used, because getCallback throws
 * until then and a second setCallback also throws. Provider forwards its interface calls to this
 * registered instance.
 */
package com.pritario.license.genrepo

interface PlatformCallback {
    fun logError(message: String)

    fun getAppVersion(): String

    fun getPlatformName(): String

    fun getStaticProperties(): StaticProperties

    fun bindLicense(psn: String, accountGuid: String, productSku: String, licenseId: String)

    suspend fun getSingularDeviceIds(): Map<String, Any?>

    /**
     * The lifecycle methods return an untyped Any?, so callers must know what the implementation
     * hands back.
     */
    suspend fun loadLicenseState(): Any?

    suspend fun clearLicenseState(): Any?

    suspend fun initialize(): Any?

    suspend fun syncLicense()

    /** Reads a securely stored string, or defaultValue when the key is absent. */
    suspend fun checkAccount(id: String, name: String?): String?

    suspend fun saveSecureString(id: String, value: String)

    suspend fun removeSecureKey(key: String)

    suspend fun getAccessToken(service: String): String

    suspend fun saveAccount(accountId: String, idp: String, username: String, firstName: String, lastName: String, tokenSet: String, psn: String): Boolean

    suspend fun getAccountGuid(): String?

    /**
     * Results come back through callback.onRegistration rather than as a return value, so they
     * may arrive during or after this call. Provider.getSpocFlow turns them into a Flow.
     */
    suspend fun getSpocBump(registrationList: List<SpocRegistration>, callback: SpocCallback)

    suspend fun bindOxygen(accountGuid: String, productSku: String, psn: String, feid: String, region: String): Boolean

    companion object {
        // Holds the process-wide instance; it stays null until setCallback runs.
        private var callback: PlatformCallback? = null

        // Throws IllegalStateException instead of returning null, so every forwarding call fails
        // fast when nothing is registered.
        fun getCallback(): PlatformCallback {
            return callback ?: throw IllegalStateException("PlatformCallback instance is not set.")
        }

        fun setCallback(platformCallback: PlatformCallback) {
            // Rejects a second registration, so the first instance set stays in place; this
            // companion offers no call that clears it.
            if (callback != null) {
                throw IllegalStateException("PlatformCallback instance is already set.")
            }
            callback = platformCallback
        }
    }
}
