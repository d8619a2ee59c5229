/*
 * The device cleaner's notification job: agreeing the EULA starts the features, DeviceCleanerFeature
 * schedules the job, and a run scans once for the first start, posts the freeable-space notification
 * when more than 100 MiB can be freed, and then finishes.
 */
package com.lanretro.cleansweep.feature.devicecleaner

import android.Manifest
import android.app.NotificationManager
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.os.Environment
import android.os.Looper
import android.view.View
import com.lanretro.cleansweep.R
import com.lanretro.cleansweep.app.EulaActivity
import com.lanretro.devicecleaner.DeviceCleanerService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.io.RandomAccessFile

@RunWith(RobolectricTestRunner::class)
class DeviceCleanerJobTest {

    @Test
    fun runNotifiesAboutFreeableSpaceAndFinishes() {
        val app = RuntimeEnvironment.getApplication()
        // features (and with them the job) start once the EULA is agreed
        Robolectric.buildActivity(EulaActivity::class.java).setup().get()
            .findViewById<View>(R.id.eula_agreed_button).performClick()
        val scheduler = app.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
        assertEquals(DeviceCleanerJob::class.java.name, scheduler.allPendingJobs.single().service.className)

        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val apk = File(Environment.getExternalStorageDirectory(), "Download/big.apk")
        apk.parentFile!!.mkdirs()
        RandomAccessFile(apk, "rw").use { it.setLength(150L * 1024 * 1024) }
        val service = Robolectric.buildService(DeviceCleanerService::class.java).create()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, DeviceCleanerService::class.java), service.get().onBind(null))

        val job = Robolectric.buildService(DeviceCleanerJob::class.java).create().get()
        assertTrue(job.onStartJob(null))
        shadowOf(Looper.getMainLooper()).idle()
        val start = generateSequence { shadowOf(app).nextStartedService }
            .first { it.action == "device_cleaner.intent.action.ACTION_START_SCAN" }
        service.withIntent(start).startCommand(0, 1)

        val deadline = System.currentTimeMillis() + 20_000
        while (!shadowOf(job).isJobFinished && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(shadowOf(job).isJobFinished)
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        assertEquals(1, shadowOf(manager).allNotifications.size)
    }
}
