/*
 * The system info page at the drawer's route lists the device's information rows.
 */
package com.avast.android.cleaner.systeminfo

import androidx.recyclerview.widget.RecyclerView
import com.avast.android.cleaner.R
import com.avast.android.cleaner.main.idleUntil
import com.avast.android.cleaner.main.openRoute
import com.avast.android.cleaner.main.withEulaAccepted
import com.avast.android.cleaner.main.withPaidLicence
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SystemInfoFragmentTest {

    @Test
    fun thePageListsTheDevice() = withEulaAccepted {
        withPaidLicence {
            val (main, screen) = openRoute(SystemInfoRoute)
            assertTrue(screen is SystemInfoFragment)
            val rows = main.findViewById<RecyclerView>(R.id.recyclerView)
            // The device header, its Android version, uptime and model, then the network header and more.
            assertTrue(idleUntil { (rows.adapter?.itemCount ?: 0) > 4 })
        }
    }
}
