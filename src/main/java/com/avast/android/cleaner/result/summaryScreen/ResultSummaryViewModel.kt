/*
 * Builds the result summary screen's categories from a finished cleaning: successful items
 * grouped under their category names (a config may replace the grouping), then the items that
 * failed with their fail reasons and the config's helper cards, then the cancelled ones. Item
 * titles, subtitles and fail reasons pass through the item config.
 */
package com.avast.android.cleaner.result.summaryScreen

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import androidx.lifecycle.SavedStateHandle
import com.avast.android.cleaner.navigation.Route
import com.avast.android.cleaner.result.common.BaseResultViewModel
import com.avast.android.cleaner.result.config.ResultModuleConfig
import com.avast.android.cleaner.result.config.ResultSummaryConfig
import com.avast.android.cleaner.result.config.ResultSummaryItemConfig
import com.avast.android.cleaner.result.summaryScreen.card.ResultSummaryCardStyle
import com.avast.android.cleaner.result.summaryScreen.card.ResultSummaryCategoryCard
import com.avast.android.cleaner.result.summaryScreen.card.ResultSummaryItemCard
import com.avast.android.cleanercore.scanner.model.AppItem
import com.avast.android.cleanercore.scanner.model.IGroupItem
import com.avast.android.cleanercore2.Cleaner
import com.avast.android.cleanercore2.model.CleanerResult
import com.avast.android.cleanercore2.model.CommonFailReason
import com.avast.android.cleanercore2.model.ResultItem
import dev.zacsweers.metro.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import net.torvador.easyAnvil.core.annotations.Injected

@Injected
@Inject
class ResultSummaryViewModel(
    savedStateHandle: SavedStateHandle,
    private val applicationContext: Context,
    override val moduleConfig: ResultModuleConfig,
    override val cleaner: Cleaner,
    private val summaryConfig: ResultSummaryConfig,
    private val itemConfig: ResultSummaryItemConfig,
) : BaseResultViewModel() {

    private val route: ResultSummaryRoute by lazy {
        (savedStateHandle.get<Route>("route")
            ?: throw IllegalStateException("Route argument not found for: ${ResultSummaryRoute::class.simpleName}")) as ResultSummaryRoute
    }

    private val mutableUiState = MutableStateFlow(ResultSummaryUiState())

    val uiState: StateFlow<ResultSummaryUiState> = mutableUiState

    init {
        loadResult(route.cleanerQueueId)
    }

    override suspend fun saveResult(result: CleanerResult) {
        val flowType = result.flowType
        val categories = mutableListOf<ResultSummaryCategoryCard>()

        val successful = summaryConfig.overrideSuccessfulCards(result)
            ?: result.successfulItems.groupBy { item ->
                summaryConfig.overrideSuccessCategoryName(flowType, item) ?: item.groupClass.simpleName.orEmpty()
            }
        successful.forEach { (title, items) ->
            if (items.isNotEmpty()) {
                categories += ResultSummaryCategoryCard(title, ResultSummaryCardStyle.SUCCESS, items.map { createItemCard(flowType, it, ResultSummaryCardStyle.SUCCESS) })
            }
        }

        val failed = result.failedItems.filterNot { it.failReason.ignoreInSummary || it.failReason == CommonFailReason.CANCELED }
        val helperCards = summaryConfig.provideFailedHelperCards(result).orEmpty()
        if (failed.isNotEmpty() || helperCards.isNotEmpty()) {
            categories += ResultSummaryCategoryCard(
                applicationContext.getString(com.avast.android.cleaner.translations.R.string.result_summary_failed),
                ResultSummaryCardStyle.FAILED,
                helperCards + failed.map { createItemCard(flowType, it, ResultSummaryCardStyle.FAILED) },
            )
        }

        val cancelled = result.items.filter { it.failReason == CommonFailReason.CANCELED }
        if (cancelled.isNotEmpty()) {
            categories += ResultSummaryCategoryCard(
                applicationContext.getString(com.avast.android.cleaner.translations.R.string.result_summary_cancelled),
                ResultSummaryCardStyle.CANCELLED,
                cancelled.map { createItemCard(flowType, it, ResultSummaryCardStyle.CANCELLED) },
            )
        }

        mutableUiState.value = ResultSummaryUiState(categories)
    }

    private fun createItemCard(flowType: Any, item: ResultItem<*>, style: ResultSummaryCardStyle) = ResultSummaryItemCard.CleanedItem(
        groupItem = item.groupItem,
        title = itemConfig.overrideItemTitle(flowType, item, item.name),
        subtitle = itemConfig.overrideItemSubtitle(flowType, item, null),
        failReason = if (style == ResultSummaryCardStyle.SUCCESS) null else itemConfig.overrideFailReason(flowType, item.failReason, null),
        style = style,
        sizeInBytes = if (style == ResultSummaryCardStyle.SUCCESS) item.cleanedRealSpace else item.totalSize,
        hasGrayScaleIcon = style != ResultSummaryCardStyle.SUCCESS,
        loadItemImage = ::loadItemImage,
    )

    /**
     * Apps show their launcher icon; other items have none.
     */
    private suspend fun loadItemImage(activity: Activity, groupItem: IGroupItem): Drawable? =
        (groupItem as? AppItem)?.let { runCatching { activity.packageManager.getApplicationIcon(it.packageName) }.getOrNull() }
}
