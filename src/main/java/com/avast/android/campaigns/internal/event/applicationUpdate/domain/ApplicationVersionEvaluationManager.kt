/*
 * Detects whether the app was upgraded since the last check by comparing the installed version
 * name with the one saved in Settings. When it was upgraded, it reports an ApplicationUpdatedEvent
 * and saves the new version. checkApplicationUpdate is the only entry point: isAppVersionUpgraded
 * decides, and reportApplicationUpdate acts. Only major.minor.patch are compared, because
 * parseVersionComponents drops any fourth number and any pre-release or build suffix.
 * Settings.applicationVersion is the only persisted state, and both private paths may write to it.
 */
package com.avast.android.campaigns.internal.event.applicationUpdate.domain

import android.content.Context
import com.avast.android.campaigns.config.persistence.Settings
import com.avast.android.campaigns.events.ApplicationUpdatedEvent
import com.avast.android.campaigns.internal.core.LH
import com.avast.android.campaigns.internal.event.reporter.EventReporter
import com.avast.android.utils.device.DeviceUtils

internal class ApplicationVersionEvaluationManager(
    private val appContext: Context,
    private val settings: Settings,
    private val eventReporter: EventReporter
) {
    /**
     * This check has side effects. On the first run, with nothing stored, it saves the version and
     * counts as an upgrade. A stored value that does not parse is replaced and counts as no
     * upgrade. Example: stored 1.9.0 and installed 1.10.0-beta+5 parse to 1,9,0 and 1,10,0; the
     * first parts are equal, then 9 < 10, so the result is true.
     */
    private fun isAppVersionUpgraded(): Boolean {
        val currentVersion = DeviceUtils.getVersionName(appContext)
        val currentVersionComponents = currentVersion.parseVersionComponents()

        // An installed version that does not parse, such as '2.1' with only two parts, becomes an
        // empty array. The check stops here without touching settings.
        if (!currentVersionComponents.isNumericVersion()) {
            val invalidVersionException = InvalidVersionException(currentVersion)
            LH.campaignsLog.error(invalidVersionException, invalidVersionMessage(currentVersion))
            return false
        }

        val lastVersion = settings.getApplicationVersion()
        if (lastVersion == null) {
            LH.campaignsLog.debugLazy {
                noStoredVersionMessage(currentVersion)
            }
            // The raw name is stored, extensions included. Because this returns true,
            // reportApplicationUpdate runs next and overwrites it with the stripped form.
            settings.setApplicationVersion(currentVersion)
            return true
        }

        val lastVersionComponents = lastVersion.parseVersionComponents()
        if (!lastVersionComponents.isNumericVersion()) {
            LH.campaignsLog.debugLazy {
                invalidStoredVersionMessage(currentVersion)
            }
            // The invalid stored value is replaced, so the next check has a parseable baseline,
            // but this run reports no update.
            settings.setApplicationVersion(currentVersion)
            return false
        }

        // Comparing version by individual components, returning 'true' if the last version component is lower than the current one.
        for (index in currentVersionComponents.indices) {
            // Both arrays hold exactly three parts that passed isNumericVersion. The parts are
            // compared as integers, so 1.10.0 counts as newer than 1.9.0 rather than being
            // compared as text.
            if (lastVersionComponents[index].toInt() < currentVersionComponents[index].toInt()) {
                return true
            }
            if (lastVersionComponents[index].toInt() > currentVersionComponents[index].toInt()) {
                return false
            }
        }

        // Reached only when all three parts are equal, for example 3.2.1 against 3.2.1.
        return false
    }

    private fun invalidVersionMessage(version: String) = "[ApplicationVersionEvaluationManager] The application version '$version' is not a valid semantic version."

    private fun didUpdateMessage() = "[ApplicationVersionEvaluationManager] Application did update."

    private fun didNotUpdateMessage() = "[ApplicationVersionEvaluationManager] Application did not update."

    private fun reportApplicationUpdate() {
        LH.campaignsLog.debugLazy {
            storingVersionMessage()
        }

        // The version name is read again here rather than passed in from isAppVersionUpgraded.
        val currentVersion = DeviceUtils.getVersionName(appContext)
        val currentVersionWithoutExtensions = currentVersion.parseVersionComponents().joinToString(".")

        val event = ApplicationUpdatedEvent(currentVersionWithoutExtensions)
        eventReporter.reportApplicationEvent(event)

        // Storing the current version
        settings.setApplicationVersion(currentVersionWithoutExtensions)
    }

    private fun storingVersionMessage() = "[ApplicationVersionEvaluationManager] Storing new version and sending application updated event."

    private fun noStoredVersionMessage(version: String) = "[ApplicationVersionEvaluationManager] No last version stored, storing the new $version version."

    private fun invalidStoredVersionMessage(version: String) = "[ApplicationVersionEvaluationManager] Stored version is not valid semver without extensions, storing the new $version version."

    fun checkApplicationUpdate() {
        if (isAppVersionUpgraded()) {
            LH.campaignsLog.debugLazy {
                didUpdateMessage()
            }
            reportApplicationUpdate()
        } else {
            LH.campaignsLog.debugLazy {
                didNotUpdateMessage()
            }
        }
    }
}
