/*
 * Acts as the factory and locator that the license repository uses. The create methods build new
 * platform helpers, network APIs (through NetworkApiProvider), preferences, repositories and
 * coroutine scopes. The get methods reach shared instances through LicenseProvider. As a
 * PlatformCallback, Provider forwards every interface call to the instance registered with
 * PlatformCallback.setCallback, so those calls throw IllegalStateException until registration
 * happens. getSpocFlow wraps the callback-style SPOC collection in a Flow of entity strings. Two
 * string constants are built once when the object initializes.
 */
package com.pritario.license.genrepo

import com.pritario.license.genclient.NetworkApiProvider
import com.pritario.license.genclient.api.AppConfigApi
import com.pritario.license.genclient.api.CloudConnectSilentApi
import com.pritario.license.genclient.api.LicenseRefreshApi
import com.pritario.license.genclient.api.xls.XlsApi
import com.pritario.license.genclient.cache.HttpCacheCleaner
import com.pritario.license.genrepo.data.LicensePreferences
import com.pritario.license.genrepo.data.LicenseRepository
import com.pritario.license.genrepo.data.SecurePreferences
import com.pritario.license.genrepo.productinstance.AppConfig
import com.pritario.license.genrepo.productinstance.ProductInstanceRepository
import com.pritario.license.provider.LicenseProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import okio.FileSystem
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid

object Provider : PlatformCallback {
    fun createHttpCacheCleaner(): HttpCacheCleaner = NetworkApiProvider.createHttpCacheCleaner()

    fun createAppConfig(): AppConfig = AppConfig()

    /**
     * Overrides nothing, so only DispatcherProvider's default members apply, and each call returns
     * a new object.
     */
    fun createDispatcherProvider() = object : DispatcherProvider {}

    fun createJwsVerifier(): JwsVerifier = JwsVerifier()

    fun createPlatform(): Platform = Platform()

    internal fun createBackgroundWork(): BackgroundWork = BackgroundWork()

    fun createSecurePreferences(): SecurePreferences = SecurePreferences()

    fun createXlsApi(
        host: String,
        endpointId: String,
    ): XlsApi = NetworkApiProvider.createXlsApi(host, endpointId)

    internal fun createBackgroundRefresh(coroutineScope: CoroutineScope) = BackgroundRefresh(coroutineScope)

    fun createCloudConnectSilentApi(host: String): CloudConnectSilentApi =
        NetworkApiProvider.createCloudConnectSilentApi(host)

    fun createLicenseRefreshApi(host: String): LicenseRefreshApi =
        NetworkApiProvider.createLicenseRefreshApi(host)

    fun createAppConfigApi(): AppConfigApi = AppConfigApi()

    fun createLicenseRepository(coroutineScope: CoroutineScope) =
        LicenseRepository(coroutineScope)

    /**
     * Goes through getGenLicenseProvider, so it fails if the registered LicenseProvider is not a
     * GenLicenseProvider.
     */
    fun getLicenseRepository() = this.getGenLicenseProvider().licenseRepository

    /**
     * Returns okio's file system for the host, not an in-memory one.
     */
    fun getFileSystem(): FileSystem = FileSystem.SYSTEM

    fun createCoroutineScope(): CoroutineScope {
        // A SupervisorJob keeps one failed child coroutine from cancelling its siblings or the
        // scope. Each call makes an independent scope, and cancelling one does not affect another.
        return CoroutineScope(SupervisorJob() + createDispatcherProvider().defaultDispatcher)
    }

    override fun bindLicense(
        psn: String,
        accountGuid: String,
        productSku: String,
        licenseId: String,
    ) {
        // Forwards to the registered callback, so this throws when none is set.
        PlatformCallback.getCallback()
            .bindLicense(psn, accountGuid, productSku, licenseId)
    }

    fun createRequestId(): String = generateUuid()

    /**
     * The device's country code, as the platform's region lookup (clearLicenseState) reports it.
     */
    suspend fun getCountry(): String = clearLicenseState()?.toString().orEmpty()

    /**
     * Joins the prefix, an underscore and a new UUID. For example, the prefix "refresh" gives
     * "refresh_" followed by 36 UUID characters, so every call yields a different id.
     */
    fun createTraceId(traceIdPrefix: String): String = "$traceIdPrefix" + "_" + generateUuid()

    /**
     * Returns null when the registered callback does not also implement ThemeCallback. It still
     * throws when no callback is registered at all.
     */
    fun getThemeName(): String? =
        (PlatformCallback.getCallback() as? ThemeCallback)?.getThemeName()

    override fun logError(message: String) = PlatformCallback.getCallback().logError(message)

    fun createProductInstanceRepository(): ProductInstanceRepository =
        ProductInstanceRepository()

    /**
     * The unchecked cast throws at runtime if LicenseProvider.getInstance() returns any other
     * type.
     */
    fun getGenLicenseProvider() =
        LicenseProvider.getInstance() as GenLicenseProvider

    /**
     * The getters below are answered by the registered callback, so getPlatformName here can
     * differ from Platform.getPlatformName, which always returns "Android".
     */
    override fun getAppVersion(): String = PlatformCallback.getCallback().getAppVersion()

    override fun getPlatformName(): String = PlatformCallback.getCallback().getPlatformName()

    override fun getStaticProperties(): StaticProperties =
        PlatformCallback.getCallback().getStaticProperties()

    /**
     * Returns a random UUID in the standard 36-character text form with dashes.
     */
    @OptIn(ExperimentalUuidApi::class)
    fun generateUuid(): String = Uuid.random().toString()

    fun createSignatureVerifier(): SignatureVerifier = SignatureVerifier()

    /**
     * Reads the system wall clock, so the value jumps if the device time is changed.
     */
    fun now(): Instant = Clock.System.now()

    internal fun createLicensePreferences(): LicensePreferences = LicensePreferences()

    /**
     * trimIndent drops the common leading spaces, and replace removes the line breaks, which
     * leaves one continuous string.
     */
    val publicKey: String =
        """
            MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEA9fLwCtJjdN6zggNCXWcx
            gyWndqFqSFeHA/Wy5u3ylAKR3IGiKJl4HgvGMoc8f+mBTxs5KAIxiq8M6P3tgben
            7y8oeXLNtHXqVYCmsIEG3lRaRK6WhK5p85rEmXIS4UJAoN7q9Frx+Y0Usig4y5g4
            7LuGAyk38n8/yZ6bqBt7sBGoxn02Xt/KkMRzFCGOaQQGRypyfKHbaMm3HHQHyf5/
            BPqG4WIGdFeggaUS3SRzj+N4HEymNNp2SIl4CsnvfsE8dgHKfCL+WdyK3MIxcgHx
            0KBBIH2wSqYS7Af4NMg+FZ1y9rQdqGcX9HnxD3VTrbap2KtkjmC68/QE5w84Tp/a
            FQIDAQAB
        """.trimIndent().replace("\n", "")

    /**
     * Built the same way as publicKey: the indentation is trimmed and the newlines are removed.
     * This happens once, when the object initializes.
     */
    val rootCertificate: String =
        """
            MIIFhjCCA26gAwIBAgIQNXc0TJBaHeWdSYRP/IQtDTANBgkqhkiG9w0BAQwFADBd
            MQswCQYDVQQGEwJVUzEZMBcGA1UEChMQR2VuIERpZ2l0YWwgSW5jLjEzMDEGA1UE
            AxMqR2VuIERpZ2l0YWwgSW5jLiBMaWNlbnNpbmcgUHJpdmF0ZSBSb290IENBMB4X
            DTI0MTAxNTE1MTcwMloXDTQ5MTAwOTIzNTk1OVowXTELMAkGA1UEBhMCVVMxGTAX
            BgNVBAoTEEdlbiBEaWdpdGFsIEluYy4xMzAxBgNVBAMTKkdlbiBEaWdpdGFsIElu
            Yy4gTGljZW5zaW5nIFByaXZhdGUgUm9vdCBDQTCCAiIwDQYJKoZIhvcNAQEBBQAD
            ggIPADCCAgoCggIBALqasZZuJKZEraCstYpU43N1cHXIY3TsVJe0cb9mfXeWgGTU
            ylWfdq+DTQosGH7M1MNthww6ZjDcJ7UOdVojbsrXkP6aCFHaqqC+OidMuWEKhmSV
            fEkr3IVrFlBiGxPzQ88sTy4p4mwG+tzetzKJArpf+i54ToYM6wjTpvJKZqRonwy4
            ez/U/h9qUBPbfxASIXg2s3nou9mO8dxdwNjzE/koTBsETydXcM21u0jYrpHlDcqA
            EXA9ulCCZilpq0Gwh/gRGVaK4gRgQ/1M3mnd5uNYfjjZP0wmkSlQmSnIJBZmULSu
            X/bXiukjyhrdDwNK76eau4UjwbZf+HeBci0KFrBahNDIAw+au00Z0qr37D64406e
            q2rKvgQWxlIWFuXUbEWG4PaktELfs67nByTe7SJ48aJDZCUnm8LqpP4EC8QIXBDg
            P1F/rWWU3KHmaCRnCTcHlMpKfFPIIsYSBYS7ovY7Y7b2ERSmkSNhMcnko6lbIyv9
            0vmQVUxlBbdJ+2FrnLDZSYJBDeQW7sBBfG4WaB/LWwt5J7bhC36I9iMRguTJodId
            B806h04u/TOHwEj/boBFJr1kDUFtnBBlfP+j++PQm6SmBrL7i1cJBR4FdPrHYilq
            F1Uu7bUdZ6xT6pJre+gpLG9sEwyKvd2zRoAk4WAR3g39Ih7sor/zKOhXYeQzAgMB
            AAGjQjBAMA4GA1UdDwEB/wQEAwIBhjAPBgNVHRMBAf8EBTADAQH/MB0GA1UdDgQW
            BBQh7bQ56mx8Sjfy7NiYXKujknEuijANBgkqhkiG9w0BAQwFAAOCAgEAM2iseN8B
            4iz6v2079n+yluQzvIidUiEcYMhZyXA42SkDJQ4Lh6+WyR7fdCFsxU/v5jS98q1M
            jciKWOaVmBdijyayAU0MmtBpuT1IbYaVRaartVTX2I91JII3d2BQpB5l47QGm2x2
            84iBhMMLBqRG97kBzdhz4hekmxIzjky8BSfDKSPqB/intCmVGB0FLcoRSbA7RSbz
            L+XXM0pX6hft5ArmL1Rgkwc/CWKr+UhC05CdYL62YEqTDxPSnL1AoRdhYnWTcxmb
            NBW2K8iAOHK9sAS4nZQTjnyVEOPtayTq4ATNozGc/ORxf4Hs+dh8ZrEIV2j6l8f2
            XqDRZeM1baulACt2NAOBRJjKQX89jK8zAQMfskF4XiPsfR+8yoqJAfF+/xdfIC7+
            sZxjpD5yo+kc29yd5s4kpJjJk24gCu4b7/TRoPiBaD2qlJxHzeKKwjCbF8xV6rZM
            Gs5s3zldfa0BiHr83GRS+9UHKE0ByfakaaDAqBBj6h/vC7LEy9qH7U8t0rq6rNFj
            OGpFQj+pn6Z/TpsC1bGQ/ApLC4+PH557FSzhQGwGeZxLQZdPiqImlZ7Ljp47Hjox
            0uGLB9N1qBNOjj2ikwzQ0O8gw+/DQqEq/ep5pTmzkc5KwTtVSfZQiynC9vem3MYB
            EqqsgEpychkDbsDKjQPC5cvb7soIxJBT5tQ=
        """.trimIndent().replace("\n", "")

    override suspend fun getSingularDeviceIds(): Map<String, Any?> =
        PlatformCallback.getCallback().getSingularDeviceIds()

    /**
     * Returns the callback's result unchanged and untyped.
     */
    override suspend fun loadLicenseState(): Any? = PlatformCallback.getCallback().loadLicenseState()

    override suspend fun clearLicenseState(): Any? = PlatformCallback.getCallback().clearLicenseState()

    override suspend fun initialize(): Any? = PlatformCallback.getCallback().initialize()

    /**
     * All suspend overrides from here on forward directly, with no caching or retry, so errors and
     * results come straight from the registered implementation.
     */
    override suspend fun syncLicense() = PlatformCallback.getCallback().syncLicense()

    override suspend fun checkAccount(id: String, name: String?): String? =
        PlatformCallback.getCallback().checkAccount(id, name)

    override suspend fun saveSecureString(id: String, value: String) =
        PlatformCallback.getCallback().saveSecureString(id, value)

    override suspend fun removeSecureKey(key: String) = PlatformCallback.getCallback().removeSecureKey(key)

    override suspend fun getAccessToken(service: String): String =
        PlatformCallback.getCallback().getAccessToken(service)

    override suspend fun saveAccount(accountId: String, idp: String, username: String, firstName: String, lastName: String, tokenSet: String, psn: String): Boolean =
        PlatformCallback.getCallback().saveAccount(accountId, idp, username, firstName, lastName, tokenSet, psn)

    override suspend fun getAccountGuid(): String? = PlatformCallback.getCallback().getAccountGuid()

    override suspend fun getSpocBump(registrationList: List<SpocRegistration>, callback: SpocCallback) {
        // Passes the caller's SpocCallback through unchanged; the registered implementation
        // decides when, how often and on which thread it is invoked.
        PlatformCallback.getCallback().getSpocBump(registrationList, callback)
    }

    override suspend fun bindOxygen(accountGuid: String, productSku: String, psn: String, feid: String, region: String): Boolean =
        PlatformCallback.getCallback().bindOxygen(accountGuid, productSku, psn, feid, region)

    fun getSpocFlow(spocRegistrations: List<SpocRegistration>): Flow<String> {
        // callbackFlow is cold, so each collector runs this block again, with a fresh callback and
        // a new collectSpocRegistrations call. That call suspends, so awaitClose is reached only
        // after it returns. Nothing here closes the channel, so collection never completes by
        // itself; the collector has to cancel it.
        return callbackFlow {
            val callback =
                object : SpocCallback {
                    override fun onRegistration(spocRegistration: SpocRegistration) {
                        // trySend is used because onSpocRegistration is not a suspend function.
                        // Its result is ignored, so an entity sent after the channel has closed is
                        // not delivered.
                        trySend(spocRegistration.entity)
                    }
                }

            // Let the platform report registrations through the callback
            Provider.getSpocBump(spocRegistrations, callback)

            // Keep the flow open until it is closed or cancelled
            awaitClose()
        }
    }
}
