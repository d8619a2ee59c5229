/*
 * Contract every scheduled notification fulfils: enabled and availability flags, settings texts,
 * priority and default state, with shouldShow deciding display and disable switching it off.
 */
package com.avast.android.cleaner.notifications.notification.scheduled

import com.avast.android.cleaner.notifications.notification.TrackedNotification
import com.avast.android.cleaner.permissions.PermissionFlowEnum

interface ScheduledNotification : TrackedNotification {

    /**
     * @return Default notification state as Int.
     */
    @DefaultValue
    val defaultValue: Int
    var isEnabled: Boolean
    val isVisibleByDefault: Boolean
        get() = true
    val permissionFlow: PermissionFlowEnum?
    val trackingPriority: Int
    val isAvailable: Boolean
    val settingsTitle: Int
    val settingsSubtitle: Int
    fun shouldShow(): Boolean
    fun disable()

    companion object

    /**
     * SOURCE retention means the marker is absent from compiled classes.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class DefaultValue
}
