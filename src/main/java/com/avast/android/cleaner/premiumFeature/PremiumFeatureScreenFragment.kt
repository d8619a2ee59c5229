/*
 * Shows an interstitial for one of four premium features, chosen by the screen type in the
 * parcelable route argument. The view model publishes a screen model through LiveData, and every
 * emission rebinds the title, description, both buttons, the permission row and the FAQ list. The
 * model is refreshed on every resume and once when the first license info arrives from the premium
 * service. The secondary button opens the purchase screen, and the primary button navigates to the
 * route carried by the model. Collapsing the app bar fades in the frame layout in proportion to
 * the scroll.
 */
package com.avast.android.cleaner.premiumFeature

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.avast.android.cleaner.R
import com.avast.android.cleaner.activity.TrackedScreen
import com.avast.android.cleaner.databinding.FragmentPremiumFeatureScreenBinding
import com.avast.android.cleaner.delegates.fragmentViewBinding
import com.avast.android.cleaner.featureFaq.PremiumFeatureFaqUtils
import com.avast.android.cleaner.fragment.BaseToolbarFragment
import com.avast.android.cleaner.fragment.TrackedFragment
import com.avast.android.cleaner.ktextensions.ClickContentDescription
import com.avast.android.cleaner.ktextensions.getParcelableCompat
import com.avast.android.cleaner.ktextensions.setAccessibilityDescription
import com.avast.android.cleaner.navigation.FragmentDestination
import com.avast.android.cleaner.navigation.Navigator
import com.avast.android.cleaner.navigation.Route
import com.avast.android.cleaner.permissions.manager.PermissionManager
import com.avast.android.cleaner.permissions.manager.PermissionManagerListener
import com.avast.android.cleaner.subscription.premiumService.PremiumService
import com.avast.android.cleaner.tracking.screens.TrackedScreenList
import com.avast.android.cleaner.util.ToolbarUtil
import com.google.android.material.appbar.AppBarLayout
import dev.zacsweers.metro.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import net.torvador.easyAnvil.core.ComponentHolder
import net.torvador.easyAnvil.core.annotations.Injected

/**
 * Injected fields are filled by the DI framework before use, so they must not be read before
 * injection has run.
 */
@FragmentDestination
@Injected
class PremiumFeatureScreenFragment :
    BaseToolbarFragment(R.layout.fragment_premium_feature_screen),
    TrackedFragment,
    PermissionManagerListener {

    @Inject
    lateinit var premiumService: PremiumService

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var permissionManager: PermissionManager

    private val binding by fragmentViewBinding(FragmentPremiumFeatureScreenBinding::bind)

    /**
     * Read lazily from the fragment arguments on first use. A missing or mistyped "route" entry
     * throws IllegalStateException instead of yielding null.
     */
    private val route by lazy {
        requireArguments().getParcelableCompat("route", PremiumFeatureScreenRoute::class.java)
            ?: error("Route argument not found for: ${PremiumFeatureScreenRoute::class.simpleName}")
    }

    /**
     * The view model factory comes from the application component looked up for this fragment's
     * class, so the component must already exist when the view model is first requested.
     */
    private val viewModel by viewModels<PremiumFeatureScreenViewModel> {
        ComponentHolder.requireAppComponent(
            this::class,
        ).viewModelFactory
    }

    private val showsHomeButton = true
    private val hasToolbar = true

    /**
     * The base class is told a toolbar exists, but this getter keeps it hidden.
     */
    override val isToolbarVisible
        get() = false

    /**
     * Maps each screen type to its own tracked screen. The when is exhaustive, so adding a screen
     * type requires a new branch here.
     */
    override val trackedScreen: TrackedScreen
        get() {
        return when (route.screenType) {
            PremiumFeatureScreenType.SLEEP_MODE -> TrackedScreenList.LONG_TERM_BOOST_INTERSTITIAL
            PremiumFeatureScreenType.DEEP_CLEAN -> TrackedScreenList.HIDDEN_CACHE_INTERSTITIAL
            PremiumFeatureScreenType.PERSONAL_HOME -> TrackedScreenList.PERSONAL_HOME_INTERSTITIAL
            PremiumFeatureScreenType.BROWSER_CLEANER -> TrackedScreenList.BROWSER_CLEANER_INTERSTITIAL
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshing on every resume picks up permission or license changes made while the user
        // was away, such as in system settings.
        viewModel.refreshModel()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        setTitle("")
        val screenBinding = binding
        // The toolbar height becomes the scroll range used to compute the fade in
        // updateToolbarAlpha.
        val toolbarHeight = ToolbarUtil.getToolbarHeight(requireContext())
        screenBinding.appBarLayout.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            updateToolbarAlpha(screenBinding, toolbarHeight, appBarLayout, verticalOffset)
        }
        observeData()
    }

    private fun observeData() {
        viewModel.getModelLiveData().observe(viewLifecycleOwner) { model ->
            binding.bindModel(model as PremiumFeatureScreenModel)
        }
        // take(1) ends collection after the first license emission, so later license changes only
        // show up through onResume refreshes. The scope is tied to the view lifecycle, so
        // collection is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            premiumService.licenseInfoFlow
                .take(1)
                .collectLatest {
                    viewModel.refreshModel()
                }
        }
    }

    @Suppress("LongMethod")
    private fun FragmentPremiumFeatureScreenBinding.bindModel(model: PremiumFeatureScreenModel) {
        updateVisibility(model)
        premiumFeatureInterstitialTitle.text = getString(model.titleRes)
        titleText.text = model.description
        secondaryButton.apply {
            // Button visibility comes straight from the model flags, while the enabled state is
            // set earlier in updateVisibility for each screen type.
            isVisible = model.isTrialEligible
            text = getString(model.iconRes)
            setOnClickListener {
                viewLifecycleOwner.lifecycleScope.launch {
                    // The click coroutine can resume after the fragment has detached. Returning
                    // early avoids requireContext and requireActivity throwing in that case.
                    if (!isAdded) return@launch
                    premiumService.openPurchaseScreen(
                        requireContext(),
                        origin = model.toAclPurchaseOrigin(route.purchaseOrigin),
                        redirection = model.getSuccessRedirection(requireActivity()),
                    )
                }
            }
            setAccessibilityDescription(ClickContentDescription.MoreInfo)
        }
        primaryButton.apply {
            isVisible = model.isPurchaseRequired
            text = getString(model.iconRes)
            setOnClickListener {
                navigateTo(model.route)
            }
            setAccessibilityDescription(ClickContentDescription.Open)
        }
        permissionRow.apply {
            // The row is shown only when the feature is available and dismissible.
            isVisible = model.isAvailable && model.isDismissible
            setAccessibilityDescription(ClickContentDescription.GrantPermission)
            // A click listener is attached only when the model carries a permission flow.
            model.permissionFlow?.let { permissionFlow ->
                setOnClickListener {
                    permissionManager.requestPermissionsWithInstructions(
                        requireActivity(),
                        permissionFlow,
                    )
                }
            }
        }
        // This must run after permissionRow's visibility is set, because the bottom panel copies
        // it.
        binding.appBarBottomPanel.isVisible = binding.permissionRow.isVisible
        PremiumFeatureFaqUtils.populateFaqContainer(
            model.features,
            premiumFeatureFaqContainer,
            scrollView,
            R.id.faq_question,
            R.id.faq_answer,
        )
    }

    private fun FragmentPremiumFeatureScreenBinding.updateVisibility(model: PremiumFeatureScreenModel) {
        when (route.screenType) {
            PremiumFeatureScreenType.SLEEP_MODE -> {
                // The static image and the animation are mutually exclusive. When the feature is
                // available and dismissible, the animation shows and the image hides, and
                // otherwise the reverse.
                longTermBoostImage.visibility = if (model.isAvailable && model.isDismissible) View.GONE else View.VISIBLE
                noUsageAccessAnimation.visibility =
                    if (model.isAvailable && model.isDismissible) View.VISIBLE else View.GONE
                // By De Morgan this equals !isAvailable && isDismissible, the same condition used
                // for DEEP_CLEAN.
                primaryButton.isEnabled = !(model.isAvailable || (!model.isDismissible))
                premiumFeatureInterstitialTitle.isVisible = model.isTrialEligible
            }

            PremiumFeatureScreenType.DEEP_CLEAN -> {
                deepCleanImage.visibility = if (model.isAvailable && model.isDismissible) View.GONE else View.VISIBLE
                primaryButton.isEnabled = !model.isAvailable && model.isDismissible
                noUsageAccessAnimation.visibility =
                    if (model.isAvailable && model.isDismissible) View.VISIBLE else View.GONE
            }

            PremiumFeatureScreenType.PERSONAL_HOME -> {
                binding.personalHome.visibility = View.VISIBLE // always visible
            }
            PremiumFeatureScreenType.BROWSER_CLEANER -> {
                // Unlike the other types, this branch tests whether a trial is active, read live
                // from the premium service, instead of the dismissible flag.
                browserCleanerImage.visibility =
                    if (model.isAvailable && premiumService.isTrialActive()) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                primaryButton.isEnabled = !model.isAvailable
                noUsageAccessAnimation.visibility =
                    if (model.isAvailable && premiumService.isTrialActive()) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
            }
        }
    }

    /**
     * A null route is ignored, so the click has no effect.
     */
    private fun navigateTo(route: Route?) {
        if (route != null) {
            navigator.navigate(
                findNavController(),
                route,
                navigator.navOptionsFor(PremiumFeatureScreenRoute::class),
            )
        }
    }

    private fun updateToolbarAlpha(
        binding: FragmentPremiumFeatureScreenBinding,
        totalScrollRange: Int,
        appbar: AppBarLayout,
        verticalOffset: Int,
    ) {
        // The offset is zero or negative while collapsing. With a height of 100, an offset of -40
        // gives an alpha of 0.4, and an offset of -150 goes past the range and is clamped to 1.
        binding.frameLayout.alpha = if (-verticalOffset > totalScrollRange) {
            1f
        } else {
            -verticalOffset.toFloat() / totalScrollRange
        }
    }
}
