/*
 * The single-app advice categories, read from the system's usage events. With usage
 * access an app used under five minutes in four weeks is "least used" and one not opened for a
 * week is "longest since last open"; a busy, recent app is neither, and the least-used order puts
 * the rare app first. Without usage access no app is put in a usage category.
 */
package com.avast.android.cleaner.singleapp

import android.app.AppOpsManager
import com.avast.android.cleaner.di.entryPoints.AdviserEntryPoint
import com.avast.android.cleaner.main.addUsage
import com.avast.android.cleaner.main.setUsageAccess
import com.avast.android.cleaner.main.installTestPackage
import com.avast.android.cleaner.util.TimeUtil
import com.avast.android.cleanercore.scanner.model.AppItem
import net.torvador.easyAnvil.core.entryPoint.EntryPoints
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SingleAppManagerTest {

    private fun used(packageName: String, from: Long, minutes: Int) {
        installTestPackage(packageName, packageName.substringAfterLast('.'))
        addUsage(packageName, from, minutes)
    }

    private fun app(packageName: String) = AppItem(packageName, packageName, false)

    @Test
    fun usageCategoriesFollowTheUsageEventsAndNeedUsageAccess() {
        used("com.example.rare", TimeUtil.daysAgoMillis(2), 2)
        used("com.example.busy", TimeUtil.daysAgoMillis(1), 90)
        used("com.example.forgotten", TimeUtil.daysAgoMillis(10), 30)
        val manager = EntryPoints.get<AdviserEntryPoint>().getSingleAppManager()

        setUsageAccess(AppOpsManager.MODE_IGNORED)
        assertFalse(manager.isInCategory(SingleAppCategory.LEAST_USED, app("com.example.rare")))

        setUsageAccess(AppOpsManager.MODE_ALLOWED)
        assertTrue(manager.isInCategory(SingleAppCategory.LEAST_USED, app("com.example.rare")))
        assertFalse(manager.isInCategory(SingleAppCategory.LEAST_USED, app("com.example.busy")))
        assertTrue(manager.isInCategory(SingleAppCategory.LONGEST_SINCE_LAST_OPEN, app("com.example.forgotten")))
        assertFalse(manager.isInCategory(SingleAppCategory.LONGEST_SINCE_LAST_OPEN, app("com.example.busy")))
        val ordered = listOf(app("com.example.busy"), app("com.example.rare"))
            .sortedWith(manager.getComparator(SingleAppCategory.LEAST_USED))
        assertEquals("com.example.rare", ordered.first().packageName)
    }
}
