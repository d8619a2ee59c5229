/*
 * Runs an account login screen that turns user input and view-model state into views, messages and
 * navigation. Taps are checked locally for valid input and connectivity before being passed to the
 * view model as email/password, social-login, activate or exit actions. The view model answers
 * through uiState, which this fragment renders as a progress view, a failure message, a license
 * choice, or a final result followed by back navigation. The binding exists only between
 * onCreateView and onDestroyView. At most one snackbar is tracked, so a newer message replaces it
 * and regained connectivity can dismiss it.
 */
package com.pritario.feature.licensing.login

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnFocusChangeListener
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.fragment.findNavController
import com.avast.android.ui.utils.ColorUtils
import com.avast.android.utils.android.KeyboardUtils
import com.avast.android.utils.device.ConnectivityState
import com.google.android.material.button.MaterialButton
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.pritario.appsdk.setResult
import com.pritario.appsdk.setResultListener
import com.pritario.feature.licensing.LH
import com.pritario.feature.licensing.LicenseActionResult
import com.pritario.feature.licensing.Provider
import com.pritario.feature.licensing.R
import com.pritario.feature.licensing.databinding.LicenseFragmentAccountLoginBinding
import com.pritario.feature.licensing.setOnNavigateBackListener
import com.pritario.feature.licensing.openUrl
import com.pritario.feature.licensing.picker.LicensePickerDialog
import com.pritario.feature.licensing.picker.LicensePickerResult
import com.pritario.feature.licensing.setActionBarVisible
import com.pritario.license.provider.RegisteredLicenseProvider.SocialLoginType
import com.pritario.license.provider.model.LicenseResult
import com.pritario.license.provider.model.LoginError
import com.pritario.license.provider.model.RegisteredLicense
import kotlinx.coroutines.launch

class LoginFragment : Fragment() {

    /**
     * Analytics element names passed to vm.trackElementClicked when the matching control is
     * tapped.
     */
    companion object {
        private const val SOCIAL_LOGIN_ANALYTICS_ELEMENT_GOOGLE = "google_login"
        private const val SOCIAL_LOGIN_ANALYTICS_ELEMENT_FACEBOOK = "facebook_login"
        private const val CREATE_ACCOUNT_ANALYTICS_ELEMENT = "create_account"
        private const val RECOVER_PASSWORD_ANALYTICS_ELEMENT = "login_issues"
        private const val CONTINUE_ANALYTICS_ELEMENT = "continue"
        private const val CANCEL_ANALYTICS_ELEMENT = "cancel"
    }

    /**
     * Set in onCreateView and cleared in onDestroyView. Most methods read it through
     * requireNotNull, while clearFieldErrors uses safe calls and does nothing once it is null.
     */
    private var binding: LicenseFragmentAccountLoginBinding? = null

    /**
     * Built by Provider with a SavedStateHandle from this fragment's creation extras. It is scoped
     * to the fragment rather than its view, so it outlives view recreation.
     */
    private val vm: LoginViewModel by viewModels {
        viewModelFactory {
            initializer {
                Provider.createLoginViewModel(createSavedStateHandle())
            }
        }
    }

    /**
     * Once navigateBack has recorded a true result, later None states return early instead of
     * navigating again.
     */
    private var navigatedBack = false
    /**
     * Last snackbar shown, kept so showSnackbar can dismiss it before showing a new one and
     * handleConnectivityState can dismiss it when the network returns.
     */
    private var snackbar: Snackbar? = null

    /**
     * Lazy because requireContext only succeeds once the fragment is attached.
     */
    private val connectivityStateProvider by lazy {
        Provider.createConnectivityStateProvider(requireContext())
    }

    /**
     * Resolved from the theme on the first snackbar and reused for every later one.
     */
    private val snackbarColor: Int by lazy {
        ColorUtils.getThemeColor(context, com.avast.android.ui.R.attr.attrSnackbarBackground)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedState: Bundle?,
    ): View {
        // Inflated without attaching to the container, because the fragment machinery adds the
        // returned root itself.
        val binding = LicenseFragmentAccountLoginBinding.inflate(inflater, container, false)
        this.binding = binding

        return requireNotNull(this.binding).root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen is tracked again each time.
        vm.trackLogin()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        setActionBarVisible(true)
        val binding = requireNotNull(this.binding)
        setupListeners(binding)

        // Observe connectivity changes and dismiss the current snackbar once the device is connected again
        connectivityStateProvider.connectivityStateFlow().asLiveData().observe(viewLifecycleOwner, ::handleConnectivityState)

        // Collection is bound to the view lifecycle, so it stops with the view and restarts with a
        // new one.
        collectUiState()

        // Keyed by the dialog's class name, so results posted by LicensePickerDialog arrive at
        // onLicensePickerResult.
        setResultListener(LicensePickerDialog::class.java.name, LicensePickerResult::class.java) {
            onLicensePickerResult(this, it)
        }

        // Back goes through vm.onActionExit instead of popping directly, so leaving takes the same
        // None-state path that sets the result.
        setOnNavigateBackListener { onBackPressed(this) }
    }

    private fun setupListeners(binding: LicenseFragmentAccountLoginBinding) {
        // Only the login button is network-gated here; cancel needs no connection, and the social
        // buttons are gated when renderLoginState shows them.
        setOnClickRequiringNetwork(binding.login) { onContinueClicked(this, binding) }
        binding.primaryButton.setOnClickListener { onCancelClicked(this) }
        binding.emailInput.onFocusChangeListener = OnFocusChangeListener { _, hasFocus ->
            onEmailFocusChanged(binding, hasFocus)
        }
        binding.passwordInput.onFocusChangeListener = OnFocusChangeListener { _, hasFocus ->
            onPasswordFocusChanged(binding, hasFocus)
        }
        binding.emailLayout.attachClearErrorListener(binding.emailInput)
        binding.passwordLayout.attachClearErrorListener(binding.passwordInput)
    }

    private fun validateInput(
        email: String,
        password: String,
    ): Boolean {
        val binding = requireNotNull(binding)

        // Both checks always run, so both fields can show errors at once; for example "a@" with an
        // empty password marks both layouts and returns false.
        val isEmailValid = isValidEmail(email)
        if (!isEmailValid) {
            binding.emailLayout.error = getString(R.string.loginErrorInvalidEmail)
            vm.trackInvalidEmail()
        }
        val isPasswordEmpty = password.isBlank()
        if (isPasswordEmpty) {
            binding.passwordLayout.error = getString(R.string.loginErrorPasswordEmpty)
        }
        return isEmailValid && !isPasswordEmpty
    }

    private fun collectUiState() {
        val uiStates = vm.uiState
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED and is cancelled below that,
            // so no views are touched while stopped.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                uiStates.collect { uiState ->
                    when (uiState) {
                        is LoginViewModel.UIState.Loading -> {
                            showProgressState()
                        }
                        is LoginViewModel.UIState.Login -> {
                            renderLoginState(uiState)
                            // A license result takes precedence over a product list; when both are
                            // null, only the form is rendered.
                            when {
                                uiState.licenseResult != null -> {
                                    handleLicenseResult(uiState.licenseResult)
                                }
                                uiState.products != null -> {
                                    handleLicenseList(uiState.products)
                                }
                            }
                        }

                        is LoginViewModel.UIState.None -> {
                            // None carries the final outcome, which is published under the
                            // LicenseActionResult class before leaving the screen.
                            setResult(uiState.result, LicenseActionResult::class.java)
                            navigateBack()
                        }
                    }
                }
            }
        }
    }

    private fun renderLoginState(uiState: LoginViewModel.UIState.Login) {
        LH.logger.logVerbose("[AccountUIState]: $uiState")
        val binding = requireNotNull(binding)
        // While the progress group is visible, the links and social buttons keep their current
        // state until showFailure restores the default group.
        if (binding.progressGroup.isVisible) {
            // Don't update visibility of elements while loading.
            return
        }

        binding.resetPassword.isVisible = uiState.resetPasswordUrl != null
        // The listener captures this uiState, so a click opens the URL from the most recently
        // rendered Login state.
        binding.resetPassword.setOnClickListener { onResetPasswordClicked(this, uiState, it) }

        binding.createAccount.isVisible = uiState.createAccountUrl != null
        binding.createAccount.setOnClickListener { onCreateAccountClicked(this, uiState, it) }

        binding.orLabel.isVisible = uiState.socialLogins.isNotEmpty()
        // For example, socialLogins = [GOOGLE] shows the "or" label and the Google button and
        // hides the Facebook button.
        updateGoogleButton(binding, uiState.socialLogins.contains(SocialLoginType.GOOGLE))
        updateFacebookButton(binding, uiState.socialLogins.contains(SocialLoginType.FACEBOOK))
    }

    private fun onEmailFocusChanged(
        binding: LicenseFragmentAccountLoginBinding,
        hasFocus: Boolean,
    ) {
        validateEmailInput(binding.emailInput, binding.emailLayout, hasFocus)
    }

    private fun onPasswordFocusChanged(
        binding: LicenseFragmentAccountLoginBinding,
        hasFocus: Boolean,
    ) {
        // The error appears only when the field loses focus while blank; focusing it again clears
        // the error.
        binding.passwordLayout.error =
            if (hasFocus.not() && binding.passwordInput.text.toString().isBlank()) {
                getString(R.string.loginErrorPasswordEmpty)
            } else {
                null
            }
    }

    private fun onContinueClicked(
        fragment: LoginFragment,
        binding: LicenseFragmentAccountLoginBinding,
    ) {
        // Tracked before validation, so taps with invalid input are counted as well.
        fragment.vm.trackElementClicked(CONTINUE_ANALYTICS_ELEMENT)
        val email = binding.emailInput.text.toString()
        val password = binding.passwordInput.text.toString()

        if (validateInput(email, password)) {
            // The keyboard is hidden and login requested only when both fields pass validation.
            KeyboardUtils.hideKeyboard(activity)
            fragment.vm.onActionLogin(email, password)
        }
    }

    private fun onCancelClicked(fragment: LoginFragment) {
        fragment.vm.trackElementClicked(CANCEL_ANALYTICS_ELEMENT)
        fragment.vm.onActionExit()
    }

    private fun onGoogleLoginClicked(fragment: LoginFragment) {
        fragment.vm.trackElementClicked(SOCIAL_LOGIN_ANALYTICS_ELEMENT_GOOGLE)
        fragment.vm.onActionLoginWithGoogle()
    }

    private fun onFacebookLoginClicked(fragment: LoginFragment) {
        fragment.vm.trackElementClicked(SOCIAL_LOGIN_ANALYTICS_ELEMENT_FACEBOOK)
        fragment.vm.onActionLoginWithFacebook()
    }

    private fun setOnClickRequiringNetwork(
        button: MaterialButton,
        action: () -> Unit,
    ) {
        // Connectivity is checked on every click, not once when the listener is set.
        button.setOnClickListener { onNetworkCheckedClick(this, action) }
    }

    private fun showProgressState() {
        val binding = requireNotNull(binding)
        binding.defaultGroup.isVisible = false
        binding.progressGroup.isVisible = true
        binding.successGroup.isVisible = false
        // Progress is tracked each time a Loading state is rendered.
        vm.trackLoginProgress()
    }

    private fun handleLicenseResult(result: LicenseResult) {
        when (result) {
            is LicenseResult.Success -> {
                vm.trackLoginSuccess()
                // Exiting after success leads the view model to emit None, which sets the result
                // and navigates back.
                vm.onActionExit()
            }
            is LicenseResult.Failure -> {
                vm.trackLoginFailure(result)
                showFailure(result)
            }
        }
    }

    private fun handleLicenseList(licenses: List<RegisteredLicense>) {
        // With no licenses an error is shown and the screen exits; with exactly one it is
        // activated directly; with two or more the picker dialog lets the user choose.
        when {
            licenses.isEmpty() -> {
                showErrorSnackbar()
            }

            licenses.size == 1 -> {
                vm.onActionActivate(licenses.first())
            }

            else -> {
                LicensePickerDialog.show(findNavController(), licenses)
            }
        }
    }

    private fun showErrorSnackbar() {
        showSnackbarFromResource(R.string.stringGenericError, Snackbar.LENGTH_LONG)
        vm.onActionExit()
    }

    private fun showFailure(result: LicenseResult.Failure) {
        val binding = requireNotNull(binding)

        // Restores the form after the progress view so the user can retry.
        binding.defaultGroup.isVisible = true
        binding.progressGroup.isVisible = false
        binding.successGroup.isVisible = false

        when (val type = result.type) {
            is LicenseResult.Failure.Account -> {
                showLoginError(type.error)
            }
            is LicenseResult.Failure.Network -> {
                // When still connected, the message includes httpStatusCode; otherwise an
                // indefinite no-internet snackbar stays until handleConnectivityState dismisses
                // it.
                if (isConnected()) {
                    showSnackbar(getString(R.string.loginError, type.httpStatusCode.toString()))
                } else {
                    showSnackbarFromResource(R.string.noInternetConnection, Snackbar.LENGTH_INDEFINITE)
                }
            }
            is LicenseResult.Failure.Canceled -> {
                LH.logger.logDebug("Login canceled by user")
            }
            else -> {
                showSnackbar(getString(R.string.loginError))
            }
        }
    }

    private fun showLoginError(error: LoginError) {
        val binding = requireNotNull(binding)

        when (error) {
            LoginError.InvalidCredentials -> {
                binding.emailLayout.error = " " // space to highlight the layout in red
                binding.passwordLayout.error = " " // space to highlight the layout in red
                // Both fields are marked with a blank error, and the callback passed to
                // doOnDismiss clears both errors.
                showSnackbarFromResource(R.string.loginErrorInvalidCredentials, Snackbar.LENGTH_LONG).doOnDismiss {
                    clearFieldErrors()
                }
            }

            is LoginError.EmailMissing -> {
                when (error.socialLoginType) {
                    SocialLoginType.GOOGLE -> {
                        showSnackbarFromResource(
                            resId = R.string.loginErrorEmailMissingGoogle,
                            duration = Snackbar.LENGTH_LONG,
                        )
                    }
                    SocialLoginType.FACEBOOK -> {
                        showSnackbarFromResource(
                            resId = R.string.loginErrorEmailMissingFacebook,
                            duration = Snackbar.LENGTH_LONG,
                        )
                    }
                    // Any other social login type throws UnsupportedOperationException instead of
                    // showing a message.
                    SocialLoginType.APPLE -> throw UnsupportedOperationException("Apple login is not supported on Android")
                }
            }

            is LoginError.NotVerified -> {
                when (error.socialLoginType) {
                    SocialLoginType.GOOGLE -> {
                        showSnackbarFromResource(
                            resId = R.string.loginErrorNotVerifiedGoogle,
                            duration = Snackbar.LENGTH_LONG,
                        )
                    }
                    SocialLoginType.FACEBOOK -> {
                        showSnackbarFromResource(
                            resId = R.string.loginErrorNotVerifiedFacebook,
                            duration = Snackbar.LENGTH_LONG,
                        )
                    }
                    else -> {
                        val email = binding.emailInput.text
                        val notVerified = getString(R.string.loginErrorNotVerified, email)
                        showSnackbar(notVerified, Snackbar.LENGTH_INDEFINITE)
                            .setAction(R.string.loginOpenEmailApp) { openEmailApp() }
                    }
                }
            }

            LoginError.GooglePlayServicesError -> {
                showSnackbarFromResource(R.string.loginErrorGooglePlayServices, Snackbar.LENGTH_INDEFINITE)
            }

            is LoginError.Unknown -> {
                // Unknown errors show their numeric code in the generic login message.
                showSnackbar(getString(R.string.loginError, error.code.toString()))
            }
        }
    }

    private fun showSnackbar(
        message: String,
        duration: Int = Snackbar.LENGTH_LONG,
    ): Snackbar {
        // Dismisses the previous snackbar so only one is on screen, then stores the new one in its
        // place.
        snackbar?.dismiss()
        return Snackbar.make(requireView(), message, duration).apply {
            view.setBackgroundColor(snackbarColor)
            show()
            this@LoginFragment.snackbar = this
        }
    }

    private fun showSnackbarFromResource(
        resId: Int,
        duration: Int = Snackbar.LENGTH_LONG,
    ) = showSnackbar(getString(resId), duration)

    /**
     * Safe calls make this a no-op once the view has been destroyed.
     */
    private fun clearFieldErrors() {
        binding?.emailLayout?.error = null
        binding?.passwordLayout?.error = null
    }

    private fun onBackPressed(fragment: LoginFragment) {
        fragment.vm.onActionExit()
    }

    private fun updateGoogleButton(
        binding: LicenseFragmentAccountLoginBinding,
        hasGoogleLogin: Boolean,
    ) {
        if (hasGoogleLogin) {
            binding.loginGoogle.isVisible = true
            setOnClickRequiringNetwork(binding.loginGoogle) { onGoogleLoginClicked(this) }
        } else {
            // isGone makes the button GONE, so it also takes no layout space.
            binding.loginGoogle.isGone = true
        }
    }

    private fun updateFacebookButton(
        binding: LicenseFragmentAccountLoginBinding,
        hasFacebookLogin: Boolean,
    ) {
        if (hasFacebookLogin) {
            binding.loginFacebook.isVisible = true
            setOnClickRequiringNetwork(binding.loginFacebook) { onFacebookLoginClicked(this) }
        } else {
            binding.loginFacebook.isGone = true
        }
    }

    private fun openEmailApp() {
        val intent =
            Intent(Intent.ACTION_MAIN).apply {
                // ACTION_MAIN with CATEGORY_APP_EMAIL targets the main screen of an email app, and
                // FLAG_ACTIVITY_NEW_TASK starts it in its own task.
                addCategory(Intent.CATEGORY_APP_EMAIL)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        requireActivity().startActivity(intent)
    }

    private fun onLicensePickerResult(
        fragment: LoginFragment,
        result: LicensePickerResult,
    ) {
        // Success activates the chosen license; Canceled exits the screen just like the cancel
        // button.
        when (result) {
            is LicensePickerResult.Success ->
                fragment.vm.onActionActivate(result.result)
            LicensePickerResult.Canceled -> fragment.vm.onActionExit()
        }
    }

    private fun onResetPasswordClicked(
        fragment: LoginFragment,
        uiState: LoginViewModel.UIState.Login,
        view: View,
    ) {
        fragment.vm.trackElementClicked(RECOVER_PASSWORD_ANALYTICS_ELEMENT)
        // The link is visible only when resetPasswordUrl is non-null, so a click carries a
        // non-null URL.
        fragment.openUrl(uiState.resetPasswordUrl!!)
    }

    private fun onCreateAccountClicked(
        fragment: LoginFragment,
        uiState: LoginViewModel.UIState.Login,
        view: View,
    ) {
        fragment.vm.trackElementClicked(CREATE_ACCOUNT_ANALYTICS_ELEMENT)
        // Visible only when createAccountUrl is non-null, which the non-null assertion relies on.
        fragment.openUrl(uiState.createAccountUrl!!)
    }

    private fun onNetworkCheckedClick(
        fragment: LoginFragment,
        action: () -> Unit,
    ) {
        // Offline taps show an indefinite no-internet snackbar instead of running the action.
        if (fragment.isConnected()) {
            action()
        } else {
            fragment.showSnackbarFromResource(R.string.noInternetConnection, Snackbar.LENGTH_INDEFINITE)
        }
    }

    private fun handleConnectivityState(connectivityState: ConnectivityState) {
        // Only regaining connectivity is handled here; losing it shows nothing until an action is
        // attempted.
        if (connectivityState.isConnected()) {
            snackbar?.dismiss()
        }
    }

    private fun isConnected() = connectivityStateProvider.isConnected()

    /**
     * Logs the guard flag on every call, including repeated ones.
     */
    private fun navigateBack() {
        LH.logger
            .logDebug("$this.navigateBack $navigatedBack")
        if (navigatedBack) {
            return
        }
        // The Boolean returned by the call is stored, so a false result leaves the guard open and
        // a later call tries again.
        navigatedBack = findNavController().ᕀ()
    }
}

/*
 * Email-form and snackbar helpers. Email checks use the platform email pattern. Errors are shown
 * on a TextInputLayout and clear themselves as soon as the user edits the field. A snackbar hook
 * runs once on dismissal. The internal functions only delegate to private ones, so behaviour
 * changes belong in the private implementations.
 */
/**
 * Attaches a listener that removes the error message automatically after text change.
 */
internal fun TextInputLayout.attachClearErrorListener(text: TextInputEditText) {
    addClearErrorListener(this, text)
}

/**
 * Returns true only when the whole string matches the platform email pattern, so an empty string
 * returns false.
 */
internal fun isValidEmail(email: String): Boolean {
    return matchesEmail(email)
}

/**
 * Returns false and shows the invalid-email message on layout when the check fails; otherwise
 * clears any error and returns true.
 */
internal fun validateEmailInput(
    text: TextInputEditText,
    layout: TextInputLayout,
    allowEmpty: Boolean,
): Boolean = validateEmailField(text, layout, allowEmpty)

/**
 * Runs [action] once when the snackbar is dismissed.
 */
internal fun Snackbar.doOnDismiss(action: () -> Unit): Snackbar = addDismissAction(this, action)

private fun addDismissAction(snackbar: Snackbar, action: () -> Unit): Snackbar {
    return snackbar.addCallback(object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
        override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
            action()
            // Removing the callback after the first dismissal stops action from running again if
            // the same snackbar is shown and dismissed later.
            snackbar.removeCallback(this)
        }
    })
}

private fun addClearErrorListener(textInputLayout: TextInputLayout, text: TextInputEditText) {
    text.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            // Clears the error on every edit, even one that still leaves an invalid address, so
            // validation must run again to show it.
            textInputLayout.error = null
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    })
}

private fun matchesEmail(email: String): Boolean {
    return Patterns.EMAIL_ADDRESS.matcher(email).matches()
}

private fun validateEmailField(
    text: TextInputEditText,
    layout: TextInputLayout,
    allowEmpty: Boolean,
): Boolean {
    // When allowEmpty is true the pattern check is skipped for any content, not only for empty
    // text, and the error is cleared.
    if (!allowEmpty && !matchesEmail(text.text.toString())) {
        layout.error = text.context.getString(R.string.invalid_email)
        return false
    }
    layout.error = null
    return true
}
