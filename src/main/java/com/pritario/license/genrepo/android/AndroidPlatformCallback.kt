/*
 * Implements the platform and theme callbacks by handing each call to shared services reached
 * through Provider: the account manager, the oxygen client, secure preferences, SPOC, remote
 * logging and machine identifiers. The secure preference store is built lazily on first use and
 * then reused by checkAccount, saveSecureString and removeSecureKey. Callback-style APIs are
 * turned into suspend functions: the access-token query through suspendCancellableCoroutine and
 * SPOC registration through callbackFlow.
 */
package com.pritario.license.genrepo.android

import com.avast.android.ui.R
import com.avast.android.ui.utils.AttrsUtils
import com.pritario.license.genrepo.PlatformCallback
import com.pritario.license.genrepo.SpocCallback
import com.pritario.license.genrepo.SpocRegistration
import com.pritario.license.genrepo.StaticProperties
import com.pritario.license.genrepo.ThemeCallback
import com.pritario.license.logger.LH
import com.evtevo.authenticator.account.Account
import com.evtevo.authenticator.oidctoken.OidcTokenInfo
import com.evtevo.authenticator.oidctoken.OidcTokens
import com.evtevo.securecache.SecureSharedPreference
import com.lanretro.android.machineidentifier.InstallIdentifier
import com.lanretro.android.machineidentifier.MachineIdentifier
import com.lanretro.spoc.SPOC
import java.util.Date
import kotlin.coroutines.resume
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.suspendCancellableCoroutine
import android.content.Context
import android.content.pm.PackageManager
import com.lanretro.propertymanager.PropertyManager

class AndroidPlatformCallback: PlatformCallback, ThemeCallback {
    /**
     * Creation waits until the first secure read or write, and Kotlin's default synchronized lazy
     * means concurrent first calls still build only one instance.
     */
    private val securePreferenceLazy = lazy { createSecurePreference() }
    private val securePreference: SecureSharedPreference get() = securePreferenceLazy.value
    private fun createSecurePreference() = Provider.createLicenseStorage(applicationContext)

    override suspend fun getSingularDeviceIds(): Map<String, Any?> {
        // Each key is replaced by its value property; if two keys map to the same value, mapKeys
        // keeps the entry that comes last.
        return Provider.singularAnalytics.getDeviceIds().mapKeys { (deviceId,_) -> deviceId.value }
    }

    override suspend fun loadLicenseState(): Any? {
        return Provider.oxygenClient.connect()
    }

    override suspend fun clearLicenseState(): Any? {
        return Provider.createRegionLocator(applicationContext).countryCode()
    }

    override suspend fun initialize(): Any? {
        val installIdentifier = InstallIdentifier()
        return installIdentifier.getInstallIdentifier()
    }

    override fun logError(message: String) {
        Provider.remoteLog.logThrowable(Exception(message))
    }

    override fun getThemeName(): String {
        return AttrsUtils.getThemeString(applicationContext, R.attr.themeName, "unknown")
    }

    override suspend fun syncLicense() {
        Provider.accountManager.clearAccount()
    }

    override suspend fun checkAccount(id: String, name: String?): String? {
        return securePreference.getStringAsync(id, name)
    }

    override suspend fun saveSecureString(id: String, value: String) {
        // The edit returned by putStringAsync takes effect only once applyAsync is called on it.
        securePreference.putStringAsync(id, value).applyAsync()
    }

    override suspend fun getAccessToken(service: String): String {
        // Suspends until the account manager calls back; expiry and failure both resume with an
        // empty string, so callers see "" rather than an exception in either case.
        return suspendCancellableCoroutine { cont ->
            val callback = object : OidcTokens.AccessTokenCallback {
                override fun onExpired() {
                    LH.licenseProviderLogger.logInfo("getAccessToken: token is invalid")
                    // The isActive check keeps a late or repeated callback from resuming a
                    // continuation that is already cancelled or resumed, which would otherwise
                    // throw.
                    if (cont.isActive) cont.resume("")
                }

                override fun onFailure() {
                    LH.licenseProviderLogger.logInfo("getAccessToken: access token failure")
                    if (cont.isActive) cont.resume("")
                }

                override fun onSuccess(accessToken: String) {
                    LH.licenseProviderLogger.logDebug("getAccessToken: access token success")
                    if (cont.isActive) cont.resume(accessToken)
                }
            }

            LH.licenseProviderLogger.logInfo("getAccessToken: scope=$service")
            val accountManager = Provider.accountManager
            accountManager.queryAccessToken(service, false, callback)
        }
    }

    override suspend fun saveAccount(accountId: String, idp: String, username: String, firstName: String, lastName: String, tokenSet: String, psn: String): Boolean {
        // A token set that fails to parse returns false before any account is built or saved.
        val oidcTokenInfo = OidcTokenInfo.fromJson(tokenSet) ?: return false
        // The save time comes from Provider.clock and is converted to a Date, because Account
        // takes a Date.
        val offsetDate = Provider.clock.instant()
        val date = Date.from(offsetDate)
        val account = Account(accountId, idp, username, firstName, lastName, date, psn)
        return Provider.accountManager.saveAccount(account, oidcTokenInfo)
    }

    override fun getAppVersion(): String {
        return MachineIdentifier.getInstance().machineId
    }

    override suspend fun removeSecureKey(key: String) {
        // As with saving, the removal takes effect only through applyAsync.
        securePreference.removeAsync(key).applyAsync()
    }

    override suspend fun getAccountGuid(): String? {
        // first() takes the account flow's current emission, and a null account gives a null GUID.
        val accountGuid = Provider.accountManager.accountFlow.first()
        return accountGuid?.accountGuid
    }

    override suspend fun getSpocBump(registrationList: List<SpocRegistration>, callback: SpocCallback) {
        // The flow never emits, so collect suspends until the calling coroutine is cancelled;
        // awaitClose then unregisters the SPOC callback, so registrations last exactly as long as
        // this call.
        callbackFlow<Unit> {
            val entityCallback = SPOC.Callback { entity, channel, bytes ->
                notifyEntity(callback, entity, channel, bytes)
            }
            val spoc = Provider.spoc
            // One shared callback is registered for every entity and channel pair, so all bumps
            // are routed through notifyEntity.
            registrationList.forEach { spoc.register(entityCallback, it.entity, it.channel) }
            awaitClose { unregisterCallback(spoc, entityCallback) }
        }.collect()
    }

    private fun notifyEntity(callback: SpocCallback, entity: String?, channel: Int, bytes: ByteArray?) {
        LH.licenseProviderLogger.logInfo("getSpocBump: entity=$entity")
        // Each bump is reported back as a new registration with the same entity and channel.
        callback.onRegistration(SpocRegistration(entity!!, channel))
    }

    private fun unregisterCallback(spoc: SPOC, notifyEntity: SPOC.Callback) {
        spoc.unregister(notifyEntity)
    }

    override fun getStaticProperties(): StaticProperties {
        val manager = Provider.propertyManager
        return createStaticProperties(manager, applicationContext)
    }

    override fun getPlatformName(): String {
        return MachineIdentifier.getInstance().androidIdHash
    }

    override fun bindLicense(psn: String, accountGuid: String, productSku: String, licenseId: String) {
        // The event is sent without a result being checked or returned.
        Provider.oxygenClient.syncLicenseAndMachine(psn, accountGuid, productSku, licenseId)
    }

    override suspend fun bindOxygen(accountGuid: String, productSku: String, psn: String, feid: String, region: String): Boolean {
        val result = Provider.oxygenClient.bindDevice(feid, psn, accountGuid, productSku, region)
        // A failure is sent to remote logging instead of being thrown, and the caller only sees
        // false.
        result.onFailure { Provider.remoteLog.logThrowable(it) }
        LH.licenseProviderLogger.logInfo("bindOxygen: result=$result")
        return result.isSuccess
    }
}

/*
 * Reads configuration keys from a PropertyManager and the application's manifest meta-data and
 * packs them into one StaticProperties value. The nested builder runs inside propertyManager.run,
 * so every getProperty and properties call goes to the given manager. Required keys are unwrapped
 * with !! and parsed with toInt, so a missing or non-numeric value throws instead of returning a
 * result. Optional keys fall back to fixed defaults.
 */
internal fun createStaticProperties(
    propertyManager: PropertyManager,
    applicationContext: Context
) = propertyManager.run {

    fun buildStaticProperties(): StaticProperties {
        val environment =
            if (getProperty("app.env") == "prod") StaticProperties.Environment.PROD else StaticProperties.Environment.INT
        val tenantId = getProperty("tenant.id") ?: ""
        val userAgent = getUserAgent()
        val applicationId = getProperty("gen.license.application_id")!!.toInt()
        val xlokSkuId = getProperty("gen.license.skux")!!.toInt()
        val skum = getProperty("gen.license.skum")!!
        val applicationMajorVersionId =
            getProperty("gen.license.application_major_version_id")!!.toInt()
        val cloudConnectHost = getProperty("gen.license.cloud_connect_host")!!
        val licenseServiceHost = getProperty("gen.license.service_host")!!
        val xlsHost = getProperty("gen.license.xls_host")!!
        val authOnly = getProperty("authOnly")?.toBoolean() ?: false
        // An unparsable partner unit id becomes null. A missing ssdcat key defaults to "500", and
        // a missing or unparsable sync factor defaults to 0.7F.
        val partnerUnitId = getProperty("gen.license.partner_unit_id")?.toLongOrNull()
        val supportSsdCat = getProperty("gen.license.support_ssdcat") ?: "500"
        val earlySyncFactor = getProperty("gen.license.early_sync_factor")?.toFloatOrNull() ?: 0.7F
        val brandIds = mutableMapOf<String, String>()
        for (property in properties.stringPropertyNames()) {
            if (property.startsWith("brandId.")) {
                // Everything after the first dot becomes the map key, so "brandId.a.b" is stored
                // under "a.b".
                val key = property.substringAfter('.')
                val value = getProperty(property)!!
                brandIds[key] = value
            }
        }
        // Optional requester id from the application's manifest meta-data
        val crossAppSsoRequesterId = runCatching {
            applicationContext.packageManager
                .getApplicationInfo(applicationContext.packageName, PackageManager.GET_META_DATA).metaData
        }.getOrNull()?.getString("crossapp_sso_requester_id")

        return StaticProperties(
            environment,
            tenantId,
            userAgent,
            applicationId,
            xlokSkuId,
            skum,
            applicationMajorVersionId,
            crossAppSsoRequesterId,
            cloudConnectHost,
            licenseServiceHost,
            xlsHost,
            supportSsdCat,
            brandIds,
            partnerUnitId,
            authOnly,
            earlySyncFactor,
        )
    }

    buildStaticProperties()
}
