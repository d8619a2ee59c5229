/*
 * Public event for an app update, named by the version name and never expiring.
 */
package com.avast.android.campaigns.events

/**
 * An event representing application update
 */
class UpdateAppEvent(versionName: String) : AppEvent(null, versionName, Long.MAX_VALUE) {
    override val eventType: String = "app_update"

    companion object
}
