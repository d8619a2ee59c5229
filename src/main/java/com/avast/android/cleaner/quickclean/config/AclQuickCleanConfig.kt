/*
 * Supplies the quick clean screen's settings: the ordered category list, scan totals, item
 * selection rules, the accessibility operation for each item and how selected items become
 * cleaning queue entries. Many paths branch on whether accessibility is restricted. When it is,
 * hidden cache items are cut to the ten largest unlocked ones, both in scan totals and in the
 * shown category, and each is queued on its own. Otherwise they are merged into one apps cache
 * item at queue time. Browser data from the Google search app is never selected by selectItem; if
 * it is selected at clean time, a dialog lets the user keep or drop it.
 */
package com.avast.android.cleaner.quickclean.config

import android.app.NotificationManager
import android.content.Context
import android.os.Parcelable
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import com.avast.android.cleaner.accessibility.AccessibilityFeaturesSupportUtils
import com.avast.android.cleaner.di.ModuleConfig
import com.avast.android.cleaner.feed.FeedIds
import com.avast.android.cleaner.feed.FeedUtils
import com.avast.android.cleaner.quickClean.screen.util.DialogHelper
import com.avast.android.cleaner.navigation.Navigator
import com.avast.android.cleaner.premiumFeature.PremiumFeatureScreenType
import com.avast.android.cleaner.premiumFeature.PremiumFeatureScreenUtil
import com.avast.android.cleaner.quickClean.category.QuickCleanCategory
import com.avast.android.cleaner.quickClean.category.QuickCleanCategoryEnum
import com.avast.android.cleaner.quickClean.config.QuickCleanConfig
import com.avast.android.cleaner.quickClean.db.CleanedItemsDatabaseContract
import com.avast.android.cleaner.quickClean.screen.QuickCleanFragment
import com.avast.android.cleaner.quickClean.screen.QuickCleanRoute
import com.avast.android.cleaner.quickClean.screen.QuickCleanViewModel
import com.avast.android.cleaner.quickClean.screen.model.QuickCleanCategoryModel
import com.avast.android.cleaner.quickClean.screen.model.QuickCleanItem
import com.avast.android.cleaner.quickclean.category.BadCameraPhotosQuickCleanCategory
import com.avast.android.cleaner.quickclean.category.BrowserDataQuickCleanCategory
import com.avast.android.cleaner.quickclean.category.SystemCachesQuickCleanCategory
import com.avast.android.cleaner.subscription.PurchaseOrigin
import com.avast.android.cleaner.subscription.premiumService.PremiumService
import com.avast.android.cleaner.tracking.TrackingManager
import com.avast.android.cleaner.tracking.TrackingStrategy
import com.avast.android.cleaner.tracking.events.FirstDashboardEvent
import com.avast.android.cleaner.translations.R
import com.avast.android.cleanercore.internal.CleanerDatabase
import com.avast.android.cleanercore.scanner.Scanner
import com.avast.android.cleanercore.scanner.group.impl.junk.BrowserDataGroup
import com.avast.android.cleanercore.scanner.group.impl.junk.HiddenCacheGroup
import com.avast.android.cleanercore.scanner.model.AppsCacheGroup
import com.avast.android.cleanercore.scanner.model.AppsCacheItem
import com.avast.android.cleanercore.scanner.model.BrowserDataItem
import com.avast.android.cleanercore.scanner.model.HiddenCacheItem
import com.avast.android.cleanercore.scanner.model.IGroupItem
import com.avast.android.cleanercore2.CleanerQueueBuilder
import com.avast.android.cleanercore2.accessibility.operation.AccessibilityBrowserCleanOperation
import com.avast.android.cleanercore2.accessibility.operation.AccessibilityCacheCleanOperation
import com.avast.android.cleanercore2.accessibility.operation.AccessibilityGlobalCacheCleanOperation
import com.avast.android.cleanercore2.accessibility.support.AccessibilityUtil
import com.avast.android.ui.dialogs.interfaces.INegativeButtonDialogListener
import com.avast.android.ui.dialogs.interfaces.IPositiveButtonDialogListener
import com.google.android.material.snackbar.Snackbar
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.Inject
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

/**
 * Constructor-injected and bound in the app scope as the QuickCleanConfig; it holds no mutable
 * state itself, because the dialog choice lives in the AclInstanceState owned by each fragment.
 */
@ModuleConfig
@ContributesBinding(AppScope::class)
@Inject
class AclQuickCleanConfig(
    private val adConfig: AclQuickCleanAdConfig,
    private val feedUtils: FeedUtils,
    private val cleanerDatabase: CleanerDatabase,
    private val premiumService: PremiumService,
    private val premiumFeatureScreenUtil: PremiumFeatureScreenUtil,
    private val notificationManager: NotificationManager,
    private val trackingManager: TrackingManager,
    private val navigator: Navigator,
) : QuickCleanConfig {

    /**
     * Built once per instance; the order of the adds fixes the order of the categories in this
     * list.
     */
    private val categories: List<QuickCleanCategory> = buildList {
        add(SystemCachesQuickCleanCategory)
        add(QuickCleanCategoryEnum.APP_CACHES)
        add(BrowserDataQuickCleanCategory)
        add(QuickCleanCategoryEnum.RESIDUAL_FILES)
        add(QuickCleanCategoryEnum.APKS)
        add(QuickCleanCategoryEnum.SHARED_FOLDERS)
        add(QuickCleanCategoryEnum.THUMBNAILS)
        add(QuickCleanCategoryEnum.EMPTY_FOLDERS)
        add(QuickCleanCategoryEnum.TRASH)
        add(QuickCleanCategoryEnum.APP_DATA)
        add(QuickCleanCategoryEnum.DOWNLOADS)
        add(QuickCleanCategoryEnum.SCREENSHOTS)
        add(BadCameraPhotosQuickCleanCategory)
        add(QuickCleanCategoryEnum.LARGE_OLD_FILES)
        add(QuickCleanCategoryEnum.TEMPORARY_FILES)
    }

    override fun getCategories(): List<QuickCleanCategory> = categories

    companion object {

        /**
         * The snackbar is anchored to the clicked row, and only the fixed undo text is shown, with
         * no action attached.
         */
        private fun showUndoSnackbar(itemView: View, view: View?) {
            Snackbar.make(itemView, R.string.quick_clean_c2_undo, Snackbar.LENGTH_LONG).show()
        }

        /**
         * The safe calls make this false for any item that is not a BrowserDataItem or has no app,
         * so only that one package matches.
         */
        private fun isGoogleSearchResult(item: QuickCleanItem): Boolean =
            (item.groupItem as? BrowserDataItem)?.app?.packageName == "com.google.android.googlequicksearchbox"

        // Keeps at most the 10 largest items that are not flagged with state 2
        private fun <T> filterDefaultHiddenCacheItems(
            items: Collection<T>,
            groupItem: (T) -> IGroupItem,
        ): List<T> = items
            .filter { !groupItem(it).isStateFlagLocked(2) }
            .sortedByDescending { groupItem(it).size }
            .take(10)
    }

    /**
     * Casts whatever the fragment holds; this works only if the fragment's state came from
     * createInstanceState, otherwise it throws ClassCastException.
     */
    private fun instanceState(fragment: QuickCleanFragment): AclInstanceState =
        fragment.additionalInstanceState as AclInstanceState

    private suspend fun showGoogleSearchDialog(
        fragment: QuickCleanFragment,
        model: QuickCleanViewModel,
        onConfirm: () -> Unit,
    ) {
        // Confirming turns off the prompt for the rest of this fragment's saved state, so later
        // clean attempts skip the dialog and keep the Google search items selected.
        val positiveButtonListener = IPositiveButtonDialogListener {
            fragment.lifecycleScope.launch {
                instanceState(fragment).enabled = false
                onConfirm()
            }
        }
        // Declining drops every Google search item from the selection before continuing, so the
        // clean goes on without them; the prompt stays enabled for the next attempt.
        val negativeButtonListener = INegativeButtonDialogListener {
            fragment.lifecycleScope.launch {
                model.deselectSpecificItems(::isGoogleSearchResult)
                onConfirm()
            }
        }
        // Both listeners launch in the fragment's lifecycleScope, so onConfirm is lost if the
        // fragment is destroyed before a button is pressed.
        DialogHelper.showGoogleSearchDialog(
            fragment.requireActivity(),
            fragment,
            positiveButtonListener,
            negativeButtonListener
        )
    }

    /**
     * Takes over the row's click only for system caches when accessibility is not restricted; the
     * listener it sets just shows the undo snackbar.
     */
    override fun shouldHandleItemClick(item: QuickCleanItem, itemView: View): Boolean =
        if (item.category is SystemCachesQuickCleanCategory && !AccessibilityUtil.isAccessibilityRestricted()) {
            itemView.setOnClickListener { showUndoSnackbar(itemView, it) }
            true
        } else {
            false
        }

    override fun onFragmentAttached(fragment: QuickCleanFragment) {
        // Runs on every attach, so that notification is cleared whenever the quick clean screen is
        // shown.
        notificationManager.cancel(com.avast.android.cleaner.R.id.notification_app_not_used)
    }

    /**
     * When restricted, system cache items are trimmed as in the scan, e.g. 15 items with 2 locked
     * keep the 10 largest of the other 13; null covers every other case.
     */
    override suspend fun onCategoryModel(model: QuickCleanCategoryModel): List<QuickCleanItem>? =
        if (model.category is SystemCachesQuickCleanCategory && AccessibilityUtil.isAccessibilityRestricted()) {
            filterDefaultHiddenCacheItems(model.items) { it.groupItem }
        } else {
            null
        }

    /**
     * Adds deletableSize over every item of every group in the category, carrying one running sum
     * through both folds.
     */
    override suspend fun scanCategory(scanner: Scanner, category: QuickCleanCategory): Long =
        category.groupClasses.fold(0L) { sum, groupClass ->
            var items = scanner.getGroupIncludingDisabled(groupClass).items
            // The trimming here matches onCategoryModel, so the scanned total equals what the
            // restricted user sees in the list.
            if (groupClass == HiddenCacheGroup::class.java && AccessibilityUtil.isAccessibilityRestricted()) {
                items = filterDefaultHiddenCacheItems(items) { it }.toSet()
            }
            items.fold(sum) { acc, item -> acc + item.deletableSize }
        }

    override fun onRouteOpened(fragmentArguments: QuickCleanRoute) {
        // The Once strategy with a fixed key keeps the first-scan event from being sent more than
        // once for wizard launches.
        if (fragmentArguments.isLaunchedFromWizard) {
            trackingManager.trackEvent(
                FirstDashboardEvent.FirstScanFinished,
                TrackingStrategy.Once("first_quick_clean_review_shown")
            )
        }

        // Preloading the result feed here lets the ad be ready when the screen it is shown on
        // opens.
        if (adConfig.shouldShowAd(fragmentArguments)) {
            feedUtils.preload(FeedIds.FEED_ID_RESULT.feedName)
        }
    }

    /**
     * Each accessibility cleanable item maps to its own operation; any other item falls back to
     * the interface default.
     */
    override fun getOperationClass(groupItem: IGroupItem): KClass<*> = when (groupItem) {
        is HiddenCacheItem -> AccessibilityCacheCleanOperation::class
        is AppsCacheItem -> AccessibilityGlobalCacheCleanOperation::class
        is BrowserDataItem -> AccessibilityBrowserCleanOperation::class
        else -> super.getOperationClass(groupItem)
    }

    /**
     * Cleaning of hidden cache and browser data groups depends on separate feature checks; other
     * groups use the interface default.
     */
    override fun shouldCleanGroupClass(groupClass: Class<*>): Boolean = when (groupClass) {
        HiddenCacheGroup::class.java -> AccessibilityFeaturesSupportUtils.isCleanerEnabled()
        BrowserDataGroup::class.java -> AccessibilityFeaturesSupportUtils.isCleanerEnabledWithDebug()
        else -> super.shouldCleanGroupClass(groupClass)
    }

    /**
     * New state starts with the Google search prompt enabled.
     */
    override fun createInstanceState(): Parcelable = AclInstanceState()

    override suspend fun selectItem(
        category: QuickCleanCategory,
        item: QuickCleanItem,
        selected: Boolean,
    ): Boolean = if (category is BrowserDataQuickCleanCategory && isGoogleSearchResult(item)) {
        false
    } else {
        selected
    }

    override suspend fun onClean(
        fragment: QuickCleanFragment,
        model: QuickCleanViewModel,
        onConfirm: () -> Unit,
    ): Boolean {
        // Returns true only when the dialog is shown; cleaning then waits until a dialog button
        // calls onConfirm. With no such item selected, or the prompt already confirmed, it returns
        // false.
        val isGoogleSearchItemSelected = model.isSpecificItemsSelected(::isGoogleSearchResult)
        return if (isGoogleSearchItemSelected && instanceState(fragment).enabled) {
            showGoogleSearchDialog(fragment, model, onConfirm)
            true
        } else {
            false
        }
    }

    override fun addItemsToQueue(
        queueBuilder: CleanerQueueBuilder,
        selectedItems: List<QuickCleanItem>,
    ): Boolean {
        // Restricted mode queues hidden cache items one by one; otherwise their sizes are pooled
        // into one apps cache item.
        val disableContinueOnCategoryCleaned = AccessibilityUtil.isAccessibilityRestricted()
        val size: Long = selectedItems.sumOf { item ->
            var size = 0L
            // Unrestricted hidden cache items are not queued here; only their size is kept. Every
            // other item is queued with its own operation class.
            if (!disableContinueOnCategoryCleaned && item.groupItem is HiddenCacheItem) {
                size = item.groupItem.size
            } else {
                queueBuilder.addItem(
                    item = item.groupItem,
                    groupClass = item.scannerGroup::class,
                    operationClass = getOperationClass(item.groupItem)
                )
            }
            size
        }
        // For example, hidden cache items of 10, 20 and 30 bytes give one AppsCacheItem(60)
        // cleaned by the global cache operation. A zero total, such as in restricted mode, adds
        // nothing.
        if (size > 0) {
            val cachesItem = AppsCacheItem(size)
            queueBuilder.addItem(
                item = cachesItem,
                groupClass = AppsCacheGroup::class,
                operationClass = getOperationClass(cachesItem)
            )
        }
        // Always true, whatever was queued.
        return true
    }

    override suspend fun navigateToCategory(
        controller: NavController,
        isPurchaseFlow: Boolean,
        category: QuickCleanCategory,
        isItemPaid: Boolean,
    ): Boolean {
        // Only paid items navigate, to the premium screen for that category; any paid category
        // other than browser data or system caches throws IllegalStateException.
        if (isItemPaid) {
            navigator.navigate(
                controller,
                premiumFeatureScreenUtil.createRoute(
                    screenType = when (category) {
                        BrowserDataQuickCleanCategory -> PremiumFeatureScreenType.BROWSER_CLEANER
                        SystemCachesQuickCleanCategory -> PremiumFeatureScreenType.DEEP_CLEAN
                        else -> throw IllegalStateException("Unsupported paid feature")
                    },
                    purchaseOrigin = PurchaseOrigin.QUICK_CLEAN_CHECK,
                )
            )
        }
        // Returns the paid flag, so true exactly when navigation happened.
        return isItemPaid
    }

    /**
     * The context is not used; the injected CleanerDatabase is returned every time.
     */
    override fun getCleanedItemsDatabase(context: Context): CleanedItemsDatabaseContract =
        cleanerDatabase

    /**
     * One value per license update: false when the license is valid, true otherwise.
     */
    override fun getCleaningStateFlow(): Flow<Boolean> = premiumService.licenseInfoFlow.transform {
        if (it.isValid) {
            emit(false)
        } else {
            emit(true)
        }
    }

    /**
     * Parcelable so the prompt choice is kept with the fragment's saved state.
     */
    @Parcelize
    private class AclInstanceState(
        var enabled: Boolean = true,
    ) : Parcelable
}
