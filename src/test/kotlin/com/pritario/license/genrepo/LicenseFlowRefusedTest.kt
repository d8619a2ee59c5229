package com.pritario.license.genrepo

import android.app.Application
import android.os.Looper
import androidx.startup.AppInitializer
import androidx.startup.Initializer
import com.pritario.license.provider.LicenseProvider
import com.pritario.license.provider.StoreClient
import com.pritario.license.provider.model.LicenseResult
import com.pritario.license.provider.model.StoreCatalogAction
import com.pritario.license.provider.model.StoreCatalogResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import localserver.license.RefusingLicenseServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The license provider from its entry point, with every license service host pointed at a local
 * server that refuses all requests (the licence server replacement in stubs/license-server): the
 * license stays absent and the store catalog is refused.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LicenseFlowRefusedTest {

    companion object {
        private lateinit var server: RefusingLicenseServer
        private val requests get() = server.requests

        @BeforeClass @JvmStatic
        fun startRefusingServer() {
            server = RefusingLicenseServer()
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.close()

        private val provider: GenLicenseProvider by lazy {
            // the startup initializer the manifest names hands the application context to the
            // license stack (Robolectric does not run manifest providers)
            @Suppress("UNCHECKED_CAST")
            AppInitializer.getInstance(RuntimeEnvironment.getApplication()).initializeComponent(
                Class.forName("com.pritario.license.genrepo.android.ApplicationContextInitializer") as Class<Initializer<Any>>
            )
            PlatformCallback.setCallback(LocalPlatform(server.url))
            GenLicenseProvider(CoroutineScope(SupervisorJob() + Dispatchers.IO)).also {
                LicenseProvider.setInstance(it)
                it.refresh()
            }
        }
    }

    /** Waits for work that also hops onto the main thread, idling the main looper meanwhile. */
    private fun <T> await(block: suspend () -> T): T {
        val result: Deferred<T> = CoroutineScope(Dispatchers.IO).async { block() }
        val deadline = System.currentTimeMillis() + 30_000
        while (!result.isCompleted) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        @Suppress("OPT_IN_USAGE")
        return result.getCompleted()
    }

    @Test
    fun `license refresh against a refusing license server leaves no license`() {
        val result = await { provider.getExternalLicense() }

        assertEquals(LicenseResult.Failure.Network(403), (result as LicenseResult.Failure).type)
        assertNull(await { provider.observeLicenses().first() })
        assert(requests.any { it.startsWith("POST /cloudconnect/silent/v2/activate ") }) { requests.toString() }
    }

    @Test
    fun `purchase catalog for the paywall is refused`() {
        val storeClient = StoreClient(RuntimeEnvironment.getApplication())

        val result = await { provider.executeCatalogAction(storeClient, StoreCatalogAction.Purchase) }

        assertEquals(LicenseResult.Failure.Network(403), (result as StoreCatalogResult.Failure).error.type)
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
