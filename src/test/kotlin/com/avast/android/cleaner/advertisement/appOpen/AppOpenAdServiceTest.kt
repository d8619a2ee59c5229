/*
 * The app-open ad at the end of onboarding. Even with the remote switch for app-open ads
 * on, a free user's onboarding completion screen shows no app-open ad (the ad services allow no
 * ads in this version, and the licence check leads the user on to the paywall as the screen
 * resumes): the ad SDK is reached for no load or show, and the user goes on.
 */
package com.avast.android.cleaner.advertisement.appOpen

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.avast.android.cleaner.firstrun.OnboardingCompletionFragment
import com.avast.android.cleaner.firstrun.OnboardingCompletionRoute
import com.avast.android.cleaner.main.currentScreen
import com.avast.android.cleaner.main.openRouteWatched
import com.avast.android.cleaner.main.testApp
import com.avast.android.cleaner.subscription.afterEulaAccepted
import com.avast.android.cleanercore.scanner.StorageFixture
import com.avast.android.shepherd2.Shepherd2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class AppOpenAdServiceTest {

    @Test
    fun aFreeUserEndsOnboardingWithoutAnAppOpenAd() = afterEulaAccepted {
        Shepherd2.getConfig().onNewConfig(testApp, """{"default":{"app_open_ad_enabled":true}}""")
        assertTrue(testApp.shepherdHelper.isAppOpenAdEnabled())

        val resumed = mutableListOf<Fragment>()
        val main = openRouteWatched(OnboardingCompletionRoute(Bundle(), showOnboardingPurchaseScreen = false), resumed)
        // the screen checks the campaigns and the licence in the background before the user goes on
        StorageFixture.waitFor({ currentScreen(main) }) { currentScreen(main) !is OnboardingCompletionFragment }
        assertTrue("$resumed", resumed.first() is OnboardingCompletionFragment)
        assertEquals(emptyList<String>(), ShadowLog.getLogsForTag("MobileAdsStandIn").map { it.msg })
    }
}
