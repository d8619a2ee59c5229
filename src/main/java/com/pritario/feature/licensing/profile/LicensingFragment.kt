/*
 * Renders a licensing side panel with three sections, profile, subscription and seats, from the
 * state that LicensingViewModel exposes. onCreateView inflates the binding, and onViewCreated
 * starts collecting viewModel.uiState before it asks the view model to load. Each Loaded emission
 * dismisses any open profile menu and then redraws all three sections in a fixed order. Two pieces
 * of state are shared: the nullable binding, which lives only between onCreateView and
 * onDestroyView, and popupWindow, the last menu shown. Click handlers either navigate with deep
 * links, open account URLs, or show a registration dialog in the child fragment manager.
 */
package com.pritario.feature.licensing.profile

import android.app.Application
import android.content.res.ColorStateList
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.widget.PopupWindowCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.fragment.findNavController
import com.google.android.material.color.MaterialColors
import com.pritario.feature.licensing.DeepLink
import com.pritario.feature.licensing.LH
import com.pritario.feature.licensing.Provider
import com.pritario.feature.licensing.R
import com.pritario.feature.licensing.databinding.LicenseFragmentSidePanelBinding
import com.pritario.feature.licensing.navigateToOnboard
import com.pritario.feature.licensing.openUrl
import com.pritario.feature.licensing.profile.LicensingViewModel.ProfileUIState
import com.pritario.feature.licensing.profile.LicensingViewModel.SeatsUIState
import com.pritario.feature.licensing.profile.LicensingViewModel.SubscriptionUIState
import com.pritario.feature.licensing.profile.LicensingViewModel.UIState
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Holds no section state of its own; every render call rebuilds visibility, text, colours and
 * listeners from the state object it receives.
 */
class LicensingFragment : Fragment() {

    companion object {
        /**
         * Reads the Application from the creation extras; checkNotNull throws
         * IllegalStateException if the extras carry no application.
         */
        private fun createViewModel(extras: CreationExtras): LicensingViewModel {
            val application: Application = checkNotNull(extras[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY])
            return Provider.createLicensingViewModel(application)
        }

        /**
         * The initializer block runs with the CreationExtras as receiver, so passing this hands
         * the extras to createViewModel.
         */
        private fun createViewModelFactory(): ViewModelProvider.Factory = viewModelFactory {
            initializer { createViewModel(this) }
        }

        /**
         * Tag for the registration dialog, which is added to childFragmentManager from both seat
         * branches.
         */
        private const val TAG_ACCOUNT_REGISTER_DIALOG = "AccountRegisterDialog"
    }

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the view
     * exists.
     */
    private var binding: LicenseFragmentSidePanelBinding? = null
    /**
     * The view model is scoped to this fragment, and the factory is only used when no instance
     * exists yet, so it survives view recreation.
     */
    private val viewModel: LicensingViewModel by viewModels { createViewModelFactory() }

    /**
     * Throws NullPointerException if reached before onCreateView or after onDestroyView; render
     * code must run only during the view lifecycle.
     */
    private val getBinding: LicenseFragmentSidePanelBinding
        get() = binding!!

    /**
     * Keeps the most recently shown profile menu so the next state emission can dismiss it.
     */
    private var popupWindow: PopupWindow? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        return LicenseFragmentSidePanelBinding.inflate(inflater, container, false)
            .also { binding = it }
            .root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        popupWindow?.dismiss()
        popupWindow = null
        // Drops the reference to the destroyed view tree; any later getBinding access then throws
        // rather than touching stale views.
        binding = null
        LH.logger.logDebug("$this.onDestroyView")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LH.logger.logDebug("$this.onViewCreated $savedInstanceState")
        // Collection is launched before loadUIState so the collector is registered for the states
        // the load produces; repeatOnLifecycle still starts collecting only at STARTED.
        collectUiState()
        viewModel.loadUIState()
    }

    /**
     * Uses the view lifecycle scope, so collection ends when the view is destroyed;
     * repeatOnLifecycle cancels collection on STOP and relaunches it each time the view returns to
     * STARTED.
     */
    private fun collectUiState(): Job {
        val uiStateFlow = viewModel.uiState
        val owner = viewLifecycleOwner
        return owner.lifecycleScope.launch {
            owner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                uiStateFlow.collect {
                    LH.logger.logDebug("${this@LicensingFragment}.uiStateFlow ${it::class.java.simpleName}")
                    // Every emission closes an open menu first, so a menu built from an older User
                    // state never stays on screen next to newer data.
                    popupWindow?.dismiss()
                    when (it) {
                        // Loading leaves whatever the previous Loaded state drew in place and only
                        // the popup is closed.
                        UIState.Loading -> return@collect
                        is UIState.Loaded -> {
                            // Profile, subscription and seats are rendered independently; each
                            // call sets its own section completely.
                            renderProfile(it.profileState)
                            renderSubscription(it.subscriptionState)
                            renderSeats(it.seatsUIState)
                        }
                    }
                }
            }
        }
    }

    /**
     * Chooses one of three layouts for the profile block. Every branch sets root visibility
     * explicitly because the same views are reused across emissions.
     */
    private fun renderProfile(profileUIState: ProfileUIState) {
        when (profileUIState) {
            ProfileUIState.None -> {
                // Hides the whole profile block; child views keep their previous settings until
                // another branch resets them.
                getBinding.profileLayout.root.isVisible = false
            }
            
            // Signed-out layout: only the action button is shown, and it tracks the event before
            // navigating to the REGISTER_LICENSE deep link.
            ProfileUIState.SignIn -> {
                val binding = getBinding.profileLayout
                binding.root.isVisible = true
                binding.contentLayout.isVisible = false
                binding.actionButton.apply {
                    isVisible = true
                    setOnClickListener {
                        Provider.analytics.trackEvent("#SignIn #SidePanel")
                        findNavController().navigate(DeepLink.Type.REGISTER_LICENSE.toUri())
                    }
                }
                binding.menuButton.isVisible = false
            }

            is ProfileUIState.User -> {
                val binding = getBinding.profileLayout
                binding.root.isVisible = true
                binding.contentLayout.apply {
                    isVisible = true
                    val user: ProfileUIState.User = profileUIState
                    binding.nameText.apply {
                        // Trimming lets the name view be hidden when both names format to
                        // whitespace only, for example when both are empty strings.
                        val nameText = context.getString(R.string.profileNameFormat, user.firstName, user.lastName).trim()
                        isVisible = nameText.isNotEmpty()
                        text = nameText
                    }

                    // Tapping the content row does nothing when myAccountUrl is null.
                    setOnClickListener {
                        val url: String? = profileUIState.myAccountUrl
                        if (url != null) {
                            openUrl(url)
                        }
                    }
                }
                binding.actionButton.isVisible = false
                binding.menuButton.let {
                    // The menu button appears only when at least one of the four URLs exists,
                    // matching the items populateMenu can add; a user with an email but no URLs
                    // gets no menu.
                    if (profileUIState.myAccountUrl == null && profileUIState.howToCancelRenewalUrl == null && profileUIState.manageRenewalUrl == null && profileUIState.contractCancellationRefundUrl == null) {
                        it.isVisible = false
                    } else {
                        it.isVisible = true
                        it.setOnClickListener { view: View ->
                            showProfileMenu(view, profileUIState)
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds a popup from profileMenuLayout. The anchor's parent is passed only for layout params,
     * and the popup is focusable, so it takes input focus while open.
     */
    private fun showProfileMenu(anchor: View, user: ProfileUIState.User) {
        val inflater = LayoutInflater.from(context)
        val popupView = inflater.inflate(R.layout.profileMenuLayout, anchor.parent as ViewGroup, false)
        val popup = PopupWindow(popupView, WRAP_CONTENT, WRAP_CONTENT, true).also { popup ->
            popup.setBackgroundDrawable(
                ContextCompat.getDrawable(
                    anchor.context,
                    R.drawable.popupBackground
                )
            )
            popup.elevation = 20f
        }
        // Items must be added before the offset is computed, because the LTR offset depends on the
        // measured width of the filled content.
        populateMenu(popup, user)
        val xOffset = calculateXOffset(popup, anchor)
        // The vertical offset of -15 pixels pulls the popup up over the anchor's bottom edge, and
        // the gravity aligns it to the anchor's top start.
        PopupWindowCompat.showAsDropDown(popup, anchor, xOffset, -15, Gravity.TOP or Gravity.START)
        // Stored so the next UI state emission can dismiss it.
        popupWindow = popup
    }

    /**
     * Fills the inflated menu: an optional email header, then up to four link items, always in the
     * order my account, cancel renewal, manage renewal, refund.
     */
    private fun populateMenu(popPopupWindow: PopupWindow, user: ProfileUIState.User) {
        val popupView = popPopupWindow.contentView
        val menuContainer = popupView.findViewById<LinearLayout>(R.id.menuContainer)
        val emailContainer = popupView.findViewById<LinearLayout>(R.id.emailContainer)
        // A null, empty or whitespace-only email hides the header; otherwise the raw email is
        // shown.
        if (user.email.isNullOrBlank().not()) {
            emailContainer.isVisible = true
            with(emailContainer.findViewById<TextView>(R.id.emailText)) {
                text = user.email
            }
        } else {
            emailContainer.isVisible = false
        }
        // Each item is added only when its URL is non-null, so a user with just manageRenewalUrl
        // gets a one-item menu.
        user.myAccountUrl?.let { url: String ->
            addMenuItem(
                popupView,
                menuContainer,
                popPopupWindow,
                getString(R.string.myAccountLabel),
                com.avast.android.ui.R.attr.ﹾ
            ) {
                openUrl(url)
            }
        }
        user.howToCancelRenewalUrl?.let { url: String ->
            addMenuItem(
                popupView,
                menuContainer,
                popPopupWindow,
                getString(R.string.howToCancelRenewalLabel),
                com.avast.android.ui.R.attr.ﹾ
            ) {
                openUrl(url)
            }
        }
        user.manageRenewalUrl?.let { url: String ->
            addMenuItem(
                popupView,
                menuContainer,
                popPopupWindow,
                getString(R.string.manageRenewalLabel),
                com.avast.android.ui.R.attr.ﹾ
            ) {
                openUrl(url)
            }
        }
        user.contractCancellationRefundUrl?.let { url: String ->
            addMenuItem(
                popupView,
                menuContainer,
                popPopupWindow,
                getString(R.string.contractCancellationRefundLabel),
                com.avast.android.ui.R.attr.ﹾ
            ) {
                openUrl(url)
            }
        }
    }

    /**
     * Creates each menu row in code as a full-width TextView, styled from theme attributes, and
     * appends it to the container in call order.
     */
    private fun addMenuItem(
        view: View,
        container: LinearLayout,
        popupWindow: PopupWindow,
        label: String,
        labelAttrs: Int,
        func: ((Fragment) -> Unit)?
    ) {
        // Both values are resolved with resolveRefs true, so resourceId holds the final style or
        // drawable and not an intermediate reference.
        val selectableItemBackground = TypedValue()
        val labelStyle = TypedValue()

        resolveThemeAttribute(android.R.attr.selectableItemBackground, selectableItemBackground)
        resolveThemeAttribute(labelAttrs, labelStyle)

        // getDimension returns pixels as a float, and toInt truncates, so 12.75px becomes 12.
        val paddingLeftPx = resources.getDimension(R.dimen.menuItemPaddingHorizontal)
        val paddingHorizontal = paddingLeftPx.toInt()
        val paddingVerticalPx = resources.getDimension(R.dimen.menuItemPaddingVertical)
        val paddingVertical = paddingVerticalPx.toInt()
        TextView(view.context).apply {
            layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            text = label
            // The single-argument setTextAppearance is used, with its deprecation warning
            // silenced.
            @Suppress("DEPRECATION")
            setTextAppearance(labelStyle.resourceId)
            setTextColor(MaterialColors.getColor(this, com.avast.android.ui.R.attr.ᵋ))
            setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical)
            setBackgroundResource(selectableItemBackground.resourceId)
            // A null func leaves the row with no click listener.
            func?.let {
                setOnClickListener {
                    // The popup is dismissed before the action runs, so it is already closed when
                    // a URL opens or navigation starts.
                    popupWindow.dismiss()
                    func.invoke(this@LicensingFragment)
                }
            }
            container.addView(this)
        }
    }

    /**
     * requireContext throws IllegalStateException if the fragment is detached; the Boolean result
     * of resolveAttribute is ignored, so an unresolved attribute leaves outValue unchanged.
     */
    private fun Fragment.resolveThemeAttribute(attributeID: Int, outValue: TypedValue) =
        requireContext().theme.resolveAttribute(attributeID, outValue, true)

    /**
     * Renders the seat counter and the add-device button. Limited and Unlimited differ only in the
     * plural string and its arguments.
     */
    private fun renderSeats(seatsUIState: SeatsUIState) {
        when (seatsUIState) {
            SeatsUIState.None -> {
                val binding = getBinding.seatsLayout
                binding.root.isVisible = false
            }

            is SeatsUIState.Limited -> {
                val binding = getBinding.seatsLayout
                binding.root.isVisible = true
                // The plural form is chosen by seatUsed and formatted with used then total, for
                // example 2 of 5.
                binding.seatsText.text = resources.getQuantityString(
                    R.plurals.seatsLimitedPlural,
                    seatsUIState.seatUsed,
                    seatsUIState.seatUsed,
                    seatsUIState.seatTotal
                )
                binding.infoButton.apply {
                    // The button shows only when seats remain: total 5 and used 2 leave 3, so it
                    // is visible; total 5 and used 5 leave 0, so it is hidden.
                    if (seatsUIState.seatTotal - seatsUIState.seatUsed > 0) {
                        isVisible = true
                        setOnClickListener {
                            // A registered account goes straight to the ADD_DEVICE deep link;
                            // otherwise the registration dialog is shown first.
                            if (seatsUIState.isRegistered) {
                                findNavController().navigate(DeepLink.Type.ADD_DEVICE.toUri())
                            } else {
                                AccountRegisterDialogFragment().show(
                                    childFragmentManager,
                                    TAG_ACCOUNT_REGISTER_DIALOG
                                )
                            }
                        }
                    } else {
                        isVisible = false
                    }
                }
            }

            is SeatsUIState.Unlimited -> {
                val binding = getBinding.seatsLayout
                binding.root.isVisible = true
                // Only seatUsed feeds the unlimited string; seatTotal is used just for the button
                // check below.
                binding.seatsText.text = resources.getQuantityString(
                    R.plurals.seatsUnlimitedPlural,
                    seatsUIState.seatUsed,
                    seatsUIState.seatUsed
                )
                binding.infoButton.apply {
                    // Uses the same remaining-seat rule as the Limited branch.
                    if (seatsUIState.seatTotal - seatsUIState.seatUsed > 0) {
                        isVisible = true
                        setOnClickListener {
                            if (seatsUIState.isRegistered) {
                                findNavController().navigate(DeepLink.Type.ADD_DEVICE.toUri())
                            } else {
                                AccountRegisterDialogFragment().show(
                                    childFragmentManager,
                                    TAG_ACCOUNT_REGISTER_DIALOG
                                )
                            }
                        }
                    } else {
                        isVisible = false
                    }
                }
            }
        }
    }

    /**
     * Shows one banner variant for the subscription. Inside with, root and the text views belong
     * to subscriptionLayout, while dividerView is reached through getBinding on the outer layout.
     * Each branch resets visibility, text, colour and listener, because views keep whatever an
     * earlier emission set.
     */
    private fun renderSubscription(subscriptionUIState: SubscriptionUIState) {
        with(getBinding.subscriptionLayout) {
            when (subscriptionUIState) {
                is SubscriptionUIState.SubscribedPerpetual -> {
                    // Perpetual, Free and None all hide both the banner and the divider.
                    getBinding.dividerView.isVisible = false
                    root.isVisible = false
                }

                is SubscriptionUIState.Free -> {
                    getBinding.dividerView.isVisible = false
                    root.isVisible = false
                }

                is SubscriptionUIState.None -> {
                    getBinding.dividerView.isVisible = false
                    root.isVisible = false
                }

                is SubscriptionUIState.Reactivate -> {
                    // Reactivate hides the title line and shows a description and a button leading
                    // to onboarding.
                    getBinding.dividerView.isVisible = true
                    root.isVisible = true
                    root.setBackgroundColorAttr(com.avast.android.ui.R.attr.ו)

                    // One colour is shared by the description text, the button text and the button
                    // outline.
                    val textColor = root.resolveThemeColor(com.avast.android.ui.R.attr.ᵋ)

                    subscriptionDesc.apply {
                        isVisible = false
                    }
                    descriptionText.apply {
                        isVisible = true
                        text = getString(R.string.reactivateDescription)
                        setTextColor(textColor)
                    }
                    actionButton.apply {
                        isVisible = true
                        text = getString(R.string.reactivateButtonLabel)
                        setOnClickListener { findNavController().navigateToOnboard() }
                        setTextColor(textColor)
                        strokeColor = ColorStateList.valueOf(textColor)
                    }
                }

                is SubscriptionUIState.SubscribedAutoRenew,
                is SubscriptionUIState.AutoRenewBillingFailed -> {
                    // Auto-renew and billing-failed states draw the same banner, with the title
                    // and default description.
                    getBinding.dividerView.isVisible = true
                    root.isVisible = true
                    root.setBackgroundColorAttr(com.avast.android.ui.R.attr.ו)

                    subscriptionDesc.apply {
                        isVisible = true
                        text = getString(R.string.subscriptionTitle)
                        setTextColor(resolveThemeColor(com.avast.android.ui.R.attr.ᵋ))
                    }
                    descriptionText.apply {
                        isVisible = true
                        text = getString(R.string.defaultDescription)
                        setTextColor(subscriptionDesc.resolveThemeColor(com.avast.android.ui.R.attr.ᵋ))
                    }
                    // isInvisible keeps the button's space in the layout, unlike isVisible =
                    // false, so the banner height stays the same as in the states that show the
                    // button.
                    actionButton.isInvisible = true
                }

                is SubscriptionUIState.Grace -> {
                    // Grace uses its own background and text attributes and hides the divider.
                    val textColor = root.resolveThemeColor(com.avast.android.ui.R.attr.ʳ)

                    getBinding.dividerView.isVisible = false
                    root.isVisible = true
                    root.setBackgroundColorAttr(com.avast.android.ui.R.attr.ʾ)

                    subscriptionDesc.apply {
                        isVisible = true
                        text = getString(R.string.subscriptionTitle)
                        setTextColor(textColor)
                    }
                    descriptionText.apply {
                        isVisible = true
                        text = getString(R.string.graceDescription)
                        setTextColor(textColor)
                    }
                    actionButton.apply {
                        isVisible = true
                        text = getString(R.string.actionButtonLabel)
                        setOnClickListener { findNavController().navigateToOnboard() }
                        setTextColor(textColor)
                        strokeColor = ColorStateList.valueOf(textColor)
                    }
                }

                is SubscriptionUIState.Expiring -> {
                    // Expiring drops the title and shows only the day count with an onboarding
                    // button, using its own colour attributes.
                    val textColor = root.resolveThemeColor(com.avast.android.ui.R.attr.י)

                    getBinding.dividerView.isVisible = false
                    root.isVisible = true
                    root.setBackgroundColorAttr(com.avast.android.ui.R.attr.ι)

                    subscriptionDesc.apply {
                        isVisible = false
                    }
                    descriptionText.apply {
                        // remainingDays both selects the plural form and fills the number, so 1
                        // uses the singular form and 3 the plural form.
                        text = resources.getQuantityString(
                            R.plurals.expiringDaysPlural,
                            subscriptionUIState.remainingDays,
                            subscriptionUIState.remainingDays
                        )
                        setTextColor(textColor)
                        isVisible = true
                    }
                    actionButton.apply {
                        text = getString(R.string.actionButtonLabel)
                        setTextColor(textColor)
                        strokeColor = ColorStateList.valueOf(textColor)
                        isVisible = true
                        setOnClickListener { findNavController().navigateToOnboard() }
                    }
                }

                is SubscriptionUIState.Subscribed -> {
                    // Subscribed shows the title, the remaining-day count and an onboarding button
                    // on the same background as the auto-renew states.
                    val textColor = root.resolveThemeColor(com.avast.android.ui.R.attr.ᵋ)

                    getBinding.dividerView.isVisible = true
                    root.isVisible = true
                    root.setBackgroundColorAttr(com.avast.android.ui.R.attr.ו)

                    subscriptionDesc.apply {
                        text = getString(R.string.subscriptionTitle)
                        isVisible = true
                        setTextColor(textColor)
                    }
                    descriptionText.apply {
                        // Formatted the same way as the expiring count, with the number of
                        // remaining days as both quantity and argument.
                        text = resources.getQuantityString(
                            R.plurals.subscribedDaysPlural,
                            subscriptionUIState.remainingDays,
                            subscriptionUIState.remainingDays
                        )
                        setTextColor(textColor)
                        isVisible = true
                    }
                    actionButton.apply {
                        text = getString(R.string.actionButtonLabel)
                        setTextColor(textColor)
                        strokeColor = ColorStateList.valueOf(textColor)
                        isVisible = true
                        setOnClickListener { findNavController().navigateToOnboard() }
                    }
                }
            }
        }
    }

    /**
     * Returns a horizontal pixel offset for showAsDropDown, and the branch depends on what
     * ViewCompat.getLayoutDirection returns for the anchor.
     */
    private fun calculateXOffset(popupWindow: PopupWindow, anchor: View): Int {
        // RTL example: an anchor measured at 48px gives -10 - 48 = -58. LTR example: content
        // measured at 200px gives -200 + 70 = -130, so the popup's right part lines up near the
        // anchor.
        val xOffset = if (ViewCompat.getLayoutDirection(anchor) == View.LAYOUT_DIRECTION_RTL) {
            // condition true in RTL language
            -10 - anchor.getMeasuredWidth()
        } else {
            // condition true in LTR language
            popupWindow.contentView.measure(0, 0)
            anchor.measure(0, 0)
            -popupWindow.contentView.measuredWidth + 70
        }

        return xOffset
    }

    /**
     * Resolves the attribute against the view's theme and paints it as a solid background colour.
     */
    private fun View.setBackgroundColorAttr(@AttrRes colorAttr: Int) {
        val color = resolveThemeColor(colorAttr)
        setBackgroundColor(color)
    }

    /**
     * MaterialColors.getColor throws IllegalArgumentException when the view's theme does not
     * define the attribute.
     */
    private fun View.resolveThemeColor(@AttrRes colorAttr: Int): Int {
        return MaterialColors.getColor(this, colorAttr)
    }
}
