/*
 * Tags a decoded ActionPageEvent as a PageAction; PageActionParser.parseEvent builds it.
 */
package com.avast.android.campaigns.internal.web.actions

@JvmInline
internal value class PageActionEvent(
    val actionPageEvent: ActionPageEvent
) : PageAction {
    companion object
}
