/*
 * Builds the data for the advanced-issues result screen. The base result flow is started with the
 * cleaner queue id taken from the saved route. Its saveResult callback then publishes the number
 * of result items and a list of three cards. One card shows a deep-clean size estimated from a
 * full scan of the system cache groups, and another shows how many apps have gone unused for three
 * months. Both figures are computed on background dispatchers before they are set on the LiveData
 * the screen reads.
 */
package com.avast.android.cleaner.resultScreen.advancedissues

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.avast.android.cleaner.navigation.Route
import com.avast.android.cleaner.quickclean.category.SystemCachesQuickCleanCategory
import com.avast.android.cleaner.result.common.BaseResultViewModel
import com.avast.android.cleaner.result.config.ResultModuleConfig
import com.avast.android.cleaner.translations.R
import com.avast.android.cleaner.util.ConvertUtils
import com.avast.android.cleaner.util.TimeUtil
import com.avast.android.cleanercore.appusage.AppUsageService
import com.avast.android.cleanercore.appusage.AppUsageUtil
import com.avast.android.cleanercore.scanner.Scanner
import com.avast.android.cleanercore.scanner.group.impl.junk.HiddenCacheGroup
import com.avast.android.cleanercore.scanner.util.ScanUtils
import com.avast.android.cleanercore2.Cleaner
import com.avast.android.cleanercore2.accessibility.support.AccessibilityUtil
import com.avast.android.cleanercore2.model.CleanerResult
import dev.zacsweers.metro.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.torvador.easyAnvil.core.annotations.Injected

@Injected
@Inject
class AdvancedIssuesViewModel(
    savedStateHandle: SavedStateHandle,
    private val applicationContext: Context,
    override val moduleConfig: ResultModuleConfig,
    override val cleaner: Cleaner,
    private val scanner: Scanner,
    private val scanUtils: ScanUtils,
    private val appUsageService: AppUsageService
) : BaseResultViewModel() {
    /**
     * Resolved lazily from the "route" entry of the saved state. A missing entry throws
     * IllegalStateException, and a Route of another type fails the cast with ClassCastException.
     */
    private val route: AdvancedIssuesRoute by lazy {
        (savedStateHandle.get<Route>("route")
            ?: throw IllegalStateException("Route argument not found for: ${AdvancedIssuesRoute::class.simpleName}")) as AdvancedIssuesRoute
    }

    /**
     * Because this reads the route during construction, a missing or wrong route argument makes
     * creating the view model fail.
     */
    init {
        loadResult(route.cleanerQueueId)
    }

    private val resultCountLiveData = MutableLiveData<Int>()
    private val cardsLiveData = MutableLiveData<List<AdvancedIssuesCard>>()

    /**
     * Suspends until a complete full scan has finished, so the groups are read only after the scan
     * is done. It then adds up the deletable sizes of every item in each system cache group class,
     * including disabled groups.
     */
    private suspend fun computeEstimatedDeepCleanSize(): Long = withContext(Dispatchers.IO) {
        val fullScanFlow = scanUtils.fullScan()
        ScanUtils.waitForFinish(fullScanFlow)
        SystemCachesQuickCleanCategory.groupClasses
            .sumOf { groupClass ->
                var items = scanner.getGroupIncludingDisabled(groupClass).items
                // The filter applies only to the hidden cache group, and only while accessibility
                // is restricted. Other groups always count all of their items.
                if (groupClass == HiddenCacheGroup::class.java && AccessibilityUtil.isAccessibilityRestricted()) {
                    // Exclude hidden cache items that have state flag 2 set
                    items = items.filterNot { it.isStateFlagLocked(2) }.toSet()
                }
                items.sumOf { it.deletableSize }
            }
    }

    /**
     * Without usage-stats permission the result is 0, and the card then uses its no-unused-apps
     * title. Only non-system apps are counted.
     */
    private suspend fun computeUnusedAppsCount(): Int = withContext(Dispatchers.Default) {
        if (AppUsageUtil.checkUsageStatsPermission()) {
            appUsageService.getUnusedPackageNames(
                TimeUtil.threeMonthsAgo(),
                system = false
            ).size
        } else {
            0
        }
    }

    /**
     * The unused-app count and the full scan run one after the other, so building the cards waits
     * for both. Only the deep-clean card and the unused-apps card depend on computed values.
     */
    private suspend fun createCards(): List<AdvancedIssuesCard> {
        val unusedAppsCount = computeUnusedAppsCount()
        val context = applicationContext
        val deepCleanSize = ConvertUtils.formatSize(computeEstimatedDeepCleanSize())
        return buildList {
            add(
                AdvancedIssuesCard(
                    title = context.getString(R.string.advanced_issues_deep_clean_title, deepCleanSize),
                    description = applicationContext.getString(R.string.advanced_issues_deep_clean_description),
                    iconRes = com.avast.android.ui.R.drawable.ic_deep_clean
                )
            )
            add(
                AdvancedIssuesCard(
                    title = applicationContext.getString(R.string.advanced_issues_static_card_title),
                    description = applicationContext.getString(R.string.advanced_issues_static_card_description),
                    iconRes = com.avast.android.cleaner.ui.R.drawable.ic_advanced_issues_static_card
                )
            )
            add(
                AdvancedIssuesCard(
                    title = if (unusedAppsCount == 0) {
                        applicationContext.getString(R.string.advanced_issues_no_unused_apps_title)
                    } else {
                        // The count is passed twice: once to choose the plural form and once as
                        // the format argument. The description below uses it only to choose the
                        // plural form.
                        applicationContext.resources.getQuantityString(R.plurals.advanced_issues_unused_apps_title, unusedAppsCount, unusedAppsCount)
                    },
                    description = applicationContext.resources.getQuantityString(R.plurals.advanced_issues_unused_apps_description, unusedAppsCount),
                    iconRes = com.avast.android.ui.R.drawable.ic_unused_apps
                )
            )
        }
    }

    /**
     * The item count is set first, and then this suspends while the cards are built. Observers can
     * therefore receive the count before the cards.
     */
    override suspend fun saveResult(result: CleanerResult) {
        resultCountLiveData.value = result.items.size
        cardsLiveData.value = createCards()
    }

    fun getCardsLiveData(): LiveData<List<AdvancedIssuesCard>> = cardsLiveData

    fun getResultCountLiveData(): LiveData<Int> = resultCountLiveData
}
