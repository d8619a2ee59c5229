/*
 * The accessibility troubleshooting screen lists its FAQ, and the answer about the
 * accessibility permission, opened from its question, offers a button that asks for that permission.
 */
package com.avast.android.cleaner.accessibility.troubleshoot

import android.provider.Settings
import androidx.recyclerview.widget.RecyclerView
import com.avast.android.cleaner.R
import com.avast.android.cleaner.main.installSystemScreens
import com.avast.android.cleaner.main.openRoute
import com.avast.android.cleaner.main.testApp
import com.avast.android.cleaner.main.withEulaAccepted
import com.avast.android.cleaner.subscription.awaitStartedActivity
import com.avast.android.cleaner.subscription.settle
import com.avast.android.cleaner.main.withPaidLicence
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AccessibilityTroubleshootFragmentTest {

    @Test
    fun theFaqOffersToGrantTheAccessibilityPermission() = withEulaAccepted {
        withPaidLicence {
            installSystemScreens(Settings.ACTION_ACCESSIBILITY_SETTINGS to null)
            val (_, screen) = openRoute(AccessibilityTroubleshootRoute)
            assertTrue(screen is AccessibilityTroubleshootFragment)
            settle(300)
            val list = screen!!.requireView().findViewById<RecyclerView>(R.id.recycler_view)
            assertEquals(4, list.adapter!!.itemCount)

            val adapter = list.adapter!!
            val holder = adapter.createViewHolder(list, adapter.getItemViewType(3))
            adapter.bindViewHolder(holder, 3)
            val permissionItem = holder.itemView
            // The answer opens under its question when the question is tapped.
            permissionItem.findViewById<android.view.View>(R.id.faq_item_action_row).performClick()
            settle(300)
            val found = ArrayList<android.view.View>()
            permissionItem.findViewsWithText(
                found,
                testApp.getString(com.avast.android.cleaner.translations.R.string.accesibility_troubleshoot_faq_item3_button),
                android.view.View.FIND_VIEWS_WITH_TEXT,
            )
            found.single().performClick()
            val request = awaitStartedActivity()
            assertNotNull(request)
        }
    }
}
