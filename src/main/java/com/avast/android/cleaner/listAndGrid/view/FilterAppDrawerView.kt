/*
 * A side-sheet filter panel that shows chip groups for source app, sort order, show-only,
 * specify-by and time period, and keeps them in step with a mutable FilterConfig. Source and sort
 * chips are built once at construction. The other three groups are rebuilt from the chosen sorting
 * type. bind must run after construction: it restores the checked chips from the config and
 * reports a title and description list. It then installs listeners that write each change back
 * into that same config object and call the callbacks. Premium trial status decides whether the
 * shortcut container shows and which show-only chips exist.
 */
package com.avast.android.cleaner.listAndGrid.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.StringRes
import androidx.core.text.HtmlCompat
import androidx.core.view.children
import com.avast.android.cleaner.databinding.ViewFilterAppsBinding
import com.avast.android.cleaner.databinding.ViewFilterAppsExplanationContainerBinding
import com.avast.android.cleaner.listAndGrid.filter.FilterConfig
import com.avast.android.cleaner.listAndGrid.filter.FilterShowOnly
import com.avast.android.cleaner.listAndGrid.filter.FilterSortingType
import com.avast.android.cleaner.listAndGrid.filter.FilterSourceAppType
import com.avast.android.cleaner.listAndGrid.filter.FilterSpecifyBy
import com.avast.android.cleaner.listAndGrid.filter.FilterTimePeriod
import com.avast.android.cleaner.main.MainActivityNavigator
import com.avast.android.cleaner.subscription.premiumService.PremiumService
import com.avast.android.ui.R
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import dev.zacsweers.metro.Inject
import net.torvador.easyAnvil.core.annotations.Injected
import net.torvador.easyAnvil.core.app.AppComponent
import net.torvador.easyAnvil.core.injectors.injectIntoApp

@Injected
class FilterAppDrawerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Kotlin runs initialisers in textual order, so this block injects premiumService before the
     * second init block reads isTrialActive.
     */
    init {
        if (!isInEditMode) {
            AppComponent.injectIntoApp(this)
        }
    }

    @Inject
    lateinit var premiumService: PremiumService

    /**
     * Passing this as the parent attaches the inflated layout directly into the FrameLayout.
     */
    private val binding = ViewFilterAppsBinding.inflate(LayoutInflater.from(context), this)

    /**
     * These getters read from binding on each call and hold no state of their own.
     */
    private val showAppChipGroup: ChipGroup get() = binding.showAppChipsContainer
    private val showOnlyChipGroup: ChipGroup get() = binding.showOnlyChipsContainer
    private val sortByChipGroup: ChipGroup get() = binding.sortByChipsContainer
    private val specifyByChipGroup: ChipGroup get() = binding.specifyByChipsContainer
    private val timePeriodChipGroup: ChipGroup get() = binding.timePeriodChipsContainer

    init {
        // Only source types flagged isChipShown get a chip, so restoring a config value without a
        // chip checks nothing in this group.
        FilterSourceAppType.entries.forEach { sourceAppType ->
            if (sourceAppType.isChipShown) {
                showAppChipGroup.addView(createChip(context, sourceAppType, sourceAppType.title))
            }
        }

        // The show-only, specify-by and time-period groups are filled later from whichever of
        // these sorting types is checked.
        FilterSortingType.entries.filter { it.supportApps }.forEach { sortingType ->
            sortByChipGroup.addView(createChip(context, sortingType, sortingType.title))
        }

        // Trial status is read once here, so a later change does not update the shortcut's
        // visibility.
        binding.sidesheetPersonalHomeBinding.addShortcutContainer.visibility =
            if (premiumService.isTrialActive()) VISIBLE else GONE
    }

    /**
     * The tag holds the enum value the chip stands for. Every read of a selection casts the
     * checked chip's tag back to its group's enum type.
     */
    private fun createChip(context: Context, tag: Any, titleRes: Int): Chip {
        val chip = Chip(context, null, R.attr.ᕐ)
        chip.tag = tag
        chip.text = context.getString(titleRes)
        return chip
    }

    private fun updateSpecifyByExplanation(config: FilterConfig) {
        val descriptionRes = config.specifyBy.description
        showExplanation(descriptionRes, binding.specifyByExplanationContainer)
    }

    private fun showExplanation(
        @StringRes descriptionRes: Int?,
        explanation: ViewFilterAppsExplanationContainerBinding,
    ) {
        // A null resource hides the explanation box. Otherwise the string is parsed as legacy-mode
        // HTML.
        if (descriptionRes == null) {
            explanation.root.visibility = GONE
        } else {
            explanation.root.visibility = VISIBLE
            explanation.explanationText.text = HtmlCompat.fromHtml(
                context.getString(descriptionRes),
                HtmlCompat.FROM_HTML_MODE_LEGACY,
            )
        }
    }

    fun bind(
        filterConfig: FilterConfig,
        setTitle: ((title: String, description: List<String>) -> Unit)? = null,
        onApplyClicked: ((config: FilterConfig) -> Unit)? = null,
    ) {
        // Selections are restored before any listener is installed, so the checks made there do
        // not call applySelectedChips or the callbacks.
        restoreChipSelections(filterConfig)
        // This casts the checked source chip's tag without a null check, so the restore step must
        // have checked a source chip.
        collectSelectionSummary(setTitle)
        // Clearing a group reports NO_ID; that case is ignored so that only a real selection
        // writes to the config.
        showAppChipGroup.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId != NO_ID) {
                applySelectedChips(filterConfig, onApplyClicked, setTitle)
                // By this point applySelectedChips has stored the new source type in filterConfig,
                // so the explanation matches the tapped chip.
                showAppExplanation(filterConfig.sourceAppType)
            }
        }
        sortByChipGroup.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId != NO_ID) {
                val chip = group.findViewById<Chip>(checkedId)
                val sortingType = chip.tag as FilterSortingType
                // The dependent groups are rebuilt for the new sort before any of them is checked,
                // because checking works only on chips that exist.
                populateShowOnlyChips(sortingType)
                populateSpecifyByChips(sortingType)
                populateTimePeriodChips(sortingType)
                // Выбираем первый фильтр «показать только»
                showOnlyChipGroup.children.firstOrNull()?.let { showOnlyChipGroup.check(it.id) }
                // Выбираем первый вариант уточнения
                specifyByChipGroup.children.firstOrNull()?.let { specifyByChipGroup.check(it.id) }
                // This checks the 7-day chip if the new sort offers one. If it does not,
                // applySelectedChips still stores the 7-day default.
                uncheckChipWithTag(timePeriodChipGroup, FilterTimePeriod.TIME_PERIOD_LAST_7_DAYS)
                applySelectedChips(filterConfig, onApplyClicked, setTitle)
            }
        }
        showOnlyChipGroup.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId != NO_ID) {
                applySelectedChips(filterConfig, onApplyClicked, setTitle)
            }
        }
        specifyByChipGroup.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId != NO_ID) {
                applySelectedChips(filterConfig, onApplyClicked, setTitle)
                updateSpecifyByExplanation(filterConfig)
            }
        }
        timePeriodChipGroup.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId != NO_ID) {
                applySelectedChips(filterConfig, onApplyClicked, setTitle)
            }
        }

        binding.sidesheetPersonalHomeBinding.addShortcutContainer.setOnClickListener {
            MainActivityNavigator.openPersonalCardFromTemplate(it.context, filterConfig)
        }
    }

    /**
     * Checks every chip whose tag equals tag; with no match the group keeps its current state.
     */
    private fun uncheckChipWithTag(chipGroup: ChipGroup, tag: Any?) {
        chipGroup.children.forEach {
            if (it is Chip && it.tag == tag) {
                chipGroup.check(it.id)
            }
        }
    }

    /**
     * Hides the filter title and the add-shortcut container.
     */
    fun hideTitleAndShortcut() {
        binding.filterTitle.visibility = GONE
        binding.sidesheetPersonalHomeBinding.addShortcutContainer.visibility = GONE
    }

    private fun restoreChipSelections(config: FilterConfig) {
        // A null source type checks the ALL chip. The explanation gets the null value, so it is
        // hidden.
        uncheckChipWithTag(showAppChipGroup, config.sourceAppType ?: FilterSourceAppType.ALL)
        showAppExplanation(config.sourceAppType)
        // The sort chip and the dependent groups are set up first, so the restore calls below can
        // find the chips they check.
        uncheckChipWithTag(sortByChipGroup, config.sortingType)
        populateShowOnlyChips(config.sortingType)
        populateSpecifyByChips(config.sortingType)
        // Восстанавливаем последний показываемый фильтр
        if (config.showOnly == FilterShowOnly.NONE) {
            // For NONE the first show-only option is checked. If no chip is tagged NONE, the next
            // call leaves that choice in place.
            showOnlyChipGroup.children.firstOrNull()?.let { showOnlyChipGroup.check(it.id) }
        }
        uncheckChipWithTag(showOnlyChipGroup, config.showOnly)
        uncheckChipWithTag(specifyByChipGroup, config.specifyBy)
        populateTimePeriodChips(config.sortingType)
        // Восстанавливаем последний фильтр даты
        uncheckChipWithTag(timePeriodChipGroup, config.timePeriod)
        // The explanation follows config.specifyBy, not the checked chip.
        updateSpecifyByExplanation(config)
    }

    private fun populateSpecifyByChips(sortingType: FilterSortingType) {
        val chips = FilterSpecifyBy.getSpecifyOptions(sortingType)
        // Example: for a sort with no specify-by options, thirdContainer is hidden and the group
        // is emptied. checkedChipId is then NO_ID, findViewById returns null, and
        // applySelectedChips keeps the getDefaultFor value.
        if (chips.isEmpty()) {
            binding.thirdContainer.visibility = GONE
            specifyByChipGroup.removeAllViews()
        } else {
            binding.thirdContainer.visibility = VISIBLE
            specifyByChipGroup.removeAllViews()
            chips.forEach { chipData ->
                specifyByChipGroup.addView(createChip(context, chipData, chipData.title))
            }
        }
    }

    private fun populateTimePeriodChips(sortingType: FilterSortingType) {
        val chips = FilterTimePeriod.periodsFor(sortingType)
        // This follows the same pattern as the specify-by group. An empty list leaves
        // applySelectedChips with the 7-day default.
        if (chips.isEmpty()) {
            binding.bottomContainer.visibility = GONE
            timePeriodChipGroup.removeAllViews()
        } else {
            binding.bottomContainer.visibility = VISIBLE
            timePeriodChipGroup.removeAllViews()
            chips.forEach { chipData ->
                timePeriodChipGroup.addView(createChip(context, chipData, chipData.title))
            }
        }
    }

    /**
     * The title comes from the checked source type's toolbar string. Titles of the checked sort,
     * show-only, specify-by and time-period chips are appended in that order. Example: a checked
     * sort, a show-only whose isDefaultAction is true, no specify-by chip and a period chip give
     * two entries.
     */
    private fun collectSelectionSummary(setTitle: ((title: String, description: List<String>) -> Unit)?) {
        val sourceChip = showAppChipGroup.findViewById<Chip>(showAppChipGroup.checkedChipId)
        val sourceAppType = sourceChip.tag as FilterSourceAppType
        val title = context.getString(sourceAppType.titleToolbar)
        val description = mutableListOf<String>()

        val sortingTypeChip = sortByChipGroup.findViewById<Chip>(sortByChipGroup.checkedChipId)
        sortingTypeChip?.let {
            description.add(context.getString((sortingTypeChip.tag as FilterSortingType).title))
        }

        val showOnlyChip = showOnlyChipGroup.findViewById<Chip>(showOnlyChipGroup.checkedChipId)
        showOnlyChip?.let {
            if ((it.tag as FilterShowOnly).isDefaultAction.not()) {
                description.add(context.getString((showOnlyChip.tag as FilterShowOnly).title))
            }
        }

        val specifyByChip = specifyByChipGroup.findViewById<Chip>(specifyByChipGroup.checkedChipId)
        specifyByChip?.let {
            description.add(context.getString((specifyByChip.tag as FilterSpecifyBy).title))
        }

        val timePeriodChip = timePeriodChipGroup.findViewById<Chip>(timePeriodChipGroup.checkedChipId)
        timePeriodChip?.let {
            description.add(context.getString((timePeriodChip.tag as FilterTimePeriod).title))
        }

        setTitle?.invoke(title, description)
    }

    /**
     * Changes go into config in place, and that is the object given to bind. The caller's config
     * therefore holds the selection even when onApplyClicked is null.
     */
    private fun applySelectedChips(
        config: FilterConfig,
        onApplyClicked: ((config: FilterConfig) -> Unit)?,
        setTitle: ((title: String, description: List<String>) -> Unit)?,
    ) {
        // Source and sort keep their previous values when their group has no checked chip.
        showAppChipGroup.findViewById<Chip>(showAppChipGroup.checkedChipId)?.let {
            config.sourceAppType = it.tag as FilterSourceAppType
        }

        sortByChipGroup.findViewById<Chip>(sortByChipGroup.checkedChipId)?.let {
            config.sortingType = it.tag as FilterSortingType
        }

        // Сбрасываем подфильтры к значениям по умолчанию, затем берём выбранные чипы
        config.showOnly = FilterShowOnly.NONE
        config.specifyBy = FilterSpecifyBy.getDefaultSpecifyBy(config.sortingType)
        config.timePeriod = FilterTimePeriod.TIME_PERIOD_LAST_7_DAYS
        showOnlyChipGroup.findViewById<Chip>(showOnlyChipGroup.checkedChipId)?.let {
            config.showOnly = it.tag as FilterShowOnly
        }
        specifyByChipGroup.findViewById<Chip>(specifyByChipGroup.checkedChipId)?.let {
            config.specifyBy = it.tag as FilterSpecifyBy
        }
        timePeriodChipGroup.findViewById<Chip>(timePeriodChipGroup.checkedChipId)?.let {
            config.timePeriod = it.tag as FilterTimePeriod
        }

        onApplyClicked?.invoke(config)
        // The summary is rebuilt after every apply, so the title and description always match the
        // checked chips.
        collectSelectionSummary(setTitle)
    }

    private fun showAppExplanation(sourceAppType: FilterSourceAppType?) {
        val descriptionRes = sourceAppType?.description
        showExplanation(descriptionRes, binding.showAppExplanationContainer)
    }

    private fun populateShowOnlyChips(sortingType: FilterSortingType) {
        // Премиум-подфильтры показываем, только если premiumService.isTrialActive()
        val chips = FilterShowOnly.getShowOnlyFilters(sortingType)
            .filter { it.isPremiumFeature.not() || premiumService.isTrialActive() }
        if (chips.isEmpty()) {
            binding.secondContainer.visibility = GONE
            showOnlyChipGroup.removeAllViews()
        } else {
            binding.secondContainer.visibility = VISIBLE
            showOnlyChipGroup.removeAllViews()
            chips.forEach { chipData ->
                showOnlyChipGroup.addView(createChip(context, chipData, chipData.title))
            }
        }
    }
}
