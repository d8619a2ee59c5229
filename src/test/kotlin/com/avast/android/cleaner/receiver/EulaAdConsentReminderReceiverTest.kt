/*
 * The EULA reminder as the alarm fires it: the receiver's own pending intent reaches the receiver
 * from the manifest, which posts the EULA prompt while the EULA is unaccepted; a tap on the prompt
 * opens StartActivity.
 */
package com.avast.android.cleaner.receiver

import android.app.NotificationManager
import android.os.Looper
import com.avast.android.cleaner.R
import com.avast.android.cleaner.activity.StartActivity
import com.avast.android.cleaner.main.testApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EulaAdConsentReminderReceiverTest {

    @Test
    fun theAlarmPostsTheEulaPromptAndATapOpensStart() {
        val app = testApp
        EulaAdConsentReminderReceiver.createShowNotificationIntent(app).send()
        shadowOf(Looper.getMainLooper()).idle()

        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        val prompt = notifications.getNotification(R.id.consent_reminder_notification)
        prompt.contentIntent.send()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(StartActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
