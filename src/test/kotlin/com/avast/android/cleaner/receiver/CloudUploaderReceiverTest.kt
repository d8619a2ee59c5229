/*
 * The uploader's pause and resume actions, delivered to the manifest's
 * CloudUploaderReceiver, store the user's choice that the connectivity service reads.
 */
package com.avast.android.cleaner.receiver

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import com.avast.android.cleaner.core.ProjectApp
import com.avast.android.cleanercore.cloud.service.CloudUploaderService
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CloudUploaderReceiverTest {

    private val app = RuntimeEnvironment.getApplication() as ProjectApp

    private fun send(action: String) {
        app.sendBroadcast(Intent(app, CloudUploaderReceiver::class.java).setAction("$PREFIX.$action"))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun pauseAndResumeStoreTheUsersChoice() {
        // No upload runs, so pausing finds no uploader to bind (as on a device).
        shadowOf(app).declareComponentUnbindable(ComponentName(app, CloudUploaderService::class.java))
        send("PAUSE_UPLOAD")
        assertTrue(app.settings.isBackupPausedByUser)

        send("RESUME_UPLOAD")
        assertFalse(app.settings.isBackupPausedByUser)
    }

    private companion object {
        const val PREFIX = "com.avast.android.cleanercore.cloud.service.CloudUploaderService"
    }
}
