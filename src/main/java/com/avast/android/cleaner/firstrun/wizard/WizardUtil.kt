/*
 * Decides once per app scope whether the first-run wizard is offered, combining a remote flag with
 * the install history kept in settings.
 */
package com.avast.android.cleaner.firstrun.wizard

import com.avast.android.cleaner.service.FirebaseRemoteConfigService
import com.avast.android.cleaner.service.settings.AppSettingsService
import com.avast.android.cleaner.tracking.firebase.FirebaseManager
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn
import eu.inmite.android.fw.utils.DebugUtil

/**
 * Object obtaining from Firebase Remote config value to know if wizard should be shown.
 * Also handle if this is first run or not.
 */
@SingleIn(AppScope::class)
@Inject
class WizardUtil(
    private val firebaseRemoteConfigService: FirebaseRemoteConfigService,
    private val settings: AppSettingsService,
    private val firebaseManager: FirebaseManager
) {
    /**
     * Lazy, so the remote value is read and reported at most once per instance, on the first
     * shouldShowWizard call.
     */
    private val wizardEnabled = lazy { computeWizardEnabled() }

    private val isWizardEnabled: Boolean
        get() {
            return wizardEnabled.value
        }

    fun shouldShowWizard(): Boolean {
        val isFirstDashboardShown: Boolean = settings.isFirstDashboardShown
        // Zero counts as no earlier install, so an upgrade from any stored version returns false.
        val isPreviousVersionEmpty: Boolean = settings.getPreviousInstalledVersion() == 0

        return isWizardEnabled && !isFirstDashboardShown && isPreviousVersionEmpty
    }

    private fun computeWizardEnabled(): Boolean {
        // Debug builds always enable the wizard and skip reporting the property.
        if (DebugUtil.isDebugLazy()) {
            return true
        }
        val value = firebaseRemoteConfigService.isWizardEnabled
        // The flag is also stored as a Firebase long property, 1 when enabled and 0 otherwise.
        firebaseManager.setFirebaseLongProperty("wizard_enabled", (if (value) 1 else 0).toLong())
        return value
    }
}
