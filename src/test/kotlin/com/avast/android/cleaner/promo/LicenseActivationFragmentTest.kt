/*
 * The licence activation screen takes a code once one is typed and asks the licence
 * provider for it; there is no licence to refresh with it (the licence service refused), so the
 * screen reports the failure.
 */
package com.avast.android.cleaner.promo

import com.avast.android.cleaner.main.clickComposeText
import com.avast.android.cleaner.main.composeTexts
import com.avast.android.cleaner.main.isComposeTextEnabled
import com.avast.android.cleaner.main.openRoute
import com.avast.android.cleaner.main.testApp
import com.avast.android.cleaner.main.typeIntoComposeField
import com.avast.android.cleaner.subscription.afterEulaAccepted
import com.avast.android.cleaner.subscription.settle
import com.avast.android.cleaner.main.withPaidLicence
import com.avast.android.cleaner.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LicenseActivationFragmentTest {

    @Test
    fun aCodeWithoutALicenceToRefreshIsReportedAsFailed() = afterEulaAccepted {
        withPaidLicence {
            val (main, screen) = openRoute(LicenseActivationRoute)
            assertTrue(screen is LicenseActivationFragment)
            val activate = testApp.getString(R.string.license_activation_button)
            assertFalse(main.isComposeTextEnabled(activate))

            main.typeIntoComposeField(" ABCD-1234 ")
            settle(100)
            assertTrue(main.isComposeTextEnabled(activate))
            main.clickComposeText(activate)
            val failed = testApp.getString(R.string.license_activation_failed)
            repeat(60) { if (failed !in main.composeTexts()) settle(100) }
            assertTrue(main.composeTexts().toString(), failed in main.composeTexts())
        }
    }
}
