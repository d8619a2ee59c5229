/*
 * The app's premium facade answers unpaid (billing stands in unpaid), and the
 * mock premium setting is obeyed only in restricted builds, so a stored "mocked" flag does not
 * switch a store build to the mock.
 */
package com.avast.android.cleaner.subscription.premiumService

import android.content.Context
import com.avast.android.cleaner.core.ProjectApp
import com.avast.android.cleaner.di.entryPoints.PremiumEntryPoint
import net.torvador.easyAnvil.core.ComponentHolder
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PremiumServiceSwitcherTest {

    @Test
    fun theAppIsUnpaidAndTheMockSettingNeedsARestrictedBuild() {
        val app = RuntimeEnvironment.getApplication() as ProjectApp
        val component = ComponentHolder.findAppComponent(PremiumEntryPoint::class)!!
        val premium = (component.injectionMap[PremiumEntryPoint::class] as PremiumEntryPoint).getPremiumService()
        assertFalse(app.appInfo.isRestricted)

        app.getSharedPreferences("mock_premium_service", Context.MODE_PRIVATE).edit().putBoolean("mocked", true).commit()
        app.premiumServiceSwitcher.refreshImplementation()

        assertFalse(app.premiumServiceSwitcher.isPremium())
        assertFalse(premium.isPremium())
        assertFalse(premium.isTrialActive())
    }
}
