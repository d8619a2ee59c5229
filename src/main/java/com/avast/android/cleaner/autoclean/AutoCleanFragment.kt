/*
 * Builds the automatic-cleaning screen: a header whose top frame fades in as the app bar
 * collapses, an upgrade or active-trial block, an on/off switch, frequency and size-notification
 * rows with popup pickers, a category list and a FAQ list. Three injected services (settings,
 * premium, permissions) back the switch and the upgrade button. Everything else is read from
 * AutoCleanViewModel's LiveData, which observers push into the two adapters and the two action
 * rows. Picker choices and switch changes go back through the view model, and onResume asks it to
 * refresh so that returning from settings or permission screens updates the view.
 */
package com.avast.android.cleaner.autoclean

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.avast.android.cleaner.R
import com.avast.android.cleaner.autoclean.settings.AutoCleanSettingsActivity
import com.avast.android.cleaner.databinding.FragmentAutoCleanBinding
import com.avast.android.cleaner.delegates.fragmentViewBinding
import com.avast.android.cleaner.featureFaq.FeatureFaqItem
import com.avast.android.cleaner.featureFaq.PremiumFeatureFaqItemView
import com.avast.android.cleaner.fragment.BaseToolbarFragment
import com.avast.android.cleaner.fragment.TrackedFragment
import com.avast.android.cleaner.ktextensions.ClickContentDescription
import com.avast.android.cleaner.ktextensions.animateToItem
import com.avast.android.cleaner.ktextensions.getParcelableCompat
import com.avast.android.cleaner.ktextensions.indexOfOrNull
import com.avast.android.cleaner.ktextensions.setAccessibilityDescription
import com.avast.android.cleaner.ktextensions.show
import com.avast.android.cleaner.listAndGrid.adapter.FaqAdapter
import com.avast.android.cleaner.model.FeatureCategoryItemWithItemCount
import com.avast.android.cleaner.navigation.FragmentDestination
import com.avast.android.cleaner.permissions.PermissionFlowEnum
import com.avast.android.cleaner.permissions.manager.PermissionManager
import com.avast.android.cleaner.service.settings.AppSettingsService
import com.avast.android.cleaner.subscription.PurchaseOrigin
import com.avast.android.cleaner.subscription.TwoStepPurchaseOrigin
import com.avast.android.cleaner.subscription.premiumService.PremiumService
import com.avast.android.cleaner.subscription.premiumService.PurchaseSuccessRedirection
import com.avast.android.cleaner.tracking.screens.TrackedScreenList
import com.avast.android.cleaner.util.ToolbarUtil
import com.avast.android.cleaner.view.popupMenu.PopupMenu
import com.google.android.material.appbar.AppBarLayout
import dev.zacsweers.metro.Inject
import kotlinx.coroutines.launch
import net.torvador.easyAnvil.core.ComponentHolder
import net.torvador.easyAnvil.core.annotations.Injected

/**
 * The three lateinit services are set by Metro's members injector
 * before the view is created. Reading them earlier throws UninitializedPropertyAccessException.
 */
@FragmentDestination
@Injected
@StabilityInferred(parameters = 0)
class AutoCleanFragment : BaseToolbarFragment(R.layout.fragment_auto_clean), TrackedFragment {

    @Inject
    lateinit var settings: AppSettingsService

    @Inject
    lateinit var premiumService: PremiumService

    @Inject
    lateinit var permissionManager: PermissionManager

    override fun shouldShowToolbar() = true
    private val binding by fragmentViewBinding(FragmentAutoCleanBinding::bind)
    /**
     * The view model is scoped to this fragment, and its factory is obtained from ComponentHolder
     * using this fragment's class.
     */
    private val viewModel: AutoCleanViewModel by viewModels(
        factoryProducer = { ComponentHolder.requireAppComponent(this::class).viewModelFactory }
    )

    private val autoCleanCategoryAdapter: AutoCleanCategoryAdapter = AutoCleanCategoryAdapter()
    private val faqAdapter: FaqAdapter = FaqAdapter()

    /**
     * Built once, on first use, in AutoCleanFrequency.entries order, so popup index i always
     * labels entries[i]. It needs an attached fragment because it calls getString.
     */
    private val frequencyLabels by lazy {
        AutoCleanFrequency.entries.map { getString(it.title) }
    }

    private val sizeNotificationLabels by lazy {
        AutoCleanSizeNotification.entries.map { getString(it.title, it.titleArgument) }
    }

    /**
     * Read only when the upgrade button is tapped. If the "route" parcelable is absent, this
     * throws IllegalStateException on that first read.
     */
    private val route: AutoCleanRoute by lazy {
        requireArguments().getParcelableCompat("route", AutoCleanRoute::class.java)
            ?: error("Route argument not found for: ${AutoCleanRoute::class.simpleName}")
    }

    override val trackedScreen: TrackedScreenList = TrackedScreenList.AUTO_CLEAN

    /**
     * The adapters are fields that outlive the view, so their listeners, which point back at this
     * fragment, are cleared with it.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        autoCleanCategoryAdapter.setClickListener(null)
        faqAdapter.setExpandListener(null)
    }

    override fun onResume() {
        super.onResume()
        // Runs every time the screen returns to the foreground, for example after
        // AutoCleanSettingsActivity or a permission flow closes.
        viewModel.refreshState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle("")
        // The local copy gives the listener lambdas below one fixed binding instance instead of
        // reading the delegate on each call.
        val binding = binding

        // Fade in the top frame as the app bar collapses past the toolbar offset
        val initialToolbarOffset = ToolbarUtil.getStatusBarHeight(requireContext())

        // The alpha rises linearly with the collapse and is capped at 1. With an offset of 72 px,
        // a verticalOffset of -36 gives 0.5 and -100 gives 1.
        binding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            binding.frameLayout.alpha = if (-verticalOffset > initialToolbarOffset) {
                1f
            } else {
                -verticalOffset.toFloat() / initialToolbarOffset
            }
        })

        // Exactly one of the two containers is visible, chosen by whether a trial is active when
        // the view is built.
        binding.freeContainer.isVisible = !premiumService.isTrialActive()
        binding.premiumContainer.isVisible = premiumService.isTrialActive()

        binding.button.setAccessibilityDescription(ClickContentDescription.Upgrade)
        binding.button.setOnClickListener {
            viewLifecycleOwner.lifecycleScope.launch {
                // The coroutine may resume after the fragment is detached, and requireContext
                // would then throw.
                if (isAdded) {
                    premiumService.openPurchaseScreen(
                        context = requireContext(),
                        origin = route.purchaseOrigin?.let {
                            TwoStepPurchaseOrigin(it, PurchaseOrigin.AUTO_CLEAN_INTERSTITIAL)
                        } ?: PurchaseOrigin.AUTO_CLEAN_INTERSTITIAL,
                        redirection = PurchaseSuccessRedirection.None
                    )
                }
            }
        }

        // The initial state is set before the listener is attached, so restoring the stored value
        // does not re-run the enable/disable logic.
        binding.switchBar.setChecked(settings.isAutomaticSafeCleanEnabled)
        binding.switchBar.onCheckedChangeListener = { checked ->
            settings.isAutomaticSafeCleanEnabled = checked
            if (checked) {
                if (permissionManager.hasPendingPermissions(PermissionFlowEnum.AUTO_CLEANING)) {
                    permissionManager.requestPermissionsWithInstructions(
                        requireActivity(),
                        PermissionFlowEnum.AUTO_CLEANING
                    )
                }
                viewModel.enableAutoClean()
            } else {
                viewModel.disableAutoClean()
            }
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = autoCleanCategoryAdapter

        autoCleanCategoryAdapter.setClickListener(this::onCategoryClicked)

        // Only the primary actions bound later respond to taps, not the whole rows.
        binding.actionRow.isClickable = false
        binding.secondActionRow.isClickable = false
        binding.secondRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        faqAdapter.setExpandListener(this::onFaqItemClicked)
        binding.secondRecyclerView.adapter = faqAdapter

        observeViewModel()
    }

    /**
     * Observers use viewLifecycleOwner, so they are removed when the view is destroyed and added
     * again fresh in the next onViewCreated without piling up.
     */
    private fun observeViewModel() {
        viewModel.enabledLiveData().observe(viewLifecycleOwner) { onAutoCleanToggled(it) }
        viewModel.frequencyLiveData().observe(viewLifecycleOwner) { onFrequencyChanged(it) }
        viewModel.sizeNotificationLiveData().observe(viewLifecycleOwner) { onSizeNotificationChanged(it) }
        viewModel.categoriesLiveData().observe(viewLifecycleOwner) { onCategoriesChanged(it) }
        viewModel.faqLiveData().observe(viewLifecycleOwner) { onFaqChanged(it) }
    }

    private fun onAutoCleanToggled(@Suppress("UNUSED_PARAMETER") enabled: Boolean) {
        // Either state of the switch leaves the screen without a progress overlay.
        hideProgress()
    }

    private fun onCategoriesChanged(items: List<FeatureCategoryItemWithItemCount<AutoCleanCategory>>) {
        autoCleanCategoryAdapter.submitItems(items)
    }

    private fun onFaqChanged(items: List<FeatureFaqItem>) {
        faqAdapter.submitItems(items)
    }

    private fun onFrequencyChanged(selectedFrequency: AutoCleanFrequency) {
        bindFrequencyRow(selectedFrequency)
    }

    private fun onSizeNotificationChanged(selectedNotification: AutoCleanSizeNotification) {
        bindSizeNotificationRow(selectedNotification)
    }

    private fun onCategoryClicked(category: FeatureCategoryItemWithItemCount<AutoCleanCategory>) {
        openSettingsForCategory(category)
    }

    private fun onFaqItemClicked(faqItem: PremiumFeatureFaqItemView) {
        faqItem.animateToItem(binding.scrollContainer, binding.secondRecyclerView, R.id.faq_item_header, R.id.faq_item_content)
    }

    private fun openSettingsForCategory(category: FeatureCategoryItemWithItemCount<AutoCleanCategory>) {
        // This assumes every category item wraps an AutoCleanCategory; any other type throws
        // ClassCastException. The enum ordinal becomes the starting tab, so the third constant
        // opens tab 2.
        val extras = bundleOf("initial_tab_index" to (category.category as AutoCleanCategory).ordinal)
        AutoCleanSettingsActivity.start(requireContext(), extras)
    }

    private fun bindFrequencyRow(selectedFrequency: AutoCleanFrequency) {
        // This is re-bound on every frequency emission, so the label always matches the view
        // model's current value.
        binding.actionRow.setPrimaryAction(getString(selectedFrequency.title), null) { view ->
            onFrequencyRowClicked(view)
        }
        binding.actionRow.show()
    }

    private fun bindSizeNotificationRow(selectedNotification: AutoCleanSizeNotification) {
        binding.secondActionRow.setPrimaryAction(
            getString(selectedNotification.title, selectedNotification.titleArgument),
            null
        ) { view ->
            onSizeNotificationRowClicked(view)
        }
    }

    private fun onFrequencyRowClicked(view: View) {
        showFrequencyMenu(view)
    }

    private fun onSizeNotificationRowClicked(view: View) {
        showSizeNotificationMenu(view)
    }

    private fun showFrequencyMenu(anchor: View) {
        // If the LiveData has not emitted yet, or the value is not found in entries, no menu
        // opens.
        val selectedFrequency = viewModel.frequencyLiveData().value ?: return
        val selectedIndex = AutoCleanFrequency.entries.indexOfOrNull(selectedFrequency) ?: return

        PopupMenu(
            requireContext(),
            frequencyLabels,
            selectedIndex
        ).apply {
            setOnMenuOptionChangedListener { menu, which ->
                val selectedFrequency = AutoCleanFrequency.values()[which]
                viewModel.setFrequency(selectedFrequency)
                menu.dismiss()
            }
        }.showAtAnchor(anchor)
    }

    private fun showSizeNotificationMenu(anchor: View) {
        // This has the same guards and index mapping as the frequency menu, using
        // sizeNotificationLabels and AutoCleanSizeNotification.entries.
        val selectedNotification = viewModel.sizeNotificationLiveData().value ?: return
        val selectedIndex = AutoCleanSizeNotification.entries.indexOfOrNull(selectedNotification) ?: return

        PopupMenu(
            requireContext(),
            sizeNotificationLabels,
            selectedIndex
        ).apply {
            setOnMenuOptionChangedListener { menu, which ->
                val selectedNotification = AutoCleanSizeNotification.values()[which]
                viewModel.setSizeNotification(selectedNotification)
                menu.dismiss()
            }
        }.showAtAnchor(anchor)
    }
}
