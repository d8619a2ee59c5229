/*
 * A bottom sheet that asks the user to restore a previous purchase and reports the choice through
 * setResult. Its icon, texts and button labels come from the paywall config's options, and each
 * pairs a configured resource name with a built-in fallback. newInstance stores whether the EULA
 * was accepted. When it was not, a policy message is shown, and tapping it opens the policy links
 * dialog. Activate and cancel each set a RestorePurchaseAction and then dismiss the sheet.
 */
package com.pritario.feature.licensing.paywall

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.avast.android.ui.R
import com.avast.android.ui.utils.setVisible
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.pritario.appsdk.setResult
import com.pritario.appsdk.setResultListener
import com.pritario.feature.licensing.Provider
import com.pritario.feature.licensing.buildLinkSpannable
import com.pritario.feature.licensing.buildTrailingLinkSpannable
import com.pritario.feature.licensing.databinding.LicenseFragmentRestorePurchaseBinding
import com.pritario.feature.licensing.getDrawableByName
import com.pritario.feature.licensing.getStringByName

@Suppress("TooManyFunctions")
class RestorePurchaseDialogFragment : BottomSheetDialogFragment() {
    private var binding: LicenseFragmentRestorePurchaseBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window the !! throws.
     */
    private val b get() = binding!!

    /**
     * Read once, on first access. It must not be touched before the fragment is attached, because
     * requireContext throws then.
     */
    private val options by lazy { Provider.getPaywallConfig(requireContext()).options }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = LicenseFragmentRestorePurchaseBinding.inflate(inflater, container, false).let {
        binding = it
        it.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews()
    }

    private fun bindViews() {
        with(b) {
            val context = requireContext()
            // Starts as the default icon. It is replaced only when the configured name is
            // non-empty and resolves to a drawable, so an unknown name keeps the default.
            var iconDrawable: Drawable? = ContextCompat.getDrawable(
                context,
                R.drawable.ui_ic_restore_purchase
            )
            if (options.imageResName.isNotEmpty()) {
                context.getDrawableByName(options.imageResName)?.let { iconDrawable = it }
            }
            icon.setImageDrawable(iconDrawable)
            // Each label pairs the option's resource name with a fallback string resource through
            // getLabelOrDefault.
            title.text = context.getLabelOrDefault(
                options.titleResName,
                com.pritario.feature.licensing.R.string.license_restore_purchase_title
            )
            description.text = context.getLabelOrDefault(
                options.descriptionResName,
                com.pritario.feature.licensing.R.string.license_restore_purchase_description
            )
            idFourth.setPrimaryButtonText(
                context.getLabelOrDefault(
                    options.primaryButtonResName,
                    com.pritario.feature.licensing.R.string.license_restore_purchase_activate
                )
            )
            idFourth.setSecondaryTextButtonText(
                context.getLabelOrDefault(
                    options.secondaryButtonResName,
                    com.pritario.feature.licensing.R.string.license_restore_purchase_cancel
                )
            )

            // Hidden when the arguments Bundle is null, since null == false is false.
            // Bundle.getBoolean returns false for a missing key, so arguments that lack the key
            // still show the message.
            info.setVisible(arguments?.getBoolean("eula_accepted") == false)
            // Joins the link text and the underlined link text with a space. The whole view shares
            // one click handler rather than a handler per span.
            info.text = SpannableStringBuilder()
                .append(context.buildLinkSpannable())
                .append(" ")
                .append(context.buildTrailingLinkSpannable())
            info.setOnClickListener { onPolicyLinksClick() }
            idFourth.setSecondaryTextButtonOnClickListener { onCancelClick() }
            header.setCloseButtonOnClickListener { onCloseClick() }
            idFourth.setPrimaryButtonOnClickListener { onActivateClick() }
        }
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, so coming back to the sheet counts as another view.
        Provider.analytics.trackScreenView("L0_onboarding_restore_purchase")
    }

    private fun onPolicyLinksClick() {
        showPolicyLinksDialog()
    }

    private fun onCancelClick() {
        setResult(RestorePurchaseAction.CANCEL)
        dismiss()
    }

    /**
     * Closing reports no RestorePurchaseAction, unlike the cancel button, which reports CANCEL.
     */
    private fun onCloseClick() {
        dismiss()
    }

    private fun onActivateClick() {
        setResult(RestorePurchaseAction.ACTIVATE)
        dismiss()
    }

    companion object {
        /**
         * The EULA flag reaches bindViews only through these arguments. A fragment created without
         * newInstance has null arguments, so the policy message stays hidden.
         */
        fun newInstance(eulaAccepted: Boolean): RestorePurchaseDialogFragment {
            return RestorePurchaseDialogFragment().also {
                it.arguments = Bundle().apply {
                    putBoolean("eula_accepted", eulaAccepted)
                }
            }
        }
    }
}

/*
 * Resolves a label by resource name with a fallback string, and opens the restore-purchase dialog
 * as a child fragment. The dialog helper registers a listener keyed by the dialog class name
 * before showing it, so the chosen action is routed back to the caller's callback.
 */
/**
 * Retrieves a localized string by resource name, or returns [defaultResId] when the label is empty.
 *
 * @param resourceName Resource name to look up
 * @param defaultResId Fallback string resource ID when the named string is empty
 * @return Localized label from resources, or the default string
 */
fun Context.getLabelOrDefault(
    resourceName: String,
    defaultResId: Int,
): String {
    val label = getStringByName(resourceName)
    // Only an empty result triggers the fallback; any non-empty label is returned unchanged.
    return if (label.isEmpty()) getString(defaultResId) else label
}

/**
 * Shows the restore purchase options dialog.
 *
 * @param isCancelable Whether the dialog should be cancelable
 * @param onRestorePurchaseActivateClicked Callback when the user chooses to activate
 */
internal fun Fragment.showRestorePurchaseDialog(isCancelable: Boolean, onRestorePurchaseActivateClicked: () -> Unit) {
    // The key must match the name the dialog uses when posting its result.
    setResultListener(
        RestorePurchaseDialogFragment::class.java.name,
        RestorePurchaseAction::class.java,
    ) { action ->
        when (action) {
            RestorePurchaseAction.ACTIVATE -> onRestorePurchaseActivateClicked()
            // Cancelling closes without invoking the callback.
            RestorePurchaseAction.CANCEL -> Unit
        }
    }
    RestorePurchaseDialogFragment
        .newInstance(isCancelable)
        .show(childFragmentManager, "RestorePurchaseDialogFragment")
}
