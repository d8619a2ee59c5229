/*
 * Decides whether to offer a privacy policy update dialog, and shows it. When remote configuration
 * changes, onShepherdConfigChanged compares the configured policy version with the last seen
 * version in app settings and caches the answer in an atomic flag. canShowDialog reads that flag.
 * showPolicyDialog records the current version as seen, tracks the display and opens the dialog.
 * Recording a version always clears the flag.
 */
package com.avast.android.cleaner.gdpr

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.avast.android.cleaner.core.Flavor
import com.avast.android.cleaner.flavors.util.getLicenseAgreementText
import com.avast.android.cleaner.onboarding.settings.OnboardingSettings
import com.avast.android.cleaner.service.settings.AppSettingsService
import com.avast.android.cleaner.tracking.TrackingManager
import com.avast.android.cleaner.tracking.events.PrivacyPolicyEvent
import com.avast.android.cleaner.translations.R
import com.avast.android.cleaner.util.DebugPrefUtil
import com.avast.android.cleaner.util.ShepherdHelper
import com.avast.android.ui.dialogs.InAppDialog
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn
import eu.inmite.android.fw.DebugLog
import eu.inmite.android.fw.utils.DebugUtil
import java.util.concurrent.atomic.AtomicBoolean

@Inject
@SingleIn(AppScope::class)
class PrivacyPolicyUpdateHelper(
    private val appSettings: AppSettingsService,
    private val shepherdHelper: ShepherdHelper,
    private val onboardingSettings: OnboardingSettings,
    private val trackingManager: TrackingManager
) {

    /**
     * Holds the result of the last check. It is written by onShepherdConfigChanged and
     * markPolicyVersionSeen, and read by canShowDialog.
     */
    private val shouldShowDialog = AtomicBoolean(false)

    private fun markPolicyVersionSeen() {
        // The flag is cleared before the version is saved, so canShowDialog answers false as soon
        // as a version is recorded.
        shouldShowDialog.set(false)
        val currentVersion = shepherdHelper.getPrivacyPolicyVersion()
        DebugLog.debug("PrivacyPolicyUpdateHelper.setLatestPrivacyPolicyVersionSeen() - $currentVersion")
        appSettings.setLastPrivacyPolicyVersionSeen(currentVersion)
    }

    private fun isVersionNewer(newVersion: String, lastSeenVersion: String): Boolean {
        // Identical strings, or an empty new version, never count as newer.
        if (newVersion == lastSeenVersion || newVersion.isEmpty()) return false
        val newParts = newVersion.split(".")
        val oldParts = lastSeenVersion.split(".")
        val length = newParts.size.coerceAtLeast(oldParts.size)
        for (i in 0..length) {
            // Missing or non-numeric parts count as 0, and the first position where the numbers
            // differ decides. For "1.2" against "1.1", position 1 compares 2 with 1, so the result
            // is true; for "2.9" against "3.1", position 0 compares 2 with 3, so it is false.
            val newPart = newParts.getOrNull(i)?.toIntOrNull() ?: 0
            val oldPart = oldParts.getOrNull(i)?.toIntOrNull() ?: 0
            if (newPart != oldPart) return newPart > oldPart
        }
        return false
    }

    private fun shouldShowPolicyDialog(): Boolean {
        // Show dialog only if there is a new version available
        // AND the first launch was more than 12 hours ago
        val currentVersion = shepherdHelper.getPrivacyPolicyVersion()
        val lastSeenVersion = appSettings.lastPrivacyPolicyVersionSeen
        val shouldShow = isVersionNewer(currentVersion, lastSeenVersion) &&
            appSettings.firstLaunchTime + 43_200_000L < System.currentTimeMillis()
        DebugLog.debug("PrivacyPolicyUpdateHelper.shouldShowPrivacyPolicyDialog() - $shouldShow")
        return shouldShow
    }

    /**
     * The recording override forces true. Debug builds and the internal flavor never show the
     * dialog. Otherwise the flag cached by onShepherdConfigChanged decides.
     */
    fun canShowDialog(): Boolean = when {
        DebugPrefUtil.isRecordingOverrideEnabled() -> true
        DebugUtil.isDebugLazy() -> false
        Flavor.isInternal -> false
        else -> shouldShowDialog.get()
    }

    fun showPolicyDialog(activity: FragmentActivity) {
        // The version is recorded before the dialog appears, so the dialog is not offered again
        // for this version.
        markPolicyVersionSeen()
        trackingManager.trackEvent(PrivacyPolicyEvent.UpdateShown)
        InAppDialog.builder(activity, activity.getSupportFragmentManager())
            .setTitle(R.string.midnight_disclosure_popup_title)
            .setMessage(activity.getString(R.string.midnight_disclosure_popup_body))
            .setNegativeButtonText(R.string.btn_show)
            .setNegativeListener {
                trackingManager.trackEvent(PrivacyPolicyEvent.UpdateTapped)
                // The "show" button opens the license agreement text, parsed as a URI, in whatever
                // app handles ACTION_VIEW.
                activity.startActivity(
                    Intent(Intent.ACTION_VIEW).apply {
                        data = Uri.parse(getLicenseAgreementText(activity))
                    },
                )
            }
            .setPositiveButtonText(R.string.btn_ok)
            .setCancelableOnTouchOutside(false)
            .setCancelable(true)
            .show()
    }

    suspend fun onShepherdConfigChanged() {
        if (onboardingSettings.eulaAccepted.get()) {
            // EULA accepted but no policy version recorded yet: record the current one as seen
            if (appSettings.lastPrivacyPolicyVersionSeen.isEmpty()) {
                markPolicyVersionSeen()
            }
        }

        // If a version was just recorded above, it equals the current version, so the check yields
        // false and users with no earlier record get no dialog.
        shouldShowDialog.set(shouldShowPolicyDialog())
    }
}
