/*
 * The page reports that its content is ready to be shown; matched by the contentReady query
 * parameter.
 */
package com.avast.android.campaigns.internal.web.actions

data object PageActionContentReady : PageAction {
    const val key = "contentReady"
}
