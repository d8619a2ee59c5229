/*
 * The intent runner as the uninstall operation uses it: the queued uninstall opens
 * CleanerWrapperActivity, which starts the system's delete screen for a result; the test plays
 * the system (the package goes, the screen returns OK, the removal is broadcast) and the queue
 * counts the app's size as freed.
 */
package com.avast.android.cleanercore2

import android.app.Activity
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.Uri
import com.avast.android.cleaner.di.entryPoints.AdviserEntryPoint
import com.avast.android.cleanercore.scanner.StorageFixture
import com.avast.android.cleanercore.scanner.group.impl.AllApplications
import com.avast.android.cleanercore.scanner.model.AppItem
import com.avast.android.cleanercore2.model.CleanerResult
import com.avast.android.cleanercore2.operation.AppUninstallOrFactoryResetOperation
import net.torvador.easyAnvil.core.entryPoint.EntryPoints
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CleanerWrapperActivityTest {

    @Test
    fun theUninstallRunsThroughTheWrapperAndCountsTheAppAsFreed() {
        val app = RuntimeEnvironment.getApplication()
        val packageManager = shadowOf(app.packageManager)
        val info = ApplicationInfo().apply { packageName = "com.example.game"; sourceDir = "/data/app/game.apk" }
        packageManager.installPackage(PackageInfo().apply { packageName = info.packageName; applicationInfo = info })
        val item = AppItem(info)

        val cleaner = EntryPoints[AdviserEntryPoint::class].getCleaner()
        val queue = cleaner.createQueue("uninstall") {
            addItem(item, AllApplications::class, AppUninstallOrFactoryResetOperation::class)
        }
        queue.executeAsync(forceRun = true)

        val shadowApp = shadowOf(app)
        StorageFixture.waitFor { shadowApp.peekNextStartedActivity()?.component?.className == CleanerWrapperActivity::class.java.name }
        val wrapper = Robolectric.buildActivity(CleanerWrapperActivity::class.java, shadowApp.nextStartedActivity).setup().get()
        val delete = shadowOf(wrapper).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_DELETE, delete.action)
        assertEquals("package:com.example.game", delete.dataString)

        // The system's delete screen removes the package and returns.
        packageManager.removePackage(info.packageName)
        shadowOf(wrapper).receiveResult(delete, Activity.RESULT_OK, null)

        // The system then announces the removal.
        val removed = Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.fromParts("package", info.packageName, null))
        StorageFixture.waitFor {
            app.sendBroadcast(removed)
            cleaner.getOperationState(queue.id) is CleanerResult
        }
        val result = cleaner.getOperationState(queue.id) as CleanerResult
        assertTrue(result.items.single().isSuccess)
        assertEquals(item.size, result.cleanedSpace)
    }
}
