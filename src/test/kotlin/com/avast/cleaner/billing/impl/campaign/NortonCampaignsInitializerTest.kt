/*
 * The campaigns start once the EULA is accepted; with no campaign delivered by the
 * messaging server, an upsell finds no purchase screen ready and the app shows its waiting screen.
 */
package com.avast.cleaner.billing.impl.campaign

import com.avast.android.campaigns.CampaignsImpl
import com.avast.android.cleaner.activity.UpsellFallbackActivity
import com.avast.android.cleaner.di.entryPoints.PremiumEntryPoint
import com.avast.android.cleaner.main.testApp
import com.avast.android.cleaner.subscription.PurchaseOrigin
import com.avast.android.cleaner.subscription.afterEulaAccepted
import com.avast.android.cleaner.subscription.awaitStartedActivity
import com.avast.android.cleaner.subscription.premiumService.PurchaseSuccessRedirection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.torvador.easyAnvil.core.ComponentHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NortonCampaignsInitializerTest {

    @Test
    fun withoutACampaignAnUpsellOpensTheWaitingScreen() {
        afterEulaAccepted {
        assertTrue(CampaignsImpl.isInitialized())
        val component = ComponentHolder.findAppComponent(PremiumEntryPoint::class)!!
        val premium = (component.injectionMap[PremiumEntryPoint::class] as PremiumEntryPoint).getPremiumService()
        CoroutineScope(Dispatchers.Main).launch {
            premium.openUpsellScreen(testApp, PurchaseSuccessRedirection.None, PurchaseOrigin.DASHBOARD_UPSELL)
        }
        val started = awaitStartedActivity()!!
        assertEquals(UpsellFallbackActivity::class.java.name, started.component!!.className)
        }
    }
}
