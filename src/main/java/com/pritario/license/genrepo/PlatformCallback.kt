/*
 * Declares the host-side contract that the license repository calls. It covers logging, app and
 * platform facts, license binding and stored state, product-instance, account and license network
 * calls, and SPOC registration collection. One implementation lives in the companion object.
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

    suspend fun loadLicenseState(): LicenseProviderState

    suspend fun shutdown()

    suspend fun checkAccount(psn: String, networkId: String): NetworkResult<AccountNotification>

    suspend fun updateProductInstance(
        psn: String,
        accountGuid: String,
        productSku: String,
        licenseId: String,
        networkId: String,
        networkIdentifier: String,
        productVersion: String,
    ): NetworkResult<ProductInstanceDao.Data>

    suspend fun registerProduct(
        psn: String,
        productSku: String,
        licenseId: String,
        networkId: String,
        networkIdentifier: String,
    ): NetworkResult<ProductInstanceDao.Data>

    /**
     * Results come back through callback.onSpocRegistration rather than as a return value, so they
     * may arrive during or after this call. Provider.getSpocFlow turns them into a Flow.
     */
    suspend fun collectSpocRegistrations(spocRegistrations: List<SpocRegistration>, callback: SpocCallback)

    /**
     * The lifecycle and sync methods return an untyped Any?, so callers must know what the
     * implementation hands back.
     */
    suspend fun initialize(): Any?

    suspend fun cleanup(): Any?

    suspend fun renewLicense(psn: String, networkId: String)

    suspend fun fetchLicense(licenseId: String): NetworkResult<ProductInstanceDao.Data?>

    suspend fun syncLicense(): Any?

    suspend fun removeLicense(licenseId: String)

    suspend fun clearLicenseState(): Any?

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
