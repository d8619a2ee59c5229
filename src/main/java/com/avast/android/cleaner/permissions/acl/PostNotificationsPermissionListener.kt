/*
 * Told when posting notifications became allowed, for the whole app (a null channel id) or for one
 * notification channel.
 */
package com.avast.android.cleaner.permissions.acl

interface PostNotificationsPermissionListener {
    fun onNotificationChannelChanged(channelId: String?)
}
