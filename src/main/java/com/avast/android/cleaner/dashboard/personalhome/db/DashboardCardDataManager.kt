/*
 * Persists dashboard cards through the database's DAO, running every write in a background
 * coroutine and handing results back on the main thread. insertCard adds one card and reports a
 * creation event with the new card count; saveChanges applies a batch of deletions and edits,
 * sending cards without an id through insertCard. Both report completion through optional
 * callbacks.
 */
package com.avast.android.cleaner.dashboard.personalhome.db

import com.avast.android.cleaner.dashboard.personalhome.model.DashboardCardData
import com.avast.android.cleaner.tracking.TrackingManager
import com.avast.android.cleaner.tracking.events.DashboardEvent
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@SingleIn(AppScope::class)
@Inject
class DashboardCardDataManager(
    private val database: DashboardCardDatabase,
    private val trackingManager: TrackingManager,
) {
    /**
     * SupervisorJob keeps one failed write from cancelling the scope, so later inserts and saves
     * still run.
     */
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    fun getDao(): DashboardCardDataDao = database.cardDataDao()

    fun insertCard(
        newCard: DashboardCardData,
        onFinishCallback: ((row: Long) -> Unit)? = null,
    ) {
        scope.launch {
            val insertRow = getDao().insert(newCard.copyForInserting())
            // Reports the tracking id of the card's filter (if any) and the current number of cards.
            trackingManager.trackEvent(
                DashboardEvent.CustomCardCreated(
                    filterConfigTrackingId = newCard.safeFilterConfig?.getTrackingId(),
                    cardCount = getDao().count(),
                ),
            )
            // The row id from the insert reaches the callback on the main thread, after the
            // tracking event is sent.
            withContext(Dispatchers.Main) {
                onFinishCallback?.invoke(insertRow)
            }
        }
    }

    fun saveChanges(
        deletedIds: List<Long>,
        updatedCards: List<DashboardCardData>,
        onFinishCallback: (() -> Unit)?,
    ) {
        // Tracked on the caller's thread before any write starts, so it is sent even when both
        // lists are empty.
        trackingManager.trackEvent(DashboardEvent.DashboardCustomized)
        scope.launch {
            if (deletedIds.isNotEmpty()) {
                getDao().deleteByIds(deletedIds)
            }
            updatedCards.forEach { card ->
                // Cards with an id already exist and are updated; the rest are inserted as new.
                if (card.id > 0) {
                    getDao().update(
                        id = card.id,
                        order = card.order,
                        title = card.title,
                        cardDesign = card.cardDesign,
                    )
                } else {
                    // insertCard launches its own coroutine, so these inserts are not awaited
                    // before the callback below runs.
                    insertCard(card)
                }
            }
            withContext(Dispatchers.Main) {
                onFinishCallback?.invoke()
            }
        }
    }
}
