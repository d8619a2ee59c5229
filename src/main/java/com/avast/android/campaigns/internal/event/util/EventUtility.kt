/*
 * Derives feature lists, subscription-start status and license modes from stored campaign events
 * and license info events, falling back to empty or default values when inputs or their fields are
 * null.
 */
package com.avast.android.campaigns.internal.event.util

import com.avast.android.campaigns.events.ColpLicenseInfoEvent
import com.avast.android.campaigns.events.FeaturesEvent
import com.avast.android.campaigns.events.LicenseInfoEvent
import com.avast.android.campaigns.events.data.LicenseMode
import com.avast.android.campaigns.internal.event.data.room.CampaignEventEntity

internal object EventUtility {
    @JvmStatic
    fun parseFeatures(eventEntity: CampaignEventEntity?): List<String> {
        // A null entity or a null or empty param yields an empty list without calling
        // FeaturesEvent.splitFeatures.
        return if (eventEntity?.param.isNullOrEmpty())
            emptyList()
        else {
            FeaturesEvent.splitFeatures(eventEntity?.param.orEmpty()).asList()
        }
    }

    @JvmStatic
    fun isSubscriptionStart(eventEntity: CampaignEventEntity?): Boolean {
        // Both name and param must match; a null entity fails the name check, so the result is
        // false.
        return "subscription_changed" == eventEntity?.name && "subscription_start" == eventEntity.param
    }

    @JvmStatic
    fun getLicenseMode(licenseInfoEvent: ColpLicenseInfoEvent?): LicenseMode? {
        return licenseInfoEvent?.licenseInfoEventData?.avAlphaLicensingType
    }

    @JvmStatic
    fun resolveLicenseMode(licenseInfoEvent: LicenseInfoEvent?, eventEntity: CampaignEventEntity?): LicenseMode {
        // License data from the event wins; only when it is absent does a subscription_start
        // entity imply PAID, otherwise NOT_SET.
        return licenseInfoEvent?.licenseInfoEventData?.licenseMode
            ?: if (isSubscriptionStart(eventEntity)) {
                LicenseMode.PAID
            } else {
                LicenseMode.NOT_SET
            }
    }
}
