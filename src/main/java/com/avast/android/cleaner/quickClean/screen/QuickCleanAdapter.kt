/*
 * Feeds the quick-clean screen's RecyclerView a flat list of section headers, category cards, item
 * rows and an ad slot, and picks a layout for each entry from its view type. Category cards show
 * size, count and checkbox state. A card is locked instead when a premium refresh is pending or
 * permission-based cleaning applies, and it expands or collapses through the view model. Item rows
 * load their last-cleaned value in a coroutine, then wire the check, click and long-click popup
 * actions that select an item, open its detail or add its owning app to an ignore list. New lists
 * arrive through submitGroupItems, and DiffCallback lets a category card be rebound in place
 * through a payload.
 */
package com.avast.android.cleaner.quickClean.screen

import android.content.Context
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.avast.android.cleaner.model.CheckBoxState
import com.avast.android.cleaner.permissions.manager.PermissionManager
import com.avast.android.cleaner.quickClean.R
import com.avast.android.cleaner.quickClean.category.QuickCleanCategory
import com.avast.android.cleaner.quickClean.category.QuickCleanCategoryEnum
import com.avast.android.cleaner.quickClean.category.QuickCleanCategoryManager
import com.avast.android.cleaner.quickClean.category.canCleanWithPermission
import com.avast.android.cleaner.quickClean.config.QuickCleanAppIgnoreConfig
import com.avast.android.cleaner.quickClean.config.QuickCleanCategoryConfig
import com.avast.android.cleaner.quickClean.config.QuickCleanConfig
import com.avast.android.cleaner.quickClean.config.QuickCleanProForFreeConfig
import com.avast.android.cleaner.quickClean.model.QuickCleanItemViewType
import com.avast.android.cleaner.quickClean.model.QuickCleanSection
import com.avast.android.cleaner.quickClean.screen.model.QuickCleanCategoryModel
import com.avast.android.cleaner.quickClean.screen.model.QuickCleanData
import com.avast.android.cleaner.quickClean.screen.model.QuickCleanItem
import com.avast.android.cleaner.quickClean.screen.view.QuickCleanCategoryCard
import com.avast.android.cleaner.quickClean.screen.view.QuickCleanOutlineProvider
import com.avast.android.cleaner.util.AttrUtil
import com.avast.android.cleaner.util.ConvertUtils
import com.avast.android.cleaner.view.ICategoryItemView
import com.avast.android.cleaner.view.actionSheet.ActionSheetAdapter
import com.avast.android.cleanercore.scanner.extension.getBrowserItemName
import com.avast.android.cleanercore.scanner.extension.getFullPath
import com.avast.android.cleanercore.scanner.model.AbstractCacheItem
import com.avast.android.cleanercore.scanner.model.AppItem
import com.avast.android.cleanercore.scanner.model.BrowserDataItem
import com.avast.android.cleanercore.scanner.model.CategoryItem
import com.avast.android.cleanercore.scanner.model.DirectoryItem
import com.avast.android.cleanercore.scanner.model.IntentAppsCacheItem
import com.avast.android.cleanercore.scanner.model.UsefulCacheItem
import kotlinx.coroutines.launch
import java.util.Locale
import com.avast.android.cleaner.translations.R as TranslationsR
import com.avast.android.cleaner.ui.R as CleanerUiR
import com.avast.android.ui.R as UiR

/**
 * The adapter reads and sometimes writes the models held in currentList (for example isExpanded),
 * and hands cleaning, selection and navigation work to viewModel. Every coroutine it starts runs
 * in the activity's lifecycleScope, so that coroutine is cancelled when the activity is destroyed.
 */
internal class QuickCleanAdapter(
    private val activity: ComponentActivity,
    private val navController: NavController,
    private val checkable: Boolean,
    private val viewModel: QuickCleanViewModel,
    private val recyclerView: RecyclerView,
    private val onLockedFeatureItemClicked: (QuickCleanCategory) -> Unit,
    private val config: QuickCleanConfig,
    private val categoryConfig: QuickCleanCategoryConfig,
    private val appIgnoreConfig: QuickCleanAppIgnoreConfig?,
    private val proForFreeConfig: QuickCleanProForFreeConfig?,
    private val categoryManager: QuickCleanCategoryManager,
    private val permissionManager: PermissionManager,
) : ListAdapter<QuickCleanData, RecyclerView.ViewHolder>(DiffCallback(categoryConfig)),
    ActionSheetAdapter {

    class ViewHolder(view: View?) : RecyclerView.ViewHolder(view!!)

    /**
     * True when no category card is present, for example when the list holds only section headers
     * and the ad entry.
     */
    val isWithoutCategories: Boolean
        get() = currentList.none { it is QuickCleanData.QuickCleanCategoryData }

    /**
     * The enum ordinal serves as the view type, and onCreateViewHolder maps the same ordinals back
     * to layouts, so both sides must use the same QuickCleanItemViewType. The category config is
     * passed because an entry's type depends on it.
     */
    override fun getItemViewType(position: Int) =
        getItem(position).getViewType(categoryConfig).ordinal

    /**
     * An AD type gets the ad container built by createAdViewHolder instead of a plain inflated
     * row. Any ordinal not listed here throws IllegalArgumentException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            QuickCleanItemViewType.CATEGORY.ordinal -> inflateViewHolder(parent, R.layout.item_quick_clean_category)
            QuickCleanItemViewType.SECTION.ordinal -> inflateViewHolder(parent, R.layout.item_quick_clean_section)
            QuickCleanItemViewType.AD.ordinal -> createAdViewHolder()
            QuickCleanItemViewType.ITEM.ordinal -> inflateViewHolder(parent, R.layout.item_quick_clean_item)
            QuickCleanItemViewType.ITEM_THUMBNAIL.ordinal -> inflateViewHolder(parent, R.layout.item_quick_clean_thumbnail)
            QuickCleanItemViewType.ITEM_APP_DATA.ordinal -> inflateViewHolder(parent, R.layout.item_quick_clean_app_data)
            QuickCleanItemViewType.ITEM_NO_CHECKBOXES.ordinal -> inflateViewHolder(parent, R.layout.item_quick_clean_no_checkboxes)
            else -> throw IllegalArgumentException("Unknown viewType $viewType")
        }
    }

    /**
     * Full bind. For a category, the expanded state is applied only here and not in the payload
     * path, so a partial rebind leaves the card's expansion visuals as they are. Ad entries match
     * no branch, because their content is attached when the holder is created.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val data = getItem(position)) {
            is QuickCleanData.QuickCleanCategoryData -> {
                bindCategory(holder, data, position)
                val categoryCard = holder.itemView as QuickCleanCategoryCard
                categoryCard.applyExpanded(data.model.isExpanded)
            }
            is QuickCleanData.QuickCleanSectionData -> bindSection(holder, data)
            is QuickCleanData.QuickCleanItemData -> bindItem(holder, data, position)
            is QuickCleanData.QuickCleanAdData -> Unit
        }
    }

    /**
     * A non-empty payload for a category entry is what DiffCallback.getChangePayload returns, and
     * the card is then rebound without applyExpanded. Every other case, including an empty payload
     * list, goes through super to the full bind above.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        val data = getItem(position)
        if (payloads.isNotEmpty() && data is QuickCleanData.QuickCleanCategoryData) {
            bindCategory(holder, data, position)
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    private fun setCategoryClickListener(
        categoryView: QuickCleanCategoryCard,
        data: QuickCleanData.QuickCleanCategoryData,
    ) {
        // The listener receives the requested state and returns whether the change was accepted.
        // It reports true without work when the card is already in that state, and false while the
        // item animator is running, so a toggle cannot start during an ongoing add or remove
        // animation.
        categoryView.setOnCategoryExpandCollapseListener { expand ->
            if (expand == data.model.isExpanded) return@setOnCategoryExpandCollapseListener true

            // This requires the RecyclerView to have an item animator; without one, this line
            // throws NullPointerException.
            val itemAnimator = recyclerView.itemAnimator!!
            if (itemAnimator.isRunning) return@setOnCategoryExpandCollapseListener false

            // The model flag is set before the coroutine starts, so a second callback with the
            // same value stops at the equality check above.
            data.model.isExpanded = expand
            activity.lifecycleScope.launch {
                if (expand) {
                    viewModel.expandItems(data, dispatchUpdate = true)
                } else {
                    viewModel.collapseItems(data, dispatchUpdate = true)
                }
            }
            true
        }
    }

    /**
     * A category counts as selected when at least one of its items matches, as anyItemMatches
     * decides. Section and ad entries are never selected.
     */
    override fun isItemSelected(position: Int): Boolean {
        return when (val data = getItem(position)) {
            is QuickCleanData.QuickCleanItemData -> data.item.isSelected
            is QuickCleanData.QuickCleanCategoryData -> data.model.anyItemMatches()
            else -> false
        }
    }

    private fun bindCategory(
        holder: RecyclerView.ViewHolder,
        data: QuickCleanData.QuickCleanCategoryData,
        position: Int,
    ) {
        val context = holder.itemView.context
        val categoryCard = holder.itemView as QuickCleanCategoryCard
        // The check listener is cleared before any checkbox state is set. Otherwise state applied
        // while rebinding a recycled card could reach the listener from an earlier binding.
        // bindCategoryCheckbox installs the new listener at the end of the unlocked path.
        categoryCard.setOnCategoryCheckListener(null)
        categoryCard.setSectionType(getSectionForPosition(position))
        categoryCard.setTitle(data.model.titleResId)

        val cleaningWithPermission = data.model.category.canCleanWithPermission(permissionManager)
        val cleaningPremium = data.model.isRefreshPending
        // The card is locked when a premium refresh is pending or canCleanWithPermission reports
        // true. When both hold, the when below picks LOCKED_PREMIUM.
        val locked = cleaningPremium || cleaningWithPermission
        if (locked) {
            // A locked card still shows the size when one is known. A total of 0 bytes gives an
            // empty string rather than a formatted zero.
            val categorySize = when {
                data.model.totalSize > 0L -> {
                    ConvertUtils.formatSize(data.model.totalSize)
                }
                else -> ""
            }

            // A locked card always shows UNSELECTED, whatever the model's own checkbox state is.
            categoryCard.setCheckBoxState(CheckBoxState.UNSELECTED)

            val reason = when {
                cleaningPremium -> QuickCleanCategoryCard.LockedCategoryReason.LOCKED_PREMIUM
                cleaningWithPermission -> QuickCleanCategoryCard.LockedCategoryReason.MISSING_PERMISSION
                else -> throw IllegalStateException("There must be a reason for having the category locked.")
            }
            // Clicking the locked card passes the category to the callback supplied by the screen.
            categoryCard.setLocked(categorySize, reason) {
                onLockedFeatureItemClicked.invoke(data.model.category)
            }

            categoryCard.setPreviousCleaningRowVisible(false)
        } else {
            // clearLocked undoes a locked state that an earlier binding of this recycled card may
            // have left, before the normal size, progress and checkbox are bound.
            categoryCard.clearLocked()
            bindCategoryCard(categoryCard, data)
            bindCategoryCheckbox(categoryCard, data)

            // The previous-cleaning value comes from a suspend call, so it is set on the card only
            // when the coroutine resumes.
            activity.lifecycleScope.launch {
                val cleaningValue = viewModel.getLastCleanedCategoryValue(data.model.category)
                categoryCard.setPreviousCleaningValue(cleaningValue)
            }
        }

        // The subtitle row and the expand arrow are hidden exactly when the card is locked.
        categoryCard.setSubtitleRowVisible(locked.not())
        categoryCard.setImageExpandCollapseVisible(locked.not())
        setCategoryClickListener(categoryCard, data)
    }

    private fun bindItem(
        holder: RecyclerView.ViewHolder,
        data: QuickCleanData.QuickCleanItemData,
        position: Int,
    ) {
        // Data and listeners are applied inside a coroutine because the last-cleaned value is
        // fetched by a suspend call. setItemDataAsync runs first, so the checked state and
        // listeners from bindItemData are set after setData. The styling below does not wait for
        // either of them.
        activity.lifecycleScope.launch {
            setItemDataAsync(holder, data)
            bindItemData(holder, data)
        }

        // Short-circuit evaluation keeps the index in range. With 5 entries, position 4 is last by
        // the size check and currentList[5] is never read. Position 2 is last when entry 3 is a
        // section, category or ad entry.
        val isLastInSection = currentList.size == position + 1 ||
                currentList[position + 1] !is QuickCleanData.QuickCleanItemData

        val categoryItem = holder.itemView as ICategoryItemView
        categoryItem.styleItemView(holder.itemView, getSectionForPosition(position), isLastInSection)
    }

    private suspend fun setItemDataAsync(
        holder: RecyclerView.ViewHolder,
        data: QuickCleanData.QuickCleanItemData,
    ) {
        // The row title is the formatted size of the item. The name and secondary text come from
        // createCategoryItem.
        val categoryItem = createCategoryItem(data.item, holder.itemView.context)
        categoryItem.title = ConvertUtils.formatSize(data.item.size)
        categoryItem.timestamp = viewModel.getLastCleanedItemValue(data.item)
        (holder.itemView as ICategoryItemView).setData(categoryItem)
    }

    private fun setItemClickListeners(
        holder: RecyclerView.ViewHolder,
        data: QuickCleanData.QuickCleanItemData,
    ) {
        val categoryItem = holder.itemView as ICategoryItemView
        categoryItem.setOnClickOnCheckedViewListener { onItemSelectionChanged(data) }
        holder.itemView.setOnClickListener {
            viewModel.openItemDetail(activity, navController, checkable, data, shouldOpenCustomFiles = true)
        }
    }

    /**
     * Chooses the display name and secondary text for a row, and the order of the branches
     * matters. UsefulCacheItem and IntentAppsCacheItem are checked first. The EMPTY_FOLDERS
     * category is tested before the DirectoryItem check, so a directory in that category shows its
     * plain name and path, while any other directory shows its full path. Browser data and all
     * remaining items get no secondary text.
     */
    private fun createCategoryItem(item: QuickCleanItem, context: Context) = when {
        item.groupItem is UsefulCacheItem ->
            CategoryItem(
                (item.groupItem as UsefulCacheItem).ownerName,
                (item.groupItem as UsefulCacheItem).name,
                item.groupItem,
            )
        item.groupItem is IntentAppsCacheItem ->
            CategoryItem(
                context.getString(TranslationsR.string.intent_apps_cache_item_name),
                (item.groupItem as IntentAppsCacheItem).name,
                item.groupItem,
            )
        item.category == QuickCleanCategoryEnum.EMPTY_FOLDERS ->
            CategoryItem(
                item.groupItem.name,
                item.groupItem.path,
                item.groupItem,
            )
        item.groupItem is DirectoryItem ->
            CategoryItem(
                (item.groupItem as DirectoryItem).getFullPath(),
                (item.groupItem as DirectoryItem).path,
                item.groupItem,
            )
        item.groupItem is BrowserDataItem ->
            CategoryItem(
                (item.groupItem as BrowserDataItem).getBrowserItemName(activity.applicationContext),
                null,
                item.groupItem,
            )
        else ->
            CategoryItem(
                item.groupItem.name,
                null,
                item.groupItem,
            )
    }

    private fun bindItemData(
        holder: RecyclerView.ViewHolder,
        data: QuickCleanData.QuickCleanItemData,
    ) {
        (holder.itemView as ICategoryItemView).setViewCheckedWithoutListener(data.item.isSelected)

        if (!config.shouldHandleItemClick(data.item, holder.itemView)) {
            // Set to category item view if config does not need to handle the item click itself.
            setItemClickListeners(holder, data)
        }

        // A long click is always consumed by returning true, and it opens the item's popup menu.
        holder.itemView.setOnLongClickListener {
            showItemPopupMenu(holder.itemView, data)
            true
        }
    }

    /**
     * Open detail is shown only when the category config includes this group item. Select and
     * deselect are mutually exclusive, based on the current selection. Ignore is shown only when
     * the ignore feature is on and the item is an AppItem, so from this menu only an AppItem
     * reaches the ignore branch of handleMenuItem.
     */
    private fun showItemPopupMenu(view: View, data: QuickCleanData.QuickCleanItemData) {
        val popup = PopupMenu(view.context, view)
        popup.menuInflater.inflate(R.menu.quickCleanMenu, popup.menu)
        popup.menu.findItem(R.id.action_open_detail).isVisible =
            categoryConfig.shouldIncludeGroupItem(data.item.category, data.item.groupItem)
        popup.menu.findItem(R.id.action_select).isVisible = !data.item.isSelected
        popup.menu.findItem(R.id.action_deselect).isVisible = data.item.isSelected
        popup.menu.findItem(R.id.action_ignore).isVisible =
            appIgnoreConfig?.shouldIgnoreApps() == true && data.item.groupItem is AppItem
        setMenuItemClickListener(popup, view, data)
        popup.show()
    }

    private fun setMenuItemClickListener(
        menu: PopupMenu,
        view: View,
        data: QuickCleanData.QuickCleanItemData,
    ) {
        menu.setOnMenuItemClickListener { menuItem ->
            // Menu clicks are handled only while the anchor view is shown.
            if (view.isShown) {
                handleMenuItem(menuItem, data)
            } else {
                false
            }
        }
    }

    private fun handleMenuItem(
        item: MenuItem,
        data: QuickCleanData.QuickCleanItemData,
    ): Boolean {
        // Every handled id consumes the click by returning true, and an unknown id throws
        // IllegalStateException through error. Select and deselect share one path because
        // onItemSelectionChanged flips the current state. Opening detail from the menu passes
        // shouldOpenCustomFiles = false, while a plain click on the row passes true.
        when (item.itemId) {
            R.id.action_open_detail -> {
                viewModel.openItemDetail(activity, navController, checkable, data, shouldOpenCustomFiles = false)
            }
            R.id.action_select, R.id.action_deselect -> {
                onItemSelectionChanged(data)
            }
            R.id.action_ignore -> {
                // Convert cache item to owner package ...
                val appItem = when (val itemData = data.item.groupItem) {
                    is AbstractCacheItem -> itemData.owner
                    is BrowserDataItem -> itemData.app
                    is AppItem -> itemData
                    else -> error("Trying to ignore: $data - but only apps can be added to ignore list.")
                }

                // Add app to ignore list and refresh afterwards
                val ignoreConfig = appIgnoreConfig
                    ?: error("App Ignore feature is requested, but not configured")
                // forceRefresh is passed as the callback; when it runs is decided by the ignore
                // config.
                ignoreConfig.preCheckAppItem(appItem) { viewModel.forceRefresh() }
            }
            else -> error("Unhandled popup menu item: id=${item.itemId}")
        }
        return true
    }

    private fun bindProForFreeState(
        categoryHeaderView: QuickCleanCategoryCard,
        data: QuickCleanData.QuickCleanCategoryData,
    ) {
        val category = data.model.category
        // When the state is P4F, proForFreeConfig must be present, or the next check throws.
        val proForFreeState = categoryManager.getCategoryState(category) == QuickCleanCategory.State.P4F

        if (proForFreeState && proForFreeConfig == null) {
            error("Pro For Free feature is requested, but not configured")
        }

        val context = categoryHeaderView.context
        // The info is shown only for a P4F category that canCleanWithPermission reports false for.
        // If the config returns no text, setInfoVisible is not called, and the card keeps whatever
        // info state it had before.
        val defaultInfoShown = !category.canCleanWithPermission(permissionManager) && proForFreeState
        val infoText = proForFreeConfig?.getCategoryName(context, data.model.category)

        if (infoText != null) {
            categoryHeaderView.setInfoVisible(defaultInfoShown, infoText)
        }
    }

    private fun bindSection(
        holder: RecyclerView.ViewHolder,
        data: QuickCleanData.QuickCleanSectionData,
    ) {
        (holder.itemView as TextView).apply {
            // The root view of the section layout is a TextView. The title and the theme color
            // attribute come from the section, and the color is resolved against the activity
            // theme.
            text = activity.resources.getString(data.section.titleRes)
            setTextColor(AttrUtil.resolveThemeData(activity, data.section.color))
        }
    }

    private fun bindCategoryCard(
        categoryCard: QuickCleanCategoryCard,
        data: QuickCleanData.QuickCleanCategoryData,
    ) {
        // An unavailable category hides its size subtitle, but its progress and pro-for-free info
        // are still bound.
        if (categoryConfig.isCategoryAvailable(data.model.category)) {
            bindCategorySize(categoryCard, data.model)
        } else {
            categoryCard.hideSizeSubtitle()
        }

        bindCategoryProgress(categoryCard, data)
        bindProForFreeState(categoryCard, data)
    }

    private fun bindCategorySize(
        categoryCard: QuickCleanCategoryCard,
        model: QuickCleanCategoryModel,
    ) {
        val categoryTotalBytes = model.totalSize
        val categoryTotalFormatted = ConvertUtils.formatSize(categoryTotalBytes)
        // The subtitle reads selected/total. With nothing selected it becomes "0/" plus the
        // formatted total. Otherwise the selected size is formatted as the total is. The same two
        // values fill the translated label passed with the subtitle.
        val selectedItemsSize = when {
            model.anyItemMatches() -> ConvertUtils.formatSize(model.selectedSize)
            else -> String.format(Locale.getDefault(), "%d", 0)
        }

        val subtitleText = "$selectedItemsSize/$categoryTotalFormatted"
        val labelText = categoryCard.context.getString(
            TranslationsR.string.quick_clean_category_size_label,
            selectedItemsSize,
            categoryTotalFormatted,
        )
        categoryCard.setSizeSubtitle(subtitleText, labelText)
    }

    /**
     * The ad holder takes the first QuickCleanAdData in currentList. Its adView is detached from
     * any previous parent before being added, because an Android view can have only one parent.
     * observeEmptyLayout is registered only when an ad view was attached.
     */
    private fun createAdViewHolder() = ViewHolder(
        LayoutInflater
            .from(activity)
            .inflate(CleanerUiR.layout.layout_ad_container, recyclerView, false)
            .also { adContainer ->
                val data = currentList.find { it is QuickCleanData.QuickCleanAdData } as? QuickCleanData.QuickCleanAdData
                if (data != null) {
                    val adContainerContent = adContainer.findViewById<ViewGroup>(CleanerUiR.id.ad_container_content)
                    if (adContainerContent?.parent == null) {
                        data.adView?.let { adView ->
                            (adView.parent as? ViewGroup)?.removeView(adView)
                            adContainerContent?.addView(adView)

                            observeEmptyLayout(adContainerContent)
                        }
                    }
                }
            },
    )

    private fun bindCategoryProgress(
        categoryCard: QuickCleanCategoryCard,
        data: QuickCleanData.QuickCleanCategoryData,
    ) {
        // Example: itemCount 5 and selectedCount 2 give "2/" followed by the plural badge text for
        // 5. The label uses itemCount to choose the plural form and receives both counts.
        val unselectedBadge = data.model.itemCount
        val unselectedBadgesFormatted =
            activity.resources.getQuantityString(TranslationsR.plurals.quick_clean_category_badge, unselectedBadge, unselectedBadge)
        val totalBadgesFormatted =
            String.format(Locale.getDefault(), "%d/%s", data.model.selectedCount, unselectedBadgesFormatted)
        val labelText = categoryCard.context.resources.getQuantityString(
            TranslationsR.plurals.clean_summary_category_progress_label,
            unselectedBadge,
            data.model.selectedCount,
            unselectedBadge,
        )
        categoryCard.setCountSubtitle(totalBadgesFormatted, labelText)
    }

    /**
     * Entries before the FILES_TO_REVIEW header belong to UNNEEDED_FILES, and the header itself
     * and everything after it belong to FILES_TO_REVIEW. Example: with the header at index 6,
     * position 3 maps to unneeded files, and positions 6 and 9 map to files to review. Without
     * that header every entry is an unneeded file. Each call searches currentList linearly.
     */
    private fun getSectionForPosition(position: Int): QuickCleanSection {
        val sectionToReview = currentList.find {
            it is QuickCleanData.QuickCleanSectionData && it.section == QuickCleanSection.FILES_TO_REVIEW
        } ?: return QuickCleanSection.UNNEEDED_FILES

        return when {
            position < currentList.indexOf(sectionToReview) -> QuickCleanSection.UNNEEDED_FILES
            else -> QuickCleanSection.FILES_TO_REVIEW
        }
    }

    /**
     * attachToRoot is false because RecyclerView attaches the view itself. The parent is still
     * passed so the layout parameters from XML are kept.
     */
    private fun inflateViewHolder(group: ViewGroup, @LayoutRes layoutResId: Int) =
        ViewHolder(LayoutInflater.from(group.context).inflate(layoutResId, group, false))

    private fun onItemSelectionChanged(
        data: QuickCleanData.QuickCleanItemData,
    ) {
        activity.lifecycleScope.launch {
            // The new state is the opposite of the item's flag as read when the coroutine runs, so
            // select and deselect both go through this toggle.
            val selected = !data.item.isSelected
            viewModel.changeItemCheckedState(data, selected, true, true, true)
        }
    }

    private fun bindCategoryCheckbox(
        categoryHeaderView: QuickCleanCategoryCard,
        data: QuickCleanData.QuickCleanCategoryData,
    ) {
        // The checkbox is enabled and set to the model's state before the listener is installed,
        // so the initial state is not sent back to the view model. A check becomes SELECTED and an
        // uncheck becomes UNSELECTED, with updateItems = true applying the change to the
        // category's items.
        categoryHeaderView.setCheckboxEnabled(true)
        categoryHeaderView.setCheckBoxState(data.model.checkBoxState)
        categoryHeaderView.setOnCategoryCheckListener(object :
            QuickCleanCategoryCard.OnCategoryCheckListener {
            override fun onCheckChanged(
                listCategoryHeaderView: QuickCleanCategoryCard,
                isChecked: Boolean,
            ) {
                activity.lifecycleScope.launch {
                    viewModel.changeCategoryCheckedState(
                        data,
                        if (isChecked) CheckBoxState.SELECTED else CheckBoxState.UNSELECTED,
                        updateItems = true,
                        dispatchUpdate = true,
                    )
                }
            }
        })
    }

    /**
     * Only the last row of a section gets rounded bottom corners and a bottom margin. Other rows
     * are set to a margin of 0 explicitly, because a recycled view keeps the layout parameters of
     * its previous binding.
     */
    private fun ICategoryItemView.styleItemView(
        view: View,
        section: QuickCleanSection,
        isLastInSection: Boolean,
    ) {
        view.setBackgroundColor(
            AttrUtil.resolveThemeData(
                view.context,
                UiR.attr.itemBackgroundColor,
            ),
        )
        view.foreground = ContextCompat.getDrawable(view.context, UiR.drawable.item_foreground)
        view.clipToOutline = true
        val bottomSide = if (isLastInSection) {
            QuickCleanOutlineProvider.RoundedSide.BOTTOM
        } else {
            QuickCleanOutlineProvider.RoundedSide.NONE
        }
        view.outlineProvider = QuickCleanOutlineProvider(view.resources, bottomSide)
        view.setBackgroundResource(section.viewDecoration)

        val marginLayoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
        marginLayoutParams.bottomMargin = if (isLastInSection) {
            view.resources.getDimensionPixelSize(CleanerUiR.dimen.quick_clean_item_bottom_margin)
        } else {
            0
        }
        view.layoutParams = marginLayoutParams
    }

    /**
     * Fires once: the first layout pass that leaves the container with height 0 notifies the view
     * model and removes the listener. So onEmptyAdLayout is called at most once per container.
     */
    private fun observeEmptyLayout(adContainerContent: ViewGroup?) {
        adContainerContent?.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(v: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                if (v?.height == 0) {
                    viewModel.onEmptyAdLayout()
                    adContainerContent.removeOnLayoutChangeListener(this)
                }
            }
        })
    }

    /**
     * ListAdapter computes the diff on a background thread and replaces currentList when it is
     * done. Passing the same list instance again is ignored, so a changed list must be a new
     * object.
     */
    fun submitGroupItems(groupItems: List<QuickCleanData>) {
        submitList(groupItems)
    }

    /**
     * Identity is decided by equals. Contents are compared by category, item key or section. Any
     * other pair, such as ad entries or entries of different kinds, is compared by view type.
     */
    private class DiffCallback(
        private val categoryConfig: QuickCleanCategoryConfig,
    ) : DiffUtil.ItemCallback<QuickCleanData>() {
        override fun areItemsTheSame(oldItem: QuickCleanData, newItem: QuickCleanData): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: QuickCleanData, newItem: QuickCleanData): Boolean {
            return when {
                oldItem is QuickCleanData.QuickCleanCategoryData && newItem is QuickCleanData.QuickCleanCategoryData -> {
                    oldItem.model.category == newItem.model.category
                }
                oldItem is QuickCleanData.QuickCleanItemData && newItem is QuickCleanData.QuickCleanItemData -> {
                    oldItem.item.key == newItem.item.key
                }
                oldItem is QuickCleanData.QuickCleanSectionData && newItem is QuickCleanData.QuickCleanSectionData -> {
                    oldItem.section == newItem.section
                }
                else -> oldItem.getViewType(categoryConfig) == newItem.getViewType(categoryConfig)
            }
        }

        /**
         * Returns true as the payload only when both category entries have a selection flag other
         * than UNSELECTED and neither has a refresh pending. onBindViewHolder then rebinds the
         * card without reapplying its expansion. In every other case, super gives the default
         * payload and the entry gets a full bind.
         */
        override fun getChangePayload(oldItem: QuickCleanData, newItem: QuickCleanData): Any? {
            if (oldItem is QuickCleanData.QuickCleanCategoryData && newItem is QuickCleanData.QuickCleanCategoryData) {
                if (oldItem.selectedStateUpdateFlag != CheckBoxState.UNSELECTED &&
                    newItem.selectedStateUpdateFlag != CheckBoxState.UNSELECTED &&
                    !oldItem.model.isRefreshPending &&
                    !newItem.model.isRefreshPending
                ) {
                    return true
                }
            }
            return super.getChangePayload(oldItem, newItem)
        }
    }
}
