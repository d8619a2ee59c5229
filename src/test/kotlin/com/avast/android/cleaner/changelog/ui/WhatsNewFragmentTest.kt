/*
 * Job 92: What's New lists the changelog's versions.
 */
package com.avast.android.cleaner.changelog.ui

import androidx.recyclerview.widget.RecyclerView
import com.avast.android.cleaner.R
import com.avast.android.cleaner.main.openRoute
import com.avast.android.cleaner.main.withEulaAccepted
import com.avast.android.cleaner.main.withPaidLicence
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WhatsNewFragmentTest {

    @Test
    fun theChangelogListsItsVersions() = withEulaAccepted {
        withPaidLicence {
            val (_, screen) = openRoute(WhatsNewRoute)
            assertTrue(screen is WhatsNewFragment)
            val versions = (screen as WhatsNewFragment).changelogHelper.getVersions()
            assertTrue(versions.isNotEmpty())
            val list = screen.requireView().findViewById<RecyclerView>(R.id.whats_new_recycler)
            assertEquals(versions.size, list.adapter!!.itemCount)
        }
    }
}
