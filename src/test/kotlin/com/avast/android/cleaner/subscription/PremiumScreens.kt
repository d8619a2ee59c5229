/*
 * Test support for premium: for an unpaid user the purchase screen is the licensing deep link that
 * the app hands to NlfDeepLinkActivity (a test that needs a paid user uses withPaidLicence).
 */
package com.avast.android.cleaner.subscription

import android.content.Intent
import android.os.Looper
import com.avast.android.cleaner.main.testApp
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/** The next activity the app starts, letting the main looper and background work run for up to 5 s. */
internal fun awaitStartedActivity(): Intent? {
    repeat(100) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        shadowOf(testApp).nextStartedActivity?.let { return it }
        Thread.sleep(50)
    }
    return null
}

/** Lets the main looper and background work run for about the given time. */
internal fun settle(millis: Long = 1000) {
    repeat((millis / 50).toInt()) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(50)
    }
    shadowOf(Looper.getMainLooper()).idle()
}

/** The shown view under root whose text is the given text. */
internal fun android.view.View.findShownText(text: CharSequence): android.view.View? {
    if (this is android.widget.TextView && isShown && this.text.toString() == text.toString()) return this
    if (this is android.view.ViewGroup) {
        for (i in 0 until childCount) getChildAt(i).findShownText(text)?.let { return it }
    }
    return null
}

/**
 * The outside services that the app's libraries reach once the EULA is accepted (licence, SPOC,
 * data store, lifecycle): their host properties point at one local server that refuses everything.
 */
internal object LocalServices {
    val server by lazy { localserver.license.RefusingLicenseServer() }

    private val hostKeys = listOf(
        "gen.license.service_host", "gen.license.cloud_connect_host", "gen.license.xls_host",
        "spoc.server", "oxygen.comm", "oxygen.datastore", "lc.url", "regionlocator.geolocation.host",
    )

    fun pointAtLocalServer() {
        com.lanretro.propertymanager.PropertyManager.initialize(testApp)
        val properties = com.lanretro.propertymanager.PropertyManager().properties
        for (key in hostKeys) properties.setProperty(key, server.url)
    }
}

/**
 * Runs block after the EULA is accepted the way the app takes it (PostEulaInitializationManager
 * calls initAfterEulaAccepted): billing, campaigns, telemetry and the rest start, with their
 * servers on this machine.
 */
internal fun <T> afterEulaAccepted(block: () -> T): T = com.avast.android.cleaner.main.withEulaAccepted {
    LocalServices.pointAtLocalServer()
    LibrariesProcessState.startAsInANewProcess {
        testApp.initAfterEulaAccepted()
        settle(300)
        block()
    }
}

/**
 * Runs block as a new user's first start (the EULA not accepted yet), with the servers the libraries
 * reach once it is accepted on this machine; the EULA state the user's acceptance leaves is reset after.
 */
internal fun <T> asANewUser(block: () -> T): T = try {
    LocalServices.pointAtLocalServer()
    LibrariesProcessState.startAsInANewProcess(block)
} finally {
    kotlinx.coroutines.runBlocking { testApp.onboardingSettings.eulaAccepted.set(false) }
}

/**
 * The test host runs every test in one process, while a device starts the libraries once per
 * process: what they keep process-wide from an earlier test is reset, as a new process has it.
 */
private object LibrariesProcessState {
    private fun setStatic(className: String, field: String, value: Any?) =
        Class.forName(className).getDeclaredField(field).apply { isAccessible = true }.set(null, value)

    private fun getStatic(className: String, field: String): Any? =
        Class.forName(className).getDeclaredField(field).apply { isAccessible = true }.get(null)

    /** The licence stack's registrations and the app SDK's instance, which other tests also use, are put back after block. */
    fun <T> startAsInANewProcess(block: () -> T): T {
        com.google.firebase.FirebaseApp.clearInstancesForTest()
        // The new process's start (ProjectApp.initCore) creates the default Firebase app again.
        com.google.firebase.FirebaseApp.initializeApp(testApp)
        setStatic("com.avast.android.burger.Burger", "sInitialized", false)
        setStatic("com.avast.android.burger.internal.dagger.ComponentHolder", "component", null)
        setStatic("com.avast.android.burger.singleton.BurgerHolder", "burgerInstance", null)
        val licenceStack = LICENCE_STACK.map { (className, field) -> getStatic(className, field) }
        LICENCE_STACK.forEach { (className, field) -> setStatic(className, field, null) }
        val appSdk = com.pritario.appsdk.App.instances.toMap()
        try {
            return block()
        } finally {
            LICENCE_STACK.zip(licenceStack).forEach { (where, value) -> setStatic(where.first, where.second, value) }
            com.pritario.appsdk.App.instances.apply { clear(); putAll(appSdk) }
        }
    }

    private val LICENCE_STACK = listOf(
        "com.pritario.license.genrepo.PlatformCallback\$Companion" to "callback",
        "com.pritario.license.provider.LicenseProvider\$Companion" to "instance",
    )
}
