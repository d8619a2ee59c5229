/*
 * Job 9: on a first run the home screen hands over to the first-run wizard, whose entry screen
 * shows its title and opens the wizard's steps from its progress button.
 */
package com.avast.android.cleaner.firstrun.wizard

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.avast.android.cleaner.R
import com.avast.android.cleaner.dashboard.DashboardRoute
import com.avast.android.cleaner.main.openRouteWatched
import com.avast.android.cleaner.main.withEulaAccepted
import com.avast.android.cleaner.main.withSettingsRestored
import com.avast.android.cleaner.translations.R as TRes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WizardDashboardFragmentTest {

    @Test
    fun aFirstRunGoesThroughTheWizardToItsSteps() {
        withSettingsRestored { withEulaAccepted {
            val resumed = mutableListOf<Fragment>()
            var title: String? = null
            val main = openRouteWatched(DashboardRoute(), resumed) { screen ->
                if (screen is WizardDashboardFragment) {
                    title = screen.requireView().findViewById<TextView>(R.id.dashboard_primary_text).text.toString()
                    screen.requireView().findViewById<View>(R.id.main_progress_button_action_button).performClick()
                }
            }
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(main.getString(TRes.string.wizardTitleScan), title)
            assertTrue(resumed.toString(), resumed.any { it is WizardDashboardFragment })
            assertTrue(resumed.toString(), resumed.any { it is WizardStepsFragment })
        } }
    }
}
