package com.pritario.license.genrepo

import androidx.startup.AppInitializer
import androidx.startup.Initializer
import com.pritario.license.provider.LicenseProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import localserver.license.RefusingLicenseServer

/**
 * The licence stack as the tests' host sets it up once (the stack takes its platform callback and
 * provider once per process): every licence service host points at one local server that refuses
 * all requests (the licence server stand-in in stubs/license-server).
 */
internal object RefusedLicenseStack {
    val server by lazy { RefusingLicenseServer() }

    /** Needs the Robolectric application (call from a test). */
    val provider: GenLicenseProvider by lazy {
        val application = org.robolectric.RuntimeEnvironment.getApplication()
        // the startup initializer the manifest names hands the application context to the
        // license stack (Robolectric does not run manifest providers)
        @Suppress("UNCHECKED_CAST")
        AppInitializer.getInstance(application).initializeComponent(
            Class.forName("com.pritario.license.genrepo.android.ApplicationContextInitializer") as Class<Initializer<Any>>
        )
        PlatformCallback.setCallback(LocalPlatform(server.url))
        GenLicenseProvider(CoroutineScope(SupervisorJob() + Dispatchers.IO)).also {
            LicenseProvider.setInstance(it)
            it.refresh()
        }
    }

    /** The host side for the test: fixed settings, no account, in-memory secure storage. */
    private class LocalPlatform(private val host: String) : PlatformCallback {
        private val secure = mutableMapOf<String, String>()
        override fun logError(message: String) = Unit
        override fun getAppVersion() = "mid-1"
        override fun getPlatformName() = "fingerprint-1"
        override fun getStaticProperties() = StaticProperties(
            StaticProperties.Environment.INT, "tenant", "agent/1", 7, 11, "skum", 1, null,
            host, host, host, "500", emptyMap(), null, false, 0.7f,
        )
        override fun bindLicense(psn: String, accountGuid: String, productSku: String, licenseId: String) = Unit
        override suspend fun getSingularDeviceIds(): Map<String, Any?> = emptyMap()
        override suspend fun loadLicenseState(): Any? = null
        override suspend fun clearLicenseState(): Any? = "US"
        override suspend fun initialize(): Any? = null
        override suspend fun syncLicense() = Unit
        override suspend fun checkAccount(id: String, name: String?): String? = secure[id] ?: name
        override suspend fun saveSecureString(id: String, value: String) { secure[id] = value }
        override suspend fun removeSecureKey(key: String) { secure.remove(key) }
        override suspend fun getAccessToken(service: String) = ""
        override suspend fun saveAccount(accountId: String, idp: String, username: String, firstName: String, lastName: String, tokenSet: String, psn: String) = false
        override suspend fun getAccountGuid(): String? = null
        override suspend fun getSpocBump(registrationList: List<SpocRegistration>, callback: SpocCallback) = Unit
        override suspend fun bindOxygen(accountGuid: String, productSku: String, psn: String, feid: String, region: String) = false
    }
}
