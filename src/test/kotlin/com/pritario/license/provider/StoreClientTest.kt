package com.pritario.license.provider

import android.app.Application
import com.pritario.license.provider.model.BillingError
import com.pritario.license.provider.model.LicenseResult
import com.pritario.license.provider.model.StorePurchaseResult
import com.pritario.license.provider.model.StorePurchaseType
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StoreClientTest {

    private val client get() = StoreClient(RuntimeEnvironment.getApplication())

    @Test
    fun `a purchase without a reachable store ends unpaid`() = runBlocking {
        val result = withTimeout(20_000) {
            client.purchase("premium_monthly", StorePurchaseType.SUBSCRIPTION, null)
        }

        val failure = result as StorePurchaseResult.Failure
        assertEquals(
            LicenseResult.Failure.Billing(BillingError.BILLING_UNAVAILABLE),
            failure.error.type,
        )
    }

    @Test
    fun `restoring purchases without a store finds none`() = runBlocking {
        val result = withTimeout(20_000) { client.queryPurchases() }

        assert(result is StorePurchaseResult.Failure) { "expected no purchases, got $result" }
    }
}
