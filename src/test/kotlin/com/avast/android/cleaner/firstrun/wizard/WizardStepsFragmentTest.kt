/*
 * The first-run wizard: its steps screen opens from its route once the EULA is accepted.
 */
package com.avast.android.cleaner.firstrun.wizard

import com.avast.android.cleaner.main.withEulaAccepted
import com.avast.android.cleaner.main.openRoute
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WizardStepsFragmentTest {

    @Test
    fun theStepsScreenOpens() {
        withEulaAccepted {
            val (main, screen) = openRoute(WizardStepsRoute)
            assertTrue(screen is WizardStepsFragment)
            assertFalse(main.isFinishing)
        }
    }
}
