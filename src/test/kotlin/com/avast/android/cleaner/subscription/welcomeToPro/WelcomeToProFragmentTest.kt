/*
 * The welcome-to-Pro pager, opened for a paid user, records that it was shown, greets the
 * user with the trial title, draws its first page once the page has come in, and closes with a
 * message. Once that page has come in, its button follows a finger dragging left.
 */
package com.avast.android.cleaner.subscription.welcomeToPro

import android.os.SystemClock
import android.view.MotionEvent
import com.avast.android.cleaner.main.clickComposeText
import com.avast.android.cleaner.main.composeTagPosition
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

    @Test
    fun afterTheFirstPageHasComeInItsButtonFollowsAFingerDraggingLeft() = withEulaAccepted {
        withPaidLicence {
            val (main, _) = openRoute(WelcomeToProRoute)
            settle(1000)
            val button = { main.composeTagPosition("WelcomeToPro.MainButton").x }
            val before = button()
            // the finger goes down mid-screen and moves 200 px left, not lifted
            val screen = main.window.decorView
            val (x, y, down) = Triple(screen.width / 2f, screen.height / 2f, SystemClock.uptimeMillis())
            screen.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
            for (step in 1..4) {
                screen.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 16, MotionEvent.ACTION_MOVE, x - step * 50, y, 0))
            }
            settle(100)
            drawScreen(main, "welcome-to-pro-dragged.png")
            assertTrue("$before -> ${button()}", button() < before - 100)
        }
    }
}
