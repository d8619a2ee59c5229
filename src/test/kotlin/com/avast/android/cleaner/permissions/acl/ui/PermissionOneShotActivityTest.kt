/*
 * A guided grant from the apps dashboard: its usage access button opens the guided screen
 * of that one permission, whose action opens the system's usage access settings; once the user
 * grants the access there, the app hears it and the guided screen closes.
 */
package com.avast.android.cleaner.permissions.acl.ui

import android.app.AppOpsManager
import android.content.Intent
import android.provider.Settings
import android.view.View
import com.avast.android.cleaner.R
import com.avast.android.cleaner.fragment.AppDashboardRoute
import com.avast.android.cleaner.main.grantAllFilesAccess
import com.avast.android.cleaner.main.installSystemScreens
import com.avast.android.cleaner.main.openRoute
import com.avast.android.cleaner.main.setUsageAccess
import com.avast.android.cleaner.main.testApp
import com.avast.android.cleaner.main.withEulaAccepted
import com.avast.android.cleaner.main.withPaidLicence
import com.avast.android.cleaner.permissions.permission.UsageStatsPermission
import com.avast.android.cleaner.subscription.settle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PermissionOneShotActivityTest {

    private fun nextStarted(match: (Intent) -> Boolean): Intent? =
        generateSequence { shadowOf(testApp).nextStartedActivity }.firstOrNull(match)

    @Test
    fun theGuidedGrantOpensTheSystemSettingsAndClosesOnceGranted() = withEulaAccepted {
        withPaidLicence {
            grantAllFilesAccess()
            setUsageAccess(AppOpsManager.MODE_DEFAULT)
            installSystemScreens(Settings.ACTION_USAGE_ACCESS_SETTINGS to "package")
            val (main, _) = openRoute(AppDashboardRoute)
            main.findViewById<View>(R.id.usage_button).performClick()
            val guided = nextStarted { it.component?.className == PermissionOneShotActivity::class.java.name }!!
            assertEquals(UsageStatsPermission, guided.getSerializableExtra("permission"))

            val screen = Robolectric.buildActivity(PermissionOneShotActivity::class.java, guided).setup().get()
            screen.findViewById<View>(R.id.idSecond).performClick()
            settle(300)
            val system = nextStarted { it.action == Settings.ACTION_USAGE_ACCESS_SETTINGS }
            assertEquals("package:${testApp.packageName}", system?.data?.toString())
            assertFalse(screen.isFinishing)

            setUsageAccess(AppOpsManager.MODE_ALLOWED)
            settle(300)
            assertTrue(testApp.permissionManager.isPermissionGranted(UsageStatsPermission))
            assertTrue(screen.isFinishing)
        }
    }
}
