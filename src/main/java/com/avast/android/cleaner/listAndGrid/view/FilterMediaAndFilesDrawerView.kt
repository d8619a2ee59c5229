/*
 * A filter side-sheet view for media and file lists, with one chip group per filter dimension:
 * file type, properties, storage, folders, sort, show-only and grouping. Each chip's tag holds the
 * enum or FilterFolders value it stands for, and that tag is what gets read back. bindFilter first
 * pushes a FilterConfig into the chips through applyFilterConfig, then adds listeners. Each
 * listener first adjusts any dependent groups, then copies every group's selection back into that
 * same config object through applySelectionsToConfig, which also runs both callbacks.
 * storageItems, storageAvailable and folderItems hold the chip contents that persist between these
 * calls.
 */
package com.avast.android.cleaner.listAndGrid.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.text.HtmlCompat
import androidx.core.view.children
import androidx.core.view.forEach
import androidx.core.view.isVisible
import com.avast.android.cleaner.databinding.ViewFilterMediaAndFilesBinding
import com.avast.android.cleaner.listAndGrid.filter.FilterConfig
import com.avast.android.cleaner.listAndGrid.filter.FilterFolders
import com.avast.android.cleaner.listAndGrid.filter.FilterGroupingType
import com.avast.android.cleaner.listAndGrid.filter.FilterShowOnly
import com.avast.android.cleaner.listAndGrid.filter.FilterSortingType
import com.avast.android.cleaner.listAndGrid.filter.FilterSourceFilesProperties
import com.avast.android.cleaner.listAndGrid.filter.FilterSourceFilesType
import com.avast.android.cleaner.listAndGrid.filter.FilterSpecialType
import com.avast.android.cleaner.listAndGrid.filter.FilterStorage
import com.avast.android.cleaner.main.MainActivityNavigator
import com.avast.android.cleaner.storage.util.StorageUtils
import com.avast.android.cleaner.subscription.premiumService.PremiumService
import com.avast.android.cleaner.translations.R
import com.avast.android.cleaner.util.StringResource
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import dev.zacsweers.metro.Inject
import net.torvador.easyAnvil.core.annotations.Injected
import net.torvador.easyAnvil.core.app.AppComponent
import net.torvador.easyAnvil.core.injectors.injectIntoApp

/**
 * Injection runs at the start of init, so storageUtils and premiumService can be used by the rest
 * of construction.
 */
@Injected
class FilterMediaAndFilesDrawerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    @Inject
    lateinit var storageUtils: StorageUtils

    @Inject
    lateinit var premiumService: PremiumService

    /**
     * Holds the secondary-scan flag from the last storage chip rebuild. It starts as null, so the
     * first updateStorageChips call always builds the chips.
     */
    private var storageAvailable: Boolean? = null
    /**
     * Holds the storage options currently shown as chips. applySelectionsToConfig uses it to reset
     * a stored storage value that has no chip.
     */
    private var storageItems = listOf<FilterStorage>()

    private val binding = ViewFilterMediaAndFilesBinding.inflate(LayoutInflater.from(context), this)
    /**
     * The folder options behind the folder chips. The first entry has a title only, so
     * reportFilterSummary treats it as the default and leaves it out. applyFilterConfig can append
     * to this list or clear it.
     */
    private val folderItems = mutableListOf(
        FilterFolders(context.getString(com.avast.android.cleaner.translations.R.string.collections_all)),
        FilterFolders(
            context.getString(com.avast.android.cleaner.translations.R.string.collections_camera),
            null,
            null,
            StringResource(com.avast.android.cleaner.translations.R.string.collections_camera),
            FilterFolders.GroupFilter.CAMERA,
        ),
        FilterFolders(
            context.getString(com.avast.android.cleaner.translations.R.string.collections_downloads),
            null,
            null,
            StringResource(com.avast.android.cleaner.translations.R.string.collections_downloads),
            FilterFolders.GroupFilter.DOWNLOADS,
        ),
        FilterFolders(
            context.getString(com.avast.android.cleaner.translations.R.string.collections_screenshots),
            null,
            null,
            StringResource(com.avast.android.cleaner.translations.R.string.collections_screenshots),
            FilterFolders.GroupFilter.SCREENSHOTS,
        ),
    )

    init {
        AppComponent.injectIntoApp(this)

        // File type and sort chips are built once here. The grouping chips are too. Property,
        // show-only, storage and folder chips are rebuilt later, because their choices depend on
        // other selections.
        FilterSourceFilesType.entries.forEach { sourceFilesType ->
            showFilesChipGroup.addView(
                Chip(context, null, com.avast.android.ui.R.attr.filterChipStyle).apply {
                    tag = sourceFilesType
                    text = context.getString(sourceFilesType.title)
                },
            )
        }

        FilterSortingType.entries.filter { it.supportMediaAndFiles }.forEach { sortingType ->
            sortByChipGroup.addView(
                Chip(context, null, com.avast.android.ui.R.attr.filterChipStyle).apply {
                    tag = sortingType
                    text = context.getString(sortingType.title)
                },
            )
        }

        FilterGroupingType.entries.filter { it.visibleInFilter }.forEach { groupingType ->
            groupByChipGroup.addView(
                Chip(context, null, com.avast.android.ui.R.attr.filterChipStyle).apply {
                    tag = groupingType
                    text = context.getString(groupingType.title)
                },
            )
        }

        updateStorageVisibility()

        // The add-shortcut row is shown only while a trial is active.
        binding.sidesheetPersonalHomeBinding.addShortcutContainer.isVisible = premiumService.isTrialActive()
    }

    /**
     * The file type must be checked before updatePropertiesChips, because the property options
     * depend on it. Likewise the sort chip is checked before updateShowOnlyChips rebuilds the
     * show-only options for that sort.
     */
    private fun applyFilterConfig(mediaFilterConfig: FilterConfig) {
        checkChipWithTag(
            showFilesChipGroup,
            mediaFilterConfig.sourceFileType ?: FilterSourceFilesType.ALL,
        )
        val sourceFilesType = mediaFilterConfig.sourceFileType ?: FilterSourceFilesType.ALL

        updatePropertiesChips(mediaFilterConfig, sourceFilesType)

        val sourceFilesPropertiesFilter = mediaFilterConfig.sourceFileProperty ?: FilterSourceFilesProperties.NONE
        checkChipWithTag(propertiesChipGroup, sourceFilesPropertiesFilter)

        // Similarity grouping follows from the SIMILAR property, so the group-by section
        // (container2) is hidden instead of offering a choice.
        if (sourceFilesPropertiesFilter == FilterSourceFilesProperties.SIMILAR) {
            binding.container2.isVisible = false // group by chip group
        }
        updateDescription(sourceFilesPropertiesFilter)
        // Called without a config, this rebuilds storage chips only if the secondary-scan flag
        // changed. The first storage chip is checked, then the chip for config.storage if one
        // exists. With secondary scan on, the first chip is ALL; with it off, it is PRIMARY.
        updateStorageChips()
        checkFirstStorageChip(storageChipGroup)
        checkChipWithTag(storageChipGroup, mediaFilterConfig.storage)

        // For APP_RELATED_ITEMS, the temporary entry replaces every preset, so it becomes the only
        // folder chip and also the fallback from folderItems.first().
        mediaFilterConfig.folders?.entryTemporaryFolders?.let {
            if (mediaFilterConfig.specialType == FilterSpecialType.APP_RELATED_ITEMS) {
                folderItems.clear()
            }
            folderItems.add(it)
        }

        refreshFolderChips()

        checkFolderChip(foldersChipGroup, mediaFilterConfig.folders?.selectedFolder ?: folderItems.first())
        checkChipWithTag(sortByChipGroup, mediaFilterConfig.sortingType)
        updateShowOnlyChips(mediaFilterConfig.sortingType)
        // For NONE, the first show-only chip is checked. The checkChipWithTag call below changes
        // the selection only if some chip's tag equals NONE.
        if (mediaFilterConfig.showOnly == FilterShowOnly.NONE) {
            showOnlyChipGroup.children.firstOrNull()?.let { showOnlyChipGroup.check(it.id) }
        }
        checkChipWithTag(showOnlyChipGroup, mediaFilterConfig.showOnly)
        checkChipWithTag(groupByChipGroup, mediaFilterConfig.groupingType)
    }

    /**
     * Builds a summary from the checked chips: the file type title, plus a label list that skips
     * default choices. The sort title is always added when a sort chip is checked. With grouping
     * NONE, property NONE, the all-folders chip and a default show-only action, the list holds
     * just the sort title.
     */
    private fun reportFilterSummary(
        onMediaFilterSelected: ((String, List<String>) -> Unit)?,
    ) {
        val fileTypeFilter = showFilesChipGroup.findViewById<Chip>(showFilesChipGroup.checkedChipId).tag as FilterSourceFilesType
        val fileTypeName = context.getString(fileTypeFilter.title)
        val additionalFilters = mutableListOf<String>()

        propertiesChipGroup.findViewById<Chip>(propertiesChipGroup.checkedChipId)?.let {
            if (it.tag as FilterSourceFilesProperties != FilterSourceFilesProperties.NONE) {
                additionalFilters.add(context.getString((it.tag as FilterSourceFilesProperties).title))
            }
        }

        foldersChipGroup.findViewById<Chip>(foldersChipGroup.checkedChipId)?.let { folderChip ->
            val folderTag = folderChip.tag as FilterFolders
            // A folder with no paths, media folder id or group filter is the all-folders entry, so
            // it adds no label.
            if (folderTag.paths != null || folderTag.mediaFolderId != null || folderTag.groupFilter != null) {
                additionalFilters.add((folderChip.tag as FilterFolders).title)
            }
        }

        sortByChipGroup.findViewById<Chip>(sortByChipGroup.checkedChipId)?.let {
            additionalFilters.add(context.getString((it.tag as FilterSortingType).title))
        }

        showOnlyChipGroup.findViewById<Chip>(showOnlyChipGroup.checkedChipId)?.let {
            if (!(it.tag as FilterShowOnly).isDefaultAction) {
                additionalFilters.add(context.getString((it.tag as FilterShowOnly).title))
            }
        }

        groupByChipGroup.findViewById<Chip>(groupByChipGroup.checkedChipId)?.let {
            if (it.tag as FilterGroupingType != FilterGroupingType.NONE) {
                // Grouping uses navigationTitle, unlike the other labels, which use title.
                additionalFilters.add(
                    context.getString((it.tag as FilterGroupingType).navigationTitle),
                )
            }
        }

        if (onMediaFilterSelected != null) {
            onMediaFilterSelected?.invoke(fileTypeName, additionalFilters)
        }
    }

    /**
     * Copies the current chip state into mediaFilterConfig in place, then calls
     * filterConfigApplied, then sends the summary. Where a group has no checked chip, the config
     * keeps its previous value. Properties and show-only are the exceptions: they are first reset
     * to NONE, so a hidden or emptied group reads as NONE.
     */
    private fun applySelectionsToConfig(
        mediaFilterConfig: FilterConfig,
        filterConfigApplied: ((FilterConfig) -> Unit)?,
        onMediaFilterSelected: ((String, List<String>) -> Unit)?,
    ) {
        showFilesChipGroup.findViewById<Chip>(showFilesChipGroup.checkedChipId)?.let {
            mediaFilterConfig.sourceFileType = it.tag as FilterSourceFilesType
        }

        mediaFilterConfig.sourceFileProperty = FilterSourceFilesProperties.NONE
        propertiesChipGroup.findViewById<Chip>(propertiesChipGroup.checkedChipId)?.let {
            mediaFilterConfig.sourceFileProperty = it.tag as FilterSourceFilesProperties
        }

        // Suppose ALL is stored but secondary scan is off, so ALL has no chip. The value then
        // falls back to defaultStorage() before any checked chip overrides it.
        if (!storageItems.contains(mediaFilterConfig.storage)) {
            mediaFilterConfig.storage = FilterStorage.resolveDefault()
        }
        storageChipGroup.findViewById<Chip>(storageChipGroup.checkedChipId)?.let {
            mediaFilterConfig.storage = it.tag as FilterStorage
        }

        // folders is created when missing, so the selected folder below has an object to be stored
        // on.
        if (mediaFilterConfig.folders == null) {
            mediaFilterConfig.folders = FilterConfig.Folders(null, null)
        }
        foldersChipGroup.findViewById<Chip>(foldersChipGroup.checkedChipId)?.let {
            mediaFilterConfig.folders?.selectedFolder = it.tag as FilterFolders
        }

        sortByChipGroup.findViewById<Chip>(sortByChipGroup.checkedChipId)?.let {
            mediaFilterConfig.sortingType = it.tag as FilterSortingType
        }

        mediaFilterConfig.showOnly = FilterShowOnly.NONE
        showOnlyChipGroup.findViewById<Chip>(showOnlyChipGroup.checkedChipId)?.let {
            mediaFilterConfig.showOnly = it.tag as FilterShowOnly
        }

        groupByChipGroup.findViewById<Chip>(groupByChipGroup.checkedChipId)?.let {
            mediaFilterConfig.groupingType = it.tag as FilterGroupingType
        }

        filterConfigApplied?.invoke(mediaFilterConfig)

        reportFilterSummary(onMediaFilterSelected)
    }

    /**
     * Checks every chip whose tag equals filterValue. If none match, the group's selection is left
     * unchanged.
     */
    private fun checkChipWithTag(chipGroup: ChipGroup, filterValue: Any) {
        chipGroup.forEach {
            if (it is Chip) {
                if (it.tag == filterValue) {
                    chipGroup.check(it.id)
                }
            }
        }
    }

    /**
     * Does nothing when the group has no chips.
     */
    private fun checkFirstStorageChip(chipGroup: ChipGroup) {
        val firstStorageChipId = chipGroup.children.filterIsInstance<Chip>().firstOrNull()?.id

        if (firstStorageChipId != null) {
            chipGroup.check(firstStorageChipId)
        }
    }

    /**
     * With no show-only options for this sort, the section is hidden and emptied.
     * applySelectionsToConfig then stores NONE.
     */
    private fun updateShowOnlyChips(sortingType: FilterSortingType) {
        val list = FilterShowOnly.getSubFilters(sortingType)
        if (list.isEmpty()) {
            binding.container5.isVisible = false
            showOnlyChipGroup.removeAllViews()
        } else {
            binding.container5.isVisible = true
            showOnlyChipGroup.removeAllViews()
            list.forEach {
                showOnlyChipGroup.addView(
                    Chip(context, null, com.avast.android.ui.R.attr.filterChipStyle).apply {
                        tag = it
                        text = context.getString(it.title)
                    },
                )
            }
        }
    }

    /**
     * The description string is read as HTML, using flag 0 (legacy mode). Section container4 is
     * hidden when the property has no description.
     */
    private fun updateDescription(filter: FilterSourceFilesProperties) {
        val descriptionRes = filter.description
        if (descriptionRes != null) {
            binding.container4.isVisible = true
            binding.titleView.text = HtmlCompat.fromHtml(context.getString(descriptionRes), 0)
        } else {
            binding.container4.isVisible = false
        }
    }

    /**
     * Matches on title rather than equality, so a selectedFolder object stored in the config still
     * finds the chip built from folderItems.
     */
    private fun checkFolderChip(chipGroup: ChipGroup, filterValue: FilterFolders) {
        chipGroup.forEach {
            if (it is Chip) {
                val tag = it.tag as FilterFolders
                if (tag.title == filterValue.title) {
                    chipGroup.check(it.id)
                }
            }
        }
    }

    /**
     * Returns true when the section is hidden or no chip was checked before, so it falls back to
     * NONE. Returns false when an earlier selection was carried over. The callers in this class
     * ignore the result.
     */
    @Suppress("CognitiveComplexMethod")
    private fun updatePropertiesChips(mediaFilterConfig: FilterConfig, sourceFilesType: FilterSourceFilesType): Boolean {
        val list = FilterSourceFilesProperties.getPropertiesFor(sourceFilesType)
        if (list.isEmpty() || mediaFilterConfig.specialType == FilterSpecialType.APP_RELATED_ITEMS) {
            binding.container3.isVisible = false
            propertiesChipGroup.removeAllViews()
            // Without property chips, SIMILAR cannot be selected. So SIMILARITY grouping is reset
            // to NONE and the group-by section is shown again. This changes mediaFilterConfig
            // directly.
            if (mediaFilterConfig.groupingType == FilterGroupingType.SIMILARITY) {
                binding.container2.isVisible = true
                mediaFilterConfig.groupingType = FilterGroupingType.NONE
                checkChipWithTag(groupByChipGroup, mediaFilterConfig.groupingType)
            }
            return true
        }
        binding.container3.isVisible = true

        // The checked chip is captured before removeAllViews, so its tag can be re-selected among
        // the new chips. If that value is not offered for the new type, no chip gets checked.
        val checkedChip = propertiesChipGroup.findViewById<Chip>(propertiesChipGroup.checkedChipId)

        propertiesChipGroup.removeAllViews()
        list.forEach { propertiesFilter ->
            propertiesChipGroup.addView(
                Chip(context, null, com.avast.android.ui.R.attr.filterChipStyle).apply {
                    tag = propertiesFilter
                    text = context.getString(propertiesFilter.title)
                },
            )
        }
        if (checkedChip != null) {
            checkChipWithTag(propertiesChipGroup, checkedChip.tag)
        } else {
            checkChipWithTag(propertiesChipGroup, FilterSourceFilesProperties.NONE)
            return true
        }
        return false
    }

    /**
     * Folder titles are already strings, unlike the enum chips, which resolve string resources.
     */
    private fun refreshFolderChips() {
        foldersChipGroup.removeAllViews()
        folderItems.forEach {
            foldersChipGroup.addView(
                Chip(context, null, com.avast.android.ui.R.attr.filterChipStyle).apply {
                    tag = it
                    text = it.title
                },
            )
        }
    }

    /**
     * Listeners are added after applyFilterConfig, so the first time this view is bound, the
     * programmatic checks do not write back into filterConfig. Every -1 guard below ignores the
     * cleared-selection event, as sent by clearCheck.
     */
    fun bindFilter(
        filterConfig: FilterConfig,
        onMediaFilterSelected: ((String, List<String>) -> Unit)? = null,
        filterConfigApplied: ((FilterConfig) -> Unit)? = null,
    ) {
        applyFilterConfig(filterConfig)
        reportFilterSummary(onMediaFilterSelected)

        showFilesChipGroup.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == -1) return@setOnCheckedChangeListener

            val chip = group.findViewById<Chip>(checkedId)

            val filter = chip.tag as FilterSourceFilesType
            // Rebuilding the properties for the new type may reset a SIMILARITY grouping in
            // filterConfig before the selections are copied.
            updatePropertiesChips(filterConfig, filter)

            applySelectionsToConfig(filterConfig, filterConfigApplied, onMediaFilterSelected)
        }

        propertiesChipGroup.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == -1) return@setOnCheckedChangeListener

            val chip = group.findViewById<Chip>(checkedId)

            val filter = chip.tag as FilterSourceFilesProperties
            updateDescription(filter)

            // Any property change sets the grouping itself: SIMILAR forces SIMILARITY, and any
            // other property resets it to NONE. After clearCheck, no group-by chip is checked, so
            // applySelectionsToConfig keeps SIMILARITY instead of overwriting it.
            if (filter == FilterSourceFilesProperties.SIMILAR) {
                binding.container2.isVisible = false // group by chip group
                filterConfig.groupingType = FilterGroupingType.SIMILARITY
                groupByChipGroup.clearCheck()
            } else {
                binding.container2.isVisible = true
                filterConfig.groupingType = FilterGroupingType.NONE
                checkChipWithTag(groupByChipGroup, filterConfig.groupingType)
            }
            applySelectionsToConfig(filterConfig, filterConfigApplied, onMediaFilterSelected)
        }

        storageChipGroup.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == -1) return@setOnCheckedChangeListener

            applySelectionsToConfig(filterConfig, filterConfigApplied, onMediaFilterSelected)
        }

        foldersChipGroup.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == -1) return@setOnCheckedChangeListener

            applySelectionsToConfig(filterConfig, filterConfigApplied, onMediaFilterSelected)
        }

        sortByChipGroup.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == -1) return@setOnCheckedChangeListener

            // Checking the first show-only chip fires that group's listener. So the config is
            // applied, and both callbacks run, once from there and once more at the end of this
            // handler.
            val chip = group.findViewById<Chip>(checkedId)
            val filter = chip.tag as FilterSortingType
            updateShowOnlyChips(filter)

            // select defult showonly
            showOnlyChipGroup.children.firstOrNull()?.let { showOnlyChipGroup.check(it.id) }

            applySelectionsToConfig(filterConfig, filterConfigApplied, onMediaFilterSelected)
        }

        showOnlyChipGroup.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == -1) return@setOnCheckedChangeListener

            applySelectionsToConfig(filterConfig, filterConfigApplied, onMediaFilterSelected)
        }

        groupByChipGroup.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == -1) return@setOnCheckedChangeListener

            applySelectionsToConfig(filterConfig, filterConfigApplied, onMediaFilterSelected)
        }

        with(binding.sidesheetPersonalHomeBinding.addShortcutContainer) {
            // The shortcut opens the personal card with the same config object that the chips keep
            // changing, so it reflects the current selections.
            setOnClickListener {
                MainActivityNavigator.openPersonalCardFromTemplate(context, filterConfig)
            }
        }
    }

    fun updateStorageVisibility() {
        // The whole storage section is hidden when storageUtils reports no storage volumes.
        binding.storageContainer.isVisible = storageUtils.hasStorageVolumes()
    }

    /**
     * Rebuilds the storage chips only when the secondary-scan flag differs from storageAvailable.
     * For example, if the flag is false on the first call, PRIMARY and SECONDARY are built.
     * Another false call does nothing. A later true rebuilds the chips with ALL first. The
     * config's storage chip is checked only on a rebuild, and only if no chip was already checked.
     */
    fun updateStorageChips(filterConfig: FilterConfig? = null) {
        val isSecondaryScanEnabled = storageUtils.isSecondaryScanEnabled()

        if (storageAvailable != isSecondaryScanEnabled) {
            storageItems = listOfNotNull(
                FilterStorage.ALL.takeIf { storageUtils.isSecondaryScanEnabled() },
                FilterStorage.PRIMARY,
                FilterStorage.SECONDARY,
            )
            storageChipGroup.removeAllViews()
            storageItems.forEach {
                storageChipGroup.addView(
                    Chip(context, null, com.avast.android.ui.R.attr.filterChipStyle).apply {
                        tag = it
                        text = context.getString(it.title)
                    },
                )
            }
            if (filterConfig != null && storageChipGroup.checkedChipId == View.NO_ID) {
                checkChipWithTag(storageChipGroup, filterConfig.storage)
            }
            storageAvailable = isSecondaryScanEnabled
        }
    }

    /**
     * Hides both the title and the add-shortcut row, including a row that init showed for a trial.
     */
    fun hideHeader() {
        binding.filterTitle.isVisible = false
        binding.sidesheetPersonalHomeBinding.addShortcutContainer.isVisible = false
    }

    /**
     * Short names for the binding's chip containers.
     */
    private val showFilesChipGroup: ChipGroup
        get() = binding.showFilesChipsContainer
    private val propertiesChipGroup: ChipGroup
        get() = binding.propertiesChipsContainer
    private val storageChipGroup: ChipGroup
        get() = binding.storageChipsContainer
    private val foldersChipGroup: ChipGroup
        get() = binding.foldersChipsContainer
    private val sortByChipGroup: ChipGroup
        get() = binding.sortByChipsContainer
    private val showOnlyChipGroup: ChipGroup
        get() = binding.showOnlyChipsContainer
    private val groupByChipGroup: ChipGroup
        get() = binding.groupByChipsContainer
}
