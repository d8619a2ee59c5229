/*
 * Shows a screen where the user picks an app-based or a file-based filter configuration and a sort
 * direction, then continues to card design. The view model holds the selected FilterConfig as
 * observable data. Clicks on the two frames and the chip group write changes into it, and each
 * emitted value re-renders the drawers, tab highlight and chip state through bindFilterConfig. The
 * route argument's mode and result flag are carried into the card design route when the button is
 * pressed.
 */
package com.avast.android.cleaner.dashboard.personalhome.filterConfig

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.avast.android.cleaner.R
import com.avast.android.cleaner.dashboard.personalhome.design.PersonalCardDesignMode
import com.avast.android.cleaner.dashboard.personalhome.design.PersonalCardDesignRoute
import com.avast.android.cleaner.databinding.FragmentPersonalFilterConfigurationBinding
import com.avast.android.cleaner.delegates.fragmentViewBinding
import com.avast.android.cleaner.fragment.BaseToolbarFragment
import com.avast.android.cleaner.fragment.TrackedFragment
import com.avast.android.cleaner.ktextensions.ClickContentDescription
import com.avast.android.cleaner.ktextensions.getParcelableCompat
import com.avast.android.cleaner.ktextensions.setAccessibilityDescription
import com.avast.android.cleaner.listAndGrid.filter.FilterConfig
import com.avast.android.cleaner.navigation.FragmentDestination
import com.avast.android.cleaner.navigation.Navigator
import com.avast.android.cleaner.navigation.closeIfNotPremium
import com.avast.android.cleaner.subscription.premiumService.PremiumService
import com.avast.android.cleaner.tracking.screens.TrackedScreenList
import com.google.android.material.textview.MaterialTextView
import dev.zacsweers.metro.Inject
import net.torvador.easyAnvil.core.annotations.Injected

@FragmentDestination
@Injected
class PersonalFilterConfigFragment : BaseToolbarFragment(R.layout.fragment_personal_filter_configuration),
    TrackedFragment {

    override val trackedScreen: TrackedScreenList
        get() = TrackedScreenList.CREATE_PERSONAL_HOME_CARD

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var premiumService: PremiumService

    private val fragmentBinding: FragmentPersonalFilterConfigurationBinding by fragmentViewBinding(
        FragmentPersonalFilterConfigurationBinding::bind
    )

    /**
     * Parsed lazily on first use, which is in openCardDesign. A missing "route" argument fails
     * with IllegalStateException at that point, not when the fragment is created.
     */
    private val route: PersonalFilterConfigRoute by lazy {
        requireArguments().getParcelableCompat(
            "route",
            PersonalFilterConfigRoute::class.java,
        ) ?: throw IllegalStateException(
            "Route argument not found for: ${PersonalFilterConfigRoute::class.simpleName}",
        )
    }
    private val viewModel: PersonalFilterConfigViewModel by viewModels()

    override fun shouldShowToolbar() = true
    override val isBackEnabled: Boolean
        get() = true

    override fun onResume() {
        super.onResume()

        // Checked on every resume, not only on first display, so returning to this screen repeats
        // the check while no trial is active.
        if (!premiumService.isTrialActive()) {
            closeIfNotPremium()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Runs after the fragment's own state is saved so the view model can persist the current
        // selection.
        viewModel.saveState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(getString(com.avast.android.cleaner.translations.R.string.filterConfigTitle))

        fragmentBinding.apply {
            filterDrawerApps.hideTitleAndShortcut()
            filterDrawerFiles.hideHeader()

            // Bound to the view lifecycle, so updates stop when the view is destroyed and a
            // recreated view gets the current value again.
            viewModel.getSelectedFilterConfig().observe(viewLifecycleOwner) {
                bindFilterConfig(it)
            }

            firstFrame.setOnClickListener {
                viewModel.selectAppsConfig()
            }
            firstFrame.setAccessibilityDescription(ClickContentDescription.SelectItem())

            secondFrame.setOnClickListener {
                viewModel.selectFilesConfig()
            }
            secondFrame.setAccessibilityDescription(ClickContentDescription.SelectItem())

            chipGroup.setOnCheckedChangeListener { _, checkedId ->
                // -1 means that no chip is checked
                if (checkedId != -1) {
                    // The chip named chip stands for ascending; any other checked id, which here
                    // is secondChip, sends false.
                    viewModel.setAscending(chip.id == checkedId)
                }
            }

            button.setOnClickListener {
                openCardDesign()
            }
        }
    }

    /**
     * Supplies the scrolling content view to the toolbar base class.
     */
    override fun getScrollContainer(): ViewGroup = fragmentBinding.filterConfigContent

    private fun openCardDesign() {
        // Assumes the view model has already emitted a config; a null value throws here.
        val filterConfig = viewModel.getSelectedFilterConfig().value!!
        val mode = route.mode
        // The design mode is always NewCardFromTemplate. A cardNameHint is kept only when the
        // incoming mode was also NewCardFromTemplate; for any other mode the hint is null.
        val designRoute = PersonalCardDesignRoute(
            mode = PersonalCardDesignMode.NewCardFromTemplate(
                filterConfig = filterConfig,
                cardNameHint = (mode as? PersonalCardDesignMode.NewCardFromTemplate)?.cardNameHint,
            ),
            deliverCardAsResult = route.deliverCardAsResult,
        )
        navigator.navigate(findNavController(), designRoute)
    }

    private fun bindFilterConfig(filterConfig: FilterConfig) = fragmentBinding.run {
        // A non-null sourceAppType selects the apps drawer and a null one selects the files
        // drawer, so exactly one drawer is visible after each bind.
        if (filterConfig.sourceAppType != null) {
            filterDrawerApps.visibility = View.VISIBLE
            filterDrawerFiles.visibility = View.GONE
            filterDrawerApps.bind(filterConfig)
            highlightTab(txtApps)
        } else {
            filterDrawerApps.visibility = View.GONE
            filterDrawerFiles.visibility = View.VISIBLE
            filterDrawerFiles.bindFilter(filterConfig)
            highlightTab(txtFiles)
        }

        // Keeps the chips in step with the config: ascending true checks chip, false checks
        // secondChip.
        chipGroup.check(
            if (filterConfig.ascending) {
                chip.id
            } else {
                secondChip.id
            },
        )
    }

    private fun highlightTab(tab: MaterialTextView) = fragmentBinding.run {
        // Both tabs are first reset to the unselected foreground with no background, and only then
        // does the chosen tab get the selected drawables. Reversing this order would overwrite the
        // selection. The reset drawable is one instance shared by both tabs.
        val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.tab_unselected_foreground)

        txtApps.apply {
            foreground = drawable
            background = null
        }

        txtFiles.apply {
            foreground = drawable
            background = null
        }

        tab.apply {
            foreground = ContextCompat.getDrawable(requireContext(), R.drawable.tab_selected_foreground)
            background = ContextCompat.getDrawable(requireContext(), R.drawable.tab_selected_background)
        }
    }
}
