/*
 * Publishes the upsell card's UI state from saved-state arguments plus a live campaign category
 * status stream. refreshUiState first checks that the category, origin and three required resource
 * ids are present, then collects the category's status in viewModelScope. Each emission replaces
 * the state with a Card built from the arguments, or with None. The campaigns dependency is
 * resolved lazily on first use inside that coroutine.
 */
package com.pritario.feature.licensing.upsell

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.avast.android.campaigns.Campaigns
import com.avast.android.campaigns.Campaigns.CampaignCategoryStatus
import com.pritario.feature.licensing.LH
import com.pritario.feature.licensing.Provider
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Upsell entry point card View Model
 */
class UpsellCardViewModel(
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Resolved through the companion on first access, which only happens inside the coroutine
     * launched by refreshUiState after the arguments pass validation.
     */
    private val campaignsLazy = lazy { provideCampaigns() }
    private val campaigns by campaignsLazy

    private val uiStateFlow = MutableStateFlow<UiState>(UiState.None)

    val uiState: StateFlow<UiState>
        get() = uiStateFlow

    /**
     * Holds the current status collector; each refresh cancels it so only one collector ever
     * writes uiStateFlow.
     */
    private var uiStateJob: Job? = null

    /**
     * The origin key must exist for the card to show, even though this class never reads its
     * value.
     */
    private fun hasEntryPointArgs(): Boolean {
        return savedStateHandle.contains("entry_point_campaign_category") &&
            savedStateHandle.contains("entry_point_campaign_origin") &&
            hasCardResIds()
    }

    private fun hasCardResIds(): Boolean {
        return savedStateHandle.get<Int>("entry_point_campaign_card_title_res_id") != null &&
            savedStateHandle.get<Int>("entry_point_campaign_card_subtitle_res_id") != null &&
            savedStateHandle.get<Int>("entry_point_campaign_card_image_res_id") != null
    }

    /**
     * Call only after hasCardResIds is true, or the non-null assertions throw; the action id is
     * optional and stays null when absent.
     */
    private fun buildCard(): UiState.Card {
        return UiState.Card(
            titleResId = savedStateHandle.get<Int>("entry_point_campaign_card_title_res_id")!!,
            subtitleResId = savedStateHandle.get<Int>("entry_point_campaign_card_subtitle_res_id")!!,
            imageResId = savedStateHandle.get<Int>("entry_point_campaign_card_image_res_id")!!,
            actionResId = savedStateHandle.get("entry_point_campaign_card_action_res_id")
        )
    }

    fun refreshUiState() {
        // Cancelling before validation stops an earlier collector from overwriting the None set
        // below.
        uiStateJob?.cancel()

        if (!hasEntryPointArgs()) {
            LH.logger.logDebug("$this.getUiState: invalid arguments")

            uiStateFlow.value = UiState.None
            return
        }

        val campaignCategory = savedStateHandle.get<String>("entry_point_campaign_category")!!

        uiStateJob = viewModelScope.launch {
            LH.logger.logDebug("${this@UpsellCardViewModel}.getUiState: category=$campaignCategory")

            // A card shows only for an Active status whose purchase screen is ready, so Active but
            // not ready yields None.
            campaigns.observeCategoryStatus(campaignCategory).collect { campaignCategoryStatus ->
                val hasVisibleUpsell =
                    campaignCategoryStatus is CampaignCategoryStatus.Active &&
                        campaignCategoryStatus.isPurchaseScreenReady

                LH.logger.logDebug("${this@UpsellCardViewModel}.getUiState: category=$campaignCategory campaignCategoryStatus=$campaignCategoryStatus")

                // The card is rebuilt from saved state on every emission, so changed arguments
                // show up on the next status update.
                uiStateFlow.value = if (hasVisibleUpsell) buildCard() else UiState.None
            }
        }
    }

    private companion object {
        private fun provideCampaigns(): Campaigns {
            return Provider.campaigns
        }
    }

    sealed class UiState {
        data object None : UiState()
        data class Card(
            val titleResId: Int,

            val subtitleResId: Int,

            val imageResId: Int,

            val actionResId: Int?
        ) : UiState()
    }
}
