/*
 * Shows a screen listing advanced cleanup issues as cards, fed by a view model whose live data
 * carries the card list, a result count and errors. onViewCreated records the display time, wires
 * the list and buttons, then starts observing. Each card update rewrites the pluralized texts and
 * refreshes the adapter. The resolve button sets a flag that survives recreation and opens the
 * purchase screen, and a later resume with an active trial closes the screen. The action row opens
 * the result summary for the queue id in the route argument.
 */
package com.avast.android.cleaner.resultScreen.advancedissues

import android.os.Bundle
import android.view.View
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.avast.android.cleaner.databinding.FragmentAdvancedIssuesBinding
import com.avast.android.cleaner.delegates.fragmentViewBinding
import com.avast.android.cleaner.delegates.instanceState
import com.avast.android.cleaner.fragment.BaseToolbarFragment
import com.avast.android.cleaner.fragment.TrackedFragment
import com.avast.android.cleaner.ktextensions.getParcelableCompat
import com.avast.android.cleaner.navigation.FragmentDestination
import com.avast.android.cleaner.navigation.Navigator
import com.avast.android.cleaner.navigation.navigateBack
import com.avast.android.cleaner.result.summaryScreen.ResultSummaryRoute
import com.avast.android.cleaner.service.settings.AppSettingsService
import com.avast.android.cleaner.subscription.PurchaseOrigin
import com.avast.android.cleaner.subscription.premiumService.PremiumService
import com.avast.android.cleaner.tracking.screens.TrackedScreenList
import com.avast.android.cleaner.translations.R
import dev.zacsweers.metro.Inject
import eu.inmite.android.fw.DebugLog
import kotlinx.coroutines.launch
import net.torvador.easyAnvil.core.ComponentHolder
import net.torvador.easyAnvil.core.annotations.Injected

@FragmentDestination
@Injected
class AdvancedIssuesFragment :
    BaseToolbarFragment(com.avast.android.cleaner.R.layout.fragment_advanced_issues), TrackedFragment {

    override val trackedScreen = TrackedScreenList.ADVANCED_ISSUES

    val isUpButtonEnabled = true

    val isToolbarEnabled = true

    override val isFullscreen = false

    val isDrawerEnabled = false

    @Inject
    lateinit var settings: AppSettingsService

    @Inject
    lateinit var premiumService: PremiumService

    @Inject
    lateinit var navigator: Navigator

    /**
     * Read lazily on first use. If the route is missing, error throws IllegalStateException
     * instead of yielding null.
     */
    private val route: AdvancedIssuesRoute by lazy {
        requireArguments().getParcelableCompat("route", AdvancedIssuesRoute::class.java)
            ?: error("Route argument not found for: " + AdvancedIssuesRoute::class.simpleName)
    }

    /**
     * Only valid while the view exists. Every access here comes from onViewCreated or from
     * observers tied to the view lifecycle.
     */
    private val binding: FragmentAdvancedIssuesBinding by fragmentViewBinding(viewBinder = {
        FragmentAdvancedIssuesBinding.bind(it)
    })

    // Scoped to this fragment; the factory comes from the fragment's injection component
    private val viewModel: AdvancedIssuesViewModel by run {
        // The owner is always this fragment, so the store and default creation extras are the
        // fragment's own.
        val owner: Lazy<ViewModelStoreOwner> = lazy(LazyThreadSafetyMode.NONE) { this@AdvancedIssuesFragment }
        createViewModelLazy(
            AdvancedIssuesViewModel::class,
            storeProducer = { owner.value.viewModelStore },
            extrasProducer = {
                (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            },
            factoryProducer = { ComponentHolder.requireAppComponent(this@AdvancedIssuesFragment::class).viewModelFactory }
        )
    }

    /**
     * Created once per fragment instance, not per view, so a recreated view reattaches the same
     * adapter in onViewCreated.
     */
    private val cardAdapter by lazy { createCardAdapter() }

    /**
     * Kept in saved instance state, so onResume still knows about the click after the fragment is
     * recreated.
     */
    private var resolveButtonClicked by instanceState(false)

    private fun createCardAdapter() = AdvancedIssuesCardAdapter()

    private fun onResolveClick(view: View) {
        resolveButtonClicked = true
        navigateToPurchaseScreen()
    }

    private fun onBackClick(view: View) {
        navigateBack()
    }

    private fun navigateToPurchaseScreen() {
        // Runs in the view lifecycle scope, so the suspend call is cancelled if the view is
        // destroyed first.
        viewLifecycleOwner.lifecycleScope.launch {
            premiumService.openSmartCleanPurchaseScreen(requireActivity(), origin = PurchaseOrigin.SMART_CLEAN)
        }
    }

    private fun navigateToResultSummary() {
        navigator.navigate(findNavController(), ResultSummaryRoute(route.cleanerQueueId))
    }

    /**
     * All three observers are bound to viewLifecycleOwner. The also blocks only chain the extra
     * registrations.
     */
    private fun observeViewModel() = viewModel.getCardsLiveData()
        .observe(viewLifecycleOwner) { onIssuesChanged(it) }
        .also {
            viewModel.liveData.observe(viewLifecycleOwner) { onErrorReceived(it) }
        }
        .also {
            viewModel.getResultCountLiveData().observe(viewLifecycleOwner) { onCountChanged(it) }
        }

    private fun onIssuesChanged(issues: List<AdvancedIssuesCard>) = bindIssues(issues)

    /**
     * Any error from the view model ends the screen instead of leaving stale content.
     */
    private fun onErrorReceived(throwable: Throwable) {
        DebugLog.error("ResultScreenFragment - result error, finishing...", throwable)
        navigateBack()
    }

    private fun onCountChanged(count: Int) {
        val actionRow = binding.actionRow
        // count both selects the plural form and fills its placeholder, for example 3 picks the
        // form for many and prints 3.
        actionRow.setLabel(resources.getQuantityString(R.plurals.advanced_issues_action_row_label, count, count))
    }

    private fun bindIssues(issues: List<AdvancedIssuesCard>) {
        binding.secondTextView.text =
            resources.getQuantityString(R.plurals.advanced_issues_title, issues.size, issues.size)
        // The plural form follows issues.size, but the only format argument is a fixed string, so
        // no number appears here.
        binding.textView.text = resources.getQuantityString(
            R.plurals.advanced_issues_description,
            issues.size,
            getString(R.string.advanced_issues_description_argument)
        )

        cardAdapter.updateItems(issues)
    }

    private fun onSummaryClick(view: View) {
        navigateToResultSummary()
    }

    override fun onResume() {
        super.onResume()

        // Both checks matter: coming back without an active trial keeps the screen, and an active
        // trial without a click does nothing.
        if (resolveButtonClicked && premiumService.isTrialActive()) {
            navigateBack()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Written on every view creation, including after recreation, not only on first display.
        settings.lastDisplayedAdvancedIssuesScreenTime = System.currentTimeMillis()

        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = cardAdapter
        binding.actionRow.setOnClickListener { onSummaryClick(it) }
        binding.button.setOnClickListener { onResolveClick(it) }
        binding.secondButton.setOnClickListener { onBackClick(it) }

        // Registered last, so the first delivered values reach a list and listeners that are
        // already set up.
        observeViewModel()
    }
}
