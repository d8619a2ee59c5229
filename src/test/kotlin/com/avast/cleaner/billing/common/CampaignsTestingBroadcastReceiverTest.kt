/*
 * The campaign test broadcast, delivered to the manifest's receiver, refuses to fire while
 * the app may not post notifications and says so in its result.
 */
package com.avast.cleaner.billing.common

import android.app.Activity
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Looper
import com.avast.android.cleaner.main.testApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CampaignsTestingBroadcastReceiverTest {

    @Test
    fun aCampaignNotificationIsNotFiredWhileNotificationsAreOff() {
        shadowOf(testApp.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        var result: String? = null
        val collector = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                result = resultData
            }
        }
        val intent = Intent("com.avast.cleaner.CAMPAIGN_NOTIFICATION").setPackage(testApp.packageName)
            .putExtra("campaign_category", "default")
            .putExtra("campaign", "spring")
            .putExtra("messaging_id", "m-1")
        testApp.sendOrderedBroadcast(intent, null, collector, null, Activity.RESULT_CANCELED, null, null)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Notifications are disabled", result)
    }
}
