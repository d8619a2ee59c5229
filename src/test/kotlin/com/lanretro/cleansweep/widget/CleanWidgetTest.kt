/*
 * The home-screen widget as the launcher drives it: an update broadcast reaches CleanWidget from the
 * manifest, which starts CleanWidgetService only once the EULA is agreed on the EULA page.
 */
package com.lanretro.cleansweep.widget

import android.Manifest
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Looper
import android.view.View
import com.lanretro.cleansweep.R
import com.lanretro.cleansweep.app.EulaActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CleanWidgetTest {

    @Test
    fun widgetUpdateStartsTheServiceOnlyAfterTheEulaIsAgreed() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val update = Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setPackage(app.packageName)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(1))

        app.sendBroadcast(update)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(app).nextStartedService)

        val eula = Robolectric.buildActivity(EulaActivity::class.java).setup().get()
        eula.findViewById<View>(R.id.eula_agreed_button).performClick()
        app.sendBroadcast(update)
        shadowOf(Looper.getMainLooper()).idle()
        val started = shadowOf(app).nextStartedService
        assertEquals(CleanWidgetService::class.java.name, started.component!!.className)
        assertEquals("com.lanretro.cleansweep.widget.ACTION_UPDATE", started.action)
    }
}
