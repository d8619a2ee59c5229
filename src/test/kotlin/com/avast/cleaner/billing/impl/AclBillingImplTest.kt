/*
 * Job 74: accepting the EULA starts billing: the licensing feature and campaigns come up and the
 * licence provider asks the licence service, which refuses, so the app stays unpaid.
 */
package com.avast.cleaner.billing.impl

import com.avast.android.campaigns.CampaignsImpl
import com.avast.android.cleaner.di.entryPoints.PremiumEntryPoint
import com.avast.android.cleaner.main.testApp
import com.avast.android.cleaner.subscription.LocalServices
import com.avast.android.cleaner.subscription.afterEulaAccepted
import com.avast.android.cleaner.subscription.settle
import com.pritario.appsdk.appOf
import net.torvador.easyAnvil.core.ComponentHolder
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AclBillingImplTest {

    @Test
    fun afterTheEulaBillingStartsAndTheRefusedLicenceLeavesTheAppUnpaid() = afterEulaAccepted {
        assertTrue(appOf(testApp).features.any { it.featureId == "licensing" })
        assertTrue(CampaignsImpl.isInitialized())
        repeat(50) { if (LocalServices.server.requests.isEmpty()) settle(100) }
        assertTrue(LocalServices.server.requests.toString(), LocalServices.server.requests.isNotEmpty())

        val component = ComponentHolder.findAppComponent(PremiumEntryPoint::class)!!
        val premium = (component.injectionMap[PremiumEntryPoint::class] as PremiumEntryPoint).getPremiumService()
        assertFalse(premium.isPremium())
        assertFalse(premium.isTrialActive())
        assertFalse(premium.licenseInfoFlow.value.isValid)
    }
}
