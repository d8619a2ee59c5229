/*
 * Accepting the EULA starts billing: the licensing feature and campaigns come up and the
 * licence provider asks the licence service, which refuses, so the app stays unpaid. A licence the
 * provider holds (given here by test code, as the refusing service never issues one) becomes the
 * app's licence, and the premium service saves its wallet key and licence id.
 */
package com.avast.cleaner.billing.impl

import com.avast.android.campaigns.CampaignsImpl
import com.avast.android.cleaner.di.entryPoints.PremiumEntryPoint
import com.avast.android.cleaner.main.idleUntil
import com.avast.android.cleaner.main.testApp
import com.avast.android.cleaner.subscription.LocalServices
import com.avast.android.cleaner.subscription.afterEulaAccepted
import com.avast.android.cleaner.subscription.settle
import com.avast.cleaner.billing.api.AclProductType
import com.pritario.appsdk.appOf
import com.pritario.license.genclient.model.IssuedTo
import com.pritario.license.genclient.model.LicenseInfo
import com.pritario.license.genclient.model.LicenseState
import com.pritario.license.genclient.model.LicenseSubState
import com.pritario.license.genclient.model.SubscriptionState
import com.pritario.license.genclient.model.TimeToLive
import com.pritario.license.genrepo.GenLicenseProvider
import com.pritario.license.genrepo.data.LicenseRepository
import com.pritario.license.provider.LicenseProvider
import com.pritario.license.provider.model.Subscription
import com.pritario.license.provider.model.buildActiveSubscription
import com.pritario.license.provider.model.buildFeatureSetting
import com.pritario.license.provider.model.buildLicense
import com.pritario.license.provider.model.buildSubscription
import com.pritario.license.provider.model.buildSubscriptionLifecycle
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Clock
import net.torvador.easyAnvil.core.ComponentHolder
import org.junit.Assert.assertEquals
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

    @Test
    fun aLicenceOfTheProviderBecomesTheAppsLicenceAndItsKeysAreSaved() = afterEulaAccepted {
        val component = ComponentHolder.findAppComponent(PremiumEntryPoint::class)!!
        val premium = (component.injectionMap[PremiumEntryPoint::class] as PremiumEntryPoint).getPremiumService()
        val repository = (LicenseProvider.getInstance() as GenLicenseProvider).licenseRepository
        runBlocking { repository.dataFlow.emit(activeLicence(consumerId = "consumer-1", psn = "PSN-1")) }

        assertTrue(idleUntil { premium.licenseInfoFlow.value.isValid })
        assertTrue(premium.isTrialActive())
        assertEquals(AclProductType.PRO, premium.productType)
        assertTrue(idleUntil { testApp.settings.licenseId != null })
        assertEquals("consumer-1", testApp.settings.licenseId)
        assertEquals("PSN-1", testApp.settings.walletKey)
    }

    /** The repository's value for a stored, active licence issued to [consumerId]. */
    private fun activeLicence(consumerId: String, psn: String): LicenseRepository.Data {
        val info = LicenseInfo(
            issuedTo = IssuedTo(licenseConsumerId = consumerId, applicationId = 1),
            issuedTime = Clock.System.now(),
            state = LicenseState.ENABLED,
            subState = LicenseSubState.ENABLED,
            ttl = TimeToLive(remainingPeriod = 0),
            subscription = com.pritario.license.genclient.model.Subscription(
                psn = psn, skup = "cleaner.yearly", productId = 1, productFamilyId = 1,
                enabledState = SubscriptionState.ENABLED, isTrial = false,
            ),
        )
        val licence = buildLicense {
            userId = consumerId
            subscription = buildSubscription {
                lifecycle = buildSubscriptionLifecycle { state = buildActiveSubscription { autoRenew = true } }
                licenseType = Subscription.LicenseType.RETAIL
                this.psn = psn
                productSku = "cleaner.yearly"
                productId = 1
                productName = "Cleaner"
                productFamilyId = 1
                trial = false
                autoRenew = true
                hasAutoRenewBillingFailure = false
                billingProvider = Subscription.BillingProvider.PLAY_STORE
                featureSetting = buildFeatureSetting {}
            }
        }
        return LicenseRepository.Data.LicenseData(
            LicenseRepository.ChangeSource.NEW_LICENSE, info, licence, LicenseRepository.UpdateState.NONE,
        )
    }
}
