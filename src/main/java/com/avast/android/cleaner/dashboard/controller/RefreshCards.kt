/*
 * Runs the controller's missing-permission check, then its security check, in that order.
 */
package com.avast.android.cleaner.dashboard.controller

internal suspend fun DashboardAnnouncementStripCardController.refreshCards() {
    checkMissingPermissions()
    checkSecurityIssues()
}
