/*
 * Runs the quick-clean review screen: it lists categorized, selectable items, shows an action
 * sheet with the selected count and size, and on the clean button passes through a chain of gates
 * before redirecting to the cleaning progress screen. Category and result live data from the view
 * model flow into the adapter, the empty-state handling and the action sheet. startCleaning asks
 * showDialogIfNecessary whether a blocking step is needed, and each dialog answer or activity
 * result calls back into startCleaning or doClean. Flags kept in instance state carry this
 * progress through recreation, while plain fields reset with the fragment.
 */
package com.avast.android.cleaner.quickClean.screen

import android.app.Activity
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.avast.android.cleaner.activity.TrackedScreen
import com.avast.android.cleaner.delegates.instanceStateDelegate
import com.avast.android.cleaner.delegates.instanceStateDelegateOf
import com.avast.android.cleaner.delegates.fragmentViewBinding
import net.torvador.easyAnvil.core.injectedViewModel
import com.avast.android.cleaner.fragment.BaseToolbarFragment
import com.avast.android.cleaner.fragment.TrackedFragment
import com.avast.android.cleaner.navigation.FragmentDestination
import com.avast.android.cleaner.navigation.Navigator
import com.avast.android.cleaner.navigation.routeArg
import com.avast.android.cleaner.permissions.flow.PermissionFlow
import com.avast.android.cleaner.permissions.manager.PermissionManager
import com.avast.android.cleaner.permissions.manager.PermissionManagerListener
import com.avast.android.cleaner.permissions.permission.Permission
import com.avast.android.cleaner.permissions.permission.UsageStatsPermission
import com.avast.android.cleaner.progress.analysis.AnalysisRoute
import com.avast.android.cleaner.progress.cleaning.CleaningProgressRoute
import com.avast.android.cleaner.quickClean.R
import com.avast.android.cleaner.quickClean.category.QuickCleanCategory
import com.avast.android.cleaner.quickClean.category.QuickCleanCategoryManager
import com.avast.android.cleaner.quickClean.config.QuickCleanAccessibilityConfig
import com.avast.android.cleaner.quickClean.config.QuickCleanAppIgnoreConfig
import com.avast.android.cleaner.quickClean.config.QuickCleanCategoryConfig
import com.avast.android.cleaner.quickClean.config.QuickCleanConfig
import com.avast.android.cleaner.quickClean.config.QuickCleanProForFreeConfig
import com.avast.android.cleaner.quickClean.config.QuickCleanSettingsConfig
import com.avast.android.cleaner.quickClean.databinding.FragmentQuickCleanBinding
import com.avast.android.cleaner.quickClean.db.CleanedItemsDbCleanerCallback
import com.avast.android.cleaner.quickClean.model.QuickCleanAnalysisFlow
import com.avast.android.cleaner.quickClean.model.QuickCleanItemViewType
import com.avast.android.cleaner.quickClean.screen.model.ProForFreeCleaningType
import com.avast.android.cleaner.quickClean.screen.util.DialogHelper
import com.avast.android.cleaner.quickClean.settings.QuickCleanSettings
import com.avast.android.cleaner.quickClean.settingsScreen.QuickCleanSettingsRoute
import com.avast.android.cleaner.quickClean.tracking.QuickCleanEmptyShownEvent
import com.avast.android.cleaner.quickClean.tracking.QuickCleanPerformedEvent
import com.avast.android.cleaner.tracking.TrackingManager
import com.avast.android.cleaner.util.ConvertUtils
import com.avast.android.cleaner.view.ScrollControlLinearLayoutManager
import com.avast.android.cleaner.view.actionSheet.BigButtonButtonConfig
import com.avast.android.cleaner.view.actionSheet.isItemBelowActionSheetSelected
import com.avast.android.ui.dialogs.interfaces.ICustomViewDialogListener
import com.avast.android.ui.dialogs.interfaces.INegativeButtonDialogListener
import com.avast.android.ui.dialogs.interfaces.IPositiveButtonDialogListener
import com.avast.android.ui.dialogs.view.CheckBoxCustomDialogView
import dev.zacsweers.metro.Inject
import eu.inmite.android.fw.DebugLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import net.torvador.easyAnvil.core.annotations.Injected

/**
 * Acts as the listener for its own dialogs, the custom checkbox view and the permission flow, so
 * the callbacks below branch on request codes or on the flags kept here.
 */
@FragmentDestination
@Injected
class QuickCleanFragment() : BaseToolbarFragment(R.layout.fragment_quick_clean),
    TrackedFragment,
    IPositiveButtonDialogListener,
    INegativeButtonDialogListener,
    PermissionManagerListener,
    ICustomViewDialogListener {

    /**
     * Holds the latest state of the "don't show again" checkbox in the files-to-review dialog;
     * onPositiveButtonClicked stores its inverse as the setting.
     */
    private var checkBoxChecked = false
    /**
     * While true, a non-empty list update leaves the progress view in place instead of hiding it.
     * A free Pro For Free cleaning sets it, and an accessibility denial or a dismissed permission
     * or Pro For Free dialog clears it.
     */
    private var cleaningStarted = false
    /**
     * Guards doClean so that a later call after the redirect returns early instead of creating
     * another cleaner operation.
     */
    private var cleaningRedirected = false
    /**
     * Cleared once the user confirms the files-to-review dialog, so the restarted startCleaning
     * skips that dialog; being a plain field, it is true again after recreation.
     */
    private var filesToReviewEnabled = true

    /**
     * Kept so handleEmptyState can switch scrolling off; it stays null until setupRecyclerView
     * runs.
     */
    private var layoutManager: ScrollControlLinearLayoutManager? = null
    /**
     * Assigned in setupRecyclerView during onViewCreated; observeData and doClean read it, so they
     * must run after that.
     */
    internal lateinit var quickCleanAdapter: QuickCleanAdapter

    @Inject
    lateinit var accessibilityConfig: QuickCleanAccessibilityConfig

    @Inject
    lateinit var appIgnoreConfig: QuickCleanAppIgnoreConfig

    @Inject
    lateinit var config: QuickCleanConfig

    @Inject
    lateinit var proForFreeConfig: QuickCleanProForFreeConfig

    @Inject
    lateinit var settingsConfig: QuickCleanSettingsConfig

    @Inject
    lateinit var categoryConfig: QuickCleanCategoryConfig

    @Inject
    lateinit var categoryManager: QuickCleanCategoryManager

    @Inject
    lateinit var cleanedItemsDbCleanerCallback: CleanedItemsDbCleanerCallback

    @Inject
    lateinit var settings: QuickCleanSettings

    @Inject
    lateinit var permissionManager: PermissionManager

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var trackingManager: TrackingManager

    val showsBottomBar = true

    val showsToolbar = true

    companion object {
        private var reviewDialogShown: Boolean = false
    }

    override val trackedScreen: TrackedScreen = TrackedScreen { "SC_REVIEW" }

    /**
     * isLaunchedFromWizard and adviceClass from this route are passed to the adapter and to the
     * cleaning progress route.
     */
    val route: QuickCleanRoute by routeArg()

    private val binding: FragmentQuickCleanBinding by fragmentViewBinding(FragmentQuickCleanBinding::bind)

    internal val viewModel: QuickCleanViewModel by injectedViewModel()

    /**
     * Additional instance state, initialised from the config.
     */
    var additionalInstanceState: Parcelable? by instanceStateDelegate { config.createInstanceState() }

    /**
     * The settings entry is inflated only when the settings feature is enabled, and
     * onOptionsItemSelected routes its id to the settings screen.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        if (settingsConfig.isSettingsEnabled()) {
            inflater.inflate(com.avast.android.cleaner.ui.R.menu.quick_clean_settings, menu)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The !! and the cast throw if the base class returns null or a non-ViewGroup. The
        // progress view is inflated into progressContainer, which gives showProgress,
        // showProgressError and hideProgress a target.
        val view = super.onCreateView(inflater, container, savedInstanceState)!! as ViewGroup
        initProgressContainer(view, R.id.progressContainer)
        return view
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            com.avast.android.cleaner.ui.R.id.action_settings -> {
                navigateToSettings()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        DebugLog.debug("QuickCleanFragment.onResume() - permissionsGrantedWithoutCleaningAttempt: $permissionsGrantedWithoutCleaningAttempt")
        // The flag is cleared before navigating, so the redirect to analysis happens once even if
        // onResume runs again.
        if (permissionsGrantedWithoutCleaningAttempt && permissionManager.isPermissionGranted(UsageStatsPermission)) {
            permissionsGrantedWithoutCleaningAttempt = false
            navigateToAnalysisScreen()
        }
        // The config is notified on every resume, and then the view model refreshes its data.
        config.onFragmentAttached(this)
        viewModel.refreshOnResume()
    }

    /**
     * Read by onResume and onFlowCompleted to send the user to analysis; in the code shown it is
     * only ever cleared, starting from false.
     */
    internal var permissionsGrantedWithoutCleaningAttempt: Boolean
        by instanceStateDelegateOf(defaultValue = false)

    /**
     * Set after the interstitial returns RESULT_OK. It stops showDialogIfNecessary from launching
     * it again and makes doClean clear the ad instead of opening analysis.
     */
    internal var isAccessibilityInterstitialShown: Boolean
        by instanceStateDelegateOf(defaultValue = false)

    /**
     * While true, showDialogIfNecessary skips the default-selection, files-to-review, permission
     * and Pro For Free steps, and only the accessibility check remains.
     */
    private var isContinuingFromSuccessfulProForFree: Boolean
        by instanceStateDelegateOf(defaultValue = false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        DebugLog.debug("QuickCleanFragment.onViewCreated()")

        cleanedItemsDbCleanerCallback.registerCallback()

        setTitleRes(config.getTitleRes())

        binding.emptyConfiguration.emptyButton.setOnClickListener { navigateToSettings() }
        binding.actionSheet.buttonConfig = BigButtonButtonConfig(
            com.avast.android.cleaner.translations.R.string.quick_clean_clean_button,
            bigButtonClickedListener = { startCleaning() },
        )
        setupRecyclerView()

        // The config receives the route once the list and the adapter exist.
        config.onRouteOpened(route)

        // Must follow setupRecyclerView, because both collectors call into quickCleanAdapter.
        observeData()
        viewModel.loadAdIfNeeded(requireActivity())
    }

    override fun getScrollContainer(): ViewGroup? = binding.listQuickClean

    /**
     * A failed permission is only reported to the view model, and cleaning does not continue.
     */
    override fun onPermissionError(permission: Permission, e: Throwable) {
        viewModel.onPermissionFailed()
    }

    override fun onFlowCompleted(permissionFlow: PermissionFlow) {
        DebugLog.debug("QuickCleanFragment.onAllPermissionsGranted() permissionFlow: $permissionFlow")
        // The isAdded check keeps a late callback from navigating or launching an activity from a
        // detached fragment. Without the pending flag, a completed flow resumes the remaining
        // cleaning checks.
        if (isAdded) {
            if (permissionsGrantedWithoutCleaningAttempt) {
                permissionsGrantedWithoutCleaningAttempt = false
                viewModel.onPermissionsGranted()
                navigateToAnalysisScreen()
            } else {
                startCleaning()
            }
        }
    }

    /**
     * Only the files-to-review dialog uses a custom view; any other tag gets null.
     */
    override fun onCreateCustomView(dialogTag: Int): View? {
        return when (dialogTag) {
            R.id.dialog_files_to_review -> {
                @Suppress("INFLATE_WITHOUT_PARENT")
                val view = LayoutInflater.from(requireContext())
                    .inflate(com.avast.android.cleaner.ui.R.layout.dialog_checkbox_custom_view, null) as CheckBoxCustomDialogView
                view.setOnCheckedChangeListener { _, isChecked -> checkBoxChecked = isChecked }
                // The message is pluralized by the number of selected items; for example, 3
                // selected items picks the plural form with 3 inserted.
                val selectionCount = viewModel.selectedItemsById.size
                view.setMessage(
                    view.resources.getQuantityString(
                        com.avast.android.cleaner.translations.R.plurals.quick_clean_files_to_review_message,
                        selectionCount,
                        selectionCount
                    )
                )
                view.setCheckboxText(com.avast.android.cleaner.ui.R.string.dialog_checkbox_dont_show_again)
                view
            }

            else -> null
        }
    }

    private fun observeData() {
        // collectLatest cancels the handling of an older category model when a newer one arrives,
        // so only the newest one is applied; collection stops with the view lifecycle.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.categoriesLiveData.asFlow().collectLatest { categoryModel ->
                handleEmptyState(categoryModel.isEmpty())
                quickCleanAdapter.submitGroupItems(categoryModel)
            }
        }

        // The !! throws if a null value is ever posted.
        viewModel.resultLiveData.observe(viewLifecycleOwner) { actionSheet ->
            bindActionSheet(actionSheet!!)
        }

        // The Pro For Free choice comes back through the navigation result under the same key that
        // navigateToProForFree passes to getRoute.
        navigator.observeResult<ProForFreeCleaningType>(
            findNavController(),
            viewLifecycleOwner,
            "result_key_pro_for_free_cleaning_type"
        ) { cleaningType ->
            continueFromSuccessfulProForFree(cleaningType)
        }
    }

    internal suspend fun handleEmptyState(isEmpty: Boolean) {
        // An empty list also turns off scrolling, so the empty or error view cannot be scrolled.
        layoutManager?.setScrollEnabled(!isEmpty)
        binding.emptyConfiguration.root.let { emptyView ->
            if (isEmpty) {
                // the empty configuration view is shown only when no category is enabled in the settings
                if (settingsConfig.isSettingsEnabled() && viewModel.isNoCategoryVisible()) {
                    // The progress and empty layout is hidden here, so that only the configuration
                    // view, whose button opens the settings, remains.
                    hideProgress()
                    emptyView.isVisible = true
                    return
                }

                // Otherwise an empty list means there is nothing to clean; the progress view shows
                // an error title, and the event is tracked each time this runs.
                val title = getString(com.avast.android.cleaner.translations.R.string.quick_clean_empty_title)
                showProgressError(title)
                trackingManager.trackEvent(QuickCleanEmptyShownEvent())
                emptyView.isVisible = false
            } else {
                // A free Pro For Free cleaning called showProgress before forceRefresh, so the
                // progress view stays until the cleaning moves on.
                if (!cleaningStarted) {
                    hideProgress()
                }
                emptyView.isVisible = false
            }
        }
    }

    private fun onCreateActionMode(userInteractionEvent: Boolean) {
        // The bottom padding is added only after the show animation has completed. A scroll is
        // requested only for a user-caused change where a selected item lies under the sheet, so
        // programmatic selection updates do not move the list.
        viewLifecycleOwner.lifecycleScope.launch {
            binding.actionSheet.awaitShow {
                applyBottomPadding(
                    shouldScroll = if (userInteractionEvent) {
                        isItemBelowActionSheetSelected(binding.listQuickClean, quickCleanAdapter)
                    } else {
                        false
                    }
                )
            }
        }
    }

    private fun bindActionSheet(actionSheet: ActionSheet) {
        if (actionSheet.selectedCount > 0) {
            onCreateActionMode(actionSheet.userInteractionEvent)

            // An example of the three cases: if only items of unknown size are selected, the text
            // is empty; two such apps plus a 5 MB cache give the partial text with the formatted 5
            // MB; 5 MB of known items alone give the full size text.
            val totalText = when {
                actionSheet.hasAnyNonComputableSizeItem && !actionSheet.hasAnyComputableSizeItem -> {
                    ""
                }

                actionSheet.hasAnyNonComputableSizeItem && actionSheet.hasAnyComputableSizeItem -> {
                    resources.getString(
                        com.avast.android.cleaner.translations.R.string.quick_clean_selected_size_partial,
                        ConvertUtils.formatBytes(actionSheet.selectedSize)
                    )
                }

                else -> resources.getString(
                    com.avast.android.cleaner.translations.R.string.quick_clean_selected_size,
                    ConvertUtils.formatBytes(actionSheet.selectedSize)
                )
            }

            binding.actionSheet.setSelection(actionSheet.selectedCount, totalText)

            // If the permission dialog is open when the selection changes, it is dismissed and
            // cleaning restarts, so the gates run again for the new selection.
            if (dismissPermissionDialog()) {
                startCleaning()
            }
        } else {
            // With zero items selected, the sheet is hidden and its padding removed.
            onDestroyActionMode()
        }
    }

    private fun setupRecyclerView() {
        binding.listQuickClean.apply {
            setHasFixedSize(true)
            layoutManager = ScrollControlLinearLayoutManager(requireActivity()).also {
                this@QuickCleanFragment.layoutManager = it
            }

            QuickCleanItemViewType.entries.filter { it.isItemViewType }
                .forEach {
                    // Each item view type may keep up to 20 recycled views, keyed by the enum
                    // ordinal.
                    recycledViewPool.setMaxRecycledViews(it.ordinal, 20)
                }

            adapter = QuickCleanAdapter(
                requireActivity(),
                findNavController(),
                route.isLaunchedFromWizard,
                viewModel,
                binding.listQuickClean,
                getOnPremiumFeatureClickedAction(),
                config,
                categoryConfig,
                appIgnoreConfig,
                proForFreeConfig,
                categoryManager,
                permissionManager
            ).also { quickCleanAdapter = it }
        }
    }

    private fun getOnPremiumFeatureClickedAction(): (QuickCleanCategory) -> Unit = { category ->
        lifecycleScope.launch {
            with(config) { this@QuickCleanFragment.onPremiumFeatureClicked(category) }
        }
    }

    private fun launchAccessibilitySettings() {
        // It is reached from showDialogIfNecessary. The result comes back in
        // accessibilityInterstitialRequestLauncher.
        val intent = accessibilityConfig.createIntent(this)
        accessibilityInterstitialRequestLauncher.launch(intent)
    }

    /**
     * Registered in a property initializer, before the fragment is created, because the Activity
     * Result API requires registration before the CREATED state.
     */
    private val accessibilityInterstitialRequestLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // On RESULT_OK the shown flag is set before doClean, so a later startCleaning skips the
        // interstitial. Any other result resets the Pro For Free and cleaning flags.
        if (it.resultCode == Activity.RESULT_OK) {
            viewLifecycleOwner.lifecycleScope.launch {
                isAccessibilityInterstitialShown = true
                doClean()
            }
        } else {
            onAccessibilityDenied()
        }
    }

    private fun onAccessibilityDenied() {
        isContinuingFromSuccessfulProForFree = false
        cleaningStarted = false
    }

    private fun onDestroyActionMode() {
        viewLifecycleOwner.lifecycleScope.launch {
            binding.actionSheet.awaitHide {
                applyBottomPadding()
            }
        }
    }

    // Adds the action sheet height to the list bottom padding, or removes it again.
    private fun applyBottomPadding(shouldScroll: Boolean = false) {
        // The padding is toggled by the action sheet dimension D: 0 becomes D and D becomes 0. If
        // D were 80 px and shouldScroll were true, the list would scroll 80 px after the padding
        // grows. On hide, shouldScroll is false, so the list is not moved.
        binding.listQuickClean.apply {
            val bottomPadding = if (paddingBottom == 0) {
                resources.getDimensionPixelSize(com.avast.android.cleaner.ui.R.dimen.action_sheet_bottom_padding)
            } else {
                paddingBottom - resources.getDimensionPixelSize(com.avast.android.cleaner.ui.R.dimen.action_sheet_bottom_padding)
            }
            setPadding(paddingLeft, paddingTop, paddingRight, bottomPadding)

            if (shouldScroll) {
                scrollBy(0, bottomPadding)
            }
        }
    }

    /**
     * Continues the cleaning after a successful Pro For Free result; a free cleaning first
     * shows the progress and reloads the data.
     */
    internal fun continueFromSuccessfulProForFree(cleaningType: ProForFreeCleaningType) {
        // The flag is set before startCleaning, so the choice gates, including Pro For Free
        // itself, are skipped and only the accessibility check can still intervene.
        lifecycleScope.launch {
            isContinuingFromSuccessfulProForFree = true
            if (cleaningType == ProForFreeCleaningType.FREE_CLEANING) {
                cleaningStarted = true
                showProgress()
                viewModel.forceRefresh()
            } else {
                cleaningStarted = false
            }
            startCleaning()
        }
    }

    private fun startCleaning() {
        // Every call runs all gates from the start; dialogs and callbacks resume the flow by
        // calling it again.
        lifecycleScope.launch {
            if (!showDialogIfNecessary()) {
                doClean()
            }
        }
    }

    /**
     * Returns true when a step has taken over and will resume the flow later, and false when
     * doClean may run now. The first matching step wins, in the order default selection,
     * files-to-review, permission dialog, Pro For Free.
     */
    private suspend fun showDialogIfNecessary(): Boolean {
        if (!isContinuingFromSuccessfulProForFree) {
            when {
                // The config may make a default selection itself; it receives startCleaning as the
                // callback to resume with.
                config.onClean(this, viewModel) { startCleaning() } -> return true
                showFilesToReviewDialog() -> return true
                viewModel.shouldShowPermissionDialog() -> {
                    DialogHelper.showPermissionDialog(requireActivity(), this)
                    return true
                }

                viewModel.shouldShowProForFreeChoices() -> {
                    navigateToProForFree()
                    return true
                }
            }
        }

        // This check also runs when continuing from Pro For Free; once the interstitial has
        // returned RESULT_OK it is never launched again for this instance state.
        if (viewModel.shouldShowAccessibilityInterstitial() && !isAccessibilityInterstitialShown) {
            launchAccessibilitySettings()
            return true
        }

        return false
    }

    internal suspend fun showFilesToReviewDialog(): Boolean {
        // The dialog appears only if it is still enabled for this instance, an item from an
        // additional category is selected, and the stored setting allows it.
        if (!filesToReviewEnabled) {
            return false
        }

        // check selected additional items
        if (!viewModel.isSpecificItemsSelected { it.category.isAdditional }) {
            return false
        }

        // check setting
        if (!settings.shouldShowFilesToReviewDialog.get()) {
            return false
        }

        // show dialog
        val activity = requireActivity()
        // Adds up the sizes of all selected items; for example, 2 MB and 3 MB pass 5 MB to the
        // dialog.
        val sum = viewModel.selectedItemsById.values.sumOf { it.size }
        DialogHelper.showFormattedDialog(activity, this, sum)
        reviewDialogShown = true
        return true
    }

    internal suspend fun doClean() {
        DebugLog.info("QuickCleanFragment.doClean()")

        // Without categories there is nothing to clean. After the interstitial only the ad is
        // cleared; otherwise the user is sent to analysis to load the data first.
        if (quickCleanAdapter.isWithoutCategories) {
            if (isAccessibilityInterstitialShown) {
                viewModel.clearAd()
            } else {
                navigateToAnalysisScreen()
            }
            return
        }

        if (cleaningRedirected) {
            return
        }
        // The flag is set before the suspending navigation work, so a call arriving in the
        // meantime also returns early.
        cleaningRedirected = true

        DebugLog.info("QuickCleanFragment.doClean() - init cleaning and redirect to progress screen")

        // The event is tracked before the view model creates the cleaner operation, whose id goes
        // to the progress route; the navigator also receives QuickCleanRoute's class.
        trackCleanPerformed()
        navigator.navigate(
            findNavController(),
            CleaningProgressRoute(
                cleanerQueueId = viewModel.initializeCleanerOperation().id,
                isLaunchedFromWizard = route.isLaunchedFromWizard,
                adviceClass = route.adviceClass
            ),
            navigator.getRouteClass(QuickCleanRoute::class)
        )
    }

    private fun navigateToAnalysisScreen() {
        // Runs on the main dispatcher inside the fragment's lifecycleScope, so callers from any
        // context reach the NavController on the main thread.
        lifecycleScope.launch(Dispatchers.Main) {
            navigator.navigate(
                findNavController(),
                AnalysisRoute(
                    QuickCleanAnalysisFlow(route)
                ),
                navigator.getRouteClass(QuickCleanRoute::class)
            )
        }
    }

    private fun navigateToProForFree() {
        navigator.navigate(
            findNavController(),
            proForFreeConfig.createChoicesRoute("result_key_pro_for_free_cleaning_type")
        )
    }

    private fun trackCleanPerformed() {
        trackingManager.trackEvent(QuickCleanPerformedEvent())
    }

    private fun navigateToSettings() {
        navigator.navigate(findNavController(), QuickCleanSettingsRoute)
    }

    private fun dismissPermissionDialog(): Boolean {
        // Returns true only if a dialog was found and dismissed. dismissAllowingStateLoss also
        // works after the state has been saved, where a plain dismiss would throw.
        val dialog = findPermissionDialog()
        return if (dialog != null) {
            dialog.dismissAllowingStateLoss()
            true
        } else {
            false
        }
    }

    private fun findPermissionDialog(): DialogFragment? {
        // Only a DialogFragment under this tag in the parent fragment manager counts; anything
        // else yields null.
        return parentFragmentManager.findFragmentByTag("PERMISSION_DIALOG_TAG") as? DialogFragment
    }

    override fun onPositiveButtonClicked(requestCode: Int) {
        when (requestCode) {
            // The dialog is disabled for this instance so the restart below skips it. The stored
            // setting is written asynchronously as the inverse of the checkbox, and cleaning
            // restarts without waiting for that write.
            R.id.dialog_files_to_review -> {
                filesToReviewEnabled = false
                lifecycleScope.launch {
                    settings.shouldShowFilesToReviewDialog.set(!checkBoxChecked)
                }
                startCleaning()
            }

            R.id.dialog_permissions -> {
                // The fragment passes itself as the listener, so onFlowCompleted or
                // onPermissionError follows the request.
                lifecycleScope.launch {
                    permissionManager.requestPermissionsWithInstructions(
                        requireActivity() as AppCompatActivity,
                        viewModel.combineMissingPermissionsFlow(),
                        this@QuickCleanFragment
                    )
                }
            }
        }
    }

    override fun onNegativeButtonClicked(requestCode: Int) {
        // Every negative button comes here; requestCode is ignored. Only if the permission or Pro
        // For Free dialog was shown is the choice marked dismissed and cleaningStarted cleared;
        // otherwise nothing changes.
        viewLifecycleOwner.lifecycleScope.launch {
            val settlePermissions = viewModel.isPermissionsDialogShown() || viewModel.isProForFreeShown()
            if (settlePermissions) {
                viewModel.markAsDismissed()
                cleaningStarted = false
            }
        }
    }
}
