/*
 * Maps the notification source from tracking info onto the Firebase source type.
 */
package com.avast.android.notifications.converter.firebase.type.notification

import com.avast.android.notifications.api.TrackingInfo

internal object FirebaseNotificationTypeMappings {

    /**
     * This when over the enum is exhaustive, so a new source value stops compilation until it gets
     * a mapping here.
     */
    fun toSourceType(sourceType: TrackingInfo.NotificationSource) = when (sourceType) {
        TrackingInfo.NotificationSource.LOCAL -> FirebaseNotificationSourceType.CLIENT
        TrackingInfo.NotificationSource.AMC -> FirebaseNotificationSourceType.CAMPAIGN
        TrackingInfo.NotificationSource.PUSH -> FirebaseNotificationSourceType.PUSH
    }
}
