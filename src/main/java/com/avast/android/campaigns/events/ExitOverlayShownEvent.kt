/*
 * Records that an exit overlay was shown, so later constraints can count such displays. It never
 * expires.
 */
package com.avast.android.campaigns.events

internal class ExitOverlayShownEvent : AppEvent(null, null, Long.MAX_VALUE) {
    override val eventType: String = "exit_overlay_shown"
}
