/*
 * The data behind the drainer cards, as an apps scan fills the battery and data groups.
 * With usage access, an app that used more than 5 MB of data is a data drainer and a light one is
 * not; once the daily battery results are stored, each app carries its drain over the last four
 * weeks and the last seven days (a day from three weeks ago counts only in the first).
 */
package com.avast.android.cleanercore.adviser.groups

import android.app.AppOpsManager
import com.avast.android.cleaner.batteryanalysis.core.getTotalDrain4Weeks
import com.avast.android.cleaner.batteryanalysis.core.getTotalDrain7Days
import com.avast.android.cleaner.batteryanalysis.db.BatteryDrainFinalValues
import com.avast.android.cleaner.db.entity.AppDataUsageItem
import com.avast.android.cleaner.di.entryPoints.AdviserEntryPoint
import com.avast.android.cleaner.di.entryPoints.BatteryDrainEntryPoint
import com.avast.android.cleaner.main.grantAllFilesAccess
import com.avast.android.cleaner.main.setUsageAccess
import com.avast.android.cleaner.main.installTestPackage
import com.avast.android.cleaner.main.offMainThread
import com.avast.android.cleaner.main.testApp
import com.avast.android.cleaner.util.TimeUtil
import com.avast.android.cleanercore.di.ScannerEntryPoint
import com.avast.android.cleanercore.scanner.group.impl.AllApplications
import com.avast.android.cleanercore.scanner.model.AppItem
import net.torvador.easyAnvil.core.entryPoint.EntryPoints
import org.junit.Assert.assertEquals as assertNear
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DrainerGroupsTest {

    @Test
    fun anAppsScanFindsDataDrainersAndTheirBatteryDrainPerWindow() {
        setUsageAccess(AppOpsManager.MODE_ALLOWED)
        grantAllFilesAccess()
        installTestPackage("com.example.stream", "Stream")
        installTestPackage("com.example.notes", "Notes")
        val now = TimeUtil.now()
        val battery = EntryPoints.get<BatteryDrainEntryPoint>()
        offMainThread {
            with(EntryPoints.get<AdviserEntryPoint>().getAppDatabaseHelper().appDataUsageItemDao) {
                insert(AppDataUsageItem(null, "com.example.stream", 8_000_000, now))
                insert(AppDataUsageItem(null, "com.example.notes", 1_000_000, now))
            }
            with(battery.getDatabase().batteryDrainFinalValuesDao()) {
                insert(BatteryDrainFinalValues("com.example.stream", TimeUtil.daysAgoMillis(20), 30.0, 10.0, 30.0))
                insert(BatteryDrainFinalValues("com.example.stream", TimeUtil.daysAgoMillis(2), 5.0, 1.0, 5.0))
            }
        }
        battery.getSettings().batteryDrainResultUpdateTime = TimeUtil.daysAgoMillis(1)

        val scanner = EntryPoints.get<ScannerEntryPoint>().getScanner()
        offMainThread { scanner.appsScan() }

        val dataDrainers = scanner.getGroup(DataUsageGroup::class.java).items.filterIsInstance<AppItem>().map { it.packageName }
        val apps = scanner.getGroup(AllApplications::class.java).items.filterIsInstance<AppItem>().map { it.packageName }
        assertTrue("data drainers $dataDrainers of $apps", "com.example.stream" in dataDrainers)
        assertFalse("com.example.notes" in dataDrainers)
        val stream = scanner.getGroup(BatteryUsageGroup::class.java).items.filterIsInstance<AppItem>().single { it.packageName == "com.example.stream" }
        assertNear(35.0, stream.getTotalDrain4Weeks(), 0.001)
        assertNear(5.0, stream.getTotalDrain7Days(), 0.001)
    }
}
