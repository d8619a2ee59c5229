/*
 * Helpers for the wallet-key screen: one makes a substring of a Spannable coloured and clickable,
 * and two property delegates bind a TextInputLayout's error and an EditText's text. The delegates
 * call viewProvider on every get and set instead of caching the view, so the view must exist
 * whenever the property is used.
 */
package com.pritario.feature.licensing.walletkey

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast
import androidx.core.content.getSystemService
import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.fragment.findNavController
import com.avast.android.ui.utils.ColorUtils
import com.avast.android.utils.device.ConnectivityStateProvider
import com.google.android.material.textfield.TextInputLayout
import com.pritario.appsdk.setResult
import com.pritario.appsdk.setResultListener
import com.pritario.feature.licensing.LH
import com.pritario.feature.licensing.LicenseActionResult
import com.pritario.feature.licensing.Provider
import com.pritario.feature.licensing.R
import com.pritario.feature.licensing.databinding.LicenseFragmentActivateWalletKeyBinding
import com.pritario.feature.licensing.databinding.LicensePartWalletKeyErrorBinding
import com.pritario.feature.licensing.databinding.LicensePartWalletKeyLoadingBinding
import com.pritario.feature.licensing.databinding.LicensePartWalletKeySuccessBinding
import com.pritario.feature.licensing.setOnNavigateBackListener
import com.pritario.feature.licensing.openUrl
import com.pritario.feature.licensing.picker.LicensePickerDialog
import com.pritario.feature.licensing.picker.LicensePickerResult
import com.pritario.feature.licensing.setActionBarVisible
import com.pritario.license.provider.model.LicenseResult
import com.pritario.license.provider.model.RegisteredLicense
import com.pritario.license.provider.model.WalletKeyDetails
import java.util.Locale
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlin.text.indexOf
import kotlinx.coroutines.delay
import kotlinx.coroutines.job
import kotlinx.coroutines.launch

fun Spannable.applyColorSpan(
    target: String,
    color: Int,
    isBold: Boolean,
    listener: ((View) -> Unit)
) {
    // Only the first match gets the span. For example, "here" in "tap here or here" covers indexes
    // 4 to 8.
    val startIndexOfLink = this.indexOf(target)
    // When the target is absent, the text is left unchanged and no listener is attached.
    if (startIndexOfLink == -1) return

    // With EXCLUSIVE_EXCLUSIVE, text inserted at either edge of the span does not become part of
    // it.
    this.setSpan(
        ColorClickableSpan(color, isBold, listener),
        startIndexOfLink,
        startIndexOfLink + target.length,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
}

/**
 * ReadWriteProperty delegate that binds [TextInputLayout.error] of a target view to a property.
 */
fun inputError(
    viewProvider: () -> TextInputLayout
): ReadWriteProperty<Any, String?> = object : ReadWriteProperty<Any, String?> {

    override fun getValue(thisRef: Any, property: KProperty<*>): String? {
        // A missing error reads as null, not as an empty string.
        return viewProvider.invoke().error?.toString()
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: String?) {
        viewProvider.invoke().error = value
    }
}

/**
 * ReadWriteProperty delegate that binds the text of a target [EditText] to a property.
 */
fun inputText(
    viewProvider: () -> EditText
): ReadWriteProperty<Any, String> = object : ReadWriteProperty<Any, String> {

    override fun getValue(thisRef: Any, property: KProperty<*>): String {
        // A null text reads as an empty string, so the property is never null.
        return viewProvider.invoke().text?.toString().orEmpty()
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: String) {
        viewProvider.invoke().setText(value)
    }
}

/*
 * Runs a wallet-key redemption screen: the user types an activation code, and the code goes to the
 * view model, whose uiState flow drives what the fragment shows. Each state switches among five
 * mutually exclusive panels: key entry, personal-details form, loading, success and error. A
 * MissingDetails failure opens the details form, and submitting it resends the code with name,
 * email and country. A product list is either activated directly or offered in a picker dialog,
 * whose choice returns through a result listener. A None state reports its result to the caller
 * and pops the back stack.
 */
internal class ActivateWalletKeyFragment : Fragment() {
    /**
     * The factory hands Provider a SavedStateHandle, so the view model is built there rather than
     * by the default reflective factory.
     */
    private val viewModel: ActivateWalletKeyViewModel by viewModels(factoryProducer = { createViewModelFactory() })
    private var _layoutBinding: LicenseFragmentActivateWalletKeyBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any access outside that window throws
     * from requireNotNull.
     */
    private val layoutBinding get() = requireNotNull(_layoutBinding)
    /**
     * Resolved on the first primary-button click, using the application context.
     */
    private val connectivityProvider: ConnectivityStateProvider by lazy { Provider.provideConnectivityProvider(requireContext().applicationContext) }
    /**
     * Becomes true only once popBackStack reports success, so navigateBack pops at most once.
     */
    private var navigatedBack = false
    /**
     * These three stay null until show inflates the matching ViewStub, and onDestroyView resets
     * them.
     */
    private var errorBinding: LicensePartWalletKeyErrorBinding? = null
    private var loadingBinding: LicensePartWalletKeyLoadingBinding? = null
    private var successBinding: LicensePartWalletKeySuccessBinding? = null

    /**
     * show compares these references by identity to decide which stub binding to inflate.
     */
    private val loadingStub by lazy { layoutBinding.loadingStub }
    private val errorStub by lazy { layoutBinding.errorStub }
    private val successStub by lazy { layoutBinding.successStub }

    /**
     * A null Editable reads as an empty string; clearForm uses the setter to wipe the field.
     */
    private var voucherActivationCode: String
        get() = layoutBinding.walletKeyPart.activationCode.text?.toString().orEmpty()
        set(value) {
            layoutBinding.walletKeyPart.activationCode.setText(value)
        }

    private var userName: String
        get() = layoutBinding.detailPart.nameTextInput.text?.toString().orEmpty()
        set(value) {
            layoutBinding.detailPart.nameTextInput.setText(value)
        }

    private var userSurname: String
        get() = layoutBinding.detailPart.surnameTextInput.text?.toString().orEmpty()
        set(value) {
            layoutBinding.detailPart.surnameTextInput.setText(value)
        }

    private var userEmail: String
        get() = layoutBinding.detailPart.emailTextInput.text?.toString().orEmpty()
        set(value) {
            layoutBinding.detailPart.emailTextInput.setText(value)
        }

    /**
     * A null or empty value counts as a valid email for updateSubmitButton; every email edit
     * clears it.
     */
    private var userEmailError: String?
        get() = layoutBinding.detailPart.emailInputLayout.error?.toString()
        set(value) {
            layoutBinding.detailPart.emailInputLayout.error = value
        }

    /**
     * Runs on every Wallet emission. The help link is hidden when no URL exists, so the click
     * handler's non-null assertion is reached only when the URL is present.
     */
    private fun bindWalletState(uiState: ActivateWalletKeyViewModel.UIState.Wallet) {
        with(layoutBinding.walletKeyPart) {
            help.movementMethod = LinkMovementMethod.getInstance()
            help.visibility = if (uiState.activationHelpUrl == null) View.GONE else View.VISIBLE
            val link = getString(R.string.license_wallet_key_help)
            val text = buildClickableText(link, link) {
                val url = uiState.activationHelpUrl!!
                openUrl(url)
            }
            help.text = text
            // The primary button is enabled only while the code field holds non-blank text.
            activationCode.doAfterTextChanged {
                actionButton.setPrimaryButtonEnabled(!it.isNullOrBlank())
            }
            actionButton.setPrimaryButtonOnClickListener {
                onPrimaryButtonClick()
            }
            // The button starts disabled because the code field may still be empty when the state
            // is bound.
            actionButton.setPrimaryButtonEnabled(false)
        }
    }

    /**
     * When offline, only a toast appears and nothing is sent. Otherwise the code goes out without
     * details, and the view model may answer with a MissingDetails failure.
     */
    private fun onPrimaryButtonClick() {
        if (!connectivityProvider.isConnected) {
            Toast.makeText(requireContext(), R.string.license_no_connection, Toast.LENGTH_SHORT).show()
        } else {
            hideKeyboard()
            viewModel.onActionGetWallet(voucherActivationCode)
        }
    }

    /**
     * Order does not matter here; show makes exactly one of these visible. Once a stub is
     * inflated, the platform applies the stub's visibility to its inflated view.
     */
    private val stateViews
        get() = arrayOf(
            layoutBinding.walletKeyPart.root,
            layoutBinding.detailPart.root,
            loadingStub,
            successStub,
            errorStub,
        )

    private fun announceFrom(title: CharSequence) {
        requireView().announceForAccessibility(title)
    }

    /**
     * Yields a lowercase region of at most two letters, or "ww" otherwise. A US locale gives "us",
     * while an empty region or a three-digit one such as "419" gives "ww".
     */
    private val countryCode: String
        get() = Locale.getDefault().country?.takeIf { it.isNotEmpty() && it.length <= 2 }?.lowercase(Locale.getDefault()) ?: "ww"

    private fun setupTextWatchers() {
        with(layoutBinding.detailPart) {
            nameTextInput.addTextChangedListener(
                afterTextChanged = {
                    updateSubmitButton()
                },
            )
            surnameTextInput.addTextChangedListener(
                afterTextChanged = {
                    updateSubmitButton()
                },
            )
            // The error is cleared before the button is recomputed, so fixing the email can
            // re-enable submit.
            emailTextInput.addTextChangedListener(
                afterTextChanged = {
                    userEmailError = null
                    updateSubmitButton()
                },
            )
            button.setOnClickListener {
                onSubmitClick()
            }
        }
    }

    /**
     * Inflates a stub the first time it is shown, then hides every other panel. For example,
     * show(errorStub) on first use inflates the error part and makes only it visible.
     */
    private fun show(view: View, followWith: (suspend () -> Unit)? = null) {
        when {
            // ViewStubs have to be inflated before their content can be used
            view == loadingStub && loadingBinding == null -> loadingBinding = LicensePartWalletKeyLoadingBinding.bind(loadingStub.inflate())
            view == successStub && successBinding == null -> successBinding = LicensePartWalletKeySuccessBinding.bind(successStub.inflate())
            view == errorStub && errorBinding == null -> errorBinding = LicensePartWalletKeyErrorBinding.bind(errorStub.inflate())
        }

        stateViews.forEach { stateView ->
            stateView.isVisible = stateView == view
        }
        // The follow-up runs in the view lifecycle scope once the view is at least STARTED. If the
        // view stops mid-run, for instance during a delay, the block is cancelled and restarts
        // from the beginning when the view starts again.
        if (followWith != null) {
            val owner = viewLifecycleOwner
            owner.lifecycleScope.launch {
                owner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    followWith.invoke()
                    // run the follow-up only once
                    this@launch.coroutineContext.job.cancel()
                }
            }
        }
    }

    /**
     * An invalid email sets an error, which also disables submit through updateSubmitButton.
     */
    private fun onSubmitClick() {
        if (!isEmailValid()) {
            userEmailError = getString(R.string.license_invalid_email)
            updateSubmitButton()
            return
        } else {
            hideKeyboard()

            // The details must be built before clearForm, because clearForm empties the fields
            // they are read from.
            val walletDetails = buildWalletKeyDetails()
            viewModel.onActionGetWallet(voucherActivationCode, walletDetails)
            clearForm()
        }
    }

    private fun showMissingDetails() {
        show(layoutBinding.detailPart.root)
    }

    private fun createViewModelFactory(): ViewModelProvider.Factory = viewModelFactory {
        addInitializer(ActivateWalletKeyViewModel::class) {
            val handle = this.createSavedStateHandle()
            Provider.provideViewModel(handle)
        }
    }

    private fun buildWalletKeyDetails(): WalletKeyDetails = WalletKeyDetails(
        firstName = userName,
        lastName = userSurname,
        email = userEmail,
        countryCode = countryCode,
    )

    /**
     * The whole string must match the platform email pattern; a partial match fails.
     */
    private fun isEmailValid() = Patterns.EMAIL_ADDRESS.matcher(userEmail).matches()

    /**
     * Submit is enabled only when all three fields are non-blank and no email error is showing.
     */
    private fun updateSubmitButton() {
        layoutBinding.detailPart.button.isEnabled =
            userName.isNotBlank() &&
            userSurname.isNotBlank() &&
            userEmail.isNotBlank() &&
            userEmailError.isNullOrEmpty()
    }

    /**
     * Collection is active only while the view is STARTED and restarts after each stop. Within a
     * Wallet state, a licenseResult takes precedence over the products list.
     */
    private fun observeUiState() {
        val stateFlow = viewModel.uiState
        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch {
            owner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                stateFlow.collect { uiState ->
                    when (uiState) {
                        is ActivateWalletKeyViewModel.UIState.None -> {
                            // report result back to the caller
                            setResult(uiState.result, LicenseActionResult::class.java)
                            navigateBack()
                        }
                        is ActivateWalletKeyViewModel.UIState.Wallet -> {
                            bindWalletState(uiState)

                            val result = uiState.licenseResult
                            if (result != null) {
                                when (result) {
                                    is LicenseResult.Failure -> handleFailureResult(uiState, result)
                                    is LicenseResult.Success -> showSuccess()
                                }
                            } else {
                                val licenseResult = uiState.products
                                if (licenseResult != null) {
                                    handleLicenseList(licenseResult)
                                }
                            }
                        }
                        is ActivateWalletKeyViewModel.UIState.Loading -> showLoading()
                        // A null state is ignored, which leaves the current panel unchanged.
                        null -> Unit
                    }
                }
            }
        }
    }

    private fun clearForm() {
        voucherActivationCode = ""
        userName = ""
        userSurname = ""
        userEmail = ""
    }

    /**
     * The error stays up for 1.5 seconds, then the key-entry panel returns.
     */
    private fun showGenericError() {
        show(errorStub) {
            val binding = requireNotNull(errorBinding)
            binding.errorSubtitle.text = getString(R.string.license_wallet_key_error)
            announceFrom(binding.messageText.text)
            announceFrom(binding.errorSubtitle.text)
            delay(1500)
            showMainState()
        }
    }

    /**
     * Only MissingDetails and Overused get dedicated handling; every other failure type falls
     * through to the generic error.
     */
    private fun handleFailureResult(
        uiState: ActivateWalletKeyViewModel.UIState.Wallet,
        result: LicenseResult.Failure,
    ) {
        when (result.type) {
            LicenseResult.Failure.MissingDetails -> showMissingDetails()
            LicenseResult.Failure.Overused -> showOverusedError(uiState)
            else -> showGenericError()
        }
    }

    private fun showMainState() {
        show(layoutBinding.walletKeyPart.root)
    }

    private fun showLoading() {
        show(loadingStub) {
            val binding = requireNotNull(loadingBinding)
            announceFrom(binding.messageText.text)
        }
    }

    /**
     * An empty list counts as an error. A single license is activated without asking, and more
     * than one opens the picker, whose choice arrives in onPickerResult.
     */
    private fun handleLicenseList(licenses: List<RegisteredLicense>) {
        if (licenses.isEmpty()) {
            showGenericError()
        } else if (licenses.size == 1) {
            viewModel.onActionActivate(licenses.first())
        } else {
            LicensePickerDialog.show(findNavController(), licenses)
        }
    }

    /**
     * Unlike the generic error, this panel stays up with no timed return. The link text is
     * substituted into the message template and then highlighted inside it.
     */
    private fun showOverusedError(
        wallet: ActivateWalletKeyViewModel.UIState.Wallet,
    ) {
        show(errorStub) {
            val binding = requireNotNull(errorBinding)
            binding.errorSubtitle.movementMethod = LinkMovementMethod.getInstance()
            val link = getString(R.string.license_wallet_key_overused_link)
            val placeholder = getString(R.string.license_wallet_key_overused, link)
            // With no URL the subtitle is hidden, so the non-null assertion below can run only
            // when the URL exists.
            binding.errorSubtitle.visibility = if (wallet.keyOverusedUrl == null) View.GONE else View.VISIBLE
            binding.errorSubtitle.text = buildClickableText(placeholder, link) {
                val url = wallet.keyOverusedUrl!!
                openUrl(url)
            }
            announceFrom(binding.messageText.text)
            announceFrom(binding.errorSubtitle.text)
        }
    }

    /**
     * The success panel is announced and held for 1.5 seconds, then the view model is asked to
     * exit.
     */
    private fun showSuccess() {
        show(successStub) {
            val binding = requireNotNull(successBinding)
            announceFrom(binding.messageText.text)
            announceFrom(binding.titleText.text)
            delay(1500)
            viewModel.onActionExit()
        }
    }

    private fun hideKeyboard() {
        requireContext().getSystemService<InputMethodManager>()?.hideSoftInputFromWindow(view?.windowToken, 0)
    }

    /**
     * If the pop fails, navigatedBack stays false, so a later None state tries again.
     */
    private fun navigateBack() {
        LH.logger.logDebug("$this.navigateBack $navigatedBack")
        if (navigatedBack) return
        navigatedBack = findNavController().popBackStack()
    }

    /**
     * Passes the highlight substring, the theme link colour, underlining and the click callback to
     * applyColorSpan on a spannable copy of fullText.
     */
    private fun buildClickableText(
        fullText: String,
        fullTextHighlight: String,
        onClick: () -> Unit,
    ): CharSequence {
        val spannable = SpannableString(fullText)
        spannable.applyColorSpan(
            fullText = fullTextHighlight,
            color = ColorUtils.getThemeColor(requireContext(), com.avast.android.ui.R.attr.linkColor),
            underlined = true,
        ) {
            onClick()
        }
        return spannable
    }

    /**
     * A back press is routed through the view model's exit action instead of popping the stack
     * directly.
     */
    private fun onPickerCanceled() {
        viewModel.onActionExit()
    }

    /**
     * Cancelling the picker exits the flow, while a picked license is sent for activation.
     */
    private fun onPickerResult(result: LicensePickerResult) {
        when (result) {
            LicensePickerResult.Canceled -> viewModel.onActionExit()
            is LicensePickerResult.Success -> viewModel.onActionActivate(result.result)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _layoutBinding = LicenseFragmentActivateWalletKeyBinding.inflate(inflater, container, false)

        return layoutBinding.root
    }

    /**
     * The stub bindings are dropped too, so a recreated view inflates fresh ones instead of
     * touching views that no longer exist.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _layoutBinding = null
        errorBinding = null
        loadingBinding = null
        successBinding = null
    }

    override fun onResume() {
        super.onResume()
        // A screen view is tracked on every resume, not only on the first creation.
        viewModel.trackScreenView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setActionBarVisible(true)
        setupTextWatchers()
        // Observation starts after the text watchers are attached, so the first emitted state
        // finds the listeners already in place.
        observeUiState()
        // The picker's result is keyed by the dialog's class name and decoded as
        // LicensePickerResult.
        setResultListener(LicensePickerDialog::class.java.name, LicensePickerResult::class.java) {
            onPickerResult(it)
        }
        setOnNavigateBackListener {
            onPickerCanceled()
        }
    }
}
