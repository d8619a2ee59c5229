/*
 * Maps a PageAction to WebActionData for tracking: page events carry their section, action name
 * and extras as EVENT, links become a bare NOTIFICATION, and every other action becomes UNKNOWN.
 */
@file:JvmName("PageActionKt")

package com.avast.android.campaigns.internal.web.actions

import com.avast.android.purchaseflow.tracking.data.WebAction

internal fun PageAction.toWebActionData(): WebActionData = when (this) {
    is PageActionEvent -> WebActionData(
        sourceSection = actionPageEvent.section,
        actionName = actionPageEvent.action,
        extras = actionPageEvent.extras,
        actionType = WebAction.EVENT
    )

    is PageActionLink -> WebActionData(
        actionType = WebAction.NOTIFICATION
    )

    else -> WebActionData(
        actionType = WebAction.UNKNOWN
    )
}
