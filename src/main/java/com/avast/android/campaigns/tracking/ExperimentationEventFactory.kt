/*
 * Builds an exposure event from an analytics session and a raw "<experimentId>:<variantId>"
 * string. createExposureEvent parses the string, then collects experiment units from the campaigns
 * config and persisted settings. It also builds a segment from installation age and licensing
 * stage. It returns null when the value does not split into two parts.
 */
package com.avast.android.campaigns.tracking

import com.avast.android.campaigns.LicensingStageProvider
import com.avast.android.campaigns.LicensingStageProvider.LicensingStage
import com.avast.android.campaigns.LicensingStageProvider.LicensingStage.*
import com.avast.android.campaigns.config.CampaignsConfig
import com.avast.android.campaigns.config.persistence.Settings
import com.avast.android.campaigns.internal.InstallationAgeSource
import com.avast.android.campaigns.tracking.ExperimentationEvent.ExperimentSegment
import com.avast.android.campaigns.tracking.ExperimentationEvent.ExperimentUnit
import com.avast.android.campaigns.tracking.ExperimentationEvent.ExperimentUnitType.*
import com.avast.android.campaigns.tracking.ExperimentationEvent.ExposureEvent
import com.avast.android.purchaseflow.tracking.util.normalizeOrNull

internal class ExperimentationEventFactory(
    private val campaignsConfig: CampaignsConfig,
    private val settings: Settings,
    private val installationAgeSource: InstallationAgeSource,
    private val licensingStageProvider: LicensingStageProvider?
) {
    /**
     * The list always starts with the GUID, then adds at most one account unit and at most one
     * container-or-PSN unit, so it holds one to three entries. For example, with an account UUID
     * and a PSN set but no container id, it yields GUID, ACCOUNT_UUID, PSN.
     */
    private fun buildExperimentUnits(): List<ExperimentUnit> {
        val list = ArrayList<ExperimentUnit>(3)
        list.add(ExperimentUnit(GUID, campaignsConfig.guid))

        // Account UUID takes precedence over the account id
        val accountUuid = settings.getAccountUuid()
        if (accountUuid != null) {
            list += ExperimentUnit(ACCOUNT_UUID, accountUuid)
        } else {
            settings.getNortonAccountId()?.let { list += ExperimentUnit(ACCOUNT_ID, it) }
        }

        // Container id takes precedence over the PSN
        val containerId = settings.getAlphaContainerId()
        if (containerId != null) {
            list += ExperimentUnit(CONTAINER_ID, containerId)
        } else {
            settings.getNortonPsn()?.let { list += ExperimentUnit(PSN, it) }
        }

        return list
    }

    /**
     * Maps each stage to a fixed integer code from 0 to 6. UNKNOWN and a null receiver, as when no
     * provider exists, both give null.
     */
    private fun LicensingStage?.mapLicensingStage(): Int? = when (this) {
        REGISTERED_LICENSED -> 0
        REGISTERED_LICENSED_EXPIRING -> 1
        REGISTERED_LICENSED_EXPIRED -> 2
        UNREGISTERED_TRIAL -> 3
        UNREGISTERED_TRIAL_EXPIRING -> 4
        UNREGISTERED_TRIAL_EXPIRED -> 5
        SOFT_TRIAL_OR_BLACKLISTED -> 6
        UNKNOWN, null -> null
    }

    fun createExposureEvent(
        analytics: Analytics,
        value: String?
    ): ExperimentationEvent? {
        // Expected format: "<experimentId>:<variantId>"
        val valueParts = value.normalizeOrNull()?.split(":", limit = 2) ?: return null
        // The limit of 2 keeps later colons in the variant, so "exp:a:b" gives experiment "exp"
        // and variant "a:b". A value with no colon yields one part and returns null here.
        if (valueParts.size != 2) return null

        val experimentId = valueParts[0]
        val variantId = valueParts[1]
        val sessionId = analytics.sessionId
        val units = buildExperimentUnits()
        // installationAgeSource is invoked as a function and its result converted with toInt().
        val segment = ExperimentSegment(
            installationAgeSource().toInt(),
            licensingStageProvider?.getLicensingStage().mapLicensingStage()
        )

        return ExposureEvent(sessionId, experimentId, variantId, units, segment)
    }
}
