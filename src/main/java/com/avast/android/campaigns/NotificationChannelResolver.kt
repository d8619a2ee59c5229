/*
 * Maps a campaign category to the id of the host app's notification channel used for its
 * notifications.
 */
package com.avast.android.campaigns

fun interface NotificationChannelResolver {
    fun resolveChannelId(categoryId: String): String
}
