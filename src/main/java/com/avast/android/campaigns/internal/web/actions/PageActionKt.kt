/*
 * Maps a PageAction to WebActionData for tracking: page events carry their section, action name
 * and extras as EVENT, links become a bare NOTIFICATION, and every other action becomes UNKNOWN.
 */
@file:JvmName("PageActionKt")

package com.avast.android.campaigns.internal.web.actions

import com.avast.android.purchaseflow.tracking.data.WebAction

internal fun PageAction.toWebActionData(): WebActionData = when (this) {
    is PageActionEvent -> WebActionData(
        section = actionPageEvent.section,
        webActionEventType = actionPageEvent.action,
        webActionExtras = actionPageEvent.extras,
        webAction = WebAction.EVENT
    )

    is PageActionLink -> WebActionData(
        webAction = WebAction.NOTIFICATION
    )

    else -> WebActionData(
        webAction = WebAction.UNKNOWN
    )
}
