/*
 * Records an app version change as a never-expiring event whose name is the version string.
 */
package com.avast.android.campaigns.events

internal class ApplicationUpdatedEvent(appVersion: String) : AppEvent(null, appVersion, Long.MAX_VALUE) {

    override val eventType: String = "application_version_updated"

    companion object
}
