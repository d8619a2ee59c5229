/*
 * Base of the collection lists (apps, media and files): shows the view model's filtered items in
 * a grid or list with multi-selection, an action sheet for the selected items, loading, empty and
 * error states (an empty state's button is the list's first button), and the filter drawer of the
 * subclass. Subclasses give the view model, the filter view, the actions and the texts.
 */
package com.avast.android.cleaner.listAndGrid.fragments

import android.os.Bundle
import android.view.Gravity
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.avast.android.cleaner.R
import com.avast.android.cleaner.activity.TrackedScreen
import com.avast.android.cleaner.api.FilterWithSortHelper
import com.avast.android.cleaner.databinding.FragmentListGridBinding
import com.avast.android.cleaner.delegates.fragmentViewBinding
import com.avast.android.cleaner.fragment.BaseToolbarFragment
import com.avast.android.cleaner.fragment.TrackedFragment
import com.avast.android.cleaner.ktextensions.getSerializableCompat
import com.avast.android.cleaner.listAndGrid.adapter.FilterDataAdapter
import com.avast.android.cleaner.listAndGrid.adapter.SelectedItemsContainer
import com.avast.android.cleaner.listAndGrid.comparator.BasicComparator
import com.avast.android.cleaner.listAndGrid.filter.FilterConfig
import com.avast.android.cleaner.listAndGrid.viewmodels.CollectionListViewModel
import com.avast.android.cleaner.listAndGrid.viewmodels.EmptyState
import com.avast.android.cleaner.listAndGrid.viewmodels.ErrorState
import com.avast.android.cleaner.listAndGrid.viewmodels.LoadedState
import com.avast.android.cleaner.listAndGrid.viewmodels.LoadingState
import com.avast.android.cleaner.listAndGrid.viewmodels.MediaAndFilesListViewModel
import com.avast.android.cleaner.model.RecyclerViewLayoutType
import com.avast.android.cleaner.navigation.Navigator
import com.avast.android.cleaner.permissions.flow.StoragePermissionFlow
import com.avast.android.cleaner.permissions.manager.PermissionManager
import com.avast.android.cleaner.permissions.manager.PermissionManagerListener
import com.avast.android.cleaner.service.settings.AppSettingsService
import com.avast.android.cleaner.storage.util.StorageUtils
import com.avast.android.cleaner.subscription.premiumService.PremiumService
import com.avast.android.cleaner.view.actionSheet.ActionSheetView
import com.avast.android.cleaner.view.recyclerview.OverflowMenuListener
import com.avast.android.cleanercore.scanner.model.CategoryItem
import com.avast.android.cleanercore.scanner.model.IGroupItem
import com.avast.android.ui.dialogs.interfaces.INegativeButtonDialogListener
import com.avast.android.ui.dialogs.interfaces.IPositiveButtonDialogListener
import com.avast.android.ui.view.list.HeaderRow
import com.bignerdranch.android.multiselector.MultiSelector
import com.google.android.material.sidesheet.SideSheetDialog
import dev.zacsweers.metro.HasMemberInjections
import dev.zacsweers.metro.Inject
import kotlinx.coroutines.launch

@HasMemberInjections
abstract class CollectionListFragment : BaseToolbarFragment(R.layout.fragment_list_grid),
    TrackedFragment,
    OverflowMenuListener,
    PermissionManagerListener,
    IPositiveButtonDialogListener,
    INegativeButtonDialogListener {

    @Inject
    lateinit var settings: AppSettingsService

    @Inject
    lateinit var permissionManager: PermissionManager

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var premiumService: PremiumService

    @Inject
    lateinit var storageUtils: StorageUtils

    @Inject
    lateinit var storagePermissionFlow: StoragePermissionFlow

    /**
     * The media and files lists override this one; the other lists override [viewModel].
     */
    open val mediaAndFilesListViewModel: MediaAndFilesListViewModel
        get() = throw IllegalStateException("${javaClass.simpleName} is no media and files list")

    open val viewModel: CollectionListViewModel
        get() = mediaAndFilesListViewModel

    protected val fragmentBinding by fragmentViewBinding(FragmentListGridBinding::bind)

    val actionSheet: ActionSheetView
        get() = fragmentBinding.actionSheet

    /**
     * The list's selection; the action sheet follows each change of it, and a reload asked for
     * when the sheet hides runs once the selection is empty, whatever list overrides the sheet.
     */
    val multiSelector = MultiSelector().apply { onSelectionChanged = { reloadIfSheetHidden(); updateActionSheet() } }

    lateinit var adapter: FilterDataAdapter

    open var layoutType: RecyclerViewLayoutType = RecyclerViewLayoutType.LIST

    /**
     * The layout of the list's item rows when a screen has its own; null takes the grid or list row.
     */
    open val layoutResId: Int? = null

    /**
     * Which of the loaded items are shown; null shows all.
     */
    open val itemFilter: ((CategoryItem) -> Boolean)? = null

    /**
     * The sheet of the list's actions: the row of them, unless a list (boost mode) says otherwise.
     */
    open val actionSheetType: ActionSheetType = ActionSheetType.MULTI_ACTIONS

    open val headerTypeOverride: FilterDataAdapter.HeaderType? = null

    val filterConfig: FilterConfig
        get() = viewModel.filter

    override val trackedScreen: TrackedScreen
        get() = filterConfig.trackedScreen

    @get:JvmName("listToolbar")
    protected val toolbar: Toolbar?
        get() = getToolbar()

    private var reloadOnResume = false
    private var reloadWhenSheetHidden = false

    /**
     * The filter drawer's content of this list.
     */
    abstract fun createFilterView(): View

    /**
     * The drawer that holds [createFilterView]'s content: a side sheet opened from the toolbar's
     * navigation icon.
     */
    protected val filterDrawer = FilterDrawer()

    protected inner class FilterDrawer {
        /** The filter view, created once with the list's view, so the subclass binds it there. */
        internal lateinit var content: View

        /**
         * Gives the toolbar's navigation icon the drawer's opener at [iconLevel], with the words
         * that it opens the filter, and lets it open the filter side sheet at the [gravity] edge.
         */
        fun showNavigationIcon(iconLevel: Int, gravity: Int) {
            val bar = toolbar ?: return
            bar.setNavigationIcon(R.drawable.ic_filter_drawer_opener)
            bar.setNavigationContentDescription(R.string.filter_drawer_open)
            bar.navigationIcon?.level = iconLevel
            bar.setNavigationOnClickListener { open(gravity) }
        }

        /**
         * Opens the filter side sheet at the [gravity] edge, its content scrolling in it.
         */
        fun open(gravity: Int = Gravity.START) {
            SideSheetDialog(requireContext()).apply {
                (content.parent as? ViewGroup)?.removeView(content)
                setContentView(NestedScrollView(requireContext()).apply { addView(content) })
                setSheetEdge(gravity)
            }.show()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        filterDrawer.content = createFilterView()
        filterDrawer.showNavigationIcon(0, Gravity.START)
        viewModel.setArguments(arguments)
        // The route hands the list its filter under DEFAULT_FILTER; setFilter also loads it.
        val defaultFilter = if (savedInstanceState == null) arguments?.getSerializableCompat("DEFAULT_FILTER", FilterConfig::class.java) else null
        defaultFilter?.let { viewModel.setFilter(it) }

        val spanCount = if (layoutType == RecyclerViewLayoutType.GRID) GRID_SPAN_COUNT else 1
        val recyclerView = fragmentBinding.recyclerView
        recyclerView.layoutManager = if (spanCount > 1) {
            GridLayoutManager(requireContext(), spanCount)
        } else {
            LinearLayoutManager(requireContext())
        }
        adapter = FilterDataAdapter(
            multiSelector,
            spanCount,
            layoutResId ?: if (spanCount > 1) R.layout.item_category_grid else R.layout.compose_wrapper_category_item_view_row,
            headerTypeOverride ?: FilterDataAdapter.HeaderType.GRID_LIST,
            filterConfig.showAds,
            recyclerView,
            viewModel
        )
        // Group headers and ads span the grid's row.
        (recyclerView.layoutManager as? GridLayoutManager)?.spanSizeLookup = adapter.getSpanSizeLookup()
        adapter.setOverflowMenuListener(this)
        adapter.setItemClickListener { item, clickedView -> onItemClick(item, clickedView) }
        recyclerView.adapter = adapter

        updateTitle()
        setupActionButtons()

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect { state ->
                    fragmentBinding.progressWheel.isVisible = state is LoadingState
                    fragmentBinding.emptyText.isVisible = state is EmptyState
                    fragmentBinding.categoryHeader.root.isVisible = state is LoadedState
                    // The empty state replaces the rows and the sheet's figures; a later load shows them again.
                    fragmentBinding.recyclerView.isVisible = state !is EmptyState
                    actionSheet.isVisible = state !is EmptyState
                    // The list's first button is the empty state's button, when its reason has one.
                    val emptyStateButton = (state as? EmptyState)?.reason?.button
                    fragmentBinding.firstButton.isVisible = emptyStateButton != null
                    emptyStateButton?.let { button ->
                        fragmentBinding.firstButton.setText(button.buttonTextRes)
                        fragmentBinding.firstButton.setOnClickListener { onEmptyStateButtonClicked(button) }
                    }
                    when (state) {
                        is LoadedState -> onLoaded(state)
                        is EmptyState -> fragmentBinding.emptyText.setText(state.reason.descriptionTextRes)
                        is ErrorState -> onErrorState(state.errorType)
                        else -> {}
                    }
                }
            }
        }

        if (savedInstanceState == null && defaultFilter == null) {
            viewModel.applyFilterChange()
        }
    }

    /**
     * The empty state's button: the filter drawer to change the filter, or what the list needs
     * switched on (the photo analysis, the secondary storage's scan) before it loads again.
     */
    private fun onEmptyStateButtonClicked(button: EmptyState.EmptyStateButton) {
        when (button) {
            EmptyState.EmptyStateButton.CHANGE_FILTER -> filterDrawer.open()
            EmptyState.EmptyStateButton.ENABLE_PHOTO_ANALYSIS -> {
                settings.isPhotoAnalysisEnabled = true
                viewModel.applyFilterChange()
            }
            EmptyState.EmptyStateButton.ENABLE_SECONDARY_STORAGE_SCAN ->
                viewLifecycleOwner.lifecycleScope.launch { showViewForStateBlock() }
        }
    }

    override fun onResume() {
        super.onResume()
        if (reloadOnResume) {
            reloadOnResume = false
            viewModel.applyFilterChange()
        }
    }

    /**
     * Shows the loaded items (those [itemFilter] keeps), the header of them and their summary.
     */
    open fun onLoaded(state: LoadedState) {
        val items = state.data.items.filter { itemFilter?.invoke(it) ?: true }
        adapter.updateCategoryData(items, true)
        val comparator = FilterWithSortHelper(filterConfig).comparator
        updateHeaderRow(items, comparator, fragmentBinding.categoryHeader.headerRow)
        updateItemCount(items, comparator)
        updateActionSheet()
    }

    open fun onErrorState(errorType: ErrorState.ErrorType) = showError(errorType)

    open fun showError(errorType: ErrorState.ErrorType) {
    }

    open fun updateTitle() = updateToolbarTitle()

    open fun updateToolbarTitle() {
    }

    /**
     * The header gives the items' summary by the list's sort (their size, their battery drain).
     */
    open fun updateHeaderRow(categoryItems: List<CategoryItem>, filterComparator: BasicComparator, headerRow: HeaderRow) {
        headerRow.setTitle(filterComparator.getSummaryText(requireContext(), categoryItems))
    }

    open fun updateItemCount(categoryItems: List<CategoryItem>, filterComparator: BasicComparator) {
        actionSheet.setItemCount(categoryItems.size, filterComparator.getCategorySummary(categoryItems))
    }

    open fun onItemClick(item: CategoryItem, clickedView: View) {
        viewModel.openItem(requireActivity(), item, clickedView)
    }

    /**
     * Handles an action of the action sheet; returns true when handled.
     */
    open fun onActionItemSelected(actionId: Int, selectedItems: List<CategoryItem>): Boolean = false

    open fun setupActionButtons() {
    }

    open fun updateActionSheet() {
    }

    private fun reloadIfSheetHidden() {
        if (adapter.selectedItems.isEmpty() && reloadWhenSheetHidden) {
            reloadWhenSheetHidden = false
            viewModel.applyFilterChange()
        }
    }

    open fun showMultiActionSheet() {
    }

    open fun showRemoveDialog() {
    }

    /**
     * Asked before the list is left; true keeps the user on the list.
     */
    open fun onExitRequested(removeIfNoItemsRemain: Boolean): Boolean = false

    fun requestReloadOnResume() {
        reloadOnResume = true
    }

    fun requestReloadWhenSheetHidden() {
        reloadWhenSheetHidden = true
    }

    fun unselectAllItems() {
        multiSelector.clearSelections()
        SelectedItemsContainer.clearSelection()
        adapter.notifyDataSetChanged()
        updateActionSheet()
    }

    fun clearSelection() = unselectAllItems()

    override fun inflateMenu(menuInflater: MenuInflater, menu: Menu, item: IGroupItem) {
    }

    override fun onMenuItemClick(item: MenuItem, groupItem: IGroupItem): Boolean = false

    override fun onPositiveButtonClicked(requestCode: Int) = onDialogButtonClicked(requestCode)

    /**
     * A confirmed delete dialog (the confirmation, or the useful cache warning) deletes the
     * selected items.
     */
    open fun onDialogButtonClicked(dialogId: Int) {
        if (dialogId == R.id.dialog_delete_items || dialogId == R.id.action_delete) {
            onActionItemSelected(R.id.action_delete, adapter.selectedItems)
        }
    }

    override fun onNegativeButtonClicked(requestCode: Int) {
    }

    companion object {
        private const val GRID_SPAN_COUNT = 3
    }
}
