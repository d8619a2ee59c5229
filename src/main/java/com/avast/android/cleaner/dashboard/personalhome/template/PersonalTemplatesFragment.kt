/*
 * Shows one expandable section per template source, each listing that source's templates, and
 * routes a pick either to card design or to custom filter configuration. Expansion state lives in
 * the view model: a click asks it to change, and the observed state map then sets isExpanded on
 * the matching view kept in templateViews. Both routes pass on the route's deliverCardAsResult.
 */
package com.avast.android.cleaner.dashboard.personalhome.template

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.avast.android.cleaner.R
import com.avast.android.cleaner.dashboard.personalhome.design.PersonalCardDesignMode
import com.avast.android.cleaner.dashboard.personalhome.design.PersonalCardDesignRoute
import com.avast.android.cleaner.dashboard.personalhome.filterConfig.PersonalFilterConfigRoute
import com.avast.android.cleaner.databinding.FragmentPersonalTemplatesBinding
import com.avast.android.cleaner.delegates.fragmentViewBinding
import com.avast.android.cleaner.fragment.BaseToolbarFragment
import com.avast.android.cleaner.fragment.TrackedFragment
import com.avast.android.cleaner.ktextensions.ClickContentDescription
import com.avast.android.cleaner.ktextensions.getParcelableCompat
import com.avast.android.cleaner.ktextensions.setAccessibilityDescription
import com.avast.android.cleaner.listAndGrid.filter.FilterConfig
import com.avast.android.cleaner.navigation.FragmentDestination
import com.avast.android.cleaner.navigation.Navigator
import com.avast.android.cleaner.navigation.navigateBack
import com.avast.android.cleaner.service.settings.AppSettingsService
import com.avast.android.cleaner.subscription.premiumService.PremiumService
import com.avast.android.cleaner.tracking.screens.TrackedScreenList
import dev.zacsweers.metro.Inject
import net.torvador.easyAnvil.core.annotations.Injected

/**
 * Fragment for selecting a template for the personal home card.
 */
@FragmentDestination
@Injected
class PersonalTemplatesFragment : BaseToolbarFragment(R.layout.fragment_personal_templates), TrackedFragment {

    /**
     * These are field-injected, so as lateinit properties they throw if read before injection
     * fills them.
     */
    @Inject
    lateinit var premiumService: PremiumService

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var settings: AppSettingsService

    override val trackedScreen = TrackedScreenList.CREATE_PERSONAL_HOME_CARD
    override val trackingEnabled = true
    override fun shouldShowToolbar() = true
    override fun getScrollContainer(): ViewGroup = fragmentBinding.templatesContent


    private val fragmentBinding by fragmentViewBinding(FragmentPersonalTemplatesBinding::bind)
    /**
     * Read lazily from the "route" argument, so a missing argument throws only on first use, which
     * here is a button or template click.
     */
    private val route: PersonalTemplatesRoute by lazy {
        requireArguments().getParcelableCompat("route", PersonalTemplatesRoute::class.java)
            ?: error("Route argument not found for: " + PersonalTemplatesRoute::class.simpleName)
    }
    private val viewModel: PersonalTemplatesViewModel by viewModels()
    /**
     * Section views keyed by source, filled once in onViewCreated so the state observer can reach
     * them.
     */
    private val templateViews = mutableMapOf<PersonalHomeTemplateSource, TemplateItemView>()

    override fun onResume() {
        super.onResume()
        // Checked on every resume, so if the trial ends while the screen is in the background, it
        // closes on return.
        if (premiumService.isTrialActive().not()) {
            navigateBack()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(getString(com.avast.android.cleaner.translations.R.string.personal_home_templates_title))

        for (templateSource in PersonalHomeTemplateSource.entries) {
            val templateView = TemplateItemView(requireContext()).apply {
                // Sends the opposite of the current expansion, so a collapsed section requests
                // true; the view changes only when the view model's state comes back.
                setOnClickListener { viewModel.setTemplateEnabled(!isExpanded(), templateSource) }
                setTitleAndIcon(templateSource.templateSourceName, templateSource.templateIcon)

                // A source whose templates are all skipped still gets its section, just with no
                // rows.
                PersonalHomeTemplate.entries.filter { it.templateSource == templateSource }.forEach { template ->
                    // Skip photo templates if photo analysis is disabled
                    if (template.requiresPhotoAnalysis && !settings.isPhotoAnalysisEnabled) {
                        // Leaves only this template's lambda, so the loop continues with the next
                        // one.
                        return@forEach
                    }

                    addTemplate(template) {
                        openCardDesign(template.filterConfig, getString(template.cardName))
                    }
                }
                setAccessibilityDescription(ClickContentDescription.MoreInfo)
            }
            // Sections appear in enum entry order.
            fragmentBinding.contentLayout.addView(templateView)
            templateViews[templateSource] = templateView
        }

        fragmentBinding.button.setOnClickListener {
            // The custom path keeps the route's mode, whereas templates always start a new card.
            navigator.navigate(findNavController(), PersonalFilterConfigRoute(route.mode, route.deliverCardAsResult))
        }

        // Observed with the view lifecycle, so updates stop with the view; sources absent from the
        // emitted map keep their current expansion.
        viewModel.templateStates.observe(viewLifecycleOwner) { templateStates ->
            templateStates.forEach { (source, isExpanded) ->
                templateViews[source]?.setExpanded(isExpanded)
            }
        }
    }

    /**
     * Every template row uses this, always in new-card-from-template mode.
     */
    fun openCardDesign(filterConfig: FilterConfig, cardName: String) {
        navigator.navigate(
            findNavController(),
            PersonalCardDesignRoute(
                mode = PersonalCardDesignMode.NewCardFromTemplate(filterConfig, cardName),
                deliverCardAsResult = route.deliverCardAsResult
            )
        )
    }
}
