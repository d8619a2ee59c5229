/*
 * Tags a model Action as a PageAction; parseLink builds it, and tracking reports it as
 * NOTIFICATION.
 */
package com.avast.android.campaigns.internal.web.actions

import com.avast.android.campaigns.model.Action

@JvmInline
value class PageActionLink(val action: Action) : PageAction {
    companion object
}
