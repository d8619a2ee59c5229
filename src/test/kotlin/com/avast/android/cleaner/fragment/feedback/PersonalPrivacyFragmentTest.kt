/*
 * On the personal privacy screen, turning off the third-party analytics switch stores the
 * choice and opts the app's analytics out.
 */
package com.avast.android.cleaner.fragment.feedback

import android.os.Looper
import com.avast.android.cleaner.R
import com.avast.android.cleaner.main.openRouteWatched
import com.avast.android.cleaner.main.testApp
import com.avast.android.cleaner.main.withEulaAccepted
import com.avast.android.cleaner.main.withSettingsRestored
import com.avast.android.ui.view.list.SwitchRow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PersonalPrivacyFragmentTest {

    @Test
    fun turningThirdPartyAnalyticsOffOptsTheAppOut() {
        withSettingsRestored { withEulaAccepted {
            testApp.firebaseManager.loggingEnabled = true
            var shownOn: Boolean? = null
            openRouteWatched(PersonalPrivacyRoute) { screen ->
                if (screen is PersonalPrivacyFragment) {
                    val row = screen.requireView().findViewById<SwitchRow>(R.id.thirdSwitchRow)
                    shownOn = row.isChecked
                    row.performClick()
                }
            }
            shadowOf(Looper.getMainLooper()).idle()

            assertEquals(true, shownOn)
            assertEquals(false, testApp.settings.anonymousAnalyticsConsent)
            assertFalse(testApp.settings.isAnonymousAnalyticsAllowed)
            assertFalse(testApp.firebaseManager.loggingEnabled)
        } }
    }
}
