/*
 * A tap on the automatic-clean notification reaches NotificationRoutingActivity, which
 * hands it to the notification (the result screen in MainActivity) and finishes; a tap without
 * the click marker only finishes.
 */
package com.avast.android.cleaner.notifications.routing

import android.content.Intent
import android.os.Looper
import com.avast.android.cleaner.main.MainActivity
import com.avast.android.cleaner.notifications.notification.direct.AutomaticCleanNotification
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NotificationRoutingActivityTest {

    private val app = RuntimeEnvironment.getApplication()

    private fun tap(clicked: Boolean): NotificationRoutingActivity {
        val intent = Intent(app, NotificationRoutingActivity::class.java)
            .putExtra("NOTIFICATION_CLASS", AutomaticCleanNotification::class.java)
            .putExtra("NOTIFICATION_ID", 11110)
        if (clicked) intent.putExtra("com.avast.android.cleaner.notifications.NotificationUtil.NOTIFICATION_CLICKED", true)
        val activity = Robolectric.buildActivity(NotificationRoutingActivity::class.java, intent).create().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
        return activity
    }

    @Test
    fun aTapOpensTheNotificationsScreenAndFinishes() {
        tap(clicked = true)
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, opened.component!!.className)
    }

    @Test
    fun withoutTheClickMarkerNothingIsOpened() {
        tap(clicked = false)
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
