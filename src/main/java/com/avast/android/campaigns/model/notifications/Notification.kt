/*
 * Holds the display form of a campaign notification, built from the data-layer notification by
 * fromPojo. Construction never fails: the init block only logs an error for each missing required
 * field, so incomplete notifications still reach their callers. Colors arrive here as ints
 * converted with argb, and the click and button actions arrive as Action models.
 */
package com.avast.android.campaigns.model.notifications

import com.avast.android.campaigns.internal.core.LH
import com.avast.android.campaigns.model.Action
import com.avast.android.notifications.safeguard.api.Priority

data class Notification(
    val id: String,
    val priority: Priority?,
    val isRich: Boolean,
    val isSafeGuard: Boolean,
    val backgroundColor: Int?,
    val title: String?,
    val body: String?,
    val bodyExpanded: String?,
    val iconUrl: String?,
    val iconBackground: Int?,
    val subIconUrl: String?,
    val subIconBackground: Int?,
    val bigImageUrl: String?,
    val actionClick: Action,
    val actions: List<Action>?
) {
    /**
     * These checks run on every construction. backgroundColor is required only when isRich is
     * true, while title, body and iconUrl count as missing when they are null or empty.
     */
    init {
        if (isRich && backgroundColor == null) {
            LH.campaignsLog.error("Parameter backgroundColor is missing in notification $id")
        }
        if (title.isNullOrEmpty()) {
            LH.campaignsLog.error("Parameter title is missing in notification $id")
        }
        if (body.isNullOrEmpty()) {
            LH.campaignsLog.error("Parameter body is missing in notification $id")
        }
        if (iconUrl.isNullOrEmpty()) {
            LH.campaignsLog.error("Parameter iconUrl is missing in notification $id")
        }
    }

    companion object {
        /**
         * Absent optional colors stay null, and a null actions list stays null rather than
         * becoming empty. actionClick is always converted.
         */
        fun fromPojo(pojo: com.avast.android.campaigns.data.pojo.notifications.Notification): com.avast.android.campaigns.model.notifications.Notification = with(pojo) {
            com.avast.android.campaigns.model.notifications.Notification(
                this.id,
                this.priority,
                this.rich,
                this.safeGuard,
                this.backgroundColor?.value,
                this.title,
                this.body,
                this.bodyExpanded,
                this.iconUrl,
                this.iconBackground?.value,
                this.subIconUrl,
                this.subIconBackground?.value,
                this.bigImageUrl,
                Action.fromPojo(this.actionClick),
                this.actions?.map { Action.fromPojo(it) }
            )
        }
    }
}
