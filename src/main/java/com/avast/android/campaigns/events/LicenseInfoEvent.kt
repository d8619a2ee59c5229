/*
 * Wraps license data as an event with JSON conversion in both directions and an activity check
 * against the clock. toJson and fromJson return null on any failure, and fromJson also logs the
 * failure.
 */
package com.avast.android.campaigns.events

import com.avast.android.campaigns.events.data.LicenseInfoEventData
import com.avast.android.campaigns.internal.core.LH
import kotlinx.serialization.StringFormat
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

/**
 * An event representing change of license information.
 */
internal class LicenseInfoEvent(
    category: String?,
    val licenseInfoEventData: LicenseInfoEventData,
    expiration: Long,
) : AppEvent(category, null, expiration), JsonParamEvent {

    val isActive: Boolean
        get() = System.currentTimeMillis() < licenseInfoEventData.expiration

    override val eventType: String = "license_info"

    override fun toJson(json: StringFormat): String? {
        return try {
            json.encodeToString(licenseInfoEventData)
        } catch (e: Throwable) {
            null
        }
    }

    companion object {
        fun fromJson(json: String, jsonSerializer: StringFormat): LicenseInfoEventData? {
            try {
                return jsonSerializer.decodeFromString<LicenseInfoEventData>(json)
            } catch (e: Throwable) {
                LH.campaignsLog.error(e, "Failed to parse license info event")
                return null
            }
        }
    }
}
