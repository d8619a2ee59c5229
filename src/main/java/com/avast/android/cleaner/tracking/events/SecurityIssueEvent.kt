/*
 * Tracks the security issues shown on the security tool screen and what the user did with them;
 * trackId names the issue type.
 */
package com.avast.android.cleaner.tracking.events

import com.avast.android.tracking2.api.BaseDomainEvent

sealed class SecurityIssueEvent(val trackId: String) : BaseDomainEvent() {
    override val id: String = "security_issue_event"

    class Shown(trackId: String) : SecurityIssueEvent(trackId)
    class Tapped(trackId: String) : SecurityIssueEvent(trackId)
    class Ignored(trackId: String) : SecurityIssueEvent(trackId)
}
