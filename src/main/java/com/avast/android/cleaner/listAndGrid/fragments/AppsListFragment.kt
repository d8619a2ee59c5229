/*
 * Shows the list of installed apps as a collection screen, with a filter drawer, a per-item popup
 * menu and a bottom action sheet acting on the selected apps. The action sheet changes with the
 * screen mode (boost mode, stop-ignoring list or multi-action), with premium status and with
 * pending permissions. Loading, filtering and the actual actions (force stop, deep clean, delete)
 * go through the view model, and the fragment reloads it after each change. The Sleep Mode choice
 * comes back as a navigation result; if the fragment is not resumed it is parked in
 * postponedProForFreeChoice and replayed in onLoaded. filterSideView is assigned only in
 * createFilterView, so that must run before onViewCreated binds it.
 */
package com.avast.android.cleaner.listAndGrid.fragments

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.fragment.findNavController
import com.avast.android.cleaner.R
import com.avast.android.cleaner.batteryanalysis.core.BatteryDrainService
import com.avast.android.cleaner.busEvents.ForceStopFinishedEvent
import com.avast.android.cleaner.delegates.instanceStateDelegateOf
import com.avast.android.cleaner.fragment.dialogs.DialogHelper
import com.avast.android.cleaner.listAndGrid.actionSheet.ActionAppsType
import com.avast.android.cleaner.listAndGrid.actionSheet.MultipleActionAppButtonConfig
import com.avast.android.cleaner.listAndGrid.actionSheet.setForceStopState
import com.avast.android.cleaner.listAndGrid.actionSheet.setHiddenCacheCleanState
import com.avast.android.cleaner.listAndGrid.actionSheet.setMultipleFileActions
import com.avast.android.cleaner.listAndGrid.filter.FilterShowOnly
import com.avast.android.cleaner.listAndGrid.filter.FilterSortingType
import com.avast.android.cleaner.listAndGrid.filter.FilterSourceAppType
import com.avast.android.cleaner.listAndGrid.view.FilterAppDrawerView
import com.avast.android.cleaner.listAndGrid.view.ForceStopActionButtonState
import com.avast.android.cleaner.listAndGrid.view.HiddenCacheCleanActionButtonState
import com.avast.android.cleaner.listAndGrid.viewmodels.AppsListViewModel
import com.avast.android.cleaner.listAndGrid.viewmodels.ErrorState
import com.avast.android.cleaner.listAndGrid.viewmodels.LoadedState
import com.avast.android.cleaner.main.BackstackBehavior
import com.avast.android.cleaner.main.MainActivityNavigator
import com.avast.android.cleaner.p4f.sleepmode.ProForFreeSleepModeChoice
import com.avast.android.cleaner.p4f.sleepmode.ProForFreeSleepModeChoicesRoute
import com.avast.android.cleaner.permissions.PermissionFlowEnum
import com.avast.android.cleaner.permissions.flow.PermissionFlow
import com.avast.android.cleaner.premiumFeature.PremiumFeatureScreenType
import com.avast.android.cleaner.premiumFeature.PremiumFeatureScreenUtil
import com.avast.android.cleaner.service.EventBusService
import com.avast.android.cleaner.storage.device.DevicePackageManager
import com.avast.android.cleaner.subscription.PurchaseOrigin
import com.avast.android.cleaner.tracking.events.CollectionListEvent
import com.avast.android.cleaner.util.IgnoredAppsUtil
import com.avast.android.cleaner.util.ProForFreeUtil
import com.avast.android.cleaner.util.WhitelistedAppsUtil
import com.avast.android.cleaner.firstrun.FirstRunUtils
import com.avast.android.cleaner.tracking.TrackingManager
import com.avast.android.cleaner.view.actionSheet.BigButtonButtonConfig
import com.avast.android.cleaner.view.actionSheet.BigButtonWithMoreActionButtonConfig
import com.avast.android.cleanercore.scanner.model.AppItem
import com.avast.android.cleanercore.scanner.model.CategoryItem
import com.avast.android.cleanercore.scanner.model.IGroupItem
import com.avast.android.cleanercore.scanner.model.UsefulCacheItem
import com.avast.android.ui.dialogs.interfaces.ICustomViewDialogListener
import dev.zacsweers.metro.Inject
import eu.inmite.android.fw.DebugLog
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import net.torvador.easyAnvil.core.ComponentHolder
import net.torvador.easyAnvil.core.annotations.Injected
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Injected
class AppsListFragment : CollectionListFragment(), ICustomViewDialogListener {

    // View model created by the factory of the injection component of this fragment
    override val viewModel: AppsListViewModel by run {
        // The store owner is the fragment itself, so the view model lives as long as the fragment
        // and not the activity; creation extras come from the fragment's default extras when it
        // offers them, otherwise empty.
        val owner: ViewModelStoreOwner by lazy(LazyThreadSafetyMode.NONE) { this }
        // Only the factory comes from the injection component; the view model is created lazily on
        // first access of viewModel.
        createViewModelLazy(
            AppsListViewModel::class,
            storeProducer = { owner.viewModelStore },
            extrasProducer = {
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            },
            factoryProducer = { ComponentHolder.requireAppComponent(this::class).viewModelFactory }
        )
    }

    @Inject
    lateinit var ignoredAppsUtil: IgnoredAppsUtil

    @Inject
    lateinit var proForFreeUtil: ProForFreeUtil

    @Inject
    lateinit var devicePackageManager: DevicePackageManager

    @Inject
    lateinit var premiumFeatureScreenUtil: PremiumFeatureScreenUtil

    /**
     * Assigned only in createFilterView; reading it before that throws because it is lateinit.
     */
    private lateinit var filterSideView: FilterAppDrawerView

    @Inject
    lateinit var trackingManager: TrackingManager

    /**
     * Set to true in onPause and back to false at the end of onResume, after the reload has been
     * requested.
     */
    private var isPaused: Boolean = false

    // When ProFor Free Sleep Mode screen is closed, we want to execute action only when resuming its opener
    private var postponedProForFreeChoice by instanceStateDelegateOf<ProForFreeSleepModeChoice?>(null)

    /**
     * True if any item wraps a UsefulCacheItem with isObb set; items wrapping any other group item
     * type count as false. showRemoveDialog uses it to pick the useful-cache dialog.
     */
    private val Collection<CategoryItem>.hasUsefulCacheItems: Boolean
        get() = any {
            val groupItem = it.groupItem as? UsefulCacheItem ?: return@any false
            groupItem.isObb
        }

    companion object {
        /**
         * Key the Sleep Mode choice dialog uses to write its result into the saved state handle;
         * onViewCreated reads and removes the same key.
         */
        private const val RESULT_KEY_PRO_FOR_FREE_CHOICE = "result_key_pro_for_free_choice"
    }

    /**
     * An extra filter applies only in boost mode with all source apps, the show-only-stoppable
     * option and a premium user. It keeps apps the view model reports as deletable whose package
     * is not whitelisted. In every other case null is returned. The cast assumes each item wraps
     * an AppItem.
     */
    override val itemFilter: ((CategoryItem) -> Boolean)?
        get() {
            if (actionSheetType == ActionSheetType.BIG_BUTTON_WITH_MORE
                && filterConfig.sourceAppType == FilterSourceAppType.ALL
                && filterConfig.showOnly == FilterShowOnly.APP_CAN_BE_STOPPED
            ) {
                if (premiumService.isPremium()) {
                    return {
                        val groupItem = it.groupItem as AppItem
                        viewModel.isDeletable(groupItem) && !WhitelistedAppsUtil.isWhitelisted(
                            groupItem.packageName
                        )
                    }
                }
            }
            return null
        }

    /**
     * The title is the string of the source app type's toolbar resource; with no source type or no
     * resource the title is set to null.
     */
    override fun updateTitle() {
        toolbar?.apply {
            var titleToolbarRes = viewModel.filter.sourceAppType?.titleToolbar
            title = (titleToolbarRes?.let { getString(it) })
        }
    }

    override fun inflateMenu(menuInflater: MenuInflater, menu: Menu, groupItem: IGroupItem) {
        menuInflater.inflate(R.menu.popup_menu_app_item, menu)
        menuInflater.inflate(R.menu.popup_menu_app_ignore, menu)

        // Ignore and Stop ignoring are mutually exclusive: when isSpecialItem is true only Stop
        // ignoring shows, otherwise only Ignore.
        if (isSpecialItem(groupItem)) {
            menu.findItem(R.id.action_ignore).isVisible = false
            menu.findItem(R.id.action_stop_ignoring).isVisible = true
        } else {
            menu.findItem(R.id.action_ignore).isVisible = true
            menu.findItem(R.id.action_stop_ignoring).isVisible = false
        }

        menu.findItem(R.id.action_app_settings).isVisible = true
    }

    /**
     * Every handled id returns true. An id outside the four listed throws, so any item added to
     * either popup menu needs a branch here.
     */
    override fun onMenuItemClick(menuItem: MenuItem, groupItem: IGroupItem): Boolean {
        when (menuItem.itemId) {
            R.id.action_show_detail -> {
                viewModel.openItemDetail(requireActivity(), findNavController(), groupItem)
            }

            R.id.action_app_settings -> {
                (groupItem as AppItem)
                    .packageName
                    .let {
                        devicePackageManager.openAppSettings(requireActivity(), it)
                    }
            }

            R.id.action_ignore -> {
                // From the popup the list reloads at once, because no action sheet is open whose
                // hiding could trigger the reload.
                ignoreApps(listOf(groupItem as AppItem), true)
            }

            R.id.action_stop_ignoring -> {
                // Same immediate reload as for Ignore, but this path removes the app from the
                // ignored list.
                confirmAppsAction(listOf(groupItem as AppItem), true)
            }

            else -> throw IllegalStateException("Unhandled popup menu item: id=" + menuItem.itemId)
        }
        return true
    }

    /**
     * The item counts as special when isStateFlagLocked returns true for flag 2; that decides
     * which of the ignore menu entries shows.
     */
    private fun isSpecialItem(item: IGroupItem): Boolean {
        return item.isStateFlagLocked(2)
    }

    /**
     * The info dialog shows only while settings still report it is needed and is marked as shown
     * right away. The reload happens in the ignoreItems callback, either at once or deferred until
     * the action sheet is hidden. The tracking event is sent outside the callback.
     */
    private fun ignoreApps(
        appsToIgnore: List<AppItem>,
        reloadImmediately: Boolean = false
    ) {
        if (settings.isIgnoreInfoNeeded()) {
            DialogHelper.showHtmlDialog(requireActivity(), this)
            settings.setIgnoreInfoShown()
        }
        ignoredAppsUtil.ignoreItems(appsToIgnore) {
            if (reloadImmediately) {
                viewModel.applyFilterChange()
            } else {
                requestReloadWhenSheetHidden()
            }
        }
        trackingManager.trackEvent(CollectionListEvent.AppIgnored)
    }

    /**
     * The dialog gets the current selection size. Its answer returns under
     * RESULT_KEY_PRO_FOR_FREE_CHOICE and is picked up by the collector in onViewCreated.
     */
    private fun openSleepModeChoices() {
        val choiceDialog = ProForFreeSleepModeChoicesRoute(
            resultKey = RESULT_KEY_PRO_FOR_FREE_CHOICE,
            selectedAppCount = adapter.selectedItems.size
        )
        navigator.navigate(findNavController(), choiceDialog)
    }

    /**
     * Rebuilds the action sheet for the current actionSheetType. It is called on view creation, on
     * every resume, after a filter is confirmed and on each change of the selection, so button
     * states follow those events.
     */
    override fun updateActionSheet() {
        when (actionSheetType) {
            ActionSheetType.BIG_BUTTON -> actionSheet.addButton(
                BigButtonButtonConfig(
                    com.avast.android.cleaner.translations.R.string.stop_ignoring,
                    com.avast.android.ui.R.drawable.ic_stop_ignoring
                ) {
                    // Stop ignoring takes the selection at click time, not at the time the sheet
                    // was built.
                    confirmAppsAction(adapter.selectedItems.map { it.groupItem as AppItem })
                }
            )

            ActionSheetType.BIG_BUTTON_WITH_MORE -> {
                val moreActions = listOf(
                    getString(com.avast.android.cleaner.translations.R.string.ignore),
                    getString(com.avast.android.cleaner.translations.R.string.uninstall)
                )
                // Computed once when the sheet is built. A change in premium or Pro for Free
                // status shows only after the next updateActionSheet call.
                val offerProForFree = !premiumService.isPremium() && proForFreeUtil.isEligible()
                val icon = if (offerProForFree) {
                    com.avast.android.cleaner.ui.R.drawable.ic_pro_for_free
                } else {
                    com.avast.android.ui.R.drawable.ic_force_stop
                }
                actionSheet.addButton(
                    BigButtonWithMoreActionButtonConfig(
                        com.avast.android.cleaner.translations.R.string.force_stop,
                        icon,
                        {
                            // When Pro for Free is offered, the main button asks for a Sleep Mode
                            // choice instead of force stopping, and only ONE_TIME_USE leads on to
                            // force stop.
                            if (offerProForFree) {
                                openSleepModeChoices()
                            } else {
                                viewModel.forceStopSelected(requireActivity(), adapter.selectedItems)
                            }
                        },
                        moreActions
                    ) { index ->
                        when (index) {
                            // The indexes follow the order of moreActions: 0 is ignore and 1 is
                            // uninstall. Reordering that list means changing this mapping too.
                            0 -> ignoreApps(adapter.selectedItems.map { it.groupItem as AppItem })
                            1 -> showRemoveDialog()
                        }
                    }
                )
            }

            ActionSheetType.MULTI_ACTIONS -> showMultiActionSheet()
        }
    }

    /**
     * Button states are computed from the selection at the moment the sheet is built, and the
     * click handler captures both those states and that list. With a selection change the sheet
     * must be rebuilt for the buttons to match it. Only the MULTI_ACTIONS type adds anything.
     */
    override fun showMultiActionSheet() {
        val selectedItems = adapter.selectedItems
        val forceStopButtonState = getForceStopButtonState(selectedItems)
        val hiddenCacheCleanButtonState = getHiddenCacheCleanButtonState(selectedItems)
        when (actionSheetType) {
            ActionSheetType.MULTI_ACTIONS -> actionSheet.apply {
                val config = MultipleActionAppButtonConfig { actionType ->
                    when (actionType) {
                        ActionAppsType.UNINSTALL -> showRemoveDialog()
                        // Each force stop state leads somewhere else: a premium upsell, the
                        // permission flow with instructions, the actual force stop, or a toast
                        // when no selected app can be stopped.
                        ActionAppsType.FORCE_STOP -> when (forceStopButtonState) {
                            ForceStopActionButtonState.FREE_USER -> navigator.navigate(
                                findNavController(),
                                premiumFeatureScreenUtil.createRoute(
                                    PremiumFeatureScreenType.SLEEP_MODE,
                                    PurchaseOrigin.ACTION_SHEET
                                )
                            )
                            ForceStopActionButtonState.MISSING_PERMISSION -> {
                                permissionManager.requestPermissionsWithInstructions(
                                    requireActivity(),
                                    PermissionFlowEnum.LONG_TERM_BOOST,
                                    this@AppsListFragment
                                )
                            }
                            ForceStopActionButtonState.AVAILABLE -> viewModel.forceStopSelected(requireActivity(), selectedItems)
                            ForceStopActionButtonState.DISABLED -> Toast.makeText(
                                requireContext(),
                                com.avast.android.cleaner.translations.R.string.force_stop_no_apps_available,
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                        ActionAppsType.IGNORE -> ignoreApps(selectedItems.map { it.groupItem as AppItem })
                        // Hidden cache clean follows the same pattern, with the deep clean upsell,
                        // the deep clean permission flow and the deep clean action.
                        ActionAppsType.HIDDEN_CACHE_CLEAN -> when (hiddenCacheCleanButtonState) {
                            HiddenCacheCleanActionButtonState.FREE_USER -> navigator.navigate(
                                findNavController(),
                                premiumFeatureScreenUtil.createRoute(
                                    PremiumFeatureScreenType.DEEP_CLEAN,
                                    PurchaseOrigin.ACTION_SHEET
                                )
                            )
                            HiddenCacheCleanActionButtonState.MISSING_PERMISSION -> {
                                permissionManager.requestPermissionsWithInstructions(
                                    requireActivity(),
                                    PermissionFlowEnum.DEEP_CLEAN,
                                    this@AppsListFragment
                                )
                            }
                            HiddenCacheCleanActionButtonState.AVAILABLE -> viewModel.startDeepClean(
                                findNavController(),
                                selectedItems
                            )
                            HiddenCacheCleanActionButtonState.DISABLED -> Toast.makeText(
                                requireContext(),
                                com.avast.android.cleaner.translations.R.string.hidden_cache_no_apps_available,
                                Toast.LENGTH_SHORT
                            ).show()
                            // Null means accessibility is not supported, and the click then does
                            // nothing.
                            null -> {
                            }
                        }
                    }
                }
                // The button is added before its states are applied, so the state setters act on a
                // sheet that already holds it.
                addButton(config)
                setMultipleFileActions()
                setForceStopState(forceStopButtonState)
                setHiddenCacheCleanState(hiddenCacheCleanButtonState)
            }
            else -> {}
        }
    }

    /**
     * Premium is checked first, then pending permissions, then the selection. A free user always
     * gets FREE_USER. A premium user with the permission granted and two selected apps, one
     * deletable, gets AVAILABLE. With an empty or non-deletable selection the result is DISABLED.
     */
    private fun getForceStopButtonState(items: List<CategoryItem>): ForceStopActionButtonState {
        return if (premiumService.isPremium()) {
            if (permissionManager.hasPendingPermissions(PermissionFlowEnum.LONG_TERM_BOOST)) {
                ForceStopActionButtonState.MISSING_PERMISSION
            } else {
                if (items.any { viewModel.isDeletable(it.groupItem as AppItem) }) {
                    ForceStopActionButtonState.AVAILABLE
                } else {
                    ForceStopActionButtonState.DISABLED
                }
            }
        } else {
            ForceStopActionButtonState.FREE_USER
        }
    }

    /**
     * Returns null when accessibility is unsupported, so the button state is left unset. A pending
     * permission wins over the cache check. For example, premium with no pending permission and
     * cache sizes 0 and 1024 gives AVAILABLE; all zero gives DISABLED.
     */
    private fun getHiddenCacheCleanButtonState(items: List<CategoryItem>): HiddenCacheCleanActionButtonState? {
        return if (viewModel.isAccessibilitySupported()) {
            if (premiumService.isPremium()) {
                when {
                    permissionManager.hasPendingPermissions(PermissionFlowEnum.DEEP_CLEAN) -> {
                        HiddenCacheCleanActionButtonState.MISSING_PERMISSION
                    }
                    items.any { (it.groupItem as AppItem).statsCacheSize > 0 } -> {
                        HiddenCacheCleanActionButtonState.AVAILABLE
                    }
                    else -> {
                        HiddenCacheCleanActionButtonState.DISABLED
                    }
                }
            } else {
                HiddenCacheCleanActionButtonState.FREE_USER
            }
        } else {
            null
        }
    }

    /**
     * A true "boost_mode" argument forces the big-button-with-more sheet; missing arguments or
     * false fall back to the inherited type.
     */
    override val actionSheetType: ActionSheetType
        get() {
            return if (arguments?.getBoolean("boost_mode") == true) {
                ActionSheetType.BIG_BUTTON_WITH_MORE
            } else {
                super.actionSheetType
            }
        }

    /**
     * Mirror of ignoreApps for removing apps from the ignored list, with the same choice between
     * an immediate reload and one after the sheet hides.
     */
    private fun confirmAppsAction(
        appsToConfirm: List<AppItem>,
        reloadImmediately: Boolean = false
    ) {
        ignoredAppsUtil.stopIgnoring(appsToConfirm) {
            if (reloadImmediately) {
                viewModel.applyFilterChange()
            } else {
                requestReloadWhenSheetHidden()
            }
        }
    }

    /**
     * Copies the view model's arguments so the filter screen starts from the same setup. It then
     * adds the current filter and tracked screen, and opens the filter screen on the back stack.
     */
    private fun openFilterScreen() {
        val args = Bundle(viewModel.getArguments())
        args.putAll(
            bundleOf(
                "DEFAULT_FILTER" to viewModel.filter,
                "SCREEN_TRACKING" to trackedScreen
            )
        )
        MainActivityNavigator.openCollectionFilter(
            requireContext(),
            CollectionFilterRoute(args),
            BackstackBehavior.AddToBackstack(true)
        )
    }

    /**
     * Only ONE_TIME_USE triggers a force stop, of the apps selected when the choice is handled;
     * null and every other choice do nothing.
     */
    private fun handleProForFreeChoice(choice: ProForFreeSleepModeChoice?) {
        when (choice) {
            ProForFreeSleepModeChoice.ONE_TIME_USE -> {
                viewModel.forceStopSelected(requireActivity(), adapter.selectedItems)
            }
            else -> {
                // nothing to do for other choices
            }
        }
    }

    /**
     * Battery-usage sorting re-runs the whole filter on each resume, while other sortings only
     * check for removed apps and refresh.
     */
    override fun onResume() {
        super.onResume()
        updateActionSheet()

        if (filterConfig.sortingType == FilterSortingType.BATTERY_USAGE) {
            viewModel.applyFilterChange()
        } else {
            viewModel.checkForDeletedAppsAndRefreshData()
        }

        isPaused = false
    }

    override fun onPause() {
        super.onPause()
        isPaused = true

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Filter changes in the drawer update the title and badge live; confirming applies the
        // filter and rebuilds the action sheet.
        filterSideView.bind(
            filterConfig = viewModel.filter,
            setTitle = { newTitle, crumbs ->
                toolbar?.title = newTitle
                fragmentBinding.badgeView.badgeContent = crumbs.joinToString(", ")
            },
            onApplyClicked = {
                viewModel.setFilter(it)
                updateActionSheet()
            }
        )

        updateActionSheet()

        // The controller is read once here, before the coroutine starts, and reused by each run of
        // the collector.
        val navController = findNavController()
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                // The block starts each time the view reaches RESUMED and is cancelled when it
                // drops below, so results are collected only while resumed.
                repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    val resultKey = RESULT_KEY_PRO_FOR_FREE_CHOICE
                    // The flow starts as null, and filterNotNull skips that value so only real
                    // choices reach the handler.
                    val result = navController.currentBackStackEntry?.savedStateHandle?.getStateFlow<ProForFreeSleepModeChoice?>(
                        key = resultKey,
                        initialValue = null
                    )
                    result?.filterNotNull()?.collect {
                        DebugLog.debug("Navigation - Received result, key: $resultKey, result: $it")
                        // A result arriving while not resumed is kept and replayed by
                        // restorePostponedChoice after the next load.
                        if (isResumed()) {
                            handleProForFreeChoice(it)
                        } else {
                            postponedProForFreeChoice = it
                        }
                        // Removing the key stops the same choice from being handled again when the
                        // collector restarts on the next resume.
                        navController.currentBackStackEntry?.savedStateHandle?.remove<ProForFreeSleepModeChoice>(resultKey)
                    }
                }
            }
        }
    }

    /**
     * The field is cleared before handling, so a stored choice runs at most once even if handling
     * loads again.
     */
    private fun restorePostponedChoice() {
        postponedProForFreeChoice?.let {
            postponedProForFreeChoice = null
            handleProForFreeChoice(it)
        }
    }

    /**
     * Supplies the checkbox view for the dialog shown with R.id.action_delete in showRemoveDialog;
     * any other id gets null.
     */
    override fun onCreateCustomView(viewId: Int): View? {
        return when (viewId) {
            R.id.action_delete -> DialogHelper.createCheckBoxDialogView(requireContext())
            else -> null
        }
    }

    override fun onErrorState(errorType: ErrorState.ErrorType) {
        when (errorType) {
            // A missing permission starts the permission flows of the current filter, with this
            // fragment getting the result in onFlowCompleted.
            ErrorState.ErrorType.PERMISSION_MISSING -> permissionManager.requestPermissions(
                requireActivity(),
                filterConfig.permissionFlows,
                this
            )
            // The battery notification setting is switched on and the drain service is stopped
            // before the list reloads.
            ErrorState.ErrorType.NOTIFICATION_DISABLED_IN_CLEANER -> {
                settings.setBatteryNotificationsEnabled(true)
                BatteryDrainService.stop()
                viewModel.applyFilterChange()
            }
        }
    }

    override fun onItemClick(item: CategoryItem, clickedView: View) {
        viewModel.openItemDetail(requireActivity(), findNavController(), item.groupItem)
    }

    /**
     * Sticky delivery on the main thread, so a force stop result posted while not subscribed still
     * arrives once the fragment registers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onForceStopFinished(event: ForceStopFinishedEvent) {
        EventBusService.removeStickyEvent(event)
        val arguments = arguments
        // When the screen was opened from outside the app and is in front, finishing the activity
        // ends the whole flow; otherwise the selection is cleared and the list reloads.
        if (FirstRunUtils.isLaunchedFromWizard(arguments) && isAdded && isResumed()) {
            // launched from outside the app, so the activity is closed
            requireActivity().finish()
        } else {
            clearSelection()
            viewModel.applyFilterChange()
        }
    }

    /**
     * Clean and delete (the apps' uninstall) go through the view model and ask for a reload on the
     * next resume; other ids are passed to the base class.
     */
    override fun onActionItemSelected(actionId: Int, selectedItems: List<CategoryItem>): Boolean {
        if (actionId == R.id.action_clean || actionId == R.id.action_clean_selected) {
            viewModel.startDeepClean(findNavController(), selectedItems)
            requestReloadOnResume()
            return true
        } else if (actionId == R.id.action_delete) {
            viewModel.startUninstall(findNavController(), selectedItems.map { it.groupItem as AppItem })
            requestReloadOnResume()
            return true
        }
        return super.onActionItemSelected(actionId, selectedItems)
    }

    /**
     * If resumed, the list reloads at once. If only added, the filter screen opens instead. If
     * detached, nothing happens.
     */
    override fun onFlowCompleted(permissionFlow: PermissionFlow) {
        DebugLog.debug("AppsListFragment.onAllPermissionsGranted() permissionFlow: $permissionFlow")
        if (isResumed()) {
            viewModel.applyFilterChange()
        } else if (isAdded) {
            openFilterScreen()
        }
    }

    /**
     * A choice parked while the fragment was not resumed runs only after data has loaded.
     */
    override fun onLoaded(state: LoadedState) {
        super.onLoaded(state)
        restorePostponedChoice()
    }

    /**
     * The only place filterSideView is assigned.
     */
    override fun createFilterView(): View {
        filterSideView = FilterAppDrawerView(requireActivity())
        return filterSideView
    }

    /**
     * An empty selection shows nothing. Only items whose group item class is exactly AppItem are
     * counted as apps. The checks run in order: mixed apps, system apps only, useful cache items
     * not yet warned about, then plain delete. For example, two user apps and one system app show
     * the info dialog with counts 2 and 1.
     */
    override fun showRemoveDialog() {
        val selection = adapter.selectedItems
        if (selection.isEmpty()) {
            return
        }
        val apps = selection
            .filter { it.groupItem.javaClass == AppItem::class.java }
        val numberOfSystemApps = if (apps.isEmpty()) {
            0

        } else {
            apps.count { (it.groupItem as AppItem).isSystem }
        }
        val numberOfUserApps = apps.size - numberOfSystemApps
        when {
            numberOfUserApps > 0 && numberOfSystemApps > 0 -> {
                // contains system and user apps at once
                DialogHelper.showInfoDialog(
                    requireActivity(),
                    this,
                    numberOfUserApps,
                    numberOfSystemApps
                )
            }
            numberOfSystemApps > 0 -> {
                // contains system app
                DialogHelper.showErrorDialog(requireActivity(), this)
            }
            // The useful cache dialog shows only until settings record it as shown; after that
            // such selections get the plain delete confirmation.
            selection.hasUsefulCacheItems && !settings.isUsefulCacheDialogShown() -> {
                DialogHelper.showDialogFragment(
                    requireActivity(),
                    this@AppsListFragment,
                    R.id.action_delete
                )
            }
            else -> {
                DialogHelper.showDeleteConfirmDialog(requireActivity(), this, selection)
            }
        }
    }
}
