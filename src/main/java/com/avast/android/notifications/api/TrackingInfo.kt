/*
 * Describes how a notification is tracked: its required item id, source, optional campaign fields,
 * notification and campaign kinds, and session. Every field except itemId has a default. A
 * hand-written Parceler replaces the generated one, so the value can still be read when a written
 * enum name has no matching constant on the reading side.
 */
package com.avast.android.notifications.api

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize

@Parcelize
data class TrackingInfo(
    val itemId: String,
    val source: NotificationSource = NotificationSource.LOCAL,
    val campaignId: String? = null,
    val campaignCategory: String? = null,
    val notificationType: NotificationType = NotificationType.GENERAL,
    val campaignType: CampaignType = CampaignType.UNDEFINED,
    val session: String? = null
) : Parcelable {
    enum class NotificationSource {
        LOCAL, PUSH, AMC
    }
    enum class NotificationType {
        GENERAL, PURCHASE
    }
    enum class CampaignType {
        UNDEFINED, SEASONAL, RECURRING
    }

    // Enums are written by name; unknown names fall back to the defaults when reading.
    private companion object : Parceler<TrackingInfo> {
        /**
         * Field order here must match the read order in create exactly, because a Parcel is a flat
         * sequence with no field names.
         */
        override fun TrackingInfo.write(parcel: Parcel, flags: Int) = with(parcel) {
            writeString(itemId)
            writeString(source.name)
            writeString(campaignId)
            writeString(campaignCategory)
            writeString(notificationType.name)
            writeString(campaignType.name)
            writeString(session)
        }

        /**
         * A null itemId throws through readRequiredString. Each enum string is consumed before
         * valueOf runs, so an unknown name such as "EMAIL" for source yields LOCAL without
         * shifting the fields that follow.
         */
        override fun create(parcel: Parcel) = TrackingInfo(
            itemId = parcel.readRequiredString(),
            source = parcel.runCatching { NotificationSource.valueOf(readRequiredString()) }.getOrDefault(NotificationSource.LOCAL),
            campaignId = parcel.readString(),
            campaignCategory = parcel.readString(),
            notificationType = parcel.runCatching { NotificationType.valueOf(readRequiredString()) }.getOrDefault(
                NotificationType.GENERAL),
            campaignType = parcel.runCatching { CampaignType.valueOf(readRequiredString()) }.getOrDefault(CampaignType.UNDEFINED),
            session = parcel.readString()
        )
    }
}
