/*
 * Drives a license update screen by keeping one UI state in the SavedStateHandle, where it can be
 * restored with the rest of the saved state, and exposing it as a StateFlow. A client first calls
 * ensureInitJob, which starts watching the active license and sets the state to UpdateRequired or
 * UpdateNotRequired whenever the pending-update flag changes. In the UpdateRequired state,
 * onActionActivateLicense runs one update at a time and records its result and a running failure
 * count. onActionActivateLicenseExit turns whatever state is current into a final None result for
 * the caller.
 */
package com.pritario.feature.licensing.paywall

import android.content.Context
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pritario.feature.licensing.LH
import com.pritario.feature.licensing.LicenseActionResult
import com.pritario.feature.licensing.Provider
import com.pritario.feature.licensing.isUpdatePending
import com.pritario.license.provider.LicenseAction
import com.pritario.license.provider.model.LicenseResult
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

/**
 * The view model for the license update flow.
 */
internal class UpdateLicenseViewModel(private val context: Context, private val savedStateHandle: SavedStateHandle) : ViewModel() {
    /**
     * The client visible UI state.
     */
    sealed class UIState : Parcelable {
        /**
         * Content is loading/initializing.
         */
        @Parcelize
        object Loading : UIState()

        /**
         * The user does not need to update their license.
         */
        @Parcelize
        object UpdateNotRequired : UIState()

        /**
         * The user needs to update their license.
         *
         * @property licenseResult The status of the last update attempt, if any.
         * @property retryCount The number of successive update attempts that have failed - reset
         * to 0 with successful update attempts.
         */
        @Parcelize
        data class UpdateRequired(
            val licenseResult: LicenseResult? = null,
            val retryCount: Int = 0,
        ) : UIState()

        /**
         * The update flow has finished.
         *
         * @property licenseActionResult A [LicenseActionResult.Activate] result value.
         */
        @Parcelize
        data class None(val licenseActionResult: LicenseActionResult) : UIState()
    }

    /**
     * Collect this flow to subscribe to state updates/notifications.
     */
    val uiState: StateFlow<UIState> = savedStateHandle.getStateFlow<UIState>(KEY_UI_STATE, UIState.Loading)

    /**
     * Ensure that initialization takes place.
     *
     * Although not ideal, this makes it possible for a client to call this function early in the
     * composition stage, and trigger asynchronous initialization.
     */
    fun ensureInitJob() {
        // make sure the initJob is started
        initJob
    }

    /**
     * Notify the View Model that the user is exiting the update flow.
     */
    fun onActionActivateLicenseExit() {
        // The state is read once here, so every branch below acts on the same snapshot.
        val prevUIState = uiState.value

        LH.logger.logDebug("$this.onActionActivateLicenseExit: uiState=${prevUIState}")

        when (prevUIState) {
            // Exiting before the license state has been observed counts as a cancel.
            UIState.Loading -> {
                savedStateHandle[KEY_UI_STATE] = UIState.None(
                    licenseActionResult = LicenseActionResult.Activate(
                        licenseAction = LicenseAction.UPDATE_LICENSE,
                        licenseResult = LicenseResult.Failure(LicenseResult.Failure.Canceled),
                    ),
                )
            }

            is UIState.None -> {
                // None is terminal, so a second exit leaves the first result in place.
                LH.logger.logWarning("$this.onActionActivateLicenseExit: invalid uiState")
            }

            // No update was needed, so the flow ends as a success.
            UIState.UpdateNotRequired -> {
                savedStateHandle[KEY_UI_STATE] = UIState.None(
                    licenseActionResult = LicenseActionResult.Activate(
                        licenseAction = LicenseAction.UPDATE_LICENSE,
                        licenseResult = LicenseResult.Success,
                    ),
                )
            }

            is UIState.UpdateRequired -> {
                // This cancels the whole viewModelScope, so it stops both the running update
                // attempt and the license observer. Any later launch in this scope is cancelled at
                // once, so no coroutine can overwrite the None state set next.
                viewModelScope.coroutineContext.cancel()
                savedStateHandle[KEY_UI_STATE] = UIState.None(
                    licenseActionResult = LicenseActionResult.Activate(
                        licenseAction = LicenseAction.UPDATE_LICENSE,
                        licenseResult = prevUIState.licenseResult ?: LicenseResult.Failure(
                            LicenseResult.Failure.Canceled,
                        ),
                    ),
                )
            }
        }

        LH.logger.logDebug("$this.onActionActivateLicenseExit: new uiState=${uiState.value}")
    }

    /**
     * Start a license update attempt.
     */
    fun onActionActivateLicense() {
        // The snapshot is taken before the launch, so the retry count below builds on the state at
        // the time of the click, not at the time the update finishes.
        val prevUIState = uiState.value as? UIState.UpdateRequired

        LH.logger.logDebug("$this.onActionActivateLicense: uiState=${uiState.value}")

        if (prevUIState == null) {
            LH.logger.logWarning("$this.onActionActivateLicense: invalid uiState")
            return
        }

        // A finished or cancelled job is replaced, but an active one blocks a second concurrent
        // attempt.
        updateJob?.let { job ->
            if (job.isActive) {
                LH.logger.logInfo("$this.onActionActivateLicense: already active")
                return
            }
        }

        // then start a new update attempt
        updateJob = viewModelScope.launch {
            // The provider must be set before this runs, or the !! throws inside the coroutine.
            val licenseResult = Provider.updateLicenseProvider!!.update()

            // reset or increment retry count
            val nextRetryCount = if (licenseResult == LicenseResult.Success) {
                // For example, with retryCount 2, a success gives 0 and any other result gives 3.
                0
            } else {
                prevUIState.retryCount + 1
            }

            // This keeps the flow in UpdateRequired even on success; leaving it is up to the
            // license observer or to exit.
            savedStateHandle[KEY_UI_STATE] = UIState.UpdateRequired(
                licenseResult = licenseResult,
                retryCount = nextRetryCount,
            )

            LH.logger.logDebug("$this.onActionActivateLicense: new uiState=${uiState.value}")
        }
    }

    // job for the current license update attempt
    private var updateJob: Job? = null

    // lazy job to observe and react to the license state and
    // initialize the uiState StateFlow
    private val initJob by lazy {
        // Because of lazy, the launch happens only on the first access; later calls to
        // ensureInitJob get the same job.
        viewModelScope.launch {
            Provider.getActiveStateFlow(context).map {
                // is there a license key pending update?
                it.license.isUpdatePending()
            }.distinctUntilChanged().collect {
                val logMsg = "${this@UpdateLicenseViewModel}.initJob"
                // Thanks to distinctUntilChanged, the state is rewritten only when the pending
                // flag flips, and each flip to pending starts with no result and zero retries.
                val nextUIState = if (it) UIState.UpdateRequired() else UIState.UpdateNotRequired
                LH.logger.logDebug("$logMsg: uiState=${nextUIState}")
                savedStateHandle[KEY_UI_STATE] = nextUIState
            }
        }
    }

    /**
     * viewModelScope is cancelled when the model is cleared, which also stops initJob and
     * updateJob.
     */
    override fun onCleared() {
        super.onCleared()
        LH.logger.logDebug("$this.onCleared")
    }

    companion object {
        /**
         * This is the one SavedStateHandle key that every state write uses and that uiState reads
         * from.
         */
        private const val KEY_UI_STATE = "ui_state"
    }
}
