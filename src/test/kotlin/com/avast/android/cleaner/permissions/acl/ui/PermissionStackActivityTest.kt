/*
 * Sleep mode's permission row with usage access and accessibility both off opens the stack of
 * their two cards; the usage card's action opens the system's usage access settings; once the user
 * allows it there, the stack comes back showing the accessibility card that is left.
 */
package com.avast.android.cleaner.permissions.acl.ui

import android.app.AppOpsManager
import android.content.Intent
import android.content.pm.ActivityInfo
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import com.avast.android.cleaner.R
import com.avast.android.cleaner.main.drawScreen
import com.avast.android.cleaner.main.idleUntil
import com.avast.android.cleaner.main.installSystemScreens
import com.avast.android.cleaner.main.openRoute
import com.avast.android.cleaner.main.setUsageAccess
import com.avast.android.cleaner.main.testApp
import com.avast.android.cleaner.main.withEulaAccepted
import com.avast.android.cleaner.main.withPaidLicence
import com.avast.android.cleaner.permissions.acl.databinding.ActivityPermissionsStackBinding
import com.avast.android.cleaner.permissions.acl.databinding.ViewPermissionCardBinding
import com.avast.android.cleaner.permissions.permission.AccessibilityPermission
import com.avast.android.cleaner.permissions.permission.UsageStatsPermission
import com.avast.android.cleaner.premiumFeature.PremiumFeatureScreenRoute
import com.avast.android.cleaner.premiumFeature.PremiumFeatureScreenType
import com.avast.android.cleaner.subscription.PurchaseOrigin
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PermissionStackActivityTest {

    private fun nextStarted(match: (Intent) -> Boolean): Intent? =
        generateSequence { shadowOf(testApp).nextStartedActivity }.firstOrNull(match)

    private fun isStack(intent: Intent) = intent.component?.className == PermissionStackActivity::class.java.name

    /** The stack's cards, in their order. */
    private fun cards(stack: PermissionStackActivity): List<ViewPermissionCardBinding> {
        val list = ActivityPermissionsStackBinding.bind(stack.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)).recyclerView
        return (0 until list.childCount).map { ViewPermissionCardBinding.bind(list.getChildAt(it)) }
    }

    private fun titles(stack: PermissionStackActivity) = cards(stack).map { it.secondTextView.text.toString() }

    /**
     * The system's start of the stack's own intent while it is the top screen: the running screen
     * receives it through onNewIntent when the manifest declares it singleTop (or the intent asks
     * for single top), and comes back to the front; otherwise (the standard launch mode, with or
     * without FLAG_ACTIVITY_CLEAR_TOP) a new one is created from the intent, and CLEAR_TOP finishes
     * the running one.
     */
    private fun startAgain(running: ActivityController<PermissionStackActivity>, intent: Intent): PermissionStackActivity {
        val launchMode = testApp.packageManager.getActivityInfo(intent.component!!, 0).launchMode
        if (launchMode == ActivityInfo.LAUNCH_MULTIPLE && intent.flags and Intent.FLAG_ACTIVITY_SINGLE_TOP == 0) {
            if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0) running.destroy()
            return Robolectric.buildActivity(PermissionStackActivity::class.java, intent).setup().get()
        }
        return running.newIntent(intent).restart().resume().get()
    }

    @Test
    fun grantingTheFirstOfTwoPermissionsInTheStackLeavesItShowingTheSecond() = withEulaAccepted {
        withPaidLicence {
            setUsageAccess(AppOpsManager.MODE_DEFAULT)
            installSystemScreens(Settings.ACTION_USAGE_ACCESS_SETTINGS to "package")
            val (_, page) = openRoute(PremiumFeatureScreenRoute(PremiumFeatureScreenType.SLEEP_MODE, PurchaseOrigin.SIDE_DRAWER))
            page!!.requireView().findViewById<View>(R.id.permissionRow).performClick()
            val running = Robolectric.buildActivity(PermissionStackActivity::class.java, nextStarted(::isStack)!!).setup()
            val stack = running.get()
            val (usage, accessibility) = listOf(UsageStatsPermission, AccessibilityPermission)
                .map { stack.aclPermissionMapper.mapPermission(it).getTitle(stack) }
            idleUntil { titles(stack) == listOf(usage, accessibility) }
            drawScreen(stack, "permission-stack.png")
            assertEquals(listOf(usage, accessibility), titles(stack))

            // The usage card's action opens the system's settings, where the user allows it.
            cards(stack).first().firstButton.performClick()
            assertTrue(idleUntil { nextStarted { it.action == Settings.ACTION_USAGE_ACCESS_SETTINGS } != null })
            running.pause().stop()
            setUsageAccess(AppOpsManager.MODE_ALLOWED)

            var again: Intent? = null
            assertTrue(idleUntil { again = nextStarted(::isStack); again != null })
            val shown = startAgain(running, again!!)
            // The granted card shows its checkmark a moment, then only the second card is left.
            idleUntil { titles(shown) == listOf(accessibility) }
            drawScreen(shown, "permission-stack-second.png")
            assertEquals(listOf(accessibility), titles(shown))
        }
    }
}
