/*
 * Tags a decoded ActionClose as a PageAction; PageActionParser.parseClose builds it.
 */
package com.avast.android.campaigns.internal.web.actions

@JvmInline
internal value class PageActionClose(val actionClose: ActionClose) : PageAction {
    companion object
}
