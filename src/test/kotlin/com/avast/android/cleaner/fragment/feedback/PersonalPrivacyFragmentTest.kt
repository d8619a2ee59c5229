/*
 * The personal privacy settings: the screen opens from its route and its analytics switch stores
 * the user's choice in the app settings.
 */
package com.avast.android.cleaner.fragment.feedback

import com.avast.android.cleaner.databinding.FragmentPersonalPrivacyBinding
import com.avast.android.cleaner.main.withEulaAccepted
import com.avast.android.cleaner.main.openRoute
import com.avast.android.cleaner.main.testApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PersonalPrivacyFragmentTest {

    @Test
    fun theAnalyticsSwitchStoresTheConsent() {
        withEulaAccepted {
            val (_, screen) = openRoute(PersonalPrivacyRoute)
            val row = FragmentPersonalPrivacyBinding.bind((screen as PersonalPrivacyFragment).requireView()).firstSwitchRow
            val before = testApp.settings.hasGdprFirstPartyAnalyticsConsent()
            row.setChecked(!before)
            assertEquals(!before, testApp.settings.gdprFirstPartyAnalyticsConsent)
        }
    }
}
