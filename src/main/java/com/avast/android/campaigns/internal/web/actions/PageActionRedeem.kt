/*
 * The page asks to redeem a license; matched by the redeem query parameter.
 */
package com.avast.android.campaigns.internal.web.actions

data object PageActionRedeem : PageAction {
    const val key = "redeem"
}
