/*
 * Wraps COLP license data as an event that can be turned into JSON and back, and checked for
 * validity against the clock. The data goes through whatever StringFormat the caller passes, and
 * fromJson decodes only the data, not a whole event. Both directions return null instead of
 * throwing.
 */
package com.avast.android.campaigns.events

import com.avast.android.campaigns.events.data.ColpLicenseInfoEventData
import com.avast.android.campaigns.internal.core.LH
import com.avast.android.campaigns.internal.util.parseIso8601Duration
import java.util.concurrent.TimeUnit
import kotlinx.serialization.StringFormat
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

/**
 * An event representing change of COLP license information.
 *
 * @param category Category of the event.
 * @param licenseInfoEventData COLP license data.
 * @param expiration Expiration of the event.
 */
public class ColpLicenseInfoEvent(
    category: String?,
    public val licenseInfoEventData: ColpLicenseInfoEventData,
    expiration: Long,
) : AppEvent(category, null, expiration), JsonParamEvent {

    /**
     * Parsed again from the ISO-8601 period string on every read, so nothing is cached.
     */
    public val duration: Float get() = licenseInfoEventData.subscriptionPeriodIso8601.parseIso8601Duration()

    override val eventType: String = "colp_license_info"

    override fun toJson(json: StringFormat): String? {
        return try {
            json.encodeToString(licenseInfoEventData)
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * A positive license end timestamp decides the result. Only when it is zero or negative does
     * offlineGraceEnd decide. With neither, the license counts as valid.
     */
    public fun isValid(offlineGraceEnd: Long?): Boolean = when {
        licenseInfoEventData.olpLicenseEndTimestamp > 0 -> {
            // The end timestamp is in seconds and is scaled to milliseconds first, so 100 becomes
            // 100_000 before the comparison with the clock.
            System.currentTimeMillis() < TimeUnit.SECONDS.toMillis(licenseInfoEventData.olpLicenseEndTimestamp)
        }
        offlineGraceEnd != null -> {
            // Unlike the license end timestamp, offlineGraceEnd is compared as milliseconds with
            // no conversion.
            System.currentTimeMillis() < offlineGraceEnd
        }
        else -> true
    }

    internal companion object {
        fun fromJson(json: String, jsonSerializer: StringFormat): ColpLicenseInfoEventData? {
            return try {
                jsonSerializer.decodeFromString<ColpLicenseInfoEventData>(json)
            } catch (e: Throwable) {
                // The failure is logged and then turned into null, so callers must check for null.
                LH.campaignsLog.error(e, "Failed to parse colp license info event")

                null
            }
        }
    }
}
