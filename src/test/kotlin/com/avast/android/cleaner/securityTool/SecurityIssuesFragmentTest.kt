/*
 * The security tips screen; a store build works out no tips, so it shows its empty state,
 * while the testing route lists every tip and cross-promotion card, each titled over its buttons
 * (both screens drawn to target/screens).
 */
package com.avast.android.cleaner.securityTool

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.avast.android.cleaner.R
import com.avast.android.cleaner.main.drawScreen
import com.avast.android.cleaner.main.isSeen
import com.avast.android.cleaner.main.openRoute
import com.avast.android.cleaner.main.shownText
import com.avast.android.cleaner.main.withEulaAccepted
import com.avast.android.cleaner.subscription.settle
import com.avast.android.cleaner.main.withPaidLicence
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SecurityIssuesFragmentTest {

    @Test
    fun aStoreBuildShowsNoTipsAndTheTestingRouteShowsThemAll() = withEulaAccepted {
        withPaidLicence {
            val (main, screen) = openRoute(SecurityIssuesRoute(hideAnnouncement = false))
            settle(300)
            assertEquals(View.VISIBLE, screen!!.requireView().findViewById<View>(R.id.emptySecurityTips).visibility)
            drawScreen(main, "security-issues-empty.png")
            assertTrue(shownText(screen.requireView(), main.getString(R.string.security_tips_empty))?.isSeen() == true)

            val (testingMain, testing) = openRoute(SecurityIssuesRoute(hideAnnouncement = false, showAllCardsForTesting = true))
            settle(300)
            val list = testing!!.requireView().findViewById<RecyclerView>(R.id.securityIssuesList)
            assertEquals(View.VISIBLE, list.visibility)
            assertTrue(list.adapter!!.itemCount > 1)
            drawScreen(testingMain, "security-issues.png")
            val first = list.getChildAt(0)
            val title = first.findViewById<View>(R.id.issue_row)
            val buttons = first.findViewById<View>(R.id.action_button)
            assertTrue(title.isSeen() && buttons.isSeen() && title.bottom <= buttons.top)
        }
    }
}
