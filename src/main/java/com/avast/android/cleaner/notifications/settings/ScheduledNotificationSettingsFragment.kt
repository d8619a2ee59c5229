/*
 * Builds the scheduled-notification settings screen: a master switch, three frequency rows, a
 * permission prompt, a list of notification categories and an FAQ list. Each onResume calls
 * viewModel.load(). The LiveData observers registered in observeViewModel then fill the adapters
 * and rows. Popup menus on the rows send the chosen value back through the view model setters,
 * which closes the loop. Permission state is read again on resume and when a permission flow
 * completes, and the master switch is disabled and shown off while permissions are pending. The
 * EventBus registration lasts from onViewCreated to onDestroyView, so premium changes refresh the
 * frequencies only while the view exists.
 */
package com.avast.android.cleaner.notifications.settings

import android.os.Bundle
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.os.bundleOf
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.LinearLayoutManager
import com.avast.android.cleaner.R
import com.avast.android.cleaner.busEvents.PremiumChangedEvent
import com.avast.android.cleaner.databinding.FragmentScheduledNotificationSettingsBinding
import com.avast.android.cleaner.delegates.fragmentViewBinding
import com.avast.android.cleaner.fragment.BaseToolbarFragment
import com.avast.android.cleaner.fragment.TrackedFragment
import com.avast.android.cleaner.ktextensions.ClickContentDescription
import com.avast.android.cleaner.ktextensions.adjustRowLayout
import com.avast.android.cleaner.ktextensions.indexOfOrNull
import com.avast.android.cleaner.ktextensions.removeClickableActions
import com.avast.android.cleaner.ktextensions.scrollToFaqItem
import com.avast.android.cleaner.ktextensions.setAccessibilityDescription
import com.avast.android.cleaner.listAndGrid.adapter.FaqAdapter
import com.avast.android.cleaner.navigation.FragmentDestination
import com.avast.android.cleaner.notifications.frequency.PerformanceTipsNotificationFrequency
import com.avast.android.cleaner.notifications.frequency.WeeklyNotificationFrequency
import com.avast.android.cleaner.notifications.notification.scheduled.ScheduledNotificationCategory
import com.avast.android.cleaner.notifications.scheduler.ScheduledNotificationUtil
import com.avast.android.cleaner.notifications.settings.tabs.ScheduledNotificationTab
import com.avast.android.cleaner.notifications.settings.tabs.ScheduledNotificationTabsActivity
import com.avast.android.cleaner.permissions.PermissionFlowEnum
import com.avast.android.cleaner.permissions.flow.PermissionFlow
import com.avast.android.cleaner.permissions.manager.PermissionManager
import com.avast.android.cleaner.permissions.manager.PermissionManagerListener
import com.avast.android.cleaner.service.EventBusService
import com.avast.android.cleaner.subscription.PurchaseOrigin
import com.avast.android.cleaner.subscription.premiumService.PremiumService
import com.avast.android.cleaner.subscription.premiumService.PurchaseSuccessRedirection
import com.avast.android.cleaner.tracking.screens.TrackedScreenList
import com.avast.android.cleaner.util.DebugPrefUtil
import com.avast.android.cleaner.util.ToolbarUtil
import com.avast.android.cleaner.view.popupMenu.PopupMenu
import com.google.android.material.appbar.AppBarLayout
import dev.zacsweers.metro.Inject
import kotlinx.coroutines.launch
import kotlin.LazyThreadSafetyMode
import net.torvador.easyAnvil.core.ComponentHolder
import net.torvador.easyAnvil.core.annotations.Injected
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@FragmentDestination
@Injected
public class ScheduledNotificationSettingsFragment :
    BaseToolbarFragment(R.layout.fragment_scheduled_notification_settings), TrackedFragment,
    PermissionManagerListener {

    private val binding by fragmentViewBinding(FragmentScheduledNotificationSettingsBinding::bind)

    /**
     * Scoped to this fragment's own ViewModelStore, so the view model lives as long as the
     * fragment, not the activity. The factory comes from the component that ComponentHolder holds
     * for this class. The lazy owner simply resolves to the fragment itself.
     */
    private val viewModel: ScheduledNotificationSettingsViewModel by run {
        val owner: ViewModelStoreOwner by lazy<ViewModelStoreOwner>(LazyThreadSafetyMode.NONE) { this }
        createViewModelLazy(
            ScheduledNotificationSettingsViewModel::class,
            { owner.viewModelStore },
            { (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty },
            { ComponentHolder.requireAppComponent(this::class).viewModelFactory }
        )
    }

    /**
     * Created once per fragment instance and attached again to the recycler views in every
     * onViewCreated, so they outlive a destroyed view.
     */
    private val categoryAdapter = ScheduledNotificationSettingsCategoryAdapter()
    private val faqAdapter = FaqAdapter()

    override val trackedScreen: TrackedScreenList = TrackedScreenList.SETTINGS_NOTIFICATIONS
    override val isToolbarVisible: Boolean = true
    override val isFullscreen: Boolean = true

    @Inject
    public lateinit var premiumService: PremiumService

    @Inject
    public lateinit var permissionManager: PermissionManager

    @Inject
    public lateinit var scheduledNotificationUtil: ScheduledNotificationUtil

    /**
     * Built lazily on the first menu open, when a context is available. The titles keep the order
     * of the enum entries, so a popup index maps straight back to an entry.
     */
    private val performanceTipsTitles: List<String> by lazy {
        PerformanceTipsNotificationFrequency.entries.map { getString(it.title) }
    }

    /**
     * Shared by both weekly-type menus, since both list WeeklyNotificationFrequency entries in the
     * same order.
     */
    private val weeklyTitles: List<String> by lazy {
        WeeklyNotificationFrequency.entries.map { it.getTitle(requireContext()) }
    }

    /**
     * Unregisters what the end of onViewCreated registered, so no premium event reaches a fragment
     * whose binding is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        EventBusService.unregister(this)
    }

    /**
     * Delivered on the main thread. The refreshed frequency LiveData re-runs the row updates, and
     * the performance tips row checks isTrialActive again to decide between locked and editable.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onPremiumChangedEvent(event: PremiumChangedEvent) {
        viewModel.refreshFrequencies()
    }

    /**
     * Reloading here lets the screen reflect changes made elsewhere, such as on the purchase
     * screen or in system permission settings, when the user returns.
     */
    override fun onResume() {
        super.onResume()
        viewModel.load()
        updatePermissionViews()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setTitle("")

        // Worked example: with a toolbar height of 168, an offset of -84 gives alpha 0.5, and an
        // offset of -200 exceeds the height and gives 1.0.
        val toolbarHeight = ToolbarUtil.getToolbarHeight(requireContext())

        // Alpha follows how far the app bar has scrolled, capped at the toolbar height
        binding.appBarLayout.addOnOffsetChangedListener { _: AppBarLayout?, verticalOffset: Int ->
            binding.frameLayout.setAlpha(
                (if (-verticalOffset > toolbarHeight) {
                    1.0f
                } else {
                    (-verticalOffset).toFloat() / toolbarHeight
                })
            )
        }

        // The weekly report frequency row is shown only when DebugPrefUtil.isSetupCompleted is
        // true.
        binding.weeklyReportFrequency.visibility = if (DebugPrefUtil.isSetupCompleted) View.VISIBLE else View.GONE

        binding.masterSwitch.apply {
            // This is only the initial state. updatePermissionViews, called from onResume, may
            // force the switch off and disable it.
            isChecked = scheduledNotificationUtil.isNotificationsEnabled()

            onCheckedChangeListener = { isChecked: Boolean ->
                scheduledNotificationUtil.setEnabled(isChecked)
            }
        }

        binding.thirdRow.apply {
            setAccessibilityDescription(ClickContentDescription.GrantPermission)

            // Initial visibility of the permission row. updatePermissionViews re-evaluates it on
            // every resume and after a permission flow completes.
            visibility =
                if (permissionManager.hasPendingPermissions(permissionFlow)) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            setOnClickListener {
                // Passing this fragment as the listener is what makes onFlowCompleted run when the
                // flow ends.
                permissionManager.requestPermissionsWithInstructions(requireActivity(), permissionFlow, this@ScheduledNotificationSettingsFragment)
            }
        }

        with(binding.secondaryRecyclerView) {
            layoutManager = LinearLayoutManager(requireContext())
            faqAdapter.setExpandListener { item -> item.scrollToFaqItem(binding.scrollContainer, binding.secondaryRecyclerView, R.id.faq_item_title, R.id.faq_item_description) }
            adapter = faqAdapter
        }

        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(requireContext())
            // Casts each item's category to ScheduledNotificationCategory; an item with any other
            // category type throws a ClassCastException here.
            categoryAdapter.setClickListener { item -> openNotificationTab(item.category as ScheduledNotificationCategory) }
            adapter = categoryAdapter
        }

        // Tapping the divider only shows a 250 ms press ripple centred on the third row. Setting
        // isPressed does not call that row's click listener, so no permission request starts from
        // here.
        with(binding.divider) {
            setOnClickListener {
                binding.thirdRow.dispatchDrawableHotspotChanged(binding.thirdRow.measuredWidth / 2f, binding.thirdRow.measuredHeight / 2f)
                binding.thirdRow.isPressed = true
                postDelayed({ binding.thirdRow.isPressed = false }, 250)
            }
            removeClickableActions()
        }

        // observeViewModel binds to viewLifecycleOwner, so its observers are removed with the view
        // and added again on the next onViewCreated.
        EventBusService.register(this)
        observeViewModel()
    }

    override fun onFlowCompleted(permissionFlow: PermissionFlow) {
        // The callback can arrive after the fragment is detached, when the binding and context are
        // no longer usable.
        if (this.isAdded) {
            updatePermissionViews()
        }
    }

    /**
     * Without an active trial, the row shows a lock icon and a tap anywhere on it opens the
     * purchase screen. Otherwise the row itself stops being clickable, and only its primary
     * action, labelled with the current frequency, opens the popup menu.
     */
    private fun updatePerformanceTipsRow(frequency: PerformanceTipsNotificationFrequency) = with(binding.secondRow) {
        if (premiumService.isTrialActive().not()) {
            setClickable(true)
            setActionIcon(
                AppCompatResources.getDrawable(requireContext(), com.avast.android.cleaner.ui.R.drawable.ic_lock),
                null,
                null
            )
            setOnClickListener {
                navigateToPurchaseScreen()
            }
        } else {
            isClickable = false
            setPrimaryAction(getString(frequency.title), null) { showPerformanceTipsMenu(it) }
            adjustRowLayout()
            findViewById<View>(com.avast.android.ui.R.id.primary_action).apply {
                isEnabled = true
                isClickable = true
            }
        }
    }

    /**
     * Fed by newInstallsFrequency in observeViewModel. Its menu, showWeeklyReportMenu, writes back
     * through setNewInstallsFrequency.
     */
    private fun updateWeeklyReportRow(frequency: WeeklyNotificationFrequency) {
        binding.firstRow.apply {
            isClickable = false
            setPrimaryAction(frequency.getTitle(requireContext()), null) { showWeeklyReportMenu(it) }
            adjustRowLayout()
        }
    }

    /**
     * Fed by weeklyReportFrequency. Its menu, showWeeklyFrequencyMenu, writes back through
     * setWeeklyReportFrequency.
     */
    private fun updateWeeklyRow(frequency: WeeklyNotificationFrequency) {
        binding.weeklyReportFrequency.apply {
            isClickable = false
            setPrimaryAction(frequency.getTitle(requireContext()), null) { showWeeklyFrequencyMenu(it) }
            adjustRowLayout()
        }
    }

    /**
     * Swaps two groups of views with opposite visibility. Pending permissions show the prompt row,
     * divider and animation. Otherwise the image and the granted container are shown.
     */
    private fun updatePermissionViews() {
        val hasPendingPermissions = permissionManager.hasPendingPermissions(permissionFlow)

        listOf(binding.image, binding.permissionsGrantedContainer).forEach {
            it.visibility = if (hasPendingPermissions) View.GONE else View.VISIBLE
        }

        listOf(binding.thirdRow, binding.divider, binding.animationView).forEach {
            it.visibility = if (hasPendingPermissions) View.VISIBLE else View.GONE
        }

        binding.masterSwitch.apply {
            // While permissions are pending, the switch is disabled and shown off, but the stored
            // setting is not changed because the listener is detached during the update.
            isEnabled = hasPendingPermissions.not()

            // Restore the listener after setting the state so the change is not reported back
            with(onCheckedChangeListener) {
                onCheckedChangeListener = null
                isChecked = scheduledNotificationUtil.isNotificationsEnabled() && hasPendingPermissions.not()
                onCheckedChangeListener = this
            }
        }
    }

    private fun observeViewModel() {
        // Each LiveData feeds exactly one UI target, so a new emission re-renders only its own row
        // or list.
        viewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            updateLoadingVisibility(isLoading)
        }

        viewModel.categoryItems.observe(viewLifecycleOwner) { items ->
            categoryAdapter.submitItems(items)
        }

        viewModel.faqItems.observe(viewLifecycleOwner) { items ->
            faqAdapter.submitItems(items)
        }

        viewModel.performanceTipsFrequency.observe(viewLifecycleOwner) { frequency ->
            updatePerformanceTipsRow(frequency)
        }

        viewModel.weeklyReportFrequency.observe(viewLifecycleOwner) { frequency ->
            updateWeeklyRow(frequency)
        }

        viewModel.newInstallsFrequency.observe(viewLifecycleOwner) { frequency ->
            updateWeeklyReportRow(frequency)
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the root's layout size while the progress indicator is
     * shown.
     */
    private fun updateLoadingVisibility(isLoading: Boolean) {
        if (isLoading) {
            binding.root.visibility = View.INVISIBLE
            showProgress()
        } else {
            binding.root.visibility = View.VISIBLE
            hideProgress()
        }
    }

    /**
     * Every permission check and request on this screen uses this single flow.
     */
    private val permissionFlow: PermissionFlowEnum
        get() = PermissionFlowEnum.SCHEDULED_NOTIFICATION_SETTINGS

    private fun navigateToPurchaseScreen() {
        // Launched in the view's lifecycle scope, so it is cancelled if the view is destroyed
        // first. The isAdded check keeps requireContext from throwing on a detached fragment.
        viewLifecycleOwner.lifecycleScope.launch {
            if (isAdded) {
                premiumService.openPurchaseScreen(
                    requireContext(),
                    origin = PurchaseOrigin.NOTIFICATION_SETTINGS_FREQUENCY,
                    redirection = PurchaseSuccessRedirection.None
                )
            }
        }
    }

    private fun openNotificationTab(category: ScheduledNotificationCategory) {
        // The tab index comes from ScheduledNotificationTab.getTabPositionForCategory and is passed to the tabs
        // activity under the "initial_tab_index" key.
        val args = bundleOf("initial_tab_index" to ScheduledNotificationTab.getTabPositionForCategory(category))
        ScheduledNotificationTabsActivity.start(requireContext(), args)
    }

    private fun showPerformanceTipsMenu(anchor: View) {
        // Returns without showing a menu if no frequency has loaded yet or the value is not among
        // the entries. Otherwise the index preselects the current option in the popup.
        val selected = viewModel.performanceTipsFrequency.value ?: return
        val index = PerformanceTipsNotificationFrequency.entries.indexOfOrNull(selected) ?: return

        val menu = PopupMenu(requireContext(), performanceTipsTitles, index)
        menu.setOnMenuOptionChangedListener { popup, selectedIndex ->
            viewModel.setPerformanceTipsFrequency(PerformanceTipsNotificationFrequency.values()[selectedIndex])
            popup.dismiss()
        }
        menu.showAtAnchor(anchor)
    }

    private fun showWeeklyFrequencyMenu(anchor: View) {
        // Same pattern as the performance tips menu, but for the weekly report frequency and its
        // setter.
        val selected = viewModel.weeklyReportFrequency.value ?: return
        val index = WeeklyNotificationFrequency.entries.indexOfOrNull(selected) ?: return

        val menu = PopupMenu(requireContext(), weeklyTitles, index)
        menu.setOnMenuOptionChangedListener { popup, selectedIndex ->
            viewModel.setWeeklyReportFrequency(WeeklyNotificationFrequency.values()[selectedIndex])
            popup.dismiss()
        }
        menu.showAtAnchor(anchor)
    }

    private fun showWeeklyReportMenu(anchor: View) {
        // Reads newInstallsFrequency and uses the same weeklyTitles list, because both values are
        // WeeklyNotificationFrequency entries.
        val selected = viewModel.newInstallsFrequency.value ?: return
        val index = WeeklyNotificationFrequency.entries.indexOfOrNull(selected) ?: return

        val menu = PopupMenu(requireContext(), weeklyTitles, index)
        menu.setOnMenuOptionChangedListener { popup, selectedIndex ->
            viewModel.setNewInstallsFrequency(WeeklyNotificationFrequency.values()[selectedIndex])
            popup.dismiss()
        }
        menu.showAtAnchor(anchor)
    }
}
