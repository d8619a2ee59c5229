/*
 * Ignoring apps from the apps list's action. An ignored app joins the scanner's ignored
 * group and carries the ignored flag; stopping to ignore it takes both back.
 */
package com.avast.android.cleaner.util

import com.avast.android.cleaner.main.idleUntil
import com.avast.android.cleaner.main.installTestPackage
import com.avast.android.cleaner.main.openInstalledAppsList
import com.avast.android.cleaner.main.withEulaAccepted
import com.avast.android.cleaner.main.withPaidLicence
import com.avast.android.cleanercore.di.ScannerEntryPoint
import com.avast.android.cleanercore.scanner.group.impl.AllApplications
import com.avast.android.cleanercore.scanner.group.impl.IgnoredAppsGroup
import com.avast.android.cleanercore.scanner.model.AppItem
import net.torvador.easyAnvil.core.entryPoint.EntryPoints
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class IgnoredAppsUtilTest {

    @Test
    fun anIgnoredAppJoinsTheIgnoredGroupUntilItIsTakenBack() = withEulaAccepted {
        withPaidLicence {
            installTestPackage("com.example.radio", "Radio")
            val list = openInstalledAppsList("Radio")
            val scanner = EntryPoints.get<ScannerEntryPoint>().getScanner()
            val radio = scanner.getGroup(AllApplications::class.java).items.filterIsInstance<AppItem>()
                .single { it.packageName == "com.example.radio" }
            val ignored = { scanner.getGroupByKClass(IgnoredAppsGroup::class).items.filterIsInstance<AppItem>().any { it.packageName == radio.packageName } }

            var done = false
            list.ignoredAppsUtil.ignoreItems(listOf(radio)) { done = true }
            assertTrue(idleUntil { done })
            assertTrue(ignored())
            assertTrue(radio.isStateFlagLocked(2))

            done = false
            list.ignoredAppsUtil.stopIgnoring(listOf(radio)) { done = true }
            assertTrue(idleUntil { done })
            assertFalse(ignored())
            assertFalse(radio.isStateFlagLocked(2))
        }
    }
}
