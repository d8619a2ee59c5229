/*
 * Runs a login-and-activation screen whose whole state is one Parcelable UIState kept in the
 * SavedStateHandle and exposed as a StateFlow. The first state comes from the license action
 * stored under KEY_LICENSE_ACTION. Login calls go from Login to Loading and back to Login with
 * products or an error. Activation saves a chosen license into the same Login state. Exit replaces
 * everything with None, which carries the result for the caller. The track methods only send
 * analytics events and never touch the state.
 */
package com.pritario.feature.licensing.login

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pritario.feature.licensing.LH
import com.pritario.feature.licensing.LicenseActionResult
import com.pritario.feature.licensing.Provider
import com.pritario.license.provider.LicenseAction
import com.pritario.license.provider.RegisteredLicenseProvider
import com.pritario.license.provider.model.LicenseResult
import com.pritario.license.provider.model.LoginError
import com.pritario.license.provider.model.RegisteredLicense
import com.pritario.license.provider.model.RegisteredLicenseResult
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

/**
 * The handle must already hold a LicenseAction under KEY_LICENSE_ACTION, because building uiState
 * reads it with a non-null assertion and construction fails without it.
 */
internal class LoginViewModel(private val savedStateHandle: SavedStateHandle) :
    ViewModel() {

    /**
     * Every state is Parcelable so the SavedStateHandle can keep it across process recreation.
     */
    sealed class UIState : Parcelable {

        @Parcelize
        data object Loading : UIState()

        /**
         * licenseResult holds either a login error or the outcome of saving a license, and
         * products is filled only after a successful login.
         */
        @Parcelize
        data class Login(
            val licenseAction: LicenseAction,
            val licenseResult: LicenseResult? = null,
            val products: List<RegisteredLicense>? = null,
            val createAccountUrl: String? = null,
            val resetPasswordUrl: String? = null,
            val socialLogins: Set<RegisteredLicenseProvider.SocialLoginType>
        ) : UIState()

        /**
         * None is the final state: no handler moves out of it, and onActionExit only logs a
         * warning when it sees it.
         */
        @Parcelize
        data class None(val result: LicenseActionResult) : UIState()
    }

    /**
     * Set by handleLoginAction so that a second login request is ignored while one is still
     * running.
     */
    private var loginJob: Job? = null
    /**
     * Set by onActionActivate so that a second activation is ignored while a save is still
     * running.
     */
    private var actionJob: Job? = null

    /**
     * getStateFlow uses initialUIState only when no state is stored yet, but Kotlin evaluates the
     * argument on every construction, so the action lookup and provider access also run when state
     * is restored.
     */
    val uiState: StateFlow<UIState> =
        savedStateHandle.getStateFlow(KEY_UI_STATE, initialUIState())

    private fun initialUIState(): UIState {
        // Missing action makes this non-null assertion throw, so the caller must always put the
        // action in the saved state.
        val licenseAction: LicenseAction = savedStateHandle.get<LicenseAction>(KEY_LICENSE_ACTION)!!
        val uiState = when (licenseAction) {
            LicenseAction.GET_REGISTERED_LICENSE,
            LicenseAction.REGISTER_LICENSE,
            LicenseAction.LOGIN -> {
                // These three actions need a registered license provider, because the URLs and
                // social login types come from it when the Login state is built.
                val licenseProvider = Provider.instance.registeredLicenseProvider!!
                UIState.Login(
                    licenseAction,
                    createAccountUrl = licenseProvider.buildUrl(RegisteredLicenseProvider.Url.ACCOUNT_CREATE),
                    resetPasswordUrl = licenseProvider.buildUrl(RegisteredLicenseProvider.Url.ACCOUNT_RESET),
                    socialLogins = licenseProvider.getSocialLoginTypes()
                )
            }
            else -> {
                // Any other action goes straight to None with a failure message naming the action,
                // so the screen can finish at once.
                UIState.None(
                    LicenseActionResult.Activate(
                        licenseAction,
                        LicenseResult.Failure(message = "$licenseAction not supported")
                    )
                )
            }
        }
        LH.logger.logDebug("$this.getInitialUIState: licenseAction=$licenseAction uiState=$uiState")
        return uiState
    }

    override fun onCleared() {
        super.onCleared()
        LH.logger.logDebug("$this.onCleared")
    }

    // Shows the loading state, runs the login request and stores its outcome as the new Login state.
    private fun handleLoginAction(
        action: String,
        performLogin: suspend (RegisteredLicenseProvider) -> RegisteredLicenseResult
    ) {
        val uiState = uiState.value as? UIState.Login
        val logger = LH.logger
        logger.logDebug("$this.$action: uiState=${this.uiState.value}")
        if (uiState == null) {
            logger.logWarning("$this.$action: invalid uiState")
            return
        }
        // Loading is not a Login, so the cast above already rejects calls during a request; this
        // check also covers a job that is still running after the state has changed.
        if (loginJob?.isActive == true || actionJob?.isActive == true) {
            logger.logInfo("$this.$action: already active")
            return
        }
        // Loading is stored before the coroutine starts, so observers see the switch right away.
        // Later calls to this method and to onActionActivate are blocked by the Login cast until
        // the result arrives.
        savedStateHandle[KEY_UI_STATE] = UIState.Loading
        logger.logDebug("$this.$action: new uiState=${this.uiState.value}")
        loginJob = viewModelScope.launch {
            val licenseProvider = Provider.instance.registeredLicenseProvider!!
            val registeredLicenseResult = performLogin(licenseProvider)
            // uiState is the Login captured before Loading, so copy brings back its URLs and
            // social logins. Success sets products and clears the error, failure sets the error
            // and clears products, and both force the action to LOGIN.
            savedStateHandle[KEY_UI_STATE] = when (registeredLicenseResult) {
                is RegisteredLicenseResult.Success -> uiState.copy(
                    licenseAction = LicenseAction.LOGIN,
                    products = registeredLicenseResult.products,
                    licenseResult = null
                )
                is RegisteredLicenseResult.Failure -> uiState.copy(
                    licenseAction = LicenseAction.LOGIN,
                    licenseResult = registeredLicenseResult.error,
                    products = null
                )
            }
            LH.logger.logDebug("$this.$action: new uiState=${this@LoginViewModel.uiState.value}")
        }
    }

    fun onActionLogin(userName: String, password: String) {
        // The credentials are passed to registerAccount, and its RegisteredLicenseResult decides
        // the next Login state.
        handleLoginAction("onActionLogin") { licenseProvider ->
            licenseProvider.registerAccount(userName, password)
        }
    }

    fun onActionLoginWithFacebook() {
        handleLoginAction("onActionLoginWithFacebook") { licenseProvider ->
            licenseProvider.loginWithSocial(RegisteredLicenseProvider.SocialLoginType.FACEBOOK)
        }
    }

    fun onActionLoginWithGoogle() {
        handleLoginAction("onActionLoginWithGoogle") { licenseProvider ->
            licenseProvider.loginWithSocial(RegisteredLicenseProvider.SocialLoginType.GOOGLE)
        }
    }

    fun onActionExit() {
        val uiState = uiState.value
        val logger = LH.logger
        logger.logDebug("$this.onActionExit: uiState=$uiState")
        when (uiState) {
            is UIState.Login -> {
                // Cancelling the scope's own Job stops every running login or save, and no
                // coroutine launched later in this ViewModel will run, so exit is final.
                viewModelScope.coroutineContext.cancel()
                // The last stored result is reported. For example, after a failed login the caller
                // gets that failure, and with no result yet it gets a Canceled failure.
                savedStateHandle[KEY_UI_STATE] = UIState.None(
                    LicenseActionResult.Activate(
                        uiState.licenseAction,
                        uiState.licenseResult
                            ?: LicenseResult.Failure(LicenseResult.Failure.Canceled)
                    )
                )
            }
            is UIState.Loading -> {
                // Loading keeps no earlier Login data, so the result always reports LOGIN as
                // Canceled.
                viewModelScope.coroutineContext.cancel()
                savedStateHandle[KEY_UI_STATE] = UIState.None(
                    LicenseActionResult.Activate(
                        LicenseAction.LOGIN,
                        LicenseResult.Failure(LicenseResult.Failure.Canceled)
                    )
                )
            }
            else -> {
                // Only None reaches this branch, so a repeated exit leaves the stored result as it
                // is.
                logger.logWarning("$this.onActionExit: invalid uiState")
                return
            }
        }
        logger.logDebug("$this.onActionExit: uiState=${this.uiState.value}")
    }

    fun onActionActivate(registeredLicense: RegisteredLicense) {
        val uiState = uiState.value as? UIState.Login
        val logger = LH.logger
        logger.logDebug("$this.onActionActivate: uiState=${this.uiState.value}")
        if (uiState == null) {
            logger.logWarning("$this.onActionActivate: invalid uiState")
            return
        }
        if (actionJob?.isActive == true) {
            logger.logInfo("$this.onActionActivate: already active")
            return
        }
        // Any running login job is cancelled first, so a late login result cannot overwrite the
        // state with the activation result.
        viewModelScope.coroutineContext.cancelChildren()
        actionJob = viewModelScope.launch {
            val licenseProvider = Provider.instance.registeredLicenseProvider!!
            val licenseResult = licenseProvider.saveRegisteredLicense(registeredLicense)
            // The captured Login is copied, so the product list stays visible while the action
            // becomes REGISTER_LICENSE and the save outcome is recorded.
            savedStateHandle[KEY_UI_STATE] = uiState.copy(
                licenseAction = LicenseAction.REGISTER_LICENSE,
                licenseResult = licenseResult
            )
            LH.logger.logDebug("$this.onActionActivate: new uiState=${this@LoginViewModel.uiState.value}")
        }
    }

    fun trackLogin() {
        Provider.instance.analytics.trackScreenView("L3_account-login")
    }

    fun trackLoginSuccess() {
        Provider.instance.analytics.trackEvent("login_success", "origin_login")
    }

    /**
     * Each failure type becomes one analytics reason string. For example, Network with
     * httpStatusCode 503 gives "network_error_503".
     */
    fun trackLoginFailure(failureResult: LicenseResult.Failure) {
        val failureReason: String = when (val failureType = failureResult.type) {
            is LicenseResult.Failure.Network -> "network_error_${failureType.httpStatusCode}"
            is LicenseResult.Failure.Auth -> "auth_error"
            is LicenseResult.Failure.MissingDetails -> "missing_details"
            is LicenseResult.Failure.NoLicense -> "no_license"
            is LicenseResult.Failure.Overused -> "overused"
            is LicenseResult.Failure.Canceled -> "user_cancelled"
            is LicenseResult.Failure.InvalidReceipt -> "invalid_receipt"
            null, is LicenseResult.Failure.Unknown -> "unknown"
            is LicenseResult.Failure.Billing -> "billing_error_${failureType.billingError.code}"
            is LicenseResult.Failure.Account -> {
                // Account errors add a second level of detail, and the social variants append the
                // provider name from getSocialLoginName.
                when (val accountError = failureType.error) {
                    is LoginError.InvalidCredentials -> "account_error_invalid_credentials"
                    is LoginError.EmailMissing -> "account_error_email_missing_${getSocialLoginName(accountError.socialLoginType)}"
                    is LoginError.GooglePlayServicesError -> "account_error_gplay_services"
                    is LoginError.NotVerified -> "account_error_not_verified_${getSocialLoginName(accountError.socialLoginType)}"
                    is LoginError.Unknown -> "account_error_unknown_${accountError.code}"
                }
            }
        }
        Provider.instance.analytics.trackEvent(
            "login_failed", "origin_login", result = failureReason
        )
    }

    fun trackLoginProgress() {
        Provider.instance.analytics.trackScreenView("L3_account-login_progress")
    }

    fun trackInvalidEmail() {
        Provider.instance.analytics.trackScreenView("L3_account-login_invalid-email")
    }

    fun trackElementClicked(elementName: String) {
        Provider.instance.analytics.trackClick(elementName, "L3_account-login")
    }

    /**
     * An APPLE type throws UnsupportedOperationException, so trackLoginFailure throws for an
     * EmailMissing or NotVerified error that carries it. A null type maps to "login_type_null".
     */
    private fun getSocialLoginName(socialLoginType: RegisteredLicenseProvider.SocialLoginType?): String {
        return when (socialLoginType) {
            RegisteredLicenseProvider.SocialLoginType.FACEBOOK -> "facebook"
            RegisteredLicenseProvider.SocialLoginType.GOOGLE -> "google"
            RegisteredLicenseProvider.SocialLoginType.APPLE -> throw UnsupportedOperationException("Apple login is not supported on Android")
            null -> "login_type_null"
        }
    }

    companion object {
        /**
         * This key is read through getStateFlow and written by every state change.
         */
        private const val KEY_UI_STATE = "ui_state"
        /**
         * This key is read only once, by initialUIState.
         */
        private const val KEY_LICENSE_ACTION = "license_action"
    }
}
