/*
 * Sleep mode from the side drawer: a subscriber who has not yet given the permissions it needs
 * sees its own toolbar, the feature's description, the permission row and the feature's button, worded.
 */
package com.avast.android.cleaner.premiumFeature

import android.widget.TextView
import com.avast.android.cleaner.R
import com.avast.android.cleaner.main.drawScreen
import com.avast.android.cleaner.main.isSeen
import com.avast.android.cleaner.main.openRoute
import com.avast.android.cleaner.main.withEulaAccepted
import com.avast.android.cleaner.main.withPaidLicence
import com.avast.android.cleaner.subscription.PurchaseOrigin
import com.avast.android.cleaner.subscription.settle
import com.avast.android.ui.view.list.ActionRow
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PremiumFeatureScreenFragmentTest {

    @Test
    fun sleepModeShowsItsDescriptionPermissionRowAndButton() = withEulaAccepted {
        withPaidLicence {
            val (main, screen) = openRoute(PremiumFeatureScreenRoute(PremiumFeatureScreenType.SLEEP_MODE, PurchaseOrigin.SIDE_DRAWER))
            assertTrue("$screen", screen is PremiumFeatureScreenFragment)
            settle(300)
            drawScreen(main, "sleep_mode.png")
            val view = screen!!.requireView()
            for (id in listOf(R.id.titleText, R.id.primaryButton)) {
                val text = view.findViewById<TextView>(id)
                assertTrue(main.resources.getResourceEntryName(id), text.text.isNotBlank() && text.isSeen())
            }
            assertTrue("toolbar", view.findViewById<android.view.View>(R.id.toolbar).isSeen())
            val row = view.findViewById<ActionRow>(R.id.permissionRow)
            assertTrue(row.isSeen() && row.findViewById<TextView>(com.avast.android.ui.R.id.title).isSeen())
        }
    }
}
