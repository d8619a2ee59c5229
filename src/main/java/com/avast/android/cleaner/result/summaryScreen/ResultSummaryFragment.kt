/*
 * Renders a summary screen in Compose that lists result categories, each as a card followed by its
 * item cells, in one lazy list. The view model's UI state supplies the categories. Its live data
 * supplies errors, and any error logs and finishes the activity, as does the back action. Tapping
 * a card toggles its key in a saved set. A toggled category is shown as not selected with hidden
 * items, and the tapped card is scrolled to the top if it is currently laid out.
 */
package com.avast.android.cleaner.result.summaryScreen

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.avast.android.cleaner.activity.TrackedScreen
import com.avast.android.cleaner.compose.AclScaffold
import com.avast.android.cleaner.fragment.BaseComposeFragment
import com.avast.android.cleaner.fragment.TrackedFragment
import com.avast.android.cleaner.navigation.FragmentDestination
import com.avast.android.cleaner.navigation.finishActivity
import com.avast.android.cleaner.result.summaryScreen.card.ResultSummaryCategoryCard
import com.avast.android.cleaner.result.summaryScreen.view.ResultSummaryCategoryCardView
import com.avast.android.cleaner.result.summaryScreen.view.ResultSummaryItemCellView
import com.avast.android.cleaner.translations.R
import net.torvador.easyAnvil.core.injectedViewModel
import com.avast.android.cleaner.util.withLazyListItemPosition
import com.avast.android.cleaner.util.withLazyListLength
import eu.inmite.android.fw.DebugLog
import kotlinx.coroutines.launch
import net.torvador.easyAnvil.core.annotations.Injected

/**
 * Summary screen listing the result categories with their items.
 */
@Injected
@FragmentDestination
class ResultSummaryFragment : BaseComposeFragment(), TrackedFragment {

    override val isFullscreen: Boolean = false
    override val isToolbarVisible: Boolean = false
    override val trackingEnabled: Boolean = true
    override val trackedScreen: TrackedScreen = TrackedScreen { "RESULT_SUMMARY" }

    private val viewModel: ResultSummaryViewModel by injectedViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registers once with the view as lifecycle owner, so LiveData delivers errors only while
        // the view is at least started.
        observeResultErrors()
    }

    @Composable
    override fun FragmentContent() {
        // Collection pauses below the started state, and each new state recomposes the content.
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()

        Content(
            categories = uiState.categories,
            onClose = { finishActivity() },
        )
    }

    private fun observeResultErrors() {
        viewModel.liveData.observe(viewLifecycleOwner) { error ->
            onResultError(error)
        }
    }

    @Composable
    private fun Content(
        categories: List<ResultSummaryCategoryCard>,
        onClose: () -> Unit,
    ) {
        val coroutineScope = rememberCoroutineScope()
        val listState = rememberLazyListState()
        // Keys of the categories toggled by the user; saved as a list across configuration changes
        val selectedCategoryKeys = rememberSaveable(
            stateSaver = Saver<Set<String>, List<String>>(
                save = { categories -> categories.toList() },
                restore = { saved -> saved.toSet() },
            ),
        ) {
            // Starts empty, so every category is shown until the user taps one.
            mutableStateOf(emptySet())
        }
        // Not saved across configuration changes; it only carries a pending scroll request from a
        // click to the effect below.
        val categoryToScroll = remember { mutableStateOf<ResultSummaryCategoryCard?>(null) }

        // The effect restarts whenever the value changes, including the reset to null, which then
        // does nothing.
        LaunchedEffect(categoryToScroll.value) {
            if (categoryToScroll.value != null) {
                // Only laid-out items are searched, so a card that is off screen yields -1 and no
                // scroll happens. For example, a tapped card visible at index 4 scrolls to index
                // 4.
                val targetIndex = listState.layoutInfo.visibleItemsInfo
                    .firstOrNull { it.key == categoryToScroll.value?.key }
                    ?.index
                    ?: -1
                // Clearing the request lets a second tap on the same card change the value again
                // and rerun the effect.
                categoryToScroll.value = null
                if (targetIndex != -1) {
                    // The animation runs in the composition scope because the null reset above
                    // restarts this effect and would cancel a scroll started in its own coroutine.
                    coroutineScope.launch {
                        listState.animateScrollToItem(index = targetIndex)
                    }
                }
            }
        }

        // The reported list length counts every card plus every item. For example, two categories
        // with 3 and 1 items give 6.
        AclScaffold(
            title = stringResource(R.string.result_summary_title),
            navigateUp = onClose,
        ) { innerPadding ->
            LazyColumn(
                modifier = Modifier
                    .padding(innerPadding)
                    .fillMaxWidth()
                    .testTag("ResultSummaryScreen.List")
                    .withLazyListLength(categories.size + categories.sumOf { it.items.size }),
                state = listState,
            ) {
                // Position is advanced as the list is built, so each card and item keeps its own
                // position however often it composes
                var position = 0
                categories.forEach { category ->
                    val cardPosition = position++
                    item(key = category.key) {
                        ResultSummaryCategoryCardView(
                            modifier = Modifier.withLazyListItemPosition(position = cardPosition),
                            card = category,
                            isCardExpanded = isCategoryShown(category, selectedCategoryKeys),
                            onCardClicked = {
                                selectedCategoryKeys.value = selectedCategoryKeys.value.toggleSelection(category.key)
                                categoryToScroll.value = category
                            },
                        )
                    }

                    // A category's items are composed even when it is toggled; they only receive
                    // isVisible false.
                    val firstItemPosition = position
                    position += category.items.size
                    itemsIndexed(category.items) { index, item ->
                        ResultSummaryItemCellView(
                            modifier = Modifier.withLazyListItemPosition(position = firstItemPosition + index),
                            item = item,
                            isVisible = isCategoryShown(category, selectedCategoryKeys),
                        )
                    }
                }
            }
        }
    }

    private fun onResultError(error: Throwable) {
        // Any error ends the screen rather than showing partial results.
        DebugLog.e("ResultSummaryFragment - result error, finishing...", error)
        finishActivity()
    }

    // A category is shown unless its key is in the toggled set
    private fun isCategoryShown(category: ResultSummaryCategoryCard, selectedCategories: State<Set<String>>) =
        category.key !in selectedCategories.value

    /**
     * Returns a new set, so assigning it to the state triggers recomposition. For example, {"a"}
     * toggled with "a" gives {}, and toggled with "b" gives {"a", "b"}.
     */
    private fun Set<String>.toggleSelection(categoryKey: String): Set<String> {
        return if (categoryKey in this) this - categoryKey else this + categoryKey
    }
}
