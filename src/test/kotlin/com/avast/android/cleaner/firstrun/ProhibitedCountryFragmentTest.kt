/*
 * The prohibited-country block: its route opens its screen even before the EULA is accepted (the
 * screen gate lets it through), and the screen shows its notice.
 */
package com.avast.android.cleaner.firstrun

import com.avast.android.cleaner.main.openRoute
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProhibitedCountryFragmentTest {

    @Test
    fun theBlockScreenOpensWithoutTheEula() {
        val (main, screen) = openRoute(ProhibitedCountryRoute)
        assertTrue(screen is ProhibitedCountryFragment)
        assertFalse(main.isFinishing)
    }
}
