/*
 * Runs a free-license activation flow whose whole state is one UIState kept in SavedStateHandle,
 * so it survives process recreation and reaches the UI through the uiState StateFlow. The flow
 * starts as ActivateLicense with no result. onActionActivateLicense runs the provider call, at
 * most one at a time, and stores its result. onActionErrorPending marks that result's error for
 * display. onActionActivateLicenseExit ends the flow by switching to None, carrying the final
 * LicenseActionResult; after that, every action logs a warning and returns.
 */
package com.pritario.feature.licensing.free

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pritario.feature.licensing.LH
import com.pritario.feature.licensing.LicenseActionResult
import com.pritario.feature.licensing.Provider
import com.pritario.license.provider.LicenseAction
import com.pritario.license.provider.model.LicenseResult
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

/**
 * ViewModel to manage free license actions.
 */
internal class FreeLicenseViewModel(
    private val savedState: SavedStateHandle,
) : ViewModel() {

    companion object {
        /**
         * Single key shared by uiState and every write, so each assignment to savedState under it
         * is emitted to collectors.
         */
        private const val UI_STATE_KEY = "ui_state"
    }

    /**
     * Parcelable so SavedStateHandle can persist the state across process death.
     */
    internal sealed class UIState : Parcelable {

        @Parcelize
        data class None(val result: LicenseActionResult) : UIState()

        @Parcelize
        data class ActivateLicense(
            val licenseResult: LicenseResult? = null,

            // true if indicates an UI Pending should be displayed
            val errorActionRequested: Boolean = false,
        ) : UIState()
    }

    /**
     * State containing [UIState].
     *
     */
    val uiState: StateFlow<UIState> =
        savedState.getStateFlow(UI_STATE_KEY, UIState.ActivateLicense())

    /**
     * Coroutine [Job][kotlinx.coroutines.Job] for the active action in this [ViewModel].
     * Used to avoid starting the action again while it is still running.
     */
    private var activeJob: Job? = null

    /**
     * Called when this [ViewModel] is no longer used and will be destroyed.
     */
    override fun onCleared() {
        super.onCleared()
        LH.logger.logDebug("$this.onCleared")
    }

    /**
     * Called when user action to activate a free license.
     *
     */
    fun onActionActivateLicense() {
        val licenseState = uiState.value as? UIState.ActivateLicense
        LH.logger.logDebug(
            "$this.onActionActivateLicense: uiState=${uiState.value}",
        )
        if (licenseState == null) {
            LH.logger.logWarning(
                "$this.onActionActivateLicense: invalid uiState",
            )
            return
        }
        // A completed or cancelled job does not block a retry; only a still-running one does.
        activeJob?.let { activeJob ->
            if (activeJob.isActive) {
                LH.logger.logInfo(
                    "$this.onActionActivateLicense: already active",
                )
                return
            }
        }
        // set UIState first to clear any error to trigger collection without error.
        savedState[UI_STATE_KEY] = UIState.ActivateLicense()
        // The job is stored so that repeated taps while activation runs return early instead of
        // starting a second call.
        activeJob = viewModelScope.launch {
            // Requires Provider.freeLicenseProvider to be set before the action; the `!!` throws
            // inside the coroutine otherwise.
            val result = Provider.freeLicenseProvider!!.activateFreeLicense()
            // Builds a fresh ActivateLicense, so errorActionRequested goes back to false for each
            // new result.
            savedState[UI_STATE_KEY] = UIState.ActivateLicense(licenseResult = result)
            LH.logger.logDebug(
                "${this@FreeLicenseViewModel}.onActionActivateLicense: new uiState=${uiState.value}",
            )
        }
    }

    /**
     * Called on user action to leave the activation; publishes the result as [UIState.None].
     */
    fun onActionActivateLicenseExit() {
        val licenseState = uiState.value as? UIState.ActivateLicense
        LH.logger.logDebug(
            "$this.onActionActivateLicenseExit: uiState=${uiState.value}",
        )
        if (licenseState == null) {
            LH.logger.logWarning(
                "$this.onActionActivateLicenseExit: invalid uiState",
            )
            return
        }
        // Cancels every coroutine in the scope, including activeJob, so a late activation result
        // cannot overwrite the None state written below.
        viewModelScope.coroutineContext.cancel()

        // A null result means the user left before activation finished; for example, an exit
        // during the provider call reports Failure(Canceled).
        val licenseResult =
            licenseState.licenseResult ?: LicenseResult.Failure(LicenseResult.Failure.Canceled)

        savedState[UI_STATE_KEY] = UIState.None(
            result = LicenseActionResult.Activate(
                licenseActionType = LicenseAction.GET_FREE_LICENSE,
                licenseResult = licenseResult,
            ),
        )
        LH.logger.logDebug(
            "$this.onActionActivateLicenseExit: new uiState=${uiState.value}",
        )
    }

    /**
     * Marks that the pending error of the current activation should be displayed.
     */
    fun onActionErrorPending() {
        val licenseState = uiState.value as? UIState.ActivateLicense
        LH.logger.logDebug(
            "$this.onActionErrorPending: uiState=${uiState.value}",
        )
        if (licenseState == null) {
            LH.logger.logWarning(
                "$this.onActionErrorPending: invalid uiState",
            )
            return
        }
        // copy keeps the current licenseResult and only sets the flag.
        savedState[UI_STATE_KEY] = licenseState.copy(errorActionRequested = true)
        LH.logger.logDebug(
            "$this.onActionErrorPending: new uiState=${uiState.value}",
        )
    }
}
