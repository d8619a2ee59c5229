/*
 * Starts the app as a user would: ProjectApp from the manifest, then the launcher StartActivity,
 * which opens MainActivity on StartRoute; the onboarding then leads a subscriber (EULA accepted,
 * a valid licence) past the trampoline to the onboarding's completion screen and on to the home screen, and an unpaid user on to
 * the licensing onboarding's offer, whose sign-in opens the sign-in page; a new user (EULA not accepted) reaches that offer too, and the
 * licence agreement accepted there starts the app after the EULA. The screen is drawn to
 * target/screens/app-start.png (the unpaid one to app-start-unpaid.png) and its texts are printed. The EULA gate stays in force: a gated
 * screen opened before the EULA is accepted sends the user back to StartActivity.
 */
package com.avast.android.cleaner.core

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.avast.android.cleaner.R
import com.avast.android.cleaner.activity.StartActivity
import com.avast.android.cleaner.dashboard.DashboardFragment
import com.avast.android.cleaner.dashboard.DashboardRoute
import com.avast.android.cleaner.main.BackstackBehavior
import com.avast.android.cleaner.main.MainActivity
import com.avast.android.cleaner.main.currentScreen
import com.avast.android.cleaner.main.idleUntil
import com.avast.android.cleaner.main.isSeen
import com.avast.android.cleaner.main.launchFromStart
import com.avast.android.cleaner.main.testApp
import com.avast.android.cleaner.main.withPaidLicence
import com.avast.android.cleaner.main.withSettingsRestored
import com.avast.android.cleaner.di.entryPoints.PremiumEntryPoint
import com.avast.android.cleaner.subscription.afterEulaAccepted
import com.avast.android.cleaner.subscription.asANewUser
import com.avast.android.cleaner.subscription.findShownText
import com.avast.android.cleaner.subscription.settle
import androidx.navigation.fragment.FragmentNavigator
import com.pritario.feature.licensing.R as LicensingR
import com.pritario.feature.licensing.iap.LicenseWebViewFragment
import com.pritario.feature.licensing.paywall.MainFragment
import net.torvador.easyAnvil.core.entryPoint.EntryPoints
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProjectAppStartTest {

    @Test
    fun startActivityLeadsASubscriberThroughMainActivityToTheHomeScreen() = afterEulaAccepted { withPaidLicence { withSettingsRestored {
        assertTrue(RuntimeEnvironment.getApplication() is ProjectApp)

        // A returning subscriber: the first-run wizard and the ad consent were done before, so the
        // home screen opens neither.
        testApp.settings.markFirstDashboardShown()
        testApp.getSharedPreferences("ad_consent", Context.MODE_PRIVATE).edit().putBoolean("ad_consent_accepted", true).commit()
        val main = launchFromStart()
        // The start trampoline hands a subscriber's complete onboarding to its completion screen,
        // which takes them on to the home screen.
        idleUntil { currentScreen(main) is DashboardFragment }
        val screen = currentScreen(main)
        assertEquals(DashboardFragment::class.java, screen?.javaClass)

        val root = main.window.decorView
        val texts = texts(root)
        println("First screen: ${screen?.javaClass?.simpleName}, texts: $texts")
        saveScreen(root, "app-start.png")
    } } }

    @Test
    fun aNewUnpaidUserStartsOnTheLicensingOnboardingWithItsOffer() = afterEulaAccepted {
        val main = launchFromStart()
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // The onboarding controller opens the licensing onboarding link; the paywall host hands
        // over to the onboarding screen, which shows its offer once the store catalog is read.
        repeat(100) { if (currentScreen(main)?.javaClass?.simpleName != ONBOARDING) settle(100) }
        val screen = currentScreen(main)
        assertEquals(ONBOARDING, screen?.javaClass?.simpleName)
        assertEquals(MainFragment::class.java.name, host.navController.previousBackStackEntry?.destination?.let { (it as FragmentNavigator.Destination).className })
        val seePlans = main.getString(LicensingR.string.license_button_see_plans)
        repeat(50) { if (main.window.decorView.findShownText(seePlans) == null) settle(100) }
        assertNotNull(main.window.decorView.findShownText(seePlans))
        // The offer's sign-in button reads the label the onboarding header names.
        val signIn = main.window.decorView.findShownText(main.getString(LicensingR.string.license_paywall_sign_in_button_title))
        assertNotNull(signIn)
        // Above them, the header shows the image and the title that the app's licensing settings name.
        val headerImage = main.findViewById<ImageView>(LicensingR.id.headerSpec1AnimationView)
        assertTrue(headerImage.isSeen() && headerImage.drawable != null)
        assertNotNull(main.window.decorView.findShownText(main.getString(com.avast.android.cleaner.translations.R.string.get_pro)))

        // Billing answers unpaid: no licence and no trial.
        val premium = EntryPoints[PremiumEntryPoint::class].getPremiumService()
        assertFalse(premium.isPremium())
        assertFalse(premium.isTrialActive())

        val root = main.window.decorView
        println("First screen of a new unpaid user: ${screen?.javaClass?.simpleName}, texts: ${texts(root)}")
        saveScreen(root, "app-start-unpaid.png")

        // Its tap opens the licence action screen for the sign-in, whose web flow loads the sign-in page.
        signIn!!.performClick()
        repeat(50) { if (currentScreen(main) !is LicenseWebViewFragment) settle(100) }
        val webView = currentScreen(main)!!.requireView().findViewById<WebView>(LicensingR.id.webView)
        repeat(50) { if (shadowOf(webView).lastLoadedUrl == null) settle(100) }
        assertTrue(shadowOf(webView).lastLoadedUrl.endsWith("/cloudconnect/launch"))
    }

    @Test
    fun aNewUserAcceptsTheLicenceAgreementOnTheOnboardingAndTheAppStartsAfterTheEula() = asANewUser {
        val app = RuntimeEnvironment.getApplication() as ProjectApp
        assertFalse(app.onboardingSettings.eulaAccepted.value)
        val main = launchFromStart()
        repeat(100) { if (currentScreen(main)?.javaClass?.simpleName != ONBOARDING) settle(100) }
        assertEquals(ONBOARDING, currentScreen(main)?.javaClass?.simpleName)
        val seePlans = main.getString(LicensingR.string.license_button_see_plans)
        repeat(50) { if (main.window.decorView.findShownText(seePlans) == null) settle(100) }

        // The user accepts the licence agreement with the onboarding's primary control.
        main.window.decorView.findShownText(seePlans)!!.performClick()
        repeat(100) { if (!app.isLibrariesInitialized) settle(100) }

        // The accepted agreement is the app's EULA, and the app's initialisation after it has run.
        assertTrue(app.onboardingSettings.eulaAccepted.value)
        assertTrue(app.isLibrariesInitialized)
        val premium = EntryPoints[PremiumEntryPoint::class].getPremiumService()
        assertFalse(premium.isPremium())
    }

    @Test
    fun aGatedScreenBeforeTheEulaIsAcceptedGoesBackToStart() {
        val app = RuntimeEnvironment.getApplication() as ProjectApp
        assertTrue(!app.onboardingSettings.eulaAccepted.value)
        shadowOf(app).checkActivities(true)

        // The home screen is gated; MainActivity checks each screen it shows.
        val intent = MainActivity.createRouteIntent(app, DashboardRoute(), BackstackBehavior.ClearBackstack())
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val redirect = shadowOf(main).nextStartedActivity
        assertEquals(StartActivity::class.java.name, redirect.component!!.className)
        assertTrue(main.isFinishing)
    }

    private companion object {
        /** The licensing onboarding screen (internal to the licensing feature). */
        const val ONBOARDING = "OnboardingSpec1Fragment"
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun saveScreen(root: View, name: String) {
        val width = 1080
        val height = 1920
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, width, height)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val dir = File(System.getProperty("screens.dir", "target/screens")).apply { mkdirs() }
        File(dir, name).outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen written: ${File(dir, name).absolutePath}")
    }
}
