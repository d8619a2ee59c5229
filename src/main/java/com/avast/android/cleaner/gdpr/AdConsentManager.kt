/*
 * Keeps the user's ad consent decision and asks for it: until a decision is stored, the home screen
 * opens the ad consent screen (AdConsentRoute); the privacy settings open it on request.
 */
package com.avast.android.cleaner.gdpr

import android.app.Activity
import android.content.Context
import androidx.core.content.edit
import androidx.navigation.NavController
import com.avast.android.cleaner.main.BackstackBehavior
import com.avast.android.cleaner.main.MainActivity
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn

@SingleIn(AppScope::class)
@Inject
class AdConsentManager(context: Context) {

    private val preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    fun hasAdConsentDecision(): Boolean = preferences.contains(KEY_ACCEPTED)

    fun isAdConsentAccepted(): Boolean = preferences.getBoolean(KEY_ACCEPTED, false)

    fun setAdConsentDecision(accepted: Boolean) {
        preferences.edit { putBoolean(KEY_ACCEPTED, accepted) }
    }

    /** True when the consent screen is to be shown, that is while no decision is stored. */
    suspend fun showConsent(activity: Activity): Boolean = !hasAdConsentDecision()

    /** Opens the consent screen on top of the current one. */
    fun onConsentShown(navController: NavController) {
        navController.context.let { context ->
            MainActivity.navigateToRoute(context, AdConsentRoute, BackstackBehavior.AddToBackstack())
        }
    }

    fun showConsentDialog(activity: Activity) {
        MainActivity.navigateToRoute(activity, AdConsentRoute, BackstackBehavior.AddToBackstack())
    }

    private companion object {
        const val PREFS_NAME = "ad_consent"
        const val KEY_ACCEPTED = "ad_consent_accepted"
    }
}
