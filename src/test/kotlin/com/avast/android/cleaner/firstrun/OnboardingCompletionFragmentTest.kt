/*
 * The onboarding completion screen hands over to the home screen on its own (whose licence check
 * then leads an unpaid user on to the paywall).
 */
package com.avast.android.cleaner.firstrun

import android.os.Bundle
import android.os.Looper
import com.avast.android.cleaner.main.withEulaAccepted
import com.avast.android.cleaner.main.currentScreen
import com.avast.android.cleaner.main.openRoute
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class OnboardingCompletionFragmentTest {

    @Test
    fun theCompletionScreenMovesOn() {
        withEulaAccepted {
            val (main, _) = openRoute(OnboardingCompletionRoute(Bundle(), showOnboardingPurchaseScreen = false))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
            assertFalse(currentScreen(main) is OnboardingCompletionFragment)
        }
    }
}
