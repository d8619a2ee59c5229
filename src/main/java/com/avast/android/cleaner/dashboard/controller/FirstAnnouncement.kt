/*
 * Chooses the single announcement the strip shows when several may be pending.
 */
package com.avast.android.cleaner.dashboard.controller

import com.avast.android.cleaner.dashboard.card.AbstractAnnouncementStripCard
import com.avast.android.cleaner.dashboard.card.DashboardMissingPermissionsAnnouncement
import com.avast.android.cleaner.dashboard.card.DashboardSecurityAnnouncement
import com.avast.android.cleaner.dashboard.card.DashboardUpdateAnnouncement

internal fun firstAnnouncement(
    missingPermissions: DashboardMissingPermissionsAnnouncement?,
    update: DashboardUpdateAnnouncement?,
    security: DashboardSecurityAnnouncement?,
): AbstractAnnouncementStripCard? {
    // The Elvis chain sets the priority as missing permissions, then update, then security. For
    // example, if update and security are both set, the update wins, and if all are null the
    // result is null.
    return missingPermissions ?: update ?: security
}
