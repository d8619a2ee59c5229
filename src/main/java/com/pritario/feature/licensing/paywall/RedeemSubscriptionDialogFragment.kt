/*
 * Shows the redeem dialog as a child of the calling fragment. The screen name is passed under
 * "arg_screen_name", the same key that RedeemSubscriptionViewModel reads.
 */
package com.pritario.feature.licensing.paywall

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.pritario.feature.licensing.R
import com.pritario.feature.licensing.collectInFragmentView
import com.pritario.feature.licensing.databinding.LicenseFragmentRedeemSubscriptionBinding
import com.pritario.feature.licensing.navigateToActivateLicense
import com.pritario.feature.licensing.navigateToAuth
import com.pritario.feature.licensing.navigateToPartnerCode
import com.pritario.feature.licensing.navigateToProductKey
import com.pritario.feature.licensing.navigateToProducts
import com.pritario.feature.licensing.navigateToWalletKey

fun Fragment.showRedeemSubscriptionDialog(screenName: String) {
    val dialog = RedeemSubscriptionDialogFragment().apply {
        arguments = Bundle().apply { putString("arg_screen_name", screenName) }
    }
    dialog.show(childFragmentManager, "RedeemSubscriptionDialogFragment")
}

/**
 * A bottom sheet listing the ways to redeem a subscription that the onboarding options allow:
 * product key, wallet key, partner code, service provider, sign-in and the store's restorable
 * purchases. While the view model loads, only the progress shows; with no option it closes.
 * Each button reports its click and opens its flow from the fragment that showed the sheet.
 */
class RedeemSubscriptionDialogFragment : BottomSheetDialogFragment() {

    private val viewModel: RedeemSubscriptionViewModel by viewModels {
        viewModelFactory {
            initializer {
                RedeemSubscriptionViewModel(
                    checkNotNull(this[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY]),
                    createSavedStateHandle(),
                )
            }
        }
    }

    private var binding: LicenseFragmentRedeemSubscriptionBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LicenseFragmentRedeemSubscriptionBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        collectInFragmentView(viewModel.getUiState()) { uiState ->
            val b = binding ?: return@collectInFragmentView
            b.loadingContainer.isVisible = uiState is RedeemSubscriptionViewModel.UIState.Loading
            b.progress.isVisible = uiState is RedeemSubscriptionViewModel.UIState.Loading
            when (uiState) {
                RedeemSubscriptionViewModel.UIState.Loading -> showOptions(b, null)
                RedeemSubscriptionViewModel.UIState.None -> dismiss()
                is RedeemSubscriptionViewModel.UIState.Redeem -> showOptions(b, uiState)
            }
        }
        viewModel.loadUiState()
    }

    private fun showOptions(b: LicenseFragmentRedeemSubscriptionBinding, redeem: RedeemSubscriptionViewModel.UIState.Redeem?) {
        val host = parentFragment ?: return
        b.idFirst.bind(redeem?.productKey == true, R.string.license_redeem_product_key, "product_key") {
            host.navigateToProductKey()
        }
        b.idSecond.bind(redeem?.walletKey == true, R.string.license_redeem_wallet_key, "wallet_key") {
            host.navigateToWalletKey()
        }
        b.idThird.bind(redeem?.partnerCode == true, R.string.license_redeem_partner_code, "partner_code") {
            host.navigateToPartnerCode()
        }
        b.idFourth.bind(redeem?.serviceProvider == true, R.string.license_redeem_service_provider, "service_provider") {
            host.navigateToActivateLicense()
        }
        b.idFifth.bind(redeem?.account == true, R.string.license_paywall_sign_in_button_title, "sign_in") {
            host.navigateToAuth()
        }
        val products = redeem?.products.orEmpty()
        b.idSixth.bind(redeem?.store == true && products.isNotEmpty(), R.string.license_plans_restore, "restore") {
            host.navigateToProducts(products = products)
        }
    }

    private fun Button.bind(visible: Boolean, text: Int, elementName: String, open: () -> Unit) {
        isVisible = visible
        setText(text)
        setOnClickListener {
            viewModel.trackElementClick(elementName)
            dismiss()
            open()
        }
    }
}
