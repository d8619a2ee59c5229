/*
 * Test support for premium: billing stands in unpaid, so a test that needs a paid user turns on
 * the app's own mock premium service from test code (and off again after). For an unpaid user the
 * purchase screen is the licensing deep link that the app hands to NlfDeepLinkActivity.
 */
package com.avast.android.cleaner.subscription

import android.content.Context
import android.content.Intent
import android.os.Looper
import com.avast.android.cleaner.main.testApp
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/** Runs block as a paid user (test code only: the mock premium service answers pro). */
internal fun <T> withPaidUser(block: () -> T): T {
    val prefs = testApp.getSharedPreferences("mock_premium_service", Context.MODE_PRIVATE)
    prefs.edit().putBoolean("pro", true).commit()
    testApp.premiumServiceSwitcher.setMockPremium(true)
    try {
        return block()
    } finally {
        testApp.premiumServiceSwitcher.setMockPremium(false)
        prefs.edit().putBoolean("pro", false).commit()
    }
}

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
