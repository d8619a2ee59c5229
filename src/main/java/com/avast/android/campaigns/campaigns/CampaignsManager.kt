/*
 * Keeps the latest campaign list keyed by campaign id and category, and decides which of those
 * campaigns are active. processCampaignUpdate replaces the stored campaigns, can persist their
 * keys, and then calls evaluateActiveCampaigns. That method asks the evaluator for the active set
 * and publishes it through a StateFlow. When the set of active keys differs from the previous one,
 * it also persists the keys, reports new activations, notifies the listener and removes fired
 * notifications of campaigns that became inactive. When nothing is held in memory yet, both
 * methods fall back to stored keys as their baseline.
 */
package com.avast.android.campaigns.campaigns

import com.avast.android.campaigns.ActiveCampaignsListener
import com.avast.android.campaigns.CampaignKey
import com.avast.android.campaigns.CampaignsImpl
import com.avast.android.campaigns.config.persistence.Settings
import com.avast.android.campaigns.config.persistence.keys.repository.CampaignKeysRepository
import com.avast.android.campaigns.events.CampaignActivatedEvent
import com.avast.android.campaigns.internal.campaigns.logAvailableCampaigns
import com.avast.android.campaigns.internal.core.LH
import com.avast.android.campaigns.messaging.notification.FiredNotificationsManager
import com.avast.android.campaigns.model.Campaign
import com.avast.android.campaigns.tracking.Analytics
import com.avast.android.campaigns.tracking.CampaignEvent
import com.avast.android.tracking2.api.DomainEvent
import com.avast.android.tracking2.api.Tracker
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext

@Singleton
internal class CampaignsManager @Inject constructor(
    private val campaignEvaluator: CampaignEvaluator,
    private val settings: Settings,
    private val firedNotificationsManager: FiredNotificationsManager,
    private val campaignKeysRepository: CampaignKeysRepository,
    private val tracker: Tracker<DomainEvent>
) {

    /**
     * Cleared and refilled on every non-null processCampaignUpdate; the getters below return new
     * sets built from it.
     */
    private val campaignsByKey = HashMap<CampaignKey, Campaign>()

    /**
     * Stays null until the first evaluation in this instance; evaluateActiveCampaigns treats null
     * as "read the baseline from settings".
     */
    private val mutableActiveCampaigns = MutableStateFlow<Set<Campaign>?>(null)

    private val activeCampaigns = mutableActiveCampaigns.asStateFlow()

    val campaignEntries: Set<Map.Entry<CampaignKey, Campaign>>
        get() = campaignsByKey.entries.toSet()

    val campaigns: Set<Campaign>
        get() = campaignsByKey.values.toSet()

    val activeCampaignFlow: StateFlow<Set<Campaign>?>
        get() = activeCampaigns

    private var activeCampaignsListener: ActiveCampaignsListener? = null

    fun getCampaign(campaignKey: CampaignKey): Campaign? {
        return campaignsByKey[campaignKey]
    }

    fun getCampaignById(campaignId: String, category: String): Campaign? {
        return getCampaign(CampaignKey(campaignId, category))
    }

    /**
     * Null when no campaign is stored under this id and category.
     */
    fun getCampaignName(campaignId: String, category: String): String? {
        return getCampaignById(campaignId, category)?.purchaseScreenId
    }

    /**
     * Evaluates active campaigns and saves them to settings and notifies listener
     */
    suspend fun evaluateActiveCampaigns(analytics: Analytics): Boolean {
        // Runs on the IO dispatcher because it reads and writes settings and fired notifications.
        return withContext(Dispatchers.IO) {
            val previousCampaigns = activeCampaignFlow.value
            val oldCampaignKeys = if (previousCampaigns != null) {
                previousCampaigns.map { CampaignKey(it.campaignId, it.category) }.toSet()
            } else {
                // campaigns are not available yet - read them from storage
                settings.getActiveCampaignKeys().toSet()
            }
            // Snapshot of the stored map values, taken once so that the evaluator works on a fixed
            // set.
            val campaigns = campaigns

            val activated = campaignEvaluator.getActiveCampaigns(campaigns)

            // Published before the change check, so collectors see the fresh set even when its
            // keys are unchanged.
            mutableActiveCampaigns.value = activated

            // Convert from Set<Campaign> to List<CampaignKey>
            val activeCampaignKeys = buildCampaignKeys(activated)

            // Compared as sets, so order is ignored: active [A, B] against a baseline of {B, A}
            // counts as unchanged.
            val activeCampaignKeySet = activeCampaignKeys.toSet()
            // If nothing is active, the keys hold only the fallback key, so a baseline holding
            // just that key compares as unchanged.
            val activeCampaignsChanged = activeCampaignKeySet != oldCampaignKeys

            if (activeCampaignsChanged) {
                reportActivations(activeCampaignKeys, oldCampaignKeys)
                settings.setActiveCampaigns(activeCampaignKeys)
                activeCampaignsListener?.onActiveCampaignsChanged(activeCampaignKeys)

                // Remove notifications of campaigns that are no longer active
                val removedCampaignKeys = oldCampaignKeys subtract activeCampaignKeySet
                firedNotificationsManager.removeCampaigns(removedCampaignKeys)
            }

            tracker.track(
                CampaignEvent.ActiveCampaignEvaluation(
                    analytics = analytics,
                    activeCampaigns = activeCampaignKeys,
                    hasChanged = activeCampaignsChanged
                )
            )

            // processCampaignUpdate uses this flag to decide whether to return the added keys.
            activeCampaignsChanged
        }
    }

    /**
     * Returns an active campaign belonging to the requested category. Returns null if no active campaign for the requested category.
     */
    fun findCampaignByCategory(campaignCategory: String): Campaign? {
        // Takes the first match in the set's iteration order; returns null before any evaluation
        // has run.
        return mutableActiveCampaigns.value?.firstOrNull { campaignCategory == it.category }
    }

    fun isActiveCampaign(campaignId: String, campaignCategory: String): Boolean {
        val campaign = findCampaignByCategory(campaignCategory)
        // False when no campaign of this category is active, because a String never equals null.
        return campaignId == campaign?.campaignId
    }

    /**
     * Stores given campaigns for later access and evaluates which of them are currently active.
     *
     * @param availableCampaigns Campaigns to store.
     * @param updateActivatedCampaignsOnly When true, the stored campaign keys are not persisted. False by default.
     * @return Keys of newly added campaigns, or an empty set if the active campaigns did not change.
     */
    suspend fun processCampaignUpdate(
        availableCampaigns: List<Campaign>?,
        analytics: Analytics,
        updateActivatedCampaignsOnly: Boolean = false
    ): Set<CampaignKey> {
        // A null list leaves the stored campaigns and the active set untouched.
        if (availableCampaigns == null) {
            return emptySet()
        }

        val previousCampaignKeys: Set<CampaignKey>

        // An empty map means no update has been stored in this instance yet, so the baseline comes
        // from the repository.
        if (campaignsByKey.isNotEmpty()) {
            // Store the previous campaign keys and clear the full dataset
            previousCampaignKeys = campaignsByKey.keys.toSet()
            campaignsByKey.clear()
        } else {
            // Load previous campaign keys from storage
            previousCampaignKeys = campaignKeysRepository.getKeys()
        }

        for (campaign in availableCampaigns) {
            // Store campaigns by key for fast lookup
            campaignsByKey[CampaignKey(campaign.campaignId, campaign.category)] = campaign
        }

        logAvailableCampaigns(availableCampaigns)

        // When skipped, the repository keeps the earlier keys, and a later first update uses them
        // as its baseline.
        if (!updateActivatedCampaignsOnly) {
            // Store the current full dataset
            campaignKeysRepository.setKeys(campaignsByKey.keys)
        }

        // Added keys are returned only when the active set changed; otherwise an empty set is
        // returned even if new campaigns arrived.
        if (!evaluateActiveCampaigns(analytics)) {
            return emptySet()
        }
        return getAddedKeys(previousCampaignKeys, campaignsByKey.keys)
    }

    fun getAddedKeys(
        oldSet: Set<CampaignKey>,
        newSet: Set<CampaignKey>
    ): Set<CampaignKey> {
        // Example: old {A, B} and new {B, C} give {C}; neither input set is modified.
        return newSet.toMutableSet().apply { removeAll(oldSet) }
    }

    fun setActiveCampaignsListener(listener: ActiveCampaignsListener?) {
        activeCampaignsListener = listener
    }

    private fun buildCampaignKeys(activated: Set<Campaign>): List<CampaignKey> {
        val activeCampaignKeys = mutableListOf<CampaignKey>()
        val activeCampaignsLog = StringBuilder("Active campaigns: ")

        for (it in activated) {
            val campaignKey = CampaignKey(it.campaignId, it.category)
            activeCampaignsLog.append("[id: ${campaignKey.campaignId}, category: ${campaignKey.category}], ")
            activeCampaignKeys.add(campaignKey)
        }
        LH.campaignsLog.verbose(activeCampaignsLog.toString())

        // The list is never empty, so the fallback key takes part in persistence, the change check
        // and activation reporting.
        if (activeCampaignKeys.isEmpty()) {
            activeCampaignKeys.add(CampaignKey("nocampaign", "default"))
        }
        return activeCampaignKeys
    }

    private fun reportActivations(
        activeCampaignKeys: List<CampaignKey>,
        oldCampaignKeys: Set<CampaignKey>
    ) {
        // subtract returns a Set, so a key that appears twice in the list is reported once.
        val diff = activeCampaignKeys subtract oldCampaignKeys
        diff.forEach { newlyActivatedCampaign ->
            LH.campaignsLog.debug("<MEP-82039> Reporting activation of campaign $newlyActivatedCampaign!")
            CampaignsImpl.trackAppEvent(CampaignActivatedEvent(newlyActivatedCampaign, ONE_YEAR_MILLIS))
        }
    }

    private companion object {
        /**
         * 365 days, which is 31,536,000,000 ms.
         */
        private val ONE_YEAR_MILLIS = TimeUnit.DAYS.toMillis(365)
    }
}
