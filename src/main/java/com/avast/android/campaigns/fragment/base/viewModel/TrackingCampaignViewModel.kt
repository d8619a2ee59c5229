/*
 * Stores a campaign screen's user state in a SavedStateHandle and calls the
 * CampaignMessagingTracker only on certain transitions. updateState launches a coroutine that
 * compares the new state with the stored one, makes at most one tracker call, then stores it.
 */
package com.avast.android.campaigns.fragment.base.viewModel

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

open class TrackingCampaignViewModel(
    private val tracker: CampaignMessagingTracker,
    private val savedState: SavedStateHandle,
) : ViewModel() {


    @Parcelize
    enum class State : Parcelable {
        INITIAL,
        USER_IMPRESSION,
        USER_ACTION_STARTED,
        USER_CLOSE,
        USER_SUCCESSFULLY_PURCHASED,
    }

    private suspend fun updateStateInternal(state: State) {
        // With no stored entry, the old state counts as INITIAL.
        val oldState = savedState.get<State>("campaigns.messaging.vm.state") ?: State.INITIAL
        // Repeating the current state does nothing, so duplicate updates never call the tracker
        // again.
        if (oldState == state) return

        when (state) {
            State.INITIAL -> Unit
            State.USER_IMPRESSION -> if (oldState == State.INITIAL) {
                tracker.stopTracking()
            }
            State.USER_ACTION_STARTED -> if (oldState == State.USER_IMPRESSION) {
                tracker.startTracking()
            }
            State.USER_CLOSE -> {
                // Closing from INITIAL or USER_SUCCESSFULLY_PURCHASED requests no exit overlay.
                if (listOf(State.USER_IMPRESSION, State.USER_ACTION_STARTED).contains(oldState)) {
                    tracker.requestExitOverlayIfNeeded()
                }
            }
            State.USER_SUCCESSFULLY_PURCHASED -> Unit
        }
        // The state is saved even when no tracker call was made, for example INITIAL straight to
        // USER_CLOSE.
        savedState["campaigns.messaging.vm.state"] = state

    }

    fun updateState(newState: State) {
        viewModelScope.launch { updateStateInternal(newState) }
    }




    private companion object
}
