/*
 * Tells a TV device from a phone or tablet: a TV runs in the television UI mode.
 */
package com.avast.android.cleaner.util

import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration

object DeviceTypeUtil {
    fun isTv(context: Context): Boolean {
        val uiModeManager = context.getSystemService(Context.UI_MODE_SERVICE) as? UiModeManager
        return uiModeManager?.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION
    }
}
