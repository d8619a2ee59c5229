/*
 * The personal home's own card: the templates screen's button opens the filter configuration,
 * which shows the apps and files tabs, the chosen drawer and the sort chips over its button.
 */
package com.avast.android.cleaner.dashboard.personalhome.filterConfig

import android.view.View
import android.widget.TextView
import com.avast.android.cleaner.R
import com.avast.android.cleaner.dashboard.personalhome.design.PersonalCardDesignMode
import com.avast.android.cleaner.dashboard.personalhome.template.PersonalTemplatesRoute
import com.avast.android.cleaner.main.currentScreen
import com.avast.android.cleaner.main.drawScreen
import com.avast.android.cleaner.main.isSeen
import com.avast.android.cleaner.main.openRoute
import com.avast.android.cleaner.main.withEulaAccepted
import com.avast.android.cleaner.main.withPaidLicence
import com.avast.android.cleaner.subscription.settle
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PersonalFilterConfigFragmentTest {

    @Test
    fun theFilterConfigurationShowsItsTabsDrawerAndButton() = withEulaAccepted {
        withPaidLicence {
            val (main, templates) = openRoute(PersonalTemplatesRoute(PersonalCardDesignMode.NewCardFromTemplate()))
            templates!!.requireView().findViewById<View>(R.id.button).performClick()
            settle(300)
            val screen = currentScreen(main)
            assertTrue("$screen", screen is PersonalFilterConfigFragment)
            drawScreen(main, "personal_filter_config.png")
            val view = screen!!.requireView()
            for (id in listOf(R.id.txtApps, R.id.txtFiles, R.id.chip, R.id.secondChip, R.id.button)) {
                val text = view.findViewById<TextView>(id)
                assertTrue(main.resources.getResourceEntryName(id), text.text.isNotBlank() && text.isSeen())
            }
            assertTrue(view.findViewById<View>(R.id.filterDrawerApps).isSeen())
        }
    }
}
