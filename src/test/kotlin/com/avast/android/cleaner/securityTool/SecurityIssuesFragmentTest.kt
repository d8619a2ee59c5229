/*
 * Job 93: the security tips screen; a store build works out no tips, so it shows its empty state,
 * while the testing route lists every tip and cross-promotion card.
 */
package com.avast.android.cleaner.securityTool

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.avast.android.cleaner.R
import com.avast.android.cleaner.main.openRoute
import com.avast.android.cleaner.main.withEulaAccepted
import com.avast.android.cleaner.subscription.settle
import com.avast.android.cleaner.main.withPaidLicence
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SecurityIssuesFragmentTest {

    @Test
    fun aStoreBuildShowsNoTipsAndTheTestingRouteShowsThemAll() = withEulaAccepted {
        withPaidLicence {
            val (_, screen) = openRoute(SecurityIssuesRoute(hideAnnouncement = false))
            settle(300)
            assertEquals(View.VISIBLE, screen!!.requireView().findViewById<View>(R.id.emptySecurityTips).visibility)

            val (_, testing) = openRoute(SecurityIssuesRoute(hideAnnouncement = false, showAllCardsForTesting = true))
            settle(300)
            val list = testing!!.requireView().findViewById<RecyclerView>(R.id.securityIssuesList)
            assertEquals(View.VISIBLE, list.visibility)
            assertTrue(list.adapter!!.itemCount > 1)
        }
    }
}
