/*
 * The billing debug screen opened at its deep link internal://cleaner/billing_debug shows
 * its button, which opens the add-device screen.
 */
package com.avast.cleaner.billing.impl.debug

import android.net.Uri
import com.avast.android.cleaner.main.BackstackBehavior
import com.avast.android.cleaner.main.MainActivity
import com.avast.android.cleaner.main.clickComposeText
import com.avast.android.cleaner.main.composeTexts
import com.avast.android.cleaner.main.currentScreen
import com.avast.android.cleaner.main.testApp
import com.avast.android.cleaner.main.withPaidLicence
import com.avast.android.cleaner.subscription.afterEulaAccepted
import com.avast.android.cleaner.subscription.settle
import com.avast.cleaner.billing.impl.addDevice.AddDeviceFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BillingDebugFragmentTest {

    @Test
    fun theDeepLinkOpensTheDebugScreenWhoseButtonOpensAddDevice() = afterEulaAccepted {
        withPaidLicence {
            val link = Uri.parse("internal://cleaner/billing_debug")
            val intent = MainActivity.createDeeplinkIntent(testApp, link, BackstackBehavior.ClearBackstack())
            val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
            settle(300)
            assertTrue("${currentScreen(main)}", currentScreen(main) is BillingDebugFragment)
            assertTrue(main.composeTexts().toString(), "Add device" in main.composeTexts())

            main.clickComposeText("Add device")
            settle(300)
            assertTrue("${currentScreen(main)}", currentScreen(main) is AddDeviceFragment)
        }
    }
}
