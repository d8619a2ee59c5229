/*
 * Turns a flat list of CategoryItem objects into RecyclerView rows for a grid of collapsible
 * groups and adds an optional ad row. rebuildItems, setFilterData and reorganizeItems rebuild the
 * row list `items` and the id index `itemsById`. The other methods read those two structures. Row
 * type and span size depend only on whether a row holds an item and a group, so spacer rows pad
 * each group to whole grid rows. Group headers expand and collapse by splicing their children into
 * `items` and sending range notifications. Expanded groups are also recorded in the view model's
 * selectedItems, so a rebuild can restore them.
 */
package com.avast.android.cleaner.listAndGrid.adapter

import android.annotation.SuppressLint
import android.text.TextUtils
import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.avast.android.cleaner.R
import com.avast.android.cleaner.api.model.AdsCategoryItem
import com.avast.android.cleaner.api.model.CloudCategoryItem
import com.avast.android.cleaner.api.model.SimilarPhotoCategoryItem
import com.avast.android.cleaner.core.ProjectApp
import com.avast.android.cleaner.detail.CategoryDataAdsViewHolder
import com.avast.android.cleaner.detail.CategoryDataDummyViewHolder
import com.avast.android.cleaner.detail.CategoryDataItemViewHolder
import com.avast.android.cleaner.di.entryPoints.PremiumEntryPoint
import com.avast.android.cleaner.listAndGrid.viewmodels.CollectionListViewModel
import com.avast.android.cleaner.subscription.premiumService.PremiumService
import com.avast.android.cleaner.util.ConvertUtils
import com.avast.android.cleaner.view.ICategoryItemView
import com.avast.android.cleaner.view.actionSheet.ActionSheetAdapter
import com.avast.android.cleaner.view.categoryItem.CategoryHeaderView
import com.avast.android.cleaner.view.recyclerview.CloudCategoryItemView
import com.avast.android.cleaner.view.recyclerview.ItemClickListener
import com.avast.android.cleaner.view.recyclerview.OverflowMenuListener
import com.avast.android.cleaner.view.recyclerview.SimilarPhotosGridItemView
import com.avast.android.cleanercore.scanner.model.AdsGroupItem
import com.avast.android.cleanercore.scanner.model.CategoryItem
import com.avast.android.cleanercore.scanner.model.CategoryItemGroup
import com.avast.android.cleanercore.scanner.model.IGroupItem
import com.avast.android.ui.view.list.HeaderRow
import com.bignerdranch.android.multiselector.MultiSelector
import java.util.Locale
import net.torvador.easyAnvil.core.entryPoint.EntryPoints

/**
 * Adapter for list of [CategoryItem] using [MultiSelector] for selecting elements.
 * Also supports partial updates of [CloudCategoryItem] views through [CloudPayload] payloads.
 */
@SuppressLint("NotifyDataSetChanged")
class FilterDataAdapter(
    private val multiSelector: MultiSelector,
    val spanCount: Int,
    private val itemLayoutId: Int,
    private val headerType: HeaderType,
    private val showAds: Boolean,
    private val recyclerView: RecyclerView,
    private val viewModel: CollectionListViewModel
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ActionSheetAdapter {
    private var overflowMenuListener: OverflowMenuListener? = null
    private var itemClickListener: ItemClickListener? = null
    private var checkable = false
    /**
     * Ad views from setFeed; onBindViewHolder only ever shows the first one, and shows no ad view
     * while this list is empty.
     */
    private var feedViews: List<View?> = ArrayList()
    var feedName: String? = null
        private set
    /**
     * Maps every known item id to its CategoryItem, including children of collapsed groups that
     * have no row in `items`. findItemById and getSelectedItems depend on it.
     */
    private val itemsById: MutableMap<String, CategoryItem> = HashMap()
    /**
     * The rows currently shown; its index is the adapter position. It holds headers, items,
     * spacers and at most one ad row added by insertAdsItem.
     */
    private var items: MutableList<FilterDataAdapterItem> = ArrayList()
    /**
     * Resolved from EntryPoints on first use, so construction does not depend on the premium
     * service.
     */
    private val premiumServiceLazy = lazy {
        EntryPoints[PremiumEntryPoint::class].getPremiumService()
    }

    /**
     * Payload for partial binds. onBindViewHolder with payloads refreshes a cloud item view only
     * when at least one payload has changed set to true.
     */
    class CloudPayload(val changed: Boolean)

    /**
     * The layout chosen here must match the cast in bindHeader: GRID_LIST headers are bound as
     * CategoryHeaderView and CLOUD_TRANSFER headers as HeaderRow. Any other view type is left
     * unbound.
     */
    private fun getHeaderLayoutRes(): Int {
        return when (headerType) {
            HeaderType.GRID_LIST -> R.layout.layout18
            HeaderType.CLOUD_TRANSFER -> R.layout.layout19
        }
    }

    @Synchronized
    private fun addItems(position: Int, newItems: List<FilterDataAdapterItem>) {
        items.addAll(position, newItems)
    }

    @Synchronized
    private fun removeItems(removedItems: List<FilterDataAdapterItem?>) {
        items.removeAll(removedItems)
    }

    /**
     * Builds the rows from sorted category data. Consecutive items with equal groupId form one
     * group. A named group gets a header row. Children are added as rows only when their header is
     * visible, but they are always attached to the header so a later expand can insert them.
     */
    private fun rebuildItems(categoryData: List<CategoryItem>) {
        itemsById.clear()
        // Holds each item's index within its run of equal groupId. For example, groupIds A,A,A,B,B
        // give 0,1,2,0,1.
        val groupPositions = buildGroupPositions(categoryData)
        // Largest count of spacers that can ever be needed to finish a grid row.
        val lastGroupRemain = spanCount - 1
        var group: FilterDataAdapterItem? = null

        val newItems = mutableListOf<FilterDataAdapterItem>()
        // `group` is reassigned only where a named group starts, so it stays null until the first
        // named group appears.
        for ((index, categoryItem) in categoryData.withIndex()) {
            val categoryItemGroup = categoryItem.group
            // The run index is 0 for the first item of every run of equal groupId.
            val isNewGroup = groupPositions[index] == 0

            // A group without a name gets no header row, and its items are then placed without a
            // header.
            if (isNewGroup && !TextUtils.isEmpty(categoryItemGroup?.name)) {
                group = FilterDataAdapterItem.create(
                    multiSelector,
                    categoryItemGroup,
                    null,
                )

                // restore groups kept as expanded in the view model
                if (categoryItem is SimilarPhotoCategoryItem || (
                        categoryItemGroup != null && viewModel.selectedItems.contains(categoryItemGroup)
                    )
                ) {
                    // Groups of similar photos always start expanded. Other groups start expanded
                    // only if the view model recorded them as expanded.
                    group.isSelected = true
                }

                newItems.add(
                    group
                )
            }
            val item = FilterDataAdapterItem.create(
                multiSelector,
                categoryItemGroup,
                categoryItem
            )
            group?.addChild(item)

            // Items without a header are always shown. Otherwise visibility follows the header:
            // see isVisible.
            val useItem = group == null || isVisible(group)
            if (useItem) {
                newItems.add(
                    item
                )
            }
            // Every item is indexed, visible or not, so lookups by id also find children of
            // collapsed groups.
            itemsById[categoryItem.id] = categoryItem

            // True on the last item of a run, either at the end of the data or when the next item
            // has a different groupId.
            if (index == categoryData.size - 1 || categoryData[index + 1].groupId != categoryItem.groupId) {
                // add spacers if needed per last item in a group
                val spacerGroupSize = lastGroupRemain - groupPositions[index] % spanCount
                for (i in 0 until spacerGroupSize) {
                    val spacer = FilterDataAdapterItem.createEmpty(multiSelector)
                    group?.addChild(spacer)

                    val useItem = group == null || isVisible(group)
                    if (useItem) {
                        newItems.add(
                            spacer
                        )
                    }
                }
            }
        }

        // The list is replaced, not changed in place, so updateCategoryData can compare the old
        // reference with the new one.
        this.items = newItems
        insertAdsItem()
    }

    /**
     * Under GRID_LIST, children show only while the header is expanded (isSelected). Other header
     * types always show their children.
     */
    private fun isVisible(item: FilterDataAdapterItem): Boolean {
        return item.isSelected || headerType != HeaderType.GRID_LIST
    }

    /**
     * Places at most one ad row, unless ads are off or a trial is active. When `group` is passed,
     * that existing ad row is moved instead of creating a new one. With spanCount 3 (so 6): an
     * expanded first group with more than 6 children gets the ad at index 7. An expanded first
     * group with at most 6 children gets it right after its last child. A collapsed first group
     * gets it right after its header. Without groups, the ad goes at index 6, and only if there
     * are at least 6 rows.
     */
    private fun insertAdsItem(group: FilterDataAdapterItem? = null) {
        if (!showAds || getPremiumService().isTrialActive()) return
        val spanCountDouble = spanCount * 2
        val firstGroup = items.firstOrNull { it.isGroup }
        if (firstGroup != null) {
            if (firstGroup.isSelected) {
                // Index spanCountDouble + 1 is counted from the start of `items`. When the first
                // group's header is at index 0, this places the ad after the header and two full
                // grid rows.
                if (firstGroup.children.size > spanCountDouble) {
                    items.add(
                        spanCountDouble + 1,
                        group ?: createGroupEntry(firstGroup.group)
                    )
                } else {
                    val indexOfFirstGroup = items.indexOf(firstGroup)
                    items.add(
                        indexOfFirstGroup + firstGroup.children.size + 1,
                        group ?: createGroupEntry(firstGroup.group)
                    )
                }
            } else {
                val indexOfFirstGroup = items.indexOf(firstGroup)
                items.add(
                    indexOfFirstGroup + 1,
                    group ?: createGroupEntry(firstGroup.group)
                )
            }
        } else {
            // A list with fewer rows than two grid rows gets no ad at all.
            if (items.size >= spanCountDouble) {
                items.add(
                    spanCountDouble,
                    group ?: createGroupEntry(null)
                )
            }
        }
    }

    /**
     * Wraps a new AdsCategoryItem in an adapter row that carries `group`. removeOversizedAdsGroup
     * later reads that group to decide whether to move the ad.
     */
    private fun createGroupEntry(
        group: CategoryItemGroup?,
    ): FilterDataAdapterItem {
        val adsItem = createAdsCategoryItem(group)
        return FilterDataAdapterItem.create(
            multiSelector,
            group,
            adsItem
        )
    }

    /**
     * Row types come from getItemViewType. Spacer rows get a bare empty View, so they take up a
     * grid cell without drawing anything.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == TYPE_DUMMY) {
            val dummyView = View(parent.context)
            return CategoryDataDummyViewHolder(dummyView)
        }

        val layoutInflater = LayoutInflater.from(parent.context)
        return if (viewType == TYPE_HEADER) {
            val layoutId = getHeaderLayoutRes()
            val view = layoutInflater.inflate(layoutId, parent, false)
            FilterHeaderViewHolder(view)
        } else if (viewType == TYPE_ADS) {
            val view = layoutInflater.inflate(com.avast.android.cleaner.ui.R.layout.layout2, parent, false)
            CategoryDataAdsViewHolder(view)
        } else {
            val view = layoutInflater.inflate(itemLayoutId, parent, false)
            CategoryDataItemViewHolder(
                view,
                multiSelector
            )
        }
    }

    /**
     * Full bind. Spacers bind nothing, ads bind only the first feed view, and headers go to
     * bindHeader. Item rows get their checked state, data, checkbox visibility and click
     * listeners.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val type = getItemViewType(position)
        if (type == TYPE_DUMMY) {
            return
        }
        if (type == TYPE_ADS) {
            if (feedViews.isNotEmpty() && holder is CategoryDataAdsViewHolder) {
                feedViews[0]?.let { holder.setAdView(it) }
            }
            return
        }

        val filterDataItem = items[position]
        if (type == TYPE_HEADER) {
            if (holder is FilterHeaderViewHolder) {
                bindHeader(holder, filterDataItem)
            }
            return
        }

        // Only rows with a non-null item reach this point, because getItemViewType maps rows
        // without an item to header or dummy types.
        val categoryItem =
            checkNotNull(filterDataItem.item) { "Category item is null." }
        val holderItem = holder as CategoryDataItemViewHolder
        holderItem.setCheckedState(categoryItem.selected)

        val categoryItemView = holderItem.view as ICategoryItemView
        categoryItemView.setData(categoryItem)

        val itemTag = categoryItem.id
        holderItem.setItemTitle(itemTag)

        val isChecked = multiSelector.isSelected(itemTag)

        // The checkbox is shown, and its checkable and checked state applied, only when this
        // multiSelector call returns true. Otherwise it is hidden.
        if (multiSelector.isSelectable()) {
            categoryItemView.setViewCheckable(categoryItem.passesFilter(checkable))
            categoryItemView.setViewCheckedWithoutListener(isChecked)
            categoryItemView.setCheckboxVisibility(View.VISIBLE)
        } else {
            categoryItemView.setCheckboxVisibility(View.GONE)
        }

        // Listeners are set again on every bind because holders are recycled. Each listener must
        // capture the item now bound, not the one bound before.
        holderItem.view.let { view ->
            view.setOnLongClickListener {
                showOverflowMenu(holderItem.view, categoryItem)
                true
            }
            view.setOnClickListener {
                itemClickListener?.onItemClicked(categoryItem, view)
            }
        }

        // Only similar-photo items shown in a SimilarPhotosGridItemView have a best-photo marker.
        // For other view types it is left unchanged.
        if (categoryItem is SimilarPhotoCategoryItem && categoryItemView is SimilarPhotosGridItemView) {
            val isBestPhotoMarkerVisible = categoryItem.isBestPhotoMarkerVisible
            categoryItemView.setBestPhotoMarkerVisibility(isBestPhotoMarkerVisible)
        }
    }

    private fun createAdsCategoryItem(group: CategoryItemGroup?): AdsCategoryItem {
        val adsCategoryItem = AdsCategoryItem(AdsGroupItem())
        if (group != null) {
            adsCategoryItem.group = group
            group.removeItem(adsCategoryItem)
        }
        return adsCategoryItem
    }

    /**
     * After a group expands, moves the ad row when its group holds more than two grid rows of
     * items. Example: with spanCount 3, a group of 7 items triggers the move. The ad is removed,
     * and insertAdsItem reinserts the same row at the position matching the new expanded state.
     */
    private fun removeOversizedAdsGroup() {
        val adsItem = items.find {
            it.item is AdsCategoryItem
        }
        val group = adsItem?.group
        if (adsItem != null && group != null) {
            if (group.items.size > (spanCount * 2)) {
                items.remove(adsItem)
                insertAdsItem(adsItem)
            }
        }
    }

    /**
     * Headers without a group bind nothing. For GRID_LIST, this sets the title, checkbox, size and
     * count subtitles, and the expand/collapse and check listeners. For CLOUD_TRANSFER, it sets
     * only the title.
     */
    private fun bindHeader(headerViewHolder: FilterHeaderViewHolder, group: FilterDataAdapterItem) {
        val itemGroup = group.group
        if (itemGroup != null) {
            when (headerType) {
                HeaderType.GRID_LIST -> {
                    val categoryView = headerViewHolder.itemView as? CategoryHeaderView
                    if (categoryView != null) {
                        itemGroup.name?.let {
                            categoryView.setTitle(it)
                        }
                        // The check listener is cleared before the checkbox state is set from the
                        // model, so a recycled header's old listener cannot fire on the state it
                        // is given.
                        categoryView.setOnCategoryCheckListener(null)
                        categoryView.setCheckBoxState(group.checkBoxState)
                        bindHeaderSize(categoryView, group)
                        bindHeaderCount(categoryView, group)

                        categoryView.setSubtitleRowVisible(true)
                        categoryView.setImageExpandCollapseVisible(true)
                        // The listener's return value reports whether the toggle was accepted.
                        // Returning false while an item animation runs rejects the toggle, so a
                        // new range change is not started on top of one still running.
                        categoryView.setOnCategoryExpandCollapseListener { _, expanded ->
                            if (expanded != group.isSelected) {
                                if (recyclerView.itemAnimator!!.isRunning) {
                                    return@setOnCategoryExpandCollapseListener false
                                }
                                group.isSelected = expanded

                                // keep track of the expanded groups
                                if (expanded) {
                                    viewModel.selectedItems.add(itemGroup)
                                } else {
                                    viewModel.selectedItems.remove(itemGroup)
                                }

                                val children = group.children
                                val childrenCount = children.size

                                // Children always sit directly after their header. Example: a
                                // header at position 5 with 7 children inserts rows 6 to 12, and
                                // rows 13 to the end are then reported as changed.
                                val groupStart =
                                    headerViewHolder.absoluteAdapterPosition + 1
                                if (expanded) {
                                    addItems(groupStart, children)
                                    notifyItemRangeInserted(groupStart, childrenCount)
                                    // The rows after the inserted block are marked changed so they
                                    // are bound again at their new positions.
                                    notifyItemRangeChanged(
                                        groupStart + childrenCount,
                                        getItemCount() - groupStart - childrenCount
                                    )
                                    // Runs after the children are inserted, because it checks the
                                    // ad row's group size against the expanded layout.
                                    removeOversizedAdsGroup()
                                } else {
                                    // Removes the children by equality, then reports the same
                                    // contiguous range. This relies on the children being the rows
                                    // that directly follow the header.
                                    removeItems(children)
                                    notifyItemRangeRemoved(groupStart, childrenCount)
                                    notifyItemRangeChanged(groupStart, getItemCount() - groupStart)
                                }
                                return@setOnCategoryExpandCollapseListener true
                            }
                            return@setOnCategoryExpandCollapseListener true
                        }

                        categoryView.setInitExpanded(group.isSelected)
                        // Selecting or clearing the header passes the ids of every item in the
                        // group to the multiSelector, including ids with no visible row. The
                        // subtitles are then rebound from the updated state.
                        categoryView.setOnCategoryCheckListener { listCategoryHeaderView, checked ->
                            if (checked) {
                                multiSelector.selectItems(itemGroup.items.map { it.id })
                            } else {
                                multiSelector.deselectItems(itemGroup.items.map { it.id })
                            }

                            categoryView.setCheckBoxState(group.checkBoxState)
                            bindHeaderSize(categoryView, group)
                            bindHeaderCount(categoryView, group)
                        }
                    }
                }

                HeaderType.CLOUD_TRANSFER -> {
                    (headerViewHolder.itemView as? HeaderRow)?.setTitle(itemGroup.name)
                }
            }
        }
    }

    /**
     * Sets the left subtitle as "selectable/total", the selectable part in the total's unit
     * (1.02/2.05 kB). The total is the whole group's size, taken as 0 when the group is null, and
     * the selectable part is the adapter row's totalSize.
     */
    fun bindHeaderSize(
        categoryView: CategoryHeaderView,
        filterDataAdapterGroup: FilterDataAdapterItem
    ) {
        val group = filterDataAdapterGroup.group
        val totalSize = group?.totalSize ?: 0L
        val totalSizeStr = ConvertUtils.formatSize(totalSize)
        val selectableSize = filterDataAdapterGroup.totalSize
        val subtitle = ConvertUtils.formatWithDecimals(
            selectableSize,
            ConvertUtils.getUnitSymbol(totalSize)
        )
        val formattedSubtitle = "$subtitle/$totalSizeStr"
        categoryView.setLeftSubtitle(formattedSubtitle)
    }

    /**
     * Sets the right subtitle as the selected count, a slash, and the group's item count in plural
     * form. A null group counts as 0 items.
     */
    fun bindHeaderCount(
        categoryView: CategoryHeaderView,
        filterDataAdapterGroup: FilterDataAdapterItem
    ) {
        val group = filterDataAdapterGroup.group
        val totalCount = group?.items?.size ?: 0
        val countFormatted =
            ProjectApp.instance.resources.getQuantityString(
                com.avast.android.cleaner.translations.R.plurals.itemsCount,
                totalCount,
                totalCount
            )
        val selectedCount = filterDataAdapterGroup.selectedCount
        val formatted = String.format(Locale.getDefault(), "%d/%s", selectedCount, countFormatted)
        categoryView.setRightSubtitle(formatted)
    }

    /**
     * Classifies rows only by which references are set. No item and no group gives a spacer
     * (dummy). No item with a group gives a header. An AdsCategoryItem gives an ad. Anything else
     * is a normal item.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return when {
            item.item == null -> {
                if (item.group == null) TYPE_DUMMY else TYPE_HEADER
            }

            item.item is AdsCategoryItem -> TYPE_ADS
            else -> {
                TYPE_ITEM
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Partial bind. Without payloads it falls back to the full bind. With payloads it refreshes
     * only the checked and enabled state, plus the cloud view when a payload reports a change. It
     * casts the holder to CategoryDataItemViewHolder, so payloads must target item rows only.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: List<Any>,
    ) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
            return
        }

        val item = items[position].item
        val itemViewHolder = holder as CategoryDataItemViewHolder
        if (item != null) {
            itemViewHolder.setCheckedState(item.selected)
            itemViewHolder.setItemEnabled(item.enabled)
        }

        if (item is CloudCategoryItem) {
            val cloudItemView = itemViewHolder.view as CloudCategoryItemView
            bindCloudPayloads(cloudItemView, item, payloads)
        }
    }

    /**
     * ORs the changed flag of every CloudPayload and ignores other payload types. For example,
     * payloads false, true and "x" lead to one setCloudItem call.
     */
    private fun bindCloudPayloads(
        view: CloudCategoryItemView,
        item: CloudCategoryItem,
        payloads: List<Any>,
    ) {
        var changedAny = false
        payloads.forEach {
            if (it is CloudPayload) {
                changedAny = changedAny or it.changed
            }
        }
        if (changedAny) {
            view.setCloudItem(item)
        }
    }

    fun setOverflowMenuListener(listener: OverflowMenuListener) {
        overflowMenuListener = listener
    }


    /**
     * The menu is built from the item's groupItem by overflowMenuListener. Without a listener, an
     * empty popup is still shown.
     */
    private fun showOverflowMenu(anchor: View, item: CategoryItem) {
        val overflowMenu = PopupMenu(anchor.context, anchor)
        val menuInflater = overflowMenu.menuInflater
        overflowMenuListener?.inflateMenu(menuInflater, overflowMenu.menu, item.groupItem)
        attachMenuListener(overflowMenu, anchor, item.groupItem)
        overflowMenu.show()
    }

    private fun attachMenuListener(
        overflowMenu: PopupMenu,
        anchor: View,
        item: IGroupItem
    ) {
        overflowMenu.setOnMenuItemClickListener { menuItem ->
            overflowMenuListener?.let {
                // A click is ignored when the anchor view is no longer shown, so no action runs
                // for a row whose menu outlived its view.
                if (menuItem == null || !anchor.isShown) return@setOnMenuItemClickListener false
                return@setOnMenuItemClickListener it.onMenuItemClick(menuItem, item)
            }
            false
        }
    }

    /**
     * The new checkable flag is stored before the rebuild, because later binds and
     * getSelectableItems read it through passesFilter.
     */
    fun updateCategoryData(categoryData: List<CategoryItem>, checkable: Boolean) {
        val oldItems = items
        this.checkable = checkable
        rebuildItems(categoryData)
        // The first fill is reported as an insert range, which lets the insert animation run. Any
        // later data replaces the whole list and needs a full refresh.
        if (oldItems.isEmpty()) {
            notifyItemRangeInserted(0, items.size)
        } else {
            notifyDataSetChanged()
        }
    }

    /**
     * Adopts rows that are already built, including their header and child structure, then adds
     * the ad row. For header rows, ids are indexed from the children, since collapsed children are
     * not in `items`.
     */
    fun setFilterData(filterData: List<FilterDataAdapterItem>) {
        itemsById.clear()
        items.clear()
        items.addAll(filterData)
        insertAdsItem(null)
        filterData.forEach {
            val categoryItem = it.item
            if (categoryItem == null) {
                it.children.forEach child@{ child ->
                    val item = child.item ?: return@child
                    itemsById[item.id] = item
                }
            } else {
                itemsById[categoryItem.id] = categoryItem
            }
        }
        notifyDataSetChanged()
    }

    /**
     * @param itemIds only a set with a single id is handled, other sizes are ignored
     */
    fun updateItemsForIds(itemIds: Set<String>) {
        if (itemIds.size != 1) return
        val itemId = itemIds.toList()[0]
        // Only rows with children, meaning headers, are refreshed when one of their children has
        // the id. This lets header counts and checkboxes track a single item change.
        items.forEachIndexed { index, item ->
            if (item.children.isNotEmpty()) {
                val childrenIds = item.children.map { it.item?.id }
                if (childrenIds.contains(itemId)) {
                    notifyItemChanged(index)
                }
            }
        }
    }

    fun findItemById(itemId: String): CategoryItem? {
        return itemsById[itemId]
    }

    /**
     * All currently selected items.
     */
    val selectedItems: List<CategoryItem>
        get() {
            // Ids the multiSelector returns that itemsById cannot resolve are dropped from the result.
            val selectedIds = multiSelector.getSelectedIds()
            return selectedIds.mapNotNull { findItemById(it) }
        }

    /**
     * @return list of all selectable items
     */
    fun getSelectableItems(): ArrayList<String> {
        // Ad rows, disabled items and items that fail the current checkable filter are excluded.
        return getAllItems { it.enabled && it.passesFilter(checkable) && it !is AdsCategoryItem }
    }

    /**
     * @return list of all items
     */
    fun getAllItems(): List<CategoryItem> {
        return getAllItems { true }.mapNotNull { findItemById(it) }
            .toList()
    }

    /**
     * @return list of filtered item ids
     */
    private fun getAllItems(predicate: (CategoryItem) -> Boolean): ArrayList<String> {
        // A collapsed header adds the ids of its children from the header itself, and visible item
        // rows add their own id. Spacers and headers carry no item, so they add no id of their
        // own.
        val allItems = ArrayList<String>()
        items.forEach {
            val group = it.group

            // children of collapsed groups are not in the list, so they are taken from the group
            if (group != null && !it.isSelected) {
                val children = it.children
                children.forEach { child ->
                    val item = child.item
                    if (item != null && predicate(item)) {
                        allItems.add(item.id)
                    }
                }
            }

            // Takes the id from the row's itemId rather than from the item. A null itemId leaves
            // the row out.
            val item = it.item
            if (item != null && predicate(item)) {
                val id = it.itemId
                if (id != null) {
                    allItems.add(id)
                }
            }
        }
        return allItems
    }

    /**
     * Setting a feed refreshes every row, because ad rows may now have a view to show.
     */
    fun setFeed(feedName: String, views: List<View?>) {
        this.feedName = feedName
        feedViews = views
        notifyDataSetChanged()
    }

    fun setItemClickListener(itemClickListener: ItemClickListener?) {
        this.itemClickListener = itemClickListener
    }

    /**
     * Finds the first row whose item has this groupItem id. Header, spacer and ad rows without an
     * item are skipped. Throws IllegalStateException when no row matches.
     */
    fun indexOfItemId(groupItemId: String): Int {
        val count = items.size
        for (i in 0 until count) {
            val item = items[i].item
            if (item != null && item.groupItem.id == groupItemId) {
                return i
            }
        }
        error("No item with supplied id. id=$groupItemId")
    }

    /**
     * Only a header row matches, meaning a row with this group and no item. Throws
     * IllegalStateException when there is none.
     */
    fun indexOfGroup(categoryGroup: CategoryItemGroup): Int {
        val count = items.size
        for (i in 0 until count) {
            val item = items[i]
            val group = item.group
            if (group != null && categoryGroup == group && item.item == null) {
                return i
            }
        }
        error("No category with supplied group=$categoryGroup.")
    }
    fun clearItems() {
        itemsById.clear()
        items.clear()
        notifyDataSetChanged()
    }

    /**
     * Header and ad rows span the full width, while items and spacers take one cell each. Together
     * with the spacers added in rebuildItems, this keeps every group to whole rows. Positions
     * beyond the item count get -1.
     */
    fun getSpanSizeLookup(): GridLayoutManager.SpanSizeLookup {
        return object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return when {
                    position >= getItemCount() -> -1
                    getItemViewType(position) == TYPE_HEADER -> spanCount
                    getItemViewType(position) == TYPE_ADS -> spanCount
                    getItemViewType(position) == TYPE_ITEM -> 1
                    getItemViewType(position) == TYPE_DUMMY -> 1
                    else -> -1
                }
            }
        }
    }

    enum class HeaderType {
        GRID_LIST,
        CLOUD_TRANSFER
    }

    fun getNonAdsItems(): List<FilterDataAdapterItem> {
        return items.filter {
            it.item !is AdsCategoryItem
        }.toList()
    }

    /**
     * Re-sorts the current rows and then adds the ad row again. When headers exist, the headers
     * are sorted, each header's children are sorted, and the list is rebuilt from each header plus
     * the children of expanded headers. Without headers, grouped items are sorted and all other
     * rows follow them.
     */
    fun reorganizeItems() {
        // The ad row is taken out first so it does not take part in sorting. insertAdsItem adds it
        // back at the end.
        items.removeAll {
            it.item is AdsCategoryItem
        }
        var sortedList = items.filter { it.item == null }.filter { it.group != null }.toMutableList()
        if (sortedList.isNotEmpty()) {
            sortedList.sort()
            sortedList.forEach { it.sortChildren() }
            items.clear()
            sortedList.forEach {
                items.add(it)
                if (it.isSelected) {
                    items.addAll(it.children)
                }
            }
        } else {
            sortedList = items.filter { it.item != null }.filter { it.group != null }.toMutableList()
            sortedList.sort()

            val itemsPlaceholder = items.filter { it.item == null || it.group == null }.toMutableList()
            items.clear()
            items.addAll(sortedList)
            items.addAll(itemsPlaceholder)
        }

        insertAdsItem()
        notifyDataSetChanged()
    }

    companion object {
        private const val TYPE_HEADER = 0
        private const val TYPE_ITEM = 1
        private const val TYPE_DUMMY = 2
        private const val TYPE_ADS = 3
    }

    /**
     * Supports the action sheet. A position outside the list gives false instead of an exception.
     * A header counts as selected when any child item is among the selected items. Any other row
     * counts as selected when its own item is selected.
     */
    override fun isItemSelected(position: Int): Boolean {
        return kotlin.runCatching { items[position] }.getOrNull()?.let {
            if (it.item == null) {
                if (it.group != null) {
                    for (child in it.children) {
                        if (selectedItems.contains(child.item)) {
                            return true
                        }
                    }
                }
                return false
            }
            selectedItems.contains(it.item)
        } ?: false
    }

    private fun getPremiumService(): PremiumService {
        return premiumServiceLazy.value
    }

    /**
     * The index within each run restarts at 0 whenever groupId differs from the previous item's
     * groupId. rebuildItems uses it to detect group starts and to count spacers.
     */
    private fun buildGroupPositions(list: List<CategoryItem>): SparseIntArray {
        val groupPositions = SparseIntArray()
        var i = 0
        var groupPos = 0
        for (item in list) {
            if (i == 0 || list[i - 1].groupId != item.groupId) {
                groupPos = 0
            }
            groupPositions.put(i++, groupPos++)
        }
        return groupPositions
    }
}
