/*
 * Test support for the scan and clean engine: grants all-files access as the storage permission
 * screen does, puts the public folders (Download, DCIM...) on the primary storage as a device has
 * them, writes files on that storage where the scanner walks, and runs a full scan through
 * ScannerService as the manifest declares it.
 */
package com.avast.android.cleanercore.scanner

import android.app.AppOpsManager
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.os.Process
import com.avast.android.cleanercore.scanner.service.ScannerService
import java.io.File
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowLooper

internal object StorageFixture {

    val root: File get() = Environment.getExternalStorageDirectory()

    fun grantAllFilesAccess() {
        ShadowEnvironment.setExternalStoragePublicDirectory(root.toPath())
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(
            AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
    }

    /** A file of [size] bytes at [path] under the primary storage. */
    fun write(path: String, size: Int): File =
        File(root, path).apply { parentFile!!.mkdirs(); writeBytes(ByteArray(size)) }

    fun runScannerService(): ScannerService {
        val intent = Intent(RuntimeEnvironment.getApplication(), ScannerService::class.java)
            .putExtra("EXTRA_ACTION", ScannerService.ACTION_SCAN)
        val controller = Robolectric.buildService(ScannerService::class.java, intent).create()
        controller.startCommand(0, 1)
        // The IntentService works on its own looper; run it, then the main looper's callbacks.
        ShadowLooper.getAllLoopers().filter { it != Looper.getMainLooper() }.forEach { shadowOf(it).idle() }
        shadowOf(Looper.getMainLooper()).idle()
        return controller.get()
    }

    /** Runs the main looper, its delayed messages too, until the condition holds (background work posts there). */
    fun waitFor(state: () -> Any? = { null }, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 60_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out: ${state()}" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Thread.sleep(20)
        }
    }
}
