/*
 * Drives one license action through a web or store flow and keeps its progress in a
 * SavedStateHandle, so the progress survives process recreation. On construction, the saved
 * "license_action" picks the starting UIState: supported actions start as Activate with no result,
 * and any other action goes straight to a terminal Exit failure. onActionActivate launches one
 * provider call and writes the returned result back under "ui_state", which uiState re-emits.
 * onActionExit ends the flow by wrapping the current result, or a cancellation failure, in Exit.
 * Once Exit is set, both methods only log and return.
 */
package com.pritario.feature.licensing.iap

import android.content.Context
import android.os.Parcelable
import android.webkit.SslErrorHandler
import android.webkit.WebView
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pritario.consent.toJson
import com.pritario.feature.licensing.LH
import com.pritario.feature.licensing.LicenseActionResult
import com.pritario.feature.licensing.Provider
import com.pritario.feature.licensing.filterAcceptedConsents
import com.pritario.license.provider.LicenseAction
import com.pritario.license.provider.model.AuthPage
import com.pritario.license.provider.model.LicenseResult
import com.pritario.license.provider.model.StoreReceipt
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

/**
 * View model for web-based activation authorization flow.
 */
class LicenseWebViewViewModel(private val context: Context, private val savedStateHandle: SavedStateHandle) : ViewModel() {

    companion object {}

    /**
     * Both states are Parcelable because they are written to SavedStateHandle under "ui_state".
     * Activate holds the action and, once the provider answers, its result. Exit is terminal and
     * makes both action methods return early.
     */
    sealed class UIState : Parcelable {

        /**
         * Web flow action options.
         *
         * @property licenseAction Requested action.
         * @property licenseResult Result of requested action.
         */
        @Parcelize
        data class Activate(val licenseAction: LicenseAction, val licenseResult: LicenseResult? = null) : UIState()

        /**
         * Terminal UI state.
         *
         * @property result Action result
         */
        @Parcelize
        data class Exit(val result: LicenseActionResult) : UIState()
    }

    /**
     * Holds the last launched action coroutine, which onActionActivate checks so it never runs two
     * calls at once. It is not saved, so after recreation it starts as null.
     */
    private var job: Job? = null

    private fun createInitialState(): UIState {
        // This is a required input: the line throws if "license_action" was not put in the saved
        // state. It runs on every construction because uiState calls this method eagerly.
        val licenseAction = savedStateHandle.get<LicenseAction>("license_action")!!
        // For example, LOGIN yields Activate(LOGIN, null). An action X outside this list yields
        // Exit holding Failure(null, "X not supported"), so the screen can end without calling any
        // provider.
        val state = when (licenseAction) {
            LicenseAction.REGISTER_LICENSE,
            LicenseAction.LOGIN,
            LicenseAction.ADD_DEVICE,
            LicenseAction.GET_PARTNER_CODE_LICENSE,
            LicenseAction.GET_PRODUCT_KEY_LICENSE,
            LicenseAction.GET_REGISTERED_LICENSE,
            LicenseAction.GET_CC_KEY_LICENSE,
            LicenseAction.GET_STORE_LICENSE,
            LicenseAction.REACTIVATE_PARTNER_LICENSE -> UIState.Activate(licenseAction)

            // ---------- Not Supported ----------
            else -> UIState.Exit(
                LicenseActionResult.Activate(
                    licenseAction,
                    LicenseResult.Failure(null, "$licenseAction not supported")
                )
            )
        }
        LH.logger.logDebug("${this@LicenseWebViewViewModel}.getInitialUIState: licenseAction=${licenseAction} uiState=${state}")
        return state
    }

    /**
     * getStateFlow uses the given initial state only when "ui_state" is absent, so a restored view
     * model resumes from its saved state. Later writes to that key show up in this flow.
     */
    val uiState = savedStateHandle.getStateFlow("ui_state", createInitialState())

    init {
        // The screen opens for its action: the provider call starts with the model (a web flow loads
        // its page into the screen's web view), unless a restored state already holds the result.
        if ((uiState.value as? UIState.Activate)?.licenseResult == null) onActionActivate()
    }

    override fun onCleared() {
        super.onCleared()
        LH.logger.logDebug("${this@LicenseWebViewViewModel}.onCleared")
    }

    /**
     * Runs the requested license action and stores its result as the new UI state.
     */
    fun onActionActivate() {
        val uiStateActivate = uiState.value as? UIState.Activate
        val loggerHolder = LH.instance

        loggerHolder.logger.logDebug("${this@LicenseWebViewViewModel}.onActionActivate: uiState=${uiState.value}")

        if (uiStateActivate == null) {
            loggerHolder.logger.logWarning("${this@LicenseWebViewViewModel}.onActionActivate: invalid uiState")
            return
        }

        // An active job means a result is still pending. Once the job finishes, the state stays
        // Activate, so a later call runs the action again with the same inputs.
        if (job?.isActive == true) {
            loggerHolder.logger.logInfo("${this@LicenseWebViewViewModel}.onActionActivate: already active")
            return
        }

        Provider.instance.analytics.trackEvent(uiStateActivate.licenseAction.name)

        job = viewModelScope.launch {
            // Each action maps to exactly one provider call, and its LicenseResult is copied into
            // Activate. webLicenseProvider, or storeLicenseProvider for GET_STORE_LICENSE, must be
            // set, or the call throws.
            val newState = when (uiStateActivate.licenseAction) {
                LicenseAction.REGISTER_LICENSE -> uiStateActivate.copy(licenseResult = Provider.instance.webLicenseProvider!!.createAccount())
                LicenseAction.GET_PARTNER_CODE_LICENSE -> uiStateActivate.copy(licenseResult = Provider.instance.webLicenseProvider!!.openLoginPage())
                LicenseAction.GET_PRODUCT_KEY_LICENSE -> uiStateActivate.copy(licenseResult = Provider.instance.webLicenseProvider!!.checkSession())
                LicenseAction.GET_REGISTERED_LICENSE -> uiStateActivate.copy(licenseResult = Provider.instance.webLicenseProvider!!.logout())
                LicenseAction.GET_CC_KEY_LICENSE -> {
                    val licenseProvider = Provider.instance.webLicenseProvider!!
                    // GET_CC_KEY_LICENSE requires a "cc_key" string in the saved state.
                    val commandCenterKey = savedStateHandle.get<String>("cc_key")!!
                    uiStateActivate.copy(licenseResult = licenseProvider.openUrl(commandCenterKey))
                }
                LicenseAction.GET_STORE_LICENSE -> {
                    val storeReceipt = savedStateHandle.get<StoreReceipt>("store_receipt")!!
                    // Consents are sent only when the product has legal documents, in which case the
                    // accepted consents for those documents become JSON. Otherwise consentJson stays null, and
                    // validateReceipt receives null.
                    val consentJson = storeReceipt.storeProduct.legalDocuments?.let { documents ->
                        val consentRepository = Provider.instance.getConsentRepository(context)
                        filterAcceptedConsents(consentRepository, documents).toJson()
                    }

                    uiStateActivate.copy(licenseResult = Provider.instance.storeLicenseProvider!!.validateReceipt(storeReceipt, consentJson))
                }
                LicenseAction.LOGIN -> {
                    // Unlike the other inputs, "auth_page" may be missing, and a null AuthPage is
                    // passed through to submitAuthPage.
                    val authPage = savedStateHandle.get<AuthPage>("auth_page")
                    uiStateActivate.copy(licenseResult = Provider.instance.webLicenseProvider!!.submitAuthPage(authPage))
                }
                LicenseAction.REACTIVATE_PARTNER_LICENSE -> uiStateActivate.copy(licenseResult = Provider.instance.webLicenseProvider!!.resetAccount())
                LicenseAction.ADD_DEVICE -> uiStateActivate.copy(licenseResult = Provider.instance.webLicenseProvider!!.openWallet())
                else -> {
                    LH.logger.logWarning("${this@LicenseWebViewViewModel}.onActionActivate: invalid licenseAction=${uiStateActivate.licenseAction}")

                    // This should never happen
                    UIState.Exit(
                        LicenseActionResult.Activate(
                            uiStateActivate.licenseAction,
                            LicenseResult.Failure(null, "${uiStateActivate.licenseAction} not supported")
                        )
                    )
                }
            }
            // Writing this key makes uiState emit the Activate state, which now carries the
            // result.
            savedStateHandle["ui_state"] = newState

            LH.logger.logDebug("${this@LicenseWebViewViewModel}.onActionActivate: new uiState=${uiState.value}")
        }
    }

    /**
     * The page could not be loaded: the flow ends with that failure.
     */
    fun onReceivedError(description: String) {
        exitWith(LicenseResult.Failure(message = description))
    }

    /**
     * The page's certificate was refused: the load is cancelled, never continued, and the flow ends
     * with that failure.
     */
    fun onReceivedSslError(view: WebView, description: String, handler: SslErrorHandler) {
        handler.cancel()
        exitWith(LicenseResult.Failure(message = description))
    }

    /**
     * The screen has closed: a provider call still running is cancelled.
     */
    fun doneWithService() {
        job?.cancel()
    }

    private fun exitWith(failure: LicenseResult) {
        val uiStateActivate = uiState.value as? UIState.Activate ?: return
        job?.cancel()
        savedStateHandle["ui_state"] = UIState.Exit(LicenseActionResult.Activate(uiStateActivate.licenseAction, failure))
    }

    /**
     * Cancels pending work and ends the flow with the current result, or a cancellation failure if there is none.
     */
    fun onActionExit() {
        val uiStateActivate = uiState.value as? UIState.Activate
        val loggerHolder = LH.instance

        loggerHolder.logger.logDebug("${this@LicenseWebViewViewModel}.onActionExit: uiState=${uiState.value}")

        if (uiStateActivate == null) {
            loggerHolder.logger.logWarning("${this@LicenseWebViewViewModel}.onActionExit: invalid uiState")
            return
        }

        // This cancels the whole viewModelScope, not only job. A running action is stopped, and
        // nothing launched later in this view model will run.
        viewModelScope.coroutineContext.cancel()

        // For example, Activate(LOGIN, r) becomes Exit(Activate(LOGIN, r)), and Activate(LOGIN,
        // null) becomes Exit with a Canceled failure. Leaving early therefore always reports a
        // result.
        savedStateHandle["ui_state"] = UIState.Exit(
            LicenseActionResult.Activate(
                uiStateActivate.licenseAction,
                uiStateActivate.licenseResult ?: LicenseResult.Failure(LicenseResult.Failure.Canceled)
            )
        )

        loggerHolder.logger.logDebug("${this@LicenseWebViewViewModel}.onActionExit: new uiState=${uiState.value}")
    }
}
