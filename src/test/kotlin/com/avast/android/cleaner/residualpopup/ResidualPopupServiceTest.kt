/*
 * The leftovers check that the install monitor queues after an uninstall. The service
 * works the queued intent as the job queue hands it over: a folder the directory database lists for
 * the removed package, still on shared storage, is reported in a leftovers notification; a folder
 * that an installed app also owns (also by a wildcard package) is not.
 */
package com.avast.android.cleaner.residualpopup

import android.app.NotificationManager
import android.content.Intent
import android.os.Environment
import com.avast.android.cleaner.di.entryPoints.NotificationsEntryPoint
import com.avast.android.cleaner.main.idleUntil
import com.avast.android.cleaner.main.installTestPackage
import com.avast.android.cleaner.main.offMainThread
import com.avast.android.cleaner.main.testApp
import com.avast.android.cleaner.service.AppStateService
import com.avast.android.cleanercore.di.ScannerEntryPoint
import java.io.File
import net.torvador.easyAnvil.core.entryPoint.EntryPoints
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ResidualPopupServiceTest {

    private fun leaveFolder(packageName: String, folder: String, vararg sharedWith: String) {
        offMainThread {
            EntryPoints.get<ScannerEntryPoint>().getDirectoryDbHelper().newAppBuilder(packageName, folder)
                .addPackages(*sharedWith).addRootDir(folder).save()
        }
        File(Environment.getExternalStorageDirectory(), "$folder/data.bin").apply { parentFile!!.mkdirs() }.writeBytes(ByteArray(8192))
    }

    private fun checkLeftovers(packageName: String): Int {
        // The app's foreground tracker is kept per process; Robolectric's process outlives earlier
        // tests' screens, so it is set to background as after an uninstall from the launcher.
        AppStateService::class.java.getDeclaredField("startedActivities").apply { isAccessible = true }.setInt(AppStateService, 0)
        val service = Robolectric.buildService(ResidualPopupService::class.java).create().get()
        val work = Intent(testApp, ResidualPopupService::class.java)
            .putExtra(ResidualPopupService.EXTRA_ACTION, ResidualPopupService.SERVICE_ACTION_CHECK_RESIDUALS)
            .putExtra(ResidualPopupService.EXTRA_PACKAGE_NAME, packageName)
        ResidualPopupService::class.java.getDeclaredMethod("onHandleWork", Intent::class.java).apply { isAccessible = true }
            .invoke(service, work)
        val notifications = shadowOf(testApp.getSystemService(NotificationManager::class.java))
        idleUntil { notifications.allNotifications.isNotEmpty() }
        return notifications.allNotifications.size
    }

    @Test
    fun leftoversOfAnUninstalledAppAreReportedButNotAFolderAnInstalledAppShares() {
        leaveFolder("com.example.shared", "SharedStuff", "com.example.keeper")
        leaveFolder("com.example.family", "FamilyStuff", "com.example.fam*")
        installTestPackage("com.example.keeper", "Keeper")
        installTestPackage("com.example.famtools", "Family tools")
        assertEquals(0, checkLeftovers("com.example.shared"))
        assertEquals(0, checkLeftovers("com.example.family"))

        leaveFolder("com.example.gone", "GoneStuff")
        val residuals = EntryPoints.get<NotificationsEntryPoint>().getResidualUtil()
        assertTrue(offMainThread { residuals.getDeletableLeftOversSize("com.example.gone") } >= 8192L)
        assertEquals(1, checkLeftovers("com.example.gone"))
    }

    @Test
    fun cleaningTheLeftoversOfAnUninstalledAppDeletesEveryFolder() {
        leaveFolder("com.example.twofold", "TwofoldFirst")
        leaveFolder("com.example.twofold", "TwofoldSecond")
        val residuals = EntryPoints.get<NotificationsEntryPoint>().getResidualUtil()
        assertTrue(offMainThread { residuals.deleteLeftOvers("com.example.twofold") })
        val root = Environment.getExternalStorageDirectory()
        assertFalse(File(root, "TwofoldFirst").exists())
        assertFalse(File(root, "TwofoldSecond").exists())
    }
}
