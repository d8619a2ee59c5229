/*
 * Wraps an ActionPageSubview so that it can be handled as a PageAction.
 */
package com.avast.android.campaigns.internal.web.actions

@JvmInline
internal value class PageActionSubview(val actionPageSubview: ActionPageSubview) :
    PageAction {

    companion object
}
