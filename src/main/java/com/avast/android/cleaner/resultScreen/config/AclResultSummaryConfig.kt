/*
 * Adapts the shared result summary to accessibility cleaning, force stopping, image optimizing and
 * auto clean. Successful items get category names picked from their operation class, auto clean
 * results are regrouped into lists named by localized category titles, and failed accessibility or
 * auto-or-manual force stop items add one troubleshooting card. Any case not handled here goes to
 * the ResultSummaryConfig default, and the card's click goes through the injected Navigator.
 */
package com.avast.android.cleaner.resultScreen.config

import android.content.Context
import androidx.navigation.NavController
import com.avast.android.cleaner.accessibility.troubleshoot.AccessibilityTroubleshootRoute
import com.avast.android.cleaner.autoclean.AutoCleanCategory
import com.avast.android.cleaner.autoclean.settings.AutoCleanImageCategoryItem
import com.avast.android.cleaner.autoclean.settings.AutoCleanSettingsUtil
import com.avast.android.cleaner.di.ModuleConfig
import com.avast.android.cleaner.feature.FlowType
import com.avast.android.cleaner.navigation.Navigator
import com.avast.android.cleaner.result.config.ResultSummaryConfig
import com.avast.android.cleaner.result.summaryScreen.card.ResultSummaryItemCard
import com.avast.android.cleaner.resultScreen.config.card.AccessibilityTroubleshootCardPayload
import com.avast.android.cleaner.resultScreen.config.card.AccessibilityTroubleshootCardUiProvider
import com.avast.android.cleaner.translations.R
import com.avast.android.cleanercore.scanner.group.impl.AppDataGroup
import com.avast.android.cleanercore2.accessibility.operation.AccessibilityBrowserCleanOperation
import com.avast.android.cleanercore2.accessibility.operation.AccessibilityCacheCleanOperation
import com.avast.android.cleanercore2.accessibility.operation.AccessibilityForceStopOperation
import com.avast.android.cleanercore2.accessibility.operation.AccessibilityGlobalCacheCleanOperation
import com.avast.android.cleanercore2.accessibility.operation.common.AccessibilityOperation
import com.avast.android.cleanercore2.forcestop.operation.AutoOrManualForceStopOperation
import com.avast.android.cleanercore2.forcestop.operation.ManualForceStopOperation
import com.avast.android.cleanercore2.model.AnyFailReason
import com.avast.android.cleanercore2.model.CleanerResult
import com.avast.android.cleanercore2.model.ResultItem
import com.avast.android.cleanercore2.operation.ImageOptimizeOperation
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.Inject

/**
 * Metro contributes this as the app-scope binding for ResultSummaryConfig, so the graph supplies
 * its three constructor dependencies.
 */
@ModuleConfig
@ContributesBinding(AppScope::class)
@Inject
class AclResultSummaryConfig(
    private val context: Context,
    private val autoCleanSettingsUtil: AutoCleanSettingsUtil,
    private val navigator: Navigator
) : ResultSummaryConfig {
    override fun overrideSuccessCategoryName(
        flowType: Any,
        item: ResultItem<*>
    ): String? {
        // The when yields a string resource id or null. Null means this class has no label for the
        // operation, so getString is skipped and the Elvis falls back to the interface default.
        // For example, an ImageOptimizeOperation item gets the images optimized text, and an
        // unlisted operation class gets whatever the default returns.
        return when (item.operationClass) {
            // All three force stop operation kinds share one category label, and the three
            // cleaning kinds below share another.
            AccessibilityForceStopOperation::class,
            AutoOrManualForceStopOperation::class,
            ManualForceStopOperation::class -> R.string.result_category_force_stop

            AccessibilityCacheCleanOperation::class,
            AccessibilityGlobalCacheCleanOperation::class,
            AccessibilityBrowserCleanOperation::class -> R.string.result_category_app_data_cleaned

            ImageOptimizeOperation::class -> R.string.result_category_images_optimized
            else -> null
        }?.let { resId -> context.getString(resId) }
            ?: super.overrideSuccessCategoryName(flowType, item)
    }

    /**
     * Only the auto clean flow is replaced, with a map from localized category title to that
     * category's successful items. Every other flow keeps the default.
     */
    override suspend fun overrideSuccessfulCards(result: CleanerResult): Map<String, List<ResultItem<*>>>? {
        return when (result.flowType) {
            FlowType.AUTO_CLEAN -> createAutoCleanResultsMap(result.successfulItems)
            else -> super.overrideSuccessfulCards(result)
        }
    }

    override suspend fun provideFailedHelperCards(result: CleanerResult): List<ResultSummaryItemCard.Custom<*>>? {
        var showAccessibilityCard = false
        // isAssignableFrom matches AccessibilityOperation and every subtype of it, while
        // AutoOrManualForceStopOperation is matched only as that exact class.
        result.failedItems.forEach { item ->
            if (AccessibilityOperation::class.java.isAssignableFrom(item.operationClass.java) ||
                item.operationClass.java == AutoOrManualForceStopOperation::class.java
            ) {
                showAccessibilityCard = true
                return@forEach
            }
        }

        return if (showAccessibilityCard) {
            // The payload gets the NavController from the card at click time, so this class holds
            // no controller.
            listOf(
                ResultSummaryItemCard.Custom<AccessibilityTroubleshootCardPayload>(
                    AccessibilityTroubleshootCardPayload(
                        onClick = { controller ->
                            navigateToAccessibilityTroubleshoot(controller)
                        }
                    ),
                    AccessibilityTroubleshootCardUiProvider()
                )
            )
        } else {
            emptyList()
        }
    }

    // Groups the cleaned items by auto-clean category, keyed by the category title;
    // empty categories are kept only when they are active
    @Suppress("UNCHECKED_CAST")
    private suspend fun createAutoCleanResultsMap(items: List<ResultItem<*>>): Map<String, List<ResultItem<*>>> {
        // Every category starts with an empty list so that each one can appear in the result. The
        // filter below decides which empty ones are kept.
        val tempMap = AutoCleanCategory.entries.associateWith { mutableListOf<ResultItem<*>>() }
        // Junk and image matching use only the categories enabled now, so an item whose category
        // is disabled falls through to DOWNLOADS.
        val enabledJunkGroups = autoCleanSettingsUtil.getActiveCleanJunkCategories().map { it.groupClass }
        val enabledImageCategories =
            AutoCleanImageCategoryItem.getEnabledItems().map { it.groupClass }
        val appDataCategories = setOf(AppDataGroup::class.java)
        items.forEach { item ->
            val groupClass = item.groupClass.java
            // Branch order matters: AppDataGroup items go to APP_DATA before the junk and photo
            // checks run, and anything none of the three branches match ends up in DOWNLOADS.
            when {
                groupClass in appDataCategories -> tempMap[AutoCleanCategory.APP_DATA]?.add(item)
                groupClass in enabledJunkGroups -> tempMap[AutoCleanCategory.JUNK_FILES]?.add(item)
                groupClass in enabledImageCategories -> tempMap[AutoCleanCategory.PHOTOS]?.add(item)
                else -> tempMap[AutoCleanCategory.DOWNLOADS]?.add(item)
            }
        }
        // For example, if DOWNLOADS got no items and is not active, it is dropped, but an empty
        // PHOTOS category that is active stays with an empty list.
        val activeCategories = autoCleanSettingsUtil.getActiveCategories()
        return tempMap
            .filter { (category, list) -> list.isNotEmpty() || category in activeCategories }
            .mapKeys { context.getString(it.key.title) }
    }

    /**
     * This is the troubleshooting card's click action. It routes through the shared Navigator
     * using the controller the card passes in.
     */
    private fun navigateToAccessibilityTroubleshoot(navController: NavController) {
        navigator.navigate(navController, AccessibilityTroubleshootRoute)
    }
}
