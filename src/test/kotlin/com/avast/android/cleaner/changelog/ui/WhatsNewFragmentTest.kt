/*
 * What's New lists the changelog's versions; a version's row opens on a tap to show its changes.
 */
package com.avast.android.cleaner.changelog.ui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.avast.android.cleaner.R
import com.avast.android.cleaner.main.drawScreen
import com.avast.android.cleaner.main.isSeen
import com.avast.android.cleaner.main.openRoute
import com.avast.android.cleaner.main.withEulaAccepted
import com.avast.android.cleaner.main.withPaidLicence
import com.avast.android.cleaner.subscription.settle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WhatsNewFragmentTest {

    @Test
    fun theChangelogListsItsVersions() = withEulaAccepted {
        withPaidLicence {
            val (main, screen) = openRoute(WhatsNewRoute)
            assertTrue(screen is WhatsNewFragment)
            val versions = (screen as WhatsNewFragment).changelogHelper.getVersions()
            assertTrue(versions.isNotEmpty())
            val list = screen.requireView().findViewById<RecyclerView>(R.id.whats_new_recycler)
            assertEquals(versions.size, list.adapter!!.itemCount)
            // an older version's row (the installed one's comes first, open) opens on a tap and shows its
            // changes (target/screens/whats_new.png)
            val row = list.findViewHolderForAdapterPosition(1)!!.itemView
            assertTrue(row.findViewById<TextView>(R.id.changelog_version_title).isSeen())
            row.findViewById<View>(R.id.changelog_version_layout).performClick()
            settle(500)
            drawScreen(main, "whats_new.png")
            val change = row.findViewById<RecyclerView>(R.id.changelog_version_recycler).getChildAt(0)
            assertTrue(change.findViewById<TextView>(R.id.changelog_item_secondary_text).isSeen())
        }
    }
}
