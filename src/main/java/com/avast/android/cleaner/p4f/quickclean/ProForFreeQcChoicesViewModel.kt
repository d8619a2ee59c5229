/*
 * Builds the list of pro-for-free choices for quick clean. For each ProForFreeQcChoice entry, it
 * keeps the container's category data for the categories that choice covers, then counts their
 * selected items and sums their sizes. The result is wrapped in a ProForFreeChoiceItem, and
 * tapping that item writes its choice into the inherited event. All counting runs on the default
 * dispatcher.
 */
package com.avast.android.cleaner.p4f.quickclean

import com.avast.android.cleaner.p4f.BaseProForFreeViewModel
import com.avast.android.cleaner.p4f.ProForFreeChoiceItem
import com.avast.android.cleaner.p4f.ProForFreeState
import com.avast.android.cleaner.quickClean.category.QuickCleanCategory
import com.avast.android.cleaner.quickClean.category.QuickCleanCategoryManager
import com.avast.android.cleaner.quickClean.extension.isAvailableFor
import com.avast.android.cleaner.quickClean.model.QuickCleanItemsContainer
import com.avast.android.cleaner.quickClean.screen.model.QuickCleanData
import com.avast.android.cleaner.util.NetworkUtil
import com.avast.android.cleaner.util.ProForFreeUtil
import dev.zacsweers.metro.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.torvador.easyAnvil.core.annotations.Injected

@Inject
@Injected
class ProForFreeQcChoicesViewModel(
    private val itemsContainer: QuickCleanItemsContainer,
    private val categoryManager: QuickCleanCategoryManager,
    override val proForFreeUtil: ProForFreeUtil,
    override val networkUtil: NetworkUtil,
) : BaseProForFreeViewModel<ProForFreeQcChoice>() {

    override suspend fun loadChoices(
        proForFreeState: ProForFreeState,
    ): List<ProForFreeChoiceItem<ProForFreeQcChoice>> = withContext(Dispatchers.Default) {
        // There is one item per enum entry, in declaration order, and the same ProForFreeState is
        // attached as metadata to each.
        ProForFreeQcChoice.entries.map { choice ->
            val selectedItems = computeSelectedItemsInfo(choice)
            ProForFreeChoiceItem(
                choice = choice,
                count = selectedItems.numberOfItems,
                size = selectedItems.sizeOfItemsInBytes,
                state = proForFreeState,
            ) {
                // The click handler publishes this choice through the inherited event value.
                event.setValue(choice)
            }
        }
    }

    // Counts the selected items, and their total size, in the categories that the given choice would clean.
    private suspend fun computeSelectedItemsInfo(choice: ProForFreeQcChoice): SelectedItems = withContext(
        Dispatchers.Default,
    ) {
        val selectedItems = itemsContainer.items
            .filterIsInstance<QuickCleanData.QuickCleanCategoryData>()
            .filter { category ->
                when (choice) {
                    // These two choices count every available category, whether or not it is
                    // enabled.
                    ProForFreeQcChoice.ONE_TIME_CLEANING, ProForFreeQcChoice.UPGRADE_TO_PREMIUM -> {
                        category.model.isAvailableFor(categoryManager)
                    }

                    // Free cleaning also requires the ENABLED state, so its categories are a
                    // subset of the other choices' and its totals are never larger.
                    ProForFreeQcChoice.FREE_CLEANING -> {
                        category.model.isAvailableFor(categoryManager) && categoryManager.getCategoryState(
                            category.model.category,
                        ) == QuickCleanCategory.State.ENABLED
                    }
                }
            }
            .map { category ->
                category.model.items.filter { item -> item.isSelected }
            }
            .flatten()

        // Sizes are summed as a Long; with no matching categories or no selected items, both
        // fields are zero.
        SelectedItems(
            numberOfItems = selectedItems.size,
            sizeOfItemsInBytes = selectedItems.sumOf { item -> item.groupItem.size },
        )
    }

    private data class SelectedItems(val numberOfItems: Int, val sizeOfItemsInBytes: Long)
}
