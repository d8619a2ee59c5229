/*
 * Opens the older app's device cleaner with the intent its home screen sends (the header state as
 * "clean_state"), once the EULA is agreed, and checks the screen's fragment is bound.
 * Environment.isExternalStorageManager reads a storage volume list that Robolectric leaves empty,
 * so a test shadow answers it (all-files access granted).
 */
package com.lanretro.cleansweep.home

import android.content.ComponentName
import android.content.Intent
import android.os.Environment
import android.support.v7.widget.RecyclerView
import android.view.View
import com.lanretro.cleansweep.R
import com.lanretro.cleansweep.app.EulaActivity
import com.lanretro.cleansweep.feature.devicecleaner.DeviceCleanerActivity
import com.lanretro.devicecleaner.DeviceCleanerService
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowEnvironment

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [HomeScreensTest.AllFilesAccess::class])
class HomeScreensTest {

    @Test
    fun homeIntentOpensTheDeviceCleaner() {
        Robolectric.buildActivity(EulaActivity::class.java).setup().get()
            .findViewById<View>(R.id.eula_agreed_button).performClick()
        val app = RuntimeEnvironment.getApplication()
        // the screen binds the cleaner service, as the app does
        val service = Robolectric.buildService(DeviceCleanerService::class.java).create()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, DeviceCleanerService::class.java), service.get().onBind(null))
        val intent = Intent(app, DeviceCleanerActivity::class.java)
            .putExtra("clean_state", 3)

        val cleaner = Robolectric.buildActivity(DeviceCleanerActivity::class.java, intent).setup().get()
        // the screen's fragment is bound (whether the list or the cleaned header shows depends on what
        // earlier tests of the run left to clean)
        assertNotNull(cleaner.findViewById<RecyclerView>(R.id.tasks))
        assertNotNull(cleaner.findViewById<View>(R.id.device_cleaner_clean_full_screen_header))
    }

    @Implements(Environment::class)
    class AllFilesAccess : ShadowEnvironment() {
        companion object {
            @JvmStatic @Implementation
            fun isExternalStorageManager(): Boolean = true
        }
    }
}
