/*
 * The ad consent screen: its route, which the home screen's consent prompt opens, shows it in
 * MainActivity.
 */
package com.avast.android.cleaner.gdpr

import com.avast.android.cleaner.main.withEulaAccepted
import com.avast.android.cleaner.main.openRoute
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdConsentFragmentTest {

    @Test
    fun theConsentScreenOpensFromItsRoute() {
        withEulaAccepted {
            val (_, screen) = openRoute(AdConsentRoute)
            assertTrue(screen is AdConsentFragment)
        }
    }
}
