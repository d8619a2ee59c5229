/*
 * Browser data clean as the user runs it from its quick clean screen: with a supported browser
 * installed and the app's accessibility service enabled, the category lists the browser; its clean
 * first shows the accessibility explanation screen and, once the user confirms it, runs the
 * accessibility operation in the cleaner queue, which opens the browser's system detail screen.
 * The service's events come from the device's screens, which the test host has none of, so the
 * operation ends for want of them and the result screen reports the browser as not cleaned.
 */
package com.avast.android.cleaner.quickClean.category

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.os.storage.StorageManager
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.avast.android.cleaner.accessibility.InterstitialAccessibilityActivity
import com.avast.android.cleaner.databinding.InterstitialOverlayAccessibilityBinding
import com.avast.android.cleaner.main.currentScreen
import com.avast.android.cleaner.main.grantAllFilesAccess
import com.avast.android.cleaner.main.installSystemScreens
import com.avast.android.cleaner.main.installTestPackage
import com.avast.android.cleaner.main.openRoute
import com.avast.android.cleaner.main.testApp
import com.avast.android.cleaner.main.texts
import com.avast.android.cleaner.main.withEulaAccepted
import com.avast.android.cleaner.main.withPaidLicence
import com.avast.android.cleaner.quickClean.screen.QuickCleanFragment
import com.avast.android.cleaner.quickClean.screen.QuickCleanRoute
import com.avast.android.cleaner.quickclean.category.BrowserDataQuickCleanCategory
import com.avast.android.cleaner.result.resultScreen.ResultScreenFragment
import com.avast.android.cleaner.result.resultScreen.ResultScreenViewModel
import com.avast.android.cleanercore.scanner.StorageFixture
import com.avast.android.cleanercore.scanner.group.impl.junk.BrowserDataGroup
import com.avast.android.cleanercore2.CleanerWrapperActivity
import com.avast.android.cleanercore2.accessibility.AccessibilityService
import com.avast.android.cleanercore2.accessibility.operation.AccessibilityBrowserCleanOperation
import com.avast.android.cleanercore2.accessibility.operation.common.AccessibilityOperation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
// A tall screen, so the list lays out all its rows.
@Config(qualifiers = "w411dp-h2400dp")
class BrowserDataQuickCleanCategoryTest {

    @Test
    fun theInstalledBrowserIsListedAndItsCleanRunsThroughTheAccessibilityOperation() {
        grantAllFilesAccess()
        installTestPackage("com.android.chrome", "Chrome")
        // The user has turned the app's accessibility service on in the system settings.
        Settings.Secure.putInt(testApp.contentResolver, Settings.Secure.ACCESSIBILITY_ENABLED, 1)
        Settings.Secure.putString(testApp.contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
            ComponentName(testApp, AccessibilityService::class.java).flattenToString())

        withEulaAccepted { withPaidLicence {
            installSystemScreens(StorageManager.ACTION_CLEAR_APP_CACHE to null, Settings.ACTION_APPLICATION_DETAILS_SETTINGS to "package")
            val (main, screen) = openRoute(QuickCleanRoute(BrowserDataQuickCleanCategory))
            assertTrue("$screen", screen is QuickCleanFragment)
            val title = testApp.getString(BrowserDataQuickCleanCategory.titleResId)
            StorageFixture.waitFor({ texts(screen!!.requireView()) }) { texts(screen!!.requireView()).contains(title) }

            val clean = testApp.getString(com.avast.android.cleaner.translations.R.string.quick_clean_clean_button)
            findByText(screen!!.requireView(), clean)!!.performClick()
            // Before an accessibility clean the screen explains it; the user confirms with its button.
            var explain: Intent? = null
            StorageFixture.waitFor { explain = shadowOf(main).nextStartedActivityForResult?.intent; explain != null }
            assertEquals(InterstitialAccessibilityActivity::class.java.name, explain!!.component?.className)
            val interstitial = Robolectric.buildActivity(InterstitialAccessibilityActivity::class.java, explain).setup().get()
            // The screen's title goes to its title view, the description to the body below it.
            val type = explain!!.getSerializableExtra("type") as InterstitialAccessibilityActivity.AccessibilityType
            val views = InterstitialOverlayAccessibilityBinding.bind(interstitial.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
            assertEquals(testApp.getString(type.titleRes), views.titleText.text.toString())
            val gotIt = testApp.getString(com.avast.android.cleaner.translations.R.string.warning_got_it)
            findByText(interstitial.window.decorView, gotIt)!!.performClick()
            shadowOf(main).receiveResult(explain, shadowOf(interstitial).resultCode, shadowOf(interstitial).resultIntent)
            // The queue's system screens open through the wrapper: the user agrees to clear the app
            // caches; the browser's detail screen is where the accessibility service would work.
            val opened = mutableListOf<Intent>()
            StorageFixture.waitFor({ "$opened ${currentScreen(main)} ${main.supportFragmentManager.fragments} ${texts(main.window.decorView)}" }) {
                generateSequence { shadowOf(testApp).nextStartedActivity }
                    .filter { it.component?.className == CleanerWrapperActivity::class.java.name }
                    .forEach { wrapperIntent ->
                        val wrapper = Robolectric.buildActivity(CleanerWrapperActivity::class.java, wrapperIntent).setup().get()
                        val target = shadowOf(wrapper).nextStartedActivityForResult?.intent ?: return@forEach
                        opened += target
                        if (target.action == StorageManager.ACTION_CLEAR_APP_CACHE) {
                            shadowOf(wrapper).receiveResult(target, Activity.RESULT_OK, null)
                        }
                    }
                currentScreen(main) is ResultScreenFragment
            }
            assertTrue("$opened", opened.any {
                it.action == Settings.ACTION_APPLICATION_DETAILS_SETTINGS && it.dataString == "package:com.android.chrome"
            })

            val results = ViewModelProvider(currentScreen(main)!!)[ResultScreenViewModel::class.java]
            StorageFixture.waitFor { results.getUiState().value.result != null }
            val result = results.getUiState().value.result!!
            val browser = result.items.singleOrNull { it.groupClass == BrowserDataGroup::class } ?: error("${result.items}")
            assertEquals("Chrome", browser.name)
            assertEquals(AccessibilityBrowserCleanOperation::class, browser.operationClass)
            assertEquals(AccessibilityOperation.FailReason.AccessibilityNoEvents, browser.failReason)
        } }
    }

    private fun findByText(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findByText(view.getChildAt(it), text) }
        else -> null
    }
}
