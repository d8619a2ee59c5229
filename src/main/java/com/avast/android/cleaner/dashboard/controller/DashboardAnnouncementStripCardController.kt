/*
 * Decides which single announcement card the dashboard strip shows. Three checks (in-app update,
 * missing permissions, security issues) run on the IO dispatcher and each publishes a card or null
 * into its own state flow. startUpdatingCard combines those flows into a priority-ordered list and
 * exposes its first entry through stripFlow. initialize must run for the combiner to collect at
 * all. refresh and card closing re-run the checks, which write into the same flows.
 */
package com.avast.android.cleaner.dashboard.controller

import android.content.Context
import com.avast.android.cleaner.core.Flavor
import com.avast.android.cleaner.dashboard.DashboardCardProvider
import com.avast.android.cleaner.dashboard.card.AbstractAnnouncementStripCard
import com.avast.android.cleaner.dashboard.card.DashboardMissingPermissionsAnnouncement
import com.avast.android.cleaner.dashboard.card.DashboardSecurityAnnouncement
import com.avast.android.cleaner.dashboard.card.DashboardUpdateAnnouncement
import com.avast.android.cleaner.inappupdates.InAppUpdateSupport
import com.avast.android.cleaner.permissions.MissingPermissionsCollector
import com.avast.android.cleaner.permissions.manager.PermissionManager
import com.avast.android.cleaner.securityTool.SecurityAnnouncement
import com.avast.android.cleaner.securityTool.SecurityToolProvider
import dev.zacsweers.metro.Inject
import eu.inmite.android.fw.DebugLog
import androidx.lifecycle.asFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Inject
class DashboardAnnouncementStripCardController(
    private val applicationContext: Context,
    private val missingPermissionsCollector: MissingPermissionsCollector,
    private val dashboardCardProvider: DashboardCardProvider,
    private val inAppUpdateSupport: InAppUpdateSupport,
    private val securityToolProvider: SecurityToolProvider,
    private val securityAnnouncement: SecurityAnnouncement,
    private val permissionManager: PermissionManager
) {

    /**
     * Set to the current wall-clock time in milliseconds whenever any card is closed.
     */
    internal var lastCardClosedTime: Long = 0

    /**
     * Holds the card currently shown, or null when no check produced a card.
     */
    internal val stripFlow = MutableStateFlow<AbstractAnnouncementStripCard?>(null)

    private val missingPermissionsFlow = MutableStateFlow<AbstractAnnouncementStripCard?>(null)
    private val updateFlow = MutableStateFlow<AbstractAnnouncementStripCard?>(null)
    private val securityFlow = MutableStateFlow<AbstractAnnouncementStripCard?>(null)

    /**
     * Latest combined list of the shown strip cards.
     */
    private var cards = listOf<AbstractAnnouncementStripCard>()

    companion object

    fun getStripFlow(): Flow<AbstractAnnouncementStripCard?> {
        return stripFlow
    }

    /**
     * coroutineScope returns only after every child finishes. Collecting a combine of state flows
     * never completes, so this call stays suspended until its caller's scope is cancelled and
     * should be launched rather than awaited.
     */
    suspend fun initialize() {
        coroutineScope {
            launch { checkInAppUpdate() }
            launch { checkMissingPermissions() }
            launch { loadSecurityIssues() }
            launch { startUpdatingCard() }
        }
    }

    /**
     * Runs the three checks one after another and calls checkSecurityIssues directly, so no flavor
     * check and no new collector. It returns once all three, including the child launched by the
     * update check, are done.
     */
    suspend fun refresh() {

        coroutineScope {
            launch {
                checkInAppUpdate()
                checkMissingPermissions()
                checkSecurityIssues()
            }
        }
    }

    // combines the partial announcement flows and publishes the resulting card to the strip
    private suspend fun startUpdatingCard() {
        // Order sets priority: missing permissions, then update, then security. If only update and
        // security are non-null, the list is [update, security] and the strip shows the update
        // card.
        combine(
            missingPermissionsFlow,
            updateFlow,
            securityFlow
        ) { missingPermissions, update, security ->
            listOfNotNull(missingPermissions, update, security)
        }.distinctUntilChanged().collect { availableCards ->
            cards = availableCards
            // Null when all three flows are null, which clears the strip.
            stripFlow.value = availableCards.firstOrNull()
        }
    }

    internal suspend fun checkSecurityIssues() = withContext(Dispatchers.IO) {
        // Takes the security tool's current issues before deciding whether the security card is
        // visible.
        val securityIssues = securityToolProvider.issuesLiveData.value.orEmpty()
        val securityIssuesCard =
            if (securityAnnouncement.isVisible(applicationContext, securityIssues))
                dashboardCardProvider.getSecurityIssuesAnnouncement(
                    securityIssues,
                    onCardClosed = { onCardClosed(it) })
            else null

        securityFlow.value = securityIssuesCard
    }

    /**
     * Only internal or QA flavors load security issues here. In other flavors securityFlow changes
     * only through refresh or a closed card. withContext waits for the launched collector, so this
     * call stays suspended while it collects.
     */
    private suspend fun loadSecurityIssues() = withContext(Dispatchers.IO) {
        if (Flavor.isInternalOrQa) {
            DebugLog.debug("DashboardAnnouncementStripCardController.loadSecurityIssues() - load security issues")
            launch {
                securityToolProvider.issuesLiveData.asFlow().collect {
                    checkSecurityIssues()
                }
            }
            securityToolProvider.refreshSecurityIssues()
        }
    }

    private suspend fun checkInAppUpdate() = withContext(Dispatchers.IO) {
        // Clears any previous update card before exiting, so a stale card does not stay on screen.
        if (!inAppUpdateSupport.isNewVersionAvailableAndNotDismissed(applicationContext)) {
            updateFlow.value = null
            return@withContext
        }
        try {
            // Queried again only for the log line below.
            val newVersionAvailableAndNotDismissed =
                inAppUpdateSupport.isNewVersionAvailableAndNotDismissed(applicationContext)
            DebugLog.debug("DashboardAnnouncementStripCardController.checkInAppUpdate() - update check START - $newVersionAvailableAndNotDismissed")
            val checkingCard = dashboardCardProvider.getUpdateAnnouncement(
                InAppUpdateSupport.UpdateState.Checking,
                onCardClosed = { onCardClosed(it) }
            )
            // The Checking card appears at once while checkForUpdate runs in the child coroutine.
            updateFlow.value = checkingCard
            launch {
                val updateAvailable = withContext(Dispatchers.IO) {
                    inAppUpdateSupport.isNewVersionAvailableAndNotDismissed(applicationContext)
                }
                // Replaces the Checking card with the Available card, or removes it when no update
                // is reported.
                updateFlow.value = when (updateAvailable) {
                    true -> dashboardCardProvider.getUpdateAnnouncement(
                        InAppUpdateSupport.UpdateState.Available,
                        onCardClosed = { onCardClosed(it) }
                    )

                    false -> null
                }
            }
        } finally {
            // Runs as soon as the child is launched, before checkForUpdate returns.
            DebugLog.debug("DashboardAnnouncementStripCardController.checkInAppUpdate() - update check finished - NO UPDATE FOUND")
        }
    }

    internal suspend fun checkMissingPermissions() = withContext(Dispatchers.IO) {
        // While the collector reports a recent check, any permissions card is removed and no
        // collection happens.
        if (missingPermissionsCollector.isRecentlyChecked()) {
            DebugLog.debug("DashboardAnnouncementStripCardController.checkMissingPermissions() - missing permission cooldown active no announcement")
            missingPermissionsFlow.value = null
            return@withContext
        }

        val startTime = System.currentTimeMillis()

        val collector = missingPermissionsCollector.getCombinedPermissionFlow()

        // Only its size is used, for logging. Whether a card is shown depends on
        // hasPendingPermissions.
        val result = collector.requiredPermissions
        DebugLog.debug("DashboardAnnouncementStripCardController.checkMissingPermissions() - missing permissions (${result.size}), time: ${System.currentTimeMillis() - startTime}ms")

        val missingPermissionsCard = if (permissionManager.hasPendingPermissions(collector)) {
            collector.requiredPermissions.forEach { requiredPermission ->
                DebugLog.debug("DashboardAnnouncementStripCardController.checkMissingPermissions() - missing permission: $requiredPermission")
            }
            dashboardCardProvider.createMissingPermissionsAnnouncement(
                collector,
                onCardClosed = { onCardClosed(it) }
            )
        } else null

        missingPermissionsFlow.value = missingPermissionsCard
    }

    /**
     * Clearing the matching flow makes the combiner drop that card, so the next one in priority
     * order takes the strip.
     */
    private suspend fun onCardClosed(card: AbstractAnnouncementStripCard) {
        when (card) {
            is DashboardUpdateAnnouncement -> updateFlow.value = null
            is DashboardSecurityAnnouncement -> securityFlow.value = null
            is DashboardMissingPermissionsAnnouncement -> missingPermissionsFlow.value = null
        }

        lastCardClosedTime = System.currentTimeMillis()

        // Re-runs every check. A closed card can come back if its condition still holds, for
        // example permissions still missing with no cooldown active. This call returns only after
        // the checks finish.
        coroutineScope {
            launch {
                // re-evaluate the announcements after a card was closed
                checkInAppUpdate()
                checkMissingPermissions()
                checkSecurityIssues()
            }
        }
    }
}
