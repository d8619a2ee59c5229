/*
 * Job 85: the app-open ad that the end of onboarding may show: ads are not allowed in this build,
 * so nothing is preloaded and a show request fails at once, letting the onboarding go on.
 */
package com.avast.android.cleaner.advertisement.appOpen

import android.os.Bundle
import com.avast.android.cleaner.firstrun.OnboardingCompletionFragment
import com.avast.android.cleaner.firstrun.OnboardingCompletionRoute
import com.avast.android.cleaner.main.openRoute
import com.avast.android.cleaner.main.withEulaAccepted
import com.avast.android.cleaner.subscription.withPaidUser
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppOpenAdServiceTest {

    @Test
    fun noAdIsPreloadedAndAShowRequestFailsAtOnce() = withEulaAccepted { withPaidUser {
        val (main, screen) = openRoute(OnboardingCompletionRoute(Bundle(), showOnboardingPurchaseScreen = false))
        val ads = (screen as OnboardingCompletionFragment).appOpenAdService
        assertFalse(ads.preloadAdIfNeeded(main))
        var failed = false
        assertFalse(ads.showAd(main, onFailedCallback = { failed = true }))
        assertTrue(failed)
    } }
}
