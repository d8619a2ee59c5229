/*
 * A paid user's settings offer the log report; the report screen sends its description
 * with the collected logs as an e-mail whose attachment the app's FileProvider shares.
 */
package com.avast.android.cleaner.core.errorhandling

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Parcelable
import android.view.View
import android.widget.EditText
import com.avast.android.cleaner.R
import com.avast.android.cleaner.fragment.settings.SettingsRoute
import com.avast.android.cleaner.main.openRoute
import com.avast.android.cleaner.main.testApp
import com.avast.android.cleaner.main.withEulaAccepted
import com.avast.android.cleaner.subscription.awaitStartedActivity
import com.avast.android.cleaner.main.withPaidLicence
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DataCollectorSupportTest {

    @Test
    fun theLogReportIsMailedWithTheLogsAttached() = withEulaAccepted {
        withPaidLicence {
            val mail = ComponentName("com.example.mail", "com.example.mail.Compose")
            shadowOf(testApp.packageManager).addActivityIfNotPresent(mail)
            shadowOf(testApp.packageManager).addIntentFilterForActivity(
                mail, IntentFilter(Intent.ACTION_SENDTO).apply { addDataScheme("mailto") },
            )
            shadowOf(testApp.packageManager).addIntentFilterForActivity(
                mail, IntentFilter(Intent.ACTION_SEND_MULTIPLE, "message/rfc822"),
            )

            val (_, settings) = openRoute(SettingsRoute)
            settings!!.requireView().findViewById<View>(R.id.settings_send_log_report).performClick()
            val report = awaitStartedActivity()!!
            assertEquals(REPORT_SCREEN, report.component!!.className)

            @Suppress("UNCHECKED_CAST")
            val screenClass = Class.forName(REPORT_SCREEN) as Class<android.app.Activity>
            val screen = Robolectric.buildActivity(screenClass, report).setup().get()
            val send = screen.findViewById<View>(R.id.button)
            assertFalse(send.isEnabled)
            screen.findViewById<EditText>(R.id.first_input).setText("case-7")
            screen.findViewById<EditText>(R.id.second_input).setText("The scan stops at half")
            assertTrue(send.isEnabled)
            send.performClick()

            val email = awaitStartedActivity()!!
            assertEquals(Intent.ACTION_SEND_MULTIPLE, email.action)
            assertEquals(mail, email.component)
            assertTrue(email.getStringExtra(Intent.EXTRA_SUBJECT)!!.contains("case-7"))
            @Suppress("DEPRECATION")
            val attachment = email.getParcelableArrayListExtra<Parcelable>(Intent.EXTRA_STREAM)!!.single() as Uri
            assertEquals("com.avast.android.cleaner.FileProvider", attachment.authority)
        }
    }

    private companion object {
        /** The feedback library keeps its report screen internal. */
        const val REPORT_SCREEN = "com.avast.android.feedback.ui.ErrorLogReportActivity"
    }
}
