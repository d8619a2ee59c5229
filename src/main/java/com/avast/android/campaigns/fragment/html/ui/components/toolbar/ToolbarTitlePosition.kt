/*
 * Title placements, each carrying the Gravity value written into the title's layout params.
 */
package com.avast.android.campaigns.fragment.html.ui.components.toolbar

import android.view.Gravity

enum class ToolbarTitlePosition(val viewGravity: Int) {
    START(Gravity.START),
    CENTER(Gravity.CENTER)
}
