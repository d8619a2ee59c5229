/*
 * The welcome-to-Pro pager, opened for a paid user, records that it was shown, greets the
 * user with the trial title, draws its first page once the page has come in, and closes with a
 * message.
 */
package com.avast.android.cleaner.subscription.welcomeToPro

import com.avast.android.cleaner.main.clickComposeText
import com.avast.android.cleaner.main.composeTexts
import com.avast.android.cleaner.main.currentScreen
import com.avast.android.cleaner.main.drawScreen
import com.avast.android.cleaner.main.isComposeTextDrawn
import com.avast.android.cleaner.main.openRoute
import com.avast.android.cleaner.main.testApp
import com.avast.android.cleaner.main.withEulaAccepted
import com.avast.android.cleaner.subscription.settle
import com.avast.android.cleaner.main.withPaidLicence
import com.avast.android.cleaner.translations.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WelcomeToProFragmentTest {

    @Test
    fun thePagerGreetsAPaidUserAndClosesWithAMessage() = withEulaAccepted {
        withPaidLicence {
            val shownBefore = testApp.settings.isShowWelcomeScreenPro()
            val (main, screen) = openRoute(WelcomeToProRoute)
            assertTrue(screen is WelcomeToProFragment)
            settle(300)
            drawScreen(main, "welcome-to-pro.png")
            for (text in listOf(R.string.welcome_pro_auto_clean_title, R.string.welcome_pro_auto_clean_desc)) {
                assertTrue(main.isComposeTextDrawn(testApp.getString(text)))
            }
            assertTrue(shownBefore != testApp.settings.isShowWelcomeScreenPro())
            val texts = main.composeTexts()
            assertTrue(texts.toString(), testApp.getString(R.string.subscription_welcome_title_trial) in texts)

            main.clickComposeText(testApp.getString(com.avast.android.ui.R.string.close))
            settle(300)
            assertEquals(testApp.getString(R.string.x1), ShadowToast.getTextOfLatestToast())
            assertTrue(main.isFinishing || currentScreen(main) !is WelcomeToProFragment)
        }
    }
}
