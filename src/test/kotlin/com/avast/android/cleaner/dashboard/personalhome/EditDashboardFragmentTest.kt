/*
 * The personal home editor lists the user's stored cards; a card removed there is deleted
 * from the cards database once the user saves.
 */
package com.avast.android.cleaner.dashboard.personalhome

import androidx.room.Room
import com.avast.android.cleaner.dashboard.personalhome.db.DashboardCardDatabase
import com.avast.android.cleaner.dashboard.personalhome.model.DashboardCardData
import com.avast.android.cleaner.main.clickComposeText
import com.avast.android.cleaner.main.composeTexts
import com.avast.android.cleaner.main.openRoute
import com.avast.android.cleaner.main.testApp
import com.avast.android.cleaner.main.withEulaAccepted
import com.avast.android.cleaner.subscription.settle
import com.avast.android.cleaner.main.withPaidLicence
import com.avast.android.cleaner.translations.R
import com.avast.android.cleanercore.scanner.StorageFixture
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EditDashboardFragmentTest {

    private val cards by lazy {
        Room.databaseBuilder(testApp, DashboardCardDatabase::class.java, "dashboard_cards.db").build().cardDataDao()
    }

    @Test
    fun aRemovedCardIsDeletedOnSave() = withEulaAccepted {
        withPaidLicence {
            runBlocking(Dispatchers.IO) {
                cards.insert(DashboardCardData(id = 7, order = 0, cardType = DashboardCardData.CardType.PERSONAL, title = "Big photos", unsafeFilterConfig = null, cardDesign = DashboardCardData.CardDesign.BIG))
            }
            val (main, screen) = openRoute(EditDashboardRoute)
            assertTrue("$screen", screen is EditDashboardFragment)
            // the stored cards are read, and the edits saved, in the background
            StorageFixture.waitFor({ main.composeTexts() }) { "Big photos" in main.composeTexts() }

            main.clickComposeText(testApp.getString(R.string.reorder), occurrence = -1)
            settle(200)
            assertFalse("Big photos" in main.composeTexts())
            main.clickComposeText(testApp.getString(R.string.edit_dashboard_action_description))
            StorageFixture.waitFor { runBlocking(Dispatchers.IO) { cards.getAll().isEmpty() } }
        }
    }
}
