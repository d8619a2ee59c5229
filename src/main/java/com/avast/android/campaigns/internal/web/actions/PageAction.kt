/*
 * An action a campaign page asked for through a navigation to a URL with an action query
 * parameter (close, purchase, link, event, subview, content ready, redeem).
 */
package com.avast.android.campaigns.internal.web.actions

sealed interface PageAction
