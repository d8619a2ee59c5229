/*
 * Shows a detail screen for one installed app: an about section, a storage gauge with a breakdown
 * card, a grid of the app's folders, battery and data rows, and a usage chart with a time-range
 * spinner. The fragment's own layout is only a placeholder. The real layout is inflated
 * asynchronously in onViewCreated, and every binder reaches views through requireBinding, so none
 * may run before that callback. The view model reloads usage info on every resume, and each
 * evaluatedApp it emits rebuilds the resource rows and the usage section. usageStartTime is state
 * shared between the spinner, which sets it, and the foreground-time queries, which read it.
 */
package com.avast.android.cleaner.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.provider.Settings
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.asynclayoutinflater.view.AsyncLayoutInflater
import androidx.core.util.toKotlinPair
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.avast.android.cleaner.R
import com.avast.android.cleaner.adapter.AppDetailFoldersAdapter
import com.avast.android.cleaner.appinfo.EvaluatedApp
import com.avast.android.cleaner.appinfo.TimeRange
import com.avast.android.cleaner.batteryanalysis.state.BatteryAnalysisState
import com.avast.android.cleaner.core.Flavor
import com.avast.android.cleaner.databinding.FragmentAppItemDetailBinding
import com.avast.android.cleaner.detail.GridSpacingItemDecoration
import com.avast.android.cleaner.feature.FlowType
import com.avast.android.cleaner.fragment.viewmodel.AppItemDetailViewModel
import com.avast.android.cleaner.itemDetail.AppDetailFolders
import com.avast.android.cleaner.itemDetail.base.BaseItemDetailFragment
import com.avast.android.cleaner.itemDetail.model.AppItemDetailInfo
import com.avast.android.cleaner.itemDetail.model.FolderItemInfo
import com.avast.android.cleaner.itemDetail.model.ItemDetailInfo
import com.avast.android.cleaner.itemDetail.util.ApkFileUtil
import com.avast.android.cleaner.ktextensions.ClickContentDescription
import com.avast.android.cleaner.ktextensions.getParcelableCompat
import com.avast.android.cleaner.ktextensions.setAccessibilityDescription
import com.avast.android.cleaner.navigation.Navigator
import com.avast.android.cleaner.permissions.PermissionFlowEnum
import com.avast.android.cleaner.permissions.manager.PermissionManager
import com.avast.android.cleaner.progress.cleaning.CleaningProgressRoute
import com.avast.android.cleaner.service.MediaFoldersService
import com.avast.android.cleaner.util.AttrUtil
import com.avast.android.cleaner.util.ConvertUtils
import com.avast.android.cleaner.util.TimeFormatUtil
import com.avast.android.cleaner.util.TimeUtil
import com.avast.android.cleaner.util.UIUtils
import com.avast.android.cleaner.util.UsageBarChartUtils
import com.avast.android.cleaner.view.ItemDetailRow
import com.avast.android.cleaner.view.createSpinnerAdapter
import com.avast.android.cleanercore.appusage.AppUsageService
import com.avast.android.cleanercore.appusage.AppUsageUtil
import com.avast.android.cleanercore.scanner.Scanner
import com.avast.android.cleanercore.scanner.group.impl.AllApplications
import com.avast.android.cleanercore.scanner.group.impl.ApplicationsInstalledByUserGroup
import com.avast.android.cleanercore.scanner.model.AppItem
import com.avast.android.cleanercore2.Cleaner
import com.avast.android.cleanercore2.operation.AppUninstallOrFactoryResetOperation
import dev.zacsweers.metro.Inject
import eu.inmite.android.fw.DebugLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.torvador.easyAnvil.core.annotations.Injected
import net.torvador.easyAnvil.core.injectedViewModel
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt
import com.avast.android.cleaner.translations.R as TranslationsR
import com.avast.android.cleaner.ui.R as CleanerUiR
import com.avast.android.ui.R as UiR

/**
 * The layout passed to the base class is the placeholder root; the detail layout is added to it
 * later as a child that fills it.
 */
@Injected
class AppItemDetailFragment : BaseItemDetailFragment(CleanerUiR.layout.fragment_async_content) {

    /**
     * Used only by getAppItem, which needs the app scan to have finished before it returns
     * anything.
     */
    @Inject lateinit var scanner: Scanner
    @Inject lateinit var cleaner: Cleaner
    @Inject lateinit var navigator: Navigator
    @Inject lateinit var apkFileUtil: ApkFileUtil
    @Inject lateinit var appUsageService: AppUsageService
    @Inject lateinit var usageBarChartUtils: UsageBarChartUtils
    @Inject lateinit var appDetailFolders: AppDetailFolders
    @Inject lateinit var permissionManager: PermissionManager
    @Inject lateinit var mediaFoldersService: MediaFoldersService
    /**
     * Non-null only from the end of async inflation until onDestroyView; code that may run outside
     * that window checks it for null instead of calling requireBinding.
     */
    private var binding: FragmentAppItemDetailBinding? = null

    /**
     * Resolved on first access; it throws IllegalArgumentException if the arguments lack the
     * parcelable.
     */
    @get:JvmName("itemDetailInfoValue")
    private val itemDetailInfo by lazy { getItemDetailInfoFromArguments() }
    /**
     * Assigned at the start of onViewCreated; onResume and every binder read it, so they depend on
     * onViewCreated having run first.
     */
    private lateinit var appItemDetailInfo: AppItemDetailInfo
    /**
     * Start of the window for foreground-time queries. It is set to the current time on view
     * creation, then moved back to the start of the last 7 days or 24 hours by the spinner.
     */
    private var usageStartTime: Long = 0
    private val viewModel by injectedViewModel<AppItemDetailViewModel>()
    /**
     * lazy caches whatever getAppItem returns, including null, so an app scan that finishes after
     * first access is not picked up by this fragment instance.
     */
    @get:JvmName("appItemValue")
    private val appItem by lazy { getAppItem() }

    /**
     * Kinds of rows built by createDetailRow. Resource and Usage entries carry an icon; Storage
     * entries supply only a label for the quick-clean card.
     */
    interface Category {
        enum class Resource(@StringRes override val title: Int, @DrawableRes val iconResId: Int) : Category {
            BATTERY(TranslationsR.string.resource_battery, UiR.drawable.ic_battery),
            DATA(TranslationsR.string.resource_data, UiR.drawable.ic_data)
        }

        enum class Usage(@StringRes override val title: Int, @DrawableRes val iconResId: Int) : Category {
            LAST_OPENED(TranslationsR.string.usage_last_opened, UiR.drawable.ic_last_opened),
            TIME_SPENT(TranslationsR.string.usage_time_spent, UiR.drawable.ic_time_spent)
        }

        enum class Storage(@StringRes override val title: Int) : Category {
            APP(TranslationsR.string.storage_app),
            DATA(TranslationsR.string.storage_data),
            CACHE(TranslationsR.string.storage_cache)
        }

        /**
         * String resource used as the row title and as the storage card label.
         */
        @get:StringRes
        val title: Int
    }

    companion object {}

    override fun shouldShowToolbar() = false

    private fun getItemDetailInfo(): ItemDetailInfo = itemDetailInfo

    /**
     * The resulting string is also compared against last_opened_never in hideTimeSpentIfUnused, so
     * both depend on formatTimeAgo returning exactly that string for a never-used app.
     */
    private fun formatLastOpened() =
        TimeFormatUtil.formatTimeAgo(requireContext(), appUsageService.getLastTimeUsed(appItemDetailInfo.packageName))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws ClassCastException if the arguments carry another ItemDetailInfo subtype.
        appItemDetailInfo = getItemDetailInfo() as AppItemDetailInfo
        usageStartTime = TimeUtil.now

        // Inflation happens off the main thread; the callback below runs back on the main thread
        // with the placeholder as parent.
        val inflater = AsyncLayoutInflater(requireContext())
        inflater.inflate(R.layout.fragment_app_item_detail, view as ViewGroup) { inflatedView, _, parent ->
            if (!isAdded) return@inflate
            parent?.addView(inflatedView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))

            // Must come before any requireBinding call below.
            binding = FragmentAppItemDetailBinding.bind(inflatedView)

            // Hides the whole usage section when usage access is not enabled; bindUsageSection
            // later handles the granted and not-granted cases.
            if (!AppUsageUtil.isUsageAccessEnabled(requireContext())) {
                inflatedView.findViewById<View>(R.id.usage_segment).visibility = View.GONE
            }

            // The resources section is hidden only when neither the battery row nor the data row
            // can be shown.
            if (allResourcesUnavailable()) {
                requireBinding().resourcesSegment.container.visibility = View.GONE
            }

            val secondButton = requireBinding().usageSegment.secondButton
            secondButton.setOnClickListener { openItem(appItemDetailInfo) }
            secondButton.setAccessibilityDescription(ClickContentDescription.Open)

            bindAboutSegment()
            setUpMoreInfoRow()
            setUpFoldersSegmentView()
            bindAppItemCard()
            // Registered last so that LiveData callbacks, which may deliver a stored value
            // immediately, find every section already bound.
            observeViewModel()
        }
    }

    /**
     * Runs on every return to the screen, for example after the user leaves for the permission
     * settings, so folders and usage figures are refreshed. It can run before async inflation
     * finishes; the folder loader tolerates that through its binding check.
     */
    override fun onResume() {
        super.onResume()
        setUpFoldersSegmentView()
        viewModel.loadAppUsageInfo(appItemDetailInfo.packageName)
    }

    /**
     * Lays the folder items out in a three-column grid with fixed spacing. The adapter also
     * receives the fragment arguments.
     */
    private fun setupFoldersRecycler(recyclerView: RecyclerView, folders: List<FolderItemInfo>) {
        DebugLog.debug("AppItemDetailFragment.setupFoldersRecycler(${folders.size})")
        val itemSpacingPixels = resources.getDimensionPixelSize(R.dimen.folders_grid_spacing)
        val numberOfColumns = 3

        // Each call replaces the layout manager, adapter and spacing decoration.
        recyclerView.layoutManager = GridLayoutManager(context, numberOfColumns)
        for (i in recyclerView.itemDecorationCount - 1 downTo 0) {
            if (recyclerView.getItemDecorationAt(i) is GridSpacingItemDecoration) {
                recyclerView.removeItemDecorationAt(i)
            }
        }
        recyclerView.addItemDecoration(
            GridSpacingItemDecoration(
                spacing = itemSpacingPixels
            )
        )
        recyclerView.adapter = AppDetailFoldersAdapter(
            requireContext(),
            folders,
            arguments
        )
    }

    /**
     * Does nothing without an AppItem. Otherwise it reads the folders on the IO dispatcher and
     * binds them on the main thread. The coroutine belongs to the view lifecycle, so it is
     * cancelled when the view is destroyed.
     */
    private fun setUpFoldersSegmentView() {
        val appItem = appItem ?: return

        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            val folders = appDetailFolders.getFolders(appItem)
            withContext(Dispatchers.Main) {
                // The view may have been destroyed while the folders were loading
                if (binding == null) return@withContext
                setupFoldersRecycler(requireBinding().storageSegment.foldersRecycler, folders)
            }
        }
    }

    /**
     * Feeds the app item to the notification view on each evaluatedApp emission; skipped when the
     * app is unknown to the scanner.
     */
    private fun bindAppItems() {
        val safeAppItem = appItem ?: return
        requireBinding().notificationView.setAppItems(safeAppItem)
    }

    /**
     * Fills the about section from the detail info. The version view is hidden when getAppVersion
     * yields null or an empty string, since TextUtils.isEmpty treats both as empty.
     */
    private fun bindAboutSegment() {
        val aboutSegment = requireBinding().aboutSegment
        aboutSegment.appNameView.text = appItemDetailInfo.appName
        aboutSegment.residualSizeView.text = getString(
            TranslationsR.string.about_installed,
            TimeFormatUtil.formatTimeAgo(requireContext(), appItemDetailInfo.residualSize)
        )
        aboutSegment.packageNameView.text = appItemDetailInfo.packageName
        aboutSegment.sharedSizeView.text = getString(
            TranslationsR.string.about_updated,
            TimeFormatUtil.formatTimeAgo(requireContext(), appItemDetailInfo.sharedSize)
        )
        val version = apkFileUtil.getAppVersion(appItemDetailInfo.packageName)
        aboutSegment.versionView.apply {
            if (!TextUtils.isEmpty(version)) {
                text = version
            } else {
                visibility = View.GONE
            }
        }
    }

    /**
     * The storage card is left unbound when no AppItem is available.
     */
    private fun bindAppItemCard() {
        val appItem = appItem ?: return
        requireBinding().storageSegment.appCard.setAppItem(appItem)
    }

    /**
     * Both observers are tied to the view lifecycle, so they stop when the view is destroyed and
     * are registered again with the next view.
     */
    private fun observeViewModel() {
        viewModel.loading.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading) {
                showContent()
            } else {
                hideContent()
            }
        }

        // Each emission fully rebuilds the resource rows and the usage section from the new
        // evaluation.
        viewModel.evaluatedApp.observe(viewLifecycleOwner) { evaluatedApp ->
            evaluatedApp ?: return@observe
            setUpDetailRows(evaluatedApp)
            bindUsageSection(evaluatedApp)
            bindAppItems()
        }
    }

    private fun hideContent() {
        requireBinding().resourcesSegment.notificationView.visibility = View.GONE
        requireBinding().usageSegment.progressBar.visibility = View.GONE
    }

    private fun showContent() {
        requireBinding().resourcesSegment.notificationView.visibility = View.VISIBLE
        requireBinding().usageSegment.progressBar.visibility = View.VISIBLE
    }

    /**
     * Clears and rebuilds the battery and data rows. Each row is shown only if its resource is
     * available. showRow latches to true once any row is highlighted. For example, a battery rank
     * of 3 highlights the battery row, so the warning action row appears even when the data row is
     * not highlighted.
     */
    private fun setUpDetailRows(evaluatedApp: EvaluatedApp) {
        val rowsContainer = requireBinding().resourcesSegment.resourcesRows
        var showRow = false

        rowsContainer.apply {
            removeAllViews()
            visibility = View.VISIBLE
        }

        for (resource in Category.Resource.entries) {
            if (isResourceAvailable(resource)) {
                val row = createDetailRow(evaluatedApp, resource, rowsContainer, timeRange = null)
                if (showRow || row.isHighlighted()) {
                    showRow = true
                }
                rowsContainer.addView(row)
            }
        }

        val actionRow = requireBinding().resourcesSegment.actionRow
        if (showRow) {
            with(actionRow) {
                visibility = View.VISIBLE
                setTitle(getString(TranslationsR.string.app_detail_resources_warning))
                isClickable = false
                setSecondaryActionVisible(false)
            }
        } else {
            actionRow.visibility = View.GONE
        }

        // elapsedRealtime counts from device boot, so the notice is shown when the device booted
        // less than two hours ago. Nothing in this method hides it again.
        if (SystemClock.elapsedRealtime() < TimeUnit.HOURS.toMillis(2)) {
            requireBinding().resourcesSegment.notice.visibility = View.VISIBLE
        }
    }

    private fun allResourcesUnavailable() = Category.Resource.entries.none { isResourceAvailable(it) }

    /**
     * The data row needs the usage stats permission. The battery row needs that permission and
     * also a battery analysis state of OK or MOCK.
     */
    private fun isResourceAvailable(resource: Category.Resource): Boolean = when (resource) {
        Category.Resource.DATA -> AppUsageUtil.isUsageStatsPermissionGranted()
        Category.Resource.BATTERY -> AppUsageUtil.isUsageStatsPermissionGranted() && BatteryAnalysisState.state in setOf(
            BatteryAnalysisState.OK,
            BatteryAnalysisState.MOCK
        )
    }

    /**
     * Fills the spinner from the usage_time_ranges array. Its listener maps the LAST_7_DAYS
     * position to the 7-day window and every other position to the 24-hour window. It moves
     * usageStartTime to match before redrawing the usage section.
     */
    private fun setUpTimeRangeSpinner(evaluatedApp: EvaluatedApp) {
        val ctx = requireContext()
        val spinnerAdapter = createSpinnerAdapter(ctx, TranslationsR.array.usage_time_ranges, R.layout.spinner_item).apply {
            setDropDownViewResource(R.layout.spinner_dropdown_item)
        }

        requireBinding().usageSegment.spinnerView.apply {
            visibility = View.VISIBLE
            setAdapter(spinnerAdapter)
            setOnItemSelectedListener { position ->
                val timeRange: TimeRange
                if (position == TimeRange.LAST_7_DAYS.position) {
                    timeRange = TimeRange.LAST_7_DAYS
                    usageStartTime = TimeUtil.start7Days
                } else {
                    timeRange = TimeRange.LAST_24_HOURS
                    usageStartTime = TimeUtil.start24Hours
                }

                updateUsageSection(evaluatedApp, timeRange)
            }

            // Selects the 7-day entry as the initial range.
            selectItem(TimeRange.LAST_7_DAYS.position)
        }
    }

    /**
     * Usage counts as available when the foreground time since usageStartTime is positive. In that
     * case the chart and rows are shown and the no-data message is hidden, and the reverse
     * otherwise. The rows are rebuilt on each call.
     */
    private fun updateUsageSection(evaluatedApp: EvaluatedApp, timeRange: TimeRange) {
        val isUsageDataAvailable =
            appUsageService.getTotalTimeInForeground(appItemDetailInfo.packageName, usageStartTime, -1L) > 0

        with(requireBinding().usageSegment.usageChart) {
            visibility = if (isUsageDataAvailable) View.VISIBLE else View.GONE
        }
        with(requireBinding().usageSegment.usageDataContainer) {
            visibility = if (isUsageDataAvailable) View.VISIBLE else View.GONE
        }
        with(requireBinding().usageSegment.noDataMessage) {
            visibility = if (isUsageDataAvailable) View.GONE else View.VISIBLE
        }

        if (isUsageDataAvailable) {
            val usageTotals: LongArray =
                usageBarChartUtils.getUsageTotals(setOf(appItemDetailInfo.packageName), timeRange)
            // Can hide the chart that was just made visible, when the totals for the range sum to
            // zero.
            hideChartIfEmpty(usageTotals)

            requireBinding().usageSegment.usageChart.setXAxisLabels(usageBarChartUtils.getChartXAxisLabels(timeRange))
            requireBinding().usageSegment.usageChart.setChartData(usageTotals)
            val usageDataContainer = requireBinding().usageSegment.usageDataContainer
            usageDataContainer.removeAllViews()

            Category.Usage.entries.forEach { usageRow ->
                val detailRow = createDetailRow(evaluatedApp, usageRow, usageDataContainer, timeRange)
                usageDataContainer.addView(detailRow)
                if (usageRow == Category.Usage.TIME_SPENT) {
                    // The fixed id lets hideTimeSpentIfUnused find this row after it is added.
                    detailRow.id = R.id.time_spent_row
                }
            }

            hideTimeSpentIfUnused()
        } else {
            with(requireBinding().usageSegment.noDataMessage) {
                setTitle(
                    getString(
                        TranslationsR.string.app_detail_no_usage_data,
                        resources.getStringArray(TranslationsR.array.usage_time_ranges)[timeRange.ordinal].lowercase(Locale.getDefault())
                    )
                )
                isClickable = false
                setSecondaryActionVisible(false)
            }
        }
    }

    /**
     * Sums every bucket; for example, totals of [0, 0, 0] give 0 and hide the chart, while any
     * positive bucket keeps it.
     */
    private fun hideChartIfEmpty(usageTotals: LongArray) {
        var total = 0L
        for (usage in usageTotals) {
            total += usage
        }
        if (total == 0L) {
            requireBinding().usageSegment.usageChart.visibility = View.GONE
        }
    }

    /**
     * Hides the time-spent row only when the app has been opened at some point but has zero
     * foreground time in the current window. A never-opened app keeps the row, which
     * createDetailRow then highlights.
     */
    private fun hideTimeSpentIfUnused() {
        val timeSpent = appUsageService.getTotalTimeInForeground(appItemDetailInfo.packageName, usageStartTime, -1L)
        if (formatLastOpened() != getString(TranslationsR.string.last_opened_never) && timeSpent == 0L) {
            requireBinding().usageSegment.container.findViewById<ItemDetailRow>(R.id.time_spent_row)?.visibility = View.GONE
        }
    }

    /**
     * Inflates a row without attaching it, so the caller adds it to the container. The row's value
     * text depends on the category. Data shows a formatted size and a rounded percentage; for
     * example, 12.6 percent gives "13%". Battery shows a rounded percentage only. Storage
     * categories fall into the else branch and get an empty value.
     */
    private fun createDetailRow(
        evaluatedApp: EvaluatedApp,
        category: Category,
        container: LinearLayout,
        timeRange: TimeRange?
    ): ItemDetailRow {
        val layoutInflater = LayoutInflater.from(requireContext())
        val row: ItemDetailRow = layoutInflater.inflate(R.layout.item_detail_row, container, false) as ItemDetailRow

        row.setTitle(category.title)

        var neverUsed = false
        val value = when (category) {
            is Category.Resource -> {
                row.setIconDrawable(category.iconResId)
                when (category) {
                    Category.Resource.DATA -> {
                        val dataUsage = ConvertUtils.formatSize(evaluatedApp.dataUsageBytes)
                        val percentageString = String.format(Locale.getDefault(), "%d%%", evaluatedApp.dataUsagePercent.roundToInt())
                        "$dataUsage, $percentageString"
                    }
                    Category.Resource.BATTERY -> {
                        String.format(Locale.getDefault(), "%d%%", evaluatedApp.batteryUsagePercent.roundToInt())
                    }
                }
            }
            is Category.Usage -> {
                row.setIconDrawable(category.iconResId)

                when (category) {
                    Category.Usage.LAST_OPENED -> {
                        // A last-used time of 0 marks the app as never opened, which forces a
                        // highlight below.
                        neverUsed = appUsageService.getLastTimeUsed(appItemDetailInfo.packageName) == 0L
                        formatLastOpened()
                    }
                    Category.Usage.TIME_SPENT -> {
                        val timeSpent = appUsageService.getTotalTimeInForeground(appItemDetailInfo.packageName, usageStartTime, -1L)
                        // toSeconds truncates, so anything under one second of foreground time,
                        // for example 999 ms, counts as never used.
                        neverUsed = TimeUnit.MILLISECONDS.toSeconds(timeSpent) == 0L
                        TimeFormatUtil.formatDuration(requireContext(), timeSpent, false)
                    }
                }
            }
            else -> ""
        }

        row.setValue(value)

        // A row is highlighted if its category rule says so or the usage value marks it as never
        // used.
        if (isHighlighted(evaluatedApp, category, timeRange) || neverUsed) {
            row.highlight()
        }

        return row
    }

    /**
     * Resource rows are highlighted when the first value of their pair falls in 1..5; a null pair
     * compares as false. Usage rows are highlighted when numerator divided by denominator is below
     * 0.15. For example, 1/10 gives 0.1 and highlights, 2/10 gives 0.2 and does not, and a zero
     * denominator never highlights.
     */
    private fun isHighlighted(evaluatedApp: EvaluatedApp, category: Category, timeRange: TimeRange?): Boolean {
        return when (category) {
            is Category.Resource -> {
                when (category) {
                    Category.Resource.BATTERY -> {
                        evaluatedApp.batteryUsage?.first in 1..5
                    }
                    Category.Resource.DATA -> {
                        evaluatedApp.dataUsage?.first in 1..5
                    }
                }
            }
            is Category.Usage -> {
                val usage = when {
                    category == Category.Usage.LAST_OPENED -> evaluatedApp.lastOpened
                    // Time-spent rows pick their pair by time range; a null range, as passed for
                    // resource rows, gives no pair and so no highlight.
                    timeRange == TimeRange.LAST_24_HOURS -> evaluatedApp.usageTime24Hours
                    timeRange == TimeRange.LAST_7_DAYS -> evaluatedApp.usageTime7Days
                    else -> null
                }
                usage?.toKotlinPair()?.let { (numerator, denominator) ->
                    denominator != 0 && numerator.toDouble() / denominator < 0.15
                } ?: false
            }
            else -> false
        }
    }

    /**
     * The part of the usage section which is only visible if usage access permission has not been granted, prompting
     * the user to grant it.
     */
    private fun setUpUsageAccessPrompt() {
        with(requireBinding().usageSegment) {
            container.visibility = View.GONE
            spinnerView.visibility = View.GONE
            detailLayout.visibility = View.VISIBLE

            grantAccessButton.setOnClickListener {
                permissionManager.requestPermissionsWithInstructions(requireActivity(), PermissionFlowEnum.USAGE_ACCESS)
            }
            grantAccessButton.setAccessibilityDescription(ClickContentDescription.GrantPermission)
        }
    }

    /**
     * Three outcomes are possible. Usage access is enabled but not granted: the permission prompt
     * replaces the section. Access is granted: the spinner, chart, rows and uninstall button are
     * set up. Neither: the section is left as onViewCreated set it.
     */
    private fun bindUsageSection(evaluatedApp: EvaluatedApp) {
        if (!AppUsageUtil.isUsageStatsPermissionGranted() && AppUsageUtil.isUsageAccessEnabled(requireContext().applicationContext)) {
            setUpUsageAccessPrompt()
            return
        }

        if (AppUsageUtil.isUsageStatsPermissionGranted()) {
            requireBinding().usageSegment.container.visibility = View.VISIBLE
            requireBinding().usageSegment.detailLayout.visibility = View.GONE
            setUpTimeRangeSpinner(evaluatedApp)
            // Draws the 7-day view directly, alongside the spinner's initial selection.
            updateUsageSection(evaluatedApp, TimeRange.LAST_7_DAYS)

            // Apps from this list cannot be uninstalled, so the button is hidden for them
            if (appItem?.packageName !in AppItem.protectedPackages) {
                requireBinding().usageSegment.itemDetailsButton.setOnClickListener {
                    val safeAppItem = appItem
                    // With no AppItem the click does nothing.
                    if (safeAppItem != null) {
                        // Builds a cleaning queue holding only this app, under the user-installed
                        // apps group with the uninstall-or-factory-reset operation. The navigation
                        // then opens the progress screen for that queue's id.
                        val queue = cleaner.createQueue(FlowType.UNINSTALL_RESET) {
                            addItem(
                                safeAppItem,
                                ApplicationsInstalledByUserGroup::class,
                                AppUninstallOrFactoryResetOperation::class
                            )
                        }
                        navigator.navigate(findNavController(), CleaningProgressRoute(queue.id))
                    }
                }
                requireBinding().usageSegment.itemDetailsButton.setAccessibilityDescription(
                    ClickContentDescription.Custom(
                        TranslationsR.string.content_description_uninstall,
                        appItem?.name.toString()
                    )
                )
                // Returning here keeps the button visible; only protected packages fall through to
                // the line that hides it.
                return
            }
            requireBinding().usageSegment.itemDetailsButton.visibility = View.GONE
        }
    }

    /**
     * The more-info button opens the system app-details screen for this package through a
     * "package:" URI. NEW_TASK starts it in its own task, and EXCLUDE_FROM_RECENTS keeps that task
     * out of recents. The quick-clean card is built afterwards.
     */
    private fun setUpMoreInfoRow() {
        requireBinding().storageSegment.gauge.setTotalSizeLabel(getString(TranslationsR.string.app_detail_total_size))

        requireBinding().storageSegment.moreInfoButton.apply {
            setOnClickListener {
                val uri = Uri.fromParts("package", appItemDetailInfo.packageName, null)
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri).apply {
                    this.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
                }
                startActivity(intent)
            }
            setAccessibilityDescription(ClickContentDescription.MoreInfo)
        }
        setUpQuickCleanCard()
    }

    /**
     * Builds one card row and one gauge arc per Storage entry. All arrays are index-aligned with
     * Category.Storage.entries. The integer resource must be at least the number of entries, which
     * is three, or the values array overflows. For example, values of 100, 200 and 50 give a total
     * of 350 and arcs of [100f, 200f, 50f] in the same order.
     */
    private fun setUpQuickCleanCard() {
        val categoryCount: Int = resources.getInteger(R.integer.storage_category_count)
        val categoryColors = IntArray(3)
        categoryColors[0] = AttrUtil.resolveThemeData(requireContext(), UiR.attr.colorChartPrimary)

        // The secondary chart color attribute differs between release and other flavors.
        val secondaryColor = if (Flavor.isRelease) UiR.attr.colorChartSecondary else UiR.attr.colorChartSecondaryAlt
        categoryColors[1] = AttrUtil.resolveThemeData(requireContext(), secondaryColor)
        categoryColors[2] = AttrUtil.resolveThemeData(requireContext(), UiR.attr.colorChartTertiary)

        val categoryValues = LongArray(categoryCount)
        var value = 0L

        for ((index, storageCategory) in Category.Storage.entries.withIndex()) {
            val storageValue = when (storageCategory) {
                Category.Storage.APP -> appItemDetailInfo.temporarySize + appItemDetailInfo.cacheSize
                Category.Storage.DATA -> appItemDetailInfo.appSize + appItemDetailInfo.thumbnailSize - appItemDetailInfo.cacheSize
                Category.Storage.CACHE -> appItemDetailInfo.dataSize
            }

            val storageCategoryLabel = resources.getString(storageCategory.title)

            categoryValues[index] = storageValue
            value += storageValue

            UIUtils.addCardRow(
                LayoutInflater.from(
                    requireContext()
                ), requireBinding().storageSegment.quickCleanCardTableContainer, storageValue, categoryColors[index], storageCategoryLabel
            )
        }
        // The gauge total is the sum of the three category values computed in the loop.
        requireBinding().storageSegment.gauge.setTotalSize(value)

        val arcValues = FloatArray(categoryValues.size)
        for (i in categoryValues.indices) {
            val categoryValue = categoryValues[i]
            arcValues[i] = categoryValue.toFloat()
        }

        requireBinding().storageSegment.gauge.setArcs(arcValues, categoryColors)
    }

    /**
     * Reads the ITEM_DETAIL_INFO parcelable and throws IllegalArgumentException when the arguments
     * or the value are missing.
     */
    private fun getItemDetailInfoFromArguments(): ItemDetailInfo {
        val arguments = arguments
        if (arguments != null) {
            val info = arguments.getParcelableCompat("ITEM_DETAIL_INFO", ItemDetailInfo::class.java)
            if (info != null) {
                return info
            }
        }

        throw IllegalArgumentException("ITEM_DETAIL_INFO was not supplied in arguments")
    }

    /**
     * Returns null until the scanner has scanned apps; otherwise it looks the package up in the
     * AllApplications group.
     */
    private fun getAppItem(): AppItem? {
        if (!scanner.appsScanned) return null
        return scanner.getGroup(AllApplications::class.java).getAppByPackage(appItemDetailInfo.packageName)
    }

    /**
     * Throws when called before async inflation completes or after onDestroyView.
     */
    private fun requireBinding(): FragmentAppItemDetailBinding =
        binding ?: throw IllegalStateException("Binding is not initialized")

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing binding lets the pending folder coroutine and the inflation callback see that
        // the view is gone.
        binding = null
    }
}
