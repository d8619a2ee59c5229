/*
 * On a first run the home screen hands over to the first-run wizard, whose entry screen
 * shows its title and opens the wizard's steps from its progress button. With the
 * permissions granted, a paying user's tap on the steps' scan row starts the full scan.
 */
package com.avast.android.cleaner.firstrun.wizard

import android.Manifest
import android.app.AppOpsManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.avast.android.cleaner.R
import com.avast.android.cleaner.dashboard.DashboardRoute
import com.avast.android.cleaner.main.drawScreen
import com.avast.android.cleaner.main.grantAllFilesAccess
import com.avast.android.cleaner.main.idleUntil
import com.avast.android.cleaner.main.openRouteWatched
import com.avast.android.cleaner.main.setUsageAccess
import com.avast.android.cleaner.main.shownText
import com.avast.android.cleaner.main.testApp
import com.avast.android.cleaner.main.withEulaAccepted
import com.avast.android.cleaner.main.withPaidLicence
import com.avast.android.cleaner.main.withSettingsRestored
import com.avast.android.cleaner.translations.R as TRes
import com.avast.android.cleanercore.scanner.util.ScanState
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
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

    @Test
    fun theStepsScanRowStartsTheScan() {
        grantAllFilesAccess()
        shadowOf(testApp).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        setUsageAccess(AppOpsManager.MODE_ALLOWED)
        withSettingsRestored { withEulaAccepted { withPaidLicence {
            val resumed = mutableListOf<Fragment>()
            val main = openRouteWatched(DashboardRoute(), resumed) { screen ->
                if (screen is WizardDashboardFragment) {
                    screen.requireView().findViewById<View>(R.id.main_progress_button_action_button).performClick()
                }
            }
            assertTrue(idleUntil { resumed.any { it is WizardStepsFragment } })
            val steps = resumed.filterIsInstance<WizardStepsFragment>().single()
            val row = steps.requireView().findViewById<WizardScreenRow>(R.id.steps_second_row)
            assertTrue(idleUntil { row.isClickable })
            drawScreen(main, "wizard_steps.png")
            assertNotNull(shownText(row, main.getString(R.string.wizard_scan_title)))
            row.performClick()
            assertTrue(idleUntil { resumed.any { it is WizardProgressFragment } })
            assertNotEquals(ScanState.Initial, steps.scanUtils.fullScanState.value)
        } } }
    }

    @Test
    fun theStepsAskForTheOneMissingPermission() {
        grantAllFilesAccess()
        shadowOf(testApp).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        setUsageAccess(AppOpsManager.MODE_IGNORED)
        withSettingsRestored { withEulaAccepted { withPaidLicence {
            val resumed = mutableListOf<Fragment>()
            val main = openRouteWatched(DashboardRoute(), resumed) { screen ->
                if (screen is WizardDashboardFragment) {
                    screen.requireView().findViewById<View>(R.id.main_progress_button_action_button).performClick()
                }
            }
            assertTrue(idleUntil { resumed.any { it is WizardStepsFragment } })
            val steps = resumed.filterIsInstance<WizardStepsFragment>().single()
            val title = steps.requireView().findViewById<TextView>(R.id.steps_text)
            val expected = main.getString(TRes.string.wizardTitlePermissions)
            assertTrue(title.text.toString(), idleUntil { title.text.toString() == expected })
        } } }
    }
}
