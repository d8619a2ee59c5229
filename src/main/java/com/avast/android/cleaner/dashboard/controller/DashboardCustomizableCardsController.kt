/*
 * Maintains the dashboard's customizable card list, which is an optional tile matrix card followed
 * by personal cards built from stored card data, and derives an announcement card from that list
 * and the license state. State is held in MutableStateFlows and a replaying SharedFlow. initialize
 * loads the matrix card and mirrors DAO rows into personal cards. startUpdating rebuilds personal
 * cards on scan, photo-analysis and refresh signals, and rewrites the tiles' size labels when
 * storage permission changes. Both suspend for as long as their collectors run, so callers
 * launch them in a long-lived scope and read results through observeCustomizableCards and
 * getAnnouncementFlow.
 */
package com.avast.android.cleaner.dashboard.controller

import android.content.Context
import com.avast.android.cleaner.dashboard.DashboardCardProvider
import com.avast.android.cleaner.dashboard.card.DashboardCustomizableCard
import com.avast.android.cleaner.dashboard.card.DashboardCustomizableCardAnnouncement
import com.avast.android.cleaner.dashboard.card.DashboardPersonalCard
import com.avast.android.cleaner.dashboard.card.DashboardTileMatrixCard
import com.avast.android.cleaner.dashboard.personalhome.db.DashboardCardDataManager
import com.avast.android.cleaner.dashboard.personalhome.model.DashboardCardData
import com.avast.android.cleaner.permissions.flow.StoragePermissionFlow
import com.avast.android.cleaner.permissions.manager.PermissionManager
import com.avast.android.cleaner.service.settings.AppSettingsService
import com.avast.android.cleaner.service.settings.flowOf
import com.avast.android.cleaner.subscription.premiumService.PremiumService
import com.avast.android.cleaner.translations.R
import com.avast.android.cleaner.util.ConvertUtils
import com.avast.android.cleanercore.scanner.Scanner
import com.avast.android.cleanercore.scanner.group.impl.AllApplications
import com.avast.android.cleanercore.scanner.group.impl.MediaGroup
import com.avast.android.cleanercore.scanner.util.ScanUtils
import dev.zacsweers.metro.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Inject
public class DashboardCustomizableCardsController(
    private val context: Context,
    private val scanner: Scanner,
    internal val dashboardCardProvider: DashboardCardProvider,
    private val dashboardCardDataManager: DashboardCardDataManager,
    private val scanUtils: ScanUtils,
    private val premiumService: PremiumService,
    private val settings: AppSettingsService,
    private val permissionManager: PermissionManager,
    private val storagePermissionFlow: StoragePermissionFlow,
) {
    /**
     * Stays null until initialize sets it, and listOfNotNull then leaves it out of the combined
     * list.
     */
    internal val matrixCardFlow = MutableStateFlow<DashboardTileMatrixCard?>(null)
    internal val customizableCards = MutableStateFlow<List<DashboardCustomizableCard>>(emptyList())
    private val storagePermissionGranted = MutableStateFlow(false)
    /**
     * With replay 1 and DROP_OLDEST, emit never suspends, and a later subscriber such as the
     * combine in startUpdatingPersonalCards still receives the most recent event, so it can
     * produce a first value without waiting for a new emit.
     */
    private val refreshEvents = MutableSharedFlow<Unit>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    /**
     * Lazy, so both public accessors share one combined flow, and the announcement flow is built
     * on the same instance.
     */
    private val customizableCardsFlow: Flow<List<DashboardCustomizableCard>> by lazy { buildCustomizableCardsFlow() }
    private val announcementCardFlow: Flow<DashboardCustomizableCardAnnouncement> by lazy { buildAnnouncementFlow() }

    /**
     * Wraps the photo analysis setting as a StateFlow bound to the given scope; its value is
     * ignored downstream and only serves to trigger a rebuild.
     */
    private fun photoAnalysisFlow(scope: CoroutineScope): StateFlow<Boolean> {
        return settings.flowOf(scope, "PHOTO_ANALYSIS_ENABLED") {
            settings.isPhotoAnalysisEnabled
        }
    }

    private fun buildAnnouncementFlow(): Flow<DashboardCustomizableCardAnnouncement> = combine(
        premiumService.licenseInfoFlow,
        customizableCardsFlow,
    ) { license, cards ->
        // Free users are asked to upgrade; premium users customize existing personal cards or create the first one
        val state = when {
            // An invalid license yields UPGRADE even when personal cards already exist.
            !license.isValid -> DashboardCustomizableCardAnnouncement.State.UPGRADE
            cards.any { it is DashboardPersonalCard } -> DashboardCustomizableCardAnnouncement.State.CUSTOMIZE
            else -> DashboardCustomizableCardAnnouncement.State.CREATE
        }
        dashboardCardProvider.getCustomizableCardAnnouncement(state)
    }

    /**
     * The license flow is only a trigger and its value is discarded. For example, a matrix card
     * plus two personal cards gives a three-item list with the matrix card first.
     */
    private fun buildCustomizableCardsFlow(): Flow<List<DashboardCustomizableCard>> = combine(
        matrixCardFlow,
        customizableCards,
        premiumService.licenseInfoFlow,
    ) { matrixCard, cards, _ ->
        listOfNotNull<DashboardCustomizableCard>(matrixCard) + cards
    }

    suspend fun initialize() {
        val matrixCard = dashboardCardProvider.getTileMatrixCard(
            DashboardCardData.create(DashboardCardData.CardType.MATRIX),
            true,
        )
        // The matrix card is set before the collectors start, so it is already in the combined
        // list when personal cards arrive.
        matrixCardFlow.emit(matrixCard)

        coroutineScope {
            launch {
                dashboardCardDataManager.getDao().observeAll().collect { cardsData ->
                    customizableCards.value = dashboardCardProvider.getPersonalCards(cardsData)
                }
            }
            launch {
                // A StateFlow delivers its current value on subscription, so this requests one
                // refresh at once and another on every distinct permission change.
                storagePermissionGranted.collect {
                    emitRefreshEvent()
                }
            }
        }
    }

    public fun observeCustomizableCards(): Flow<List<DashboardCustomizableCard>> {
        // Drops re-emissions caused only by license updates that leave the list equal.
        return customizableCardsFlow.distinctUntilChanged()
    }

    public fun getAnnouncementFlow(): Flow<DashboardCustomizableCardAnnouncement> {
        return announcementCardFlow
    }

    private suspend fun emitRefreshEvent() {
        refreshEvents.emit(Unit)
    }

    private suspend fun refreshStoragePermission() {
        storagePermissionGranted.value = permissionManager.isGranted(storagePermissionFlow)
    }

    public suspend fun startUpdating() {
        coroutineScope {
            launch {
                startUpdatingPersonalCards()
            }
            launch {
                refreshEvents.collect {
                    // Reads the latest permission state at the moment the event is handled,
                    // because refresh events carry no data.
                    val showSize = storagePermissionGranted.value
                    customizableCards.update { customCards ->
                        customCards.map {
                            // Each card is rebuilt with both size labels, and the labels are null
                            // while storage permission is not granted.
                            dashboardCardProvider.updateCustomizableCard(
                                it,
                                buildAllApplicationsLabel(showSize),
                                buildMediaLabel(showSize),
                            )
                        }
                    }
                    updateMatrixCard(showSize)
                }
            }
            launch {
                // Reacts to the permission value itself, including the value current at
                // subscription, and passes it straight to the label builders.
                storagePermissionGranted.collect { granted ->
                    customizableCards.update { customCards ->
                        customCards.map {
                            dashboardCardProvider.updateCustomizableCard(
                                it,
                                buildAllApplicationsLabel(granted),
                                buildMediaLabel(granted),
                            )
                        }
                    }
                    updateMatrixCard(granted)
                }
            }
            // The permission check runs before the refresh is emitted, so the refresh collector
            // reads the updated value.
            refreshStoragePermission()
            emitRefreshEvent()
        }
    }

    private suspend fun startUpdatingPersonalCards() {
        // Moves the DAO, scan and settings combine off the caller's dispatcher, and the photo
        // analysis flow is scoped to this block.
        withContext(Dispatchers.Default) {
            // combine emits only after every source has produced a value, and refreshEvents
            // supplies one through its replay once any refresh has been emitted. Only cardsData is
            // used, and the other sources just force getPersonalCards to run again.
            combine(
                dashboardCardDataManager.getDao().observeAll(),
                scanUtils.fullScanState,
                photoAnalysisFlow(this),
                refreshEvents,
            ) { cardsData, _, _, _ ->
                dashboardCardProvider.getPersonalCards(cardsData)
            }.collect { cards ->
                customizableCards.value = cards
            }
        }
    }

    /**
     * The tile matrix gets the same size labels as the personal cards, and with them the storage
     * permission state that its tiles open by.
     */
    private fun updateMatrixCard(showSize: Boolean) {
        matrixCardFlow.update {
            it?.let {
                dashboardCardProvider.updateCustomizableCard(
                    it,
                    buildAllApplicationsLabel(showSize),
                    buildMediaLabel(showSize),
                ) as DashboardTileMatrixCard
            }
        }
    }

    /**
     * When showSize is false this returns null. When it is true, the MediaGroup total size is
     * formatted into the occupied-space string.
     */
    private fun buildMediaLabel(showSize: Boolean): String? {
        return if (showSize) {
            context.getString(
                R.string.dashboard_card_occupied_space,
                ConvertUtils.formatSize(scanner.getGroup(MediaGroup::class.java).totalSize),
            )
        } else {
            null
        }
    }

    /**
     * Works the same way as buildMediaLabel but uses the AllApplications group total, and returns
     * null without permission.
     */
    private fun buildAllApplicationsLabel(showSize: Boolean): String? {
        return if (showSize) {
            context.getString(
                R.string.dashboard_card_occupied_space,
                ConvertUtils.formatSize(scanner.getGroup(AllApplications::class.java).totalSize),
            )
        } else {
            null
        }
    }
}
