/*
 * Which quick clean categories a user may clean: the paid ones (system caches, browser data) are
 * locked for a new unpaid user, offered as pro-for-free once the free trial period since the first
 * launch is over, and open with a licence; the free categories are always open.
 */
package com.avast.android.cleaner.quickClean.category

import com.avast.android.cleaner.di.entryPoints.AdviserEntryPoint
import com.avast.android.cleaner.main.withPaidLicence
import com.avast.android.cleaner.quickClean.di.entryPoints.QuickCleanEntryPoint
import com.avast.android.cleaner.quickclean.category.BrowserDataQuickCleanCategory
import com.avast.android.cleaner.quickclean.category.SystemCachesQuickCleanCategory
import java.util.concurrent.TimeUnit
import net.torvador.easyAnvil.core.entryPoint.EntryPoints
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class QuickCleanCategoryManagerTest {

    private val manager get() = EntryPoints[QuickCleanEntryPoint::class].quickCleanCategoryManager

    @Test
    fun paidCategoriesAreLockedForANewUnpaidUser() {
        assertEquals(QuickCleanCategory.State.LOCKED, manager.getCategoryState(SystemCachesQuickCleanCategory))
        assertFalse(manager.isAvailable(SystemCachesQuickCleanCategory))
        assertEquals(QuickCleanCategory.State.ENABLED, manager.getCategoryState(QuickCleanCategoryEnum.EMPTY_FOLDERS))
        assertTrue(manager.isAvailable(QuickCleanCategoryEnum.EMPTY_FOLDERS))
    }

    @Test
    fun paidCategoriesAreProForFreeOnceTheTrialPeriodIsOver() {
        val settings = EntryPoints[AdviserEntryPoint::class].getAppSettingsService()
        val firstLaunch = settings.getFirstLaunchTime()
        // The trial period is 18 days by default.
        settings.setFirstLaunchTime(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(19))
        try {
            assertEquals(QuickCleanCategory.State.P4F, manager.getCategoryState(SystemCachesQuickCleanCategory))
            assertEquals(QuickCleanCategory.State.P4F, manager.getCategoryState(BrowserDataQuickCleanCategory))
        } finally {
            // The settings outlive a test.
            settings.setFirstLaunchTime(firstLaunch)
        }
    }

    @Test
    fun aLicenceOpensThePaidCategories() {
        withPaidLicence {
            assertEquals(QuickCleanCategory.State.ENABLED, manager.getCategoryState(SystemCachesQuickCleanCategory))
        }
    }
}
