package com.pritario.license.genrepo

import android.app.Application
import android.os.Looper
import com.pritario.license.provider.StoreClient
import com.pritario.license.provider.model.LicenseResult
import com.pritario.license.provider.model.StoreCatalogAction
import com.pritario.license.provider.model.StoreCatalogResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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

    private val requests get() = RefusedLicenseStack.server.requests
    private val provider get() = RefusedLicenseStack.provider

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
}
