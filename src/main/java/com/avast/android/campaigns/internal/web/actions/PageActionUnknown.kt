/*
 * Holds the raw params of an action whose type is not recognized, and toString shows only those
 * params.
 */
package com.avast.android.campaigns.internal.web.actions

internal class PageActionUnknown(
    val params: String
) : PageAction {

    private val type: String = "unknown"

    override fun toString(): String = "PageActionUnknown(params='$params')"

    companion object
}
