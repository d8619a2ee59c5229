/*
 * Shows store catalog plans as swipeable pages in a ViewPager2, with a page-indicator tab strip
 * and, for grouped catalogs, a second tab strip that switches each paired product between its
 * monthly and annual variant. onCreate picks the starting tab, onViewCreated turns the view model
 * into uiState and then setupViews builds the adapter, fills it and attaches the listeners.
 * Choosing a tab rebuilds the adapter's item list from uiState and selectedTab, while each page
 * change updates which header is visible and reports a view count to analytics. Both listeners are
 * lazy and held by the fragment, so they survive view recreation and are detached in onDestroyView
 * before the binding is cleared.
 */
package com.pritario.feature.licensing.iap

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.pritario.feature.licensing.LH
import com.pritario.feature.licensing.Provider
import com.pritario.feature.licensing.R
import com.pritario.feature.licensing.databinding.LicenseFragmentPlansSpec2Binding
import com.pritario.feature.licensing.filterNotHiddenProducts
import com.pritario.license.provider.model.StoreCatalogAction
import com.pritario.license.provider.model.StoreCatalogItem

class PlansSpec2Fragment : Fragment() {
    private var binding: LicenseFragmentPlansSpec2Binding? = null
    private val viewModel: PlansSpec2ViewModel by viewModels {
        // The factory reads plans through requirePlansAction when the view model is first
        // accessed, which is in onViewCreated.
        viewModelFactory { initializer { Provider.createPlansViewModel(plans = plans) } }
    }
    /**
     * Assigned in onViewCreated before setupViews runs, so submitPlans and updateButtons throw if
     * they are reached earlier.
     */
    private lateinit var uiState: PlansSpec2ViewModel.UIState
    /**
     * Throws between onDestroyView and the next onCreateView, when binding is null.
     */
    private val requireBinding get() = binding!!

    /**
     * 0 shows the monthly variant of each pair in submitPlans, and any other value shows the
     * annual one; onCreate replaces the default.
     */
    private var selectedTab = 1

    private val onPageChangeCallback by lazy {
        object : ViewPager2.OnPageChangeCallback() {
            /**
             * Keyed by product code and kept for the fragment's lifetime, so swiping A, B, A
             * reports counts 1, 1, 2 for those pages.
             */
            private val pageCounts = mutableMapOf<String, Int>()

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                updateButtons()
                trackPageView()
            }

            private fun trackPageView() {
                val viewPager = requireBinding.choosePlanViewPager
                val item = viewPager.planItem
                val currentCount = pageCounts[item.storeProduct.productSku] ?: 0
                val newCount = currentCount + 1
                pageCounts[item.storeProduct.productSku] = newCount
                Provider.analytics.trackItemView(
                    item.storeProduct.productSku,
                    item.storeProduct.productName ?: "",
                    newCount,
                    planSource
                )
            }
        }
    }

    private val onTabSelectedListener by lazy {
        object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                selectedTab = tab.position
                val viewPager = requireBinding.choosePlanViewPager
                viewPager.submitPlans()
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        }
    }

    private fun ViewPager2.submitPlans() {
        val adapter = adapter as PlansSpec2Adapter
        // Grouped state keeps the order of the pairs and then appends annual-only products; pairs
        // (M1,A1),(M2,A2) plus annual-only X give [M1, M2, X] on tab 0 and [A1, A2, X] on tab 1.
        adapter.setItems(when (val uiState = uiState) {
            is PlansSpec2ViewModel.UIState.Grouped -> {
                val result = mutableListOf<StoreCatalogItem>()
                uiState.monthlyAndAnnualProducts.forEach {
                    val product = if (selectedTab == 0) {
                        // monthly
                        it.first
                    } else {
                        // annual
                        it.second
                    }
                    result.add(product)
                }
                result += uiState.annualOnlyProducts
                result
            }

            is PlansSpec2ViewModel.UIState.Ungrouped -> {
                uiState.products
            }
        })
    }

    /**
     * Throws if currentItem is outside the adapter's items, for example when the list is empty.
     */
    private val ViewPager2.planItem: StoreCatalogItem
        get() {
            val adapter = adapter as PlansSpec2Adapter
            return adapter.getItems()[currentItem]
        }

    private fun setupViews() {
        val viewPager = requireBinding.choosePlanViewPager
        viewPager.clipToPadding = false
        viewPager.clipChildren = false
        // Turning off clipping and keeping up to four pages off screen lets pages draw beyond the
        // padded area.
        viewPager.offscreenPageLimit = 4
        val adapter = PlansSpec2Adapter(requireContext(), catalogAction) {
            requirePlansAction().selectItem(it)
        }
        viewPager.adapter = adapter

        val pageTabLayout = requireBinding.secondTabLayout
        // Each indicator tab gets its 1-based position and the item count, so the third of five
        // pages gets the arguments 3 and 5.
        TabLayoutMediator(pageTabLayout, viewPager) { tab, position ->
            tab.text = getString(
                R.string.license_plans_page_indicator_text,
                position + 1,
                viewPager.adapter?.itemCount
            )
        }.attach()

        viewPager.submitPlans()
        viewPager.registerOnPageChangeCallback(onPageChangeCallback)

        when (uiState) {
            is PlansSpec2ViewModel.UIState.Grouped -> {
                val tabLayout = requireBinding.firstTabLayout
                // The stored tab is selected before the listener is added, so this first selection
                // does not submit the plans a second time; only later tab changes call
                // submitPlans.
                val tab = tabLayout.getTabAt(selectedTab)
                tab?.select()
                tabLayout.addOnTabSelectedListener(onTabSelectedListener)
            }

            is PlansSpec2ViewModel.UIState.Ungrouped -> {
                requireBinding.firstTabLayout.isGone = true
                requireBinding.titleText.isGone = true
            }
        }
    }

    private fun updateButtons() {
        when (val uiState = uiState) {
            is PlansSpec2ViewModel.UIState.Grouped -> {
                val viewPager = requireBinding.choosePlanViewPager
                val selectedItem = viewPager.planItem
                // The page counts as annual-only when its product code matches an entry in
                // annualOnlyProducts; the tab strip is then made invisible rather than gone, so it
                // keeps its space while the title shows.
                val annualProduct = uiState.annualOnlyProducts.find {
                    it.storeProduct.productSku == selectedItem.storeProduct.productSku
                }

                if (annualProduct != null) {
                    // show annual only layout
                    requireBinding.firstTabLayout.isInvisible = true
                    requireBinding.titleText.isVisible = true
                } else {
                    requireBinding.firstTabLayout.isVisible = true
                    requireBinding.titleText.isInvisible = true
                }
            }
            is PlansSpec2ViewModel.UIState.Ungrouped -> {
                // no operation
            }
        }
    }

    companion object {
        private const val KEY_CURRENT_SELECTED_INDEX = "index_of_selected_tab"
    }

    private val plans: List<StoreCatalogItem>
        get() = requirePlansAction().plans.filterNotHiddenProducts()
    private val catalogAction: StoreCatalogAction
        get() = requirePlansAction().catalogAction
    private val planSource: String
        get() = requirePlansAction().planId

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A saved index wins; otherwise a current duration of "P1M" starts on the monthly tab 0,
        // and a null or any other duration starts on tab 1.
        selectedTab = savedInstanceState?.getInt(KEY_CURRENT_SELECTED_INDEX) ?: run {
            val isMonthlyPlanSelected = Provider.licenseRepository.currentDuration
                ?.let { it == "P1M" }
                ?: false
            if (isMonthlyPlanSelected) 0 else 1
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = LicenseFragmentPlansSpec2Binding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        LH.logger.logDebug("$this.onDestroyView")
        // Both listeners are detached while the binding still exists, because requireBinding
        // throws once it is set to null.
        requireBinding.firstTabLayout.removeOnTabSelectedListener(onTabSelectedListener)
        requireBinding.choosePlanViewPager.unregisterOnPageChangeCallback(onPageChangeCallback)
        binding = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Restored in onCreate, so the chosen tab survives recreation.
        outState.putInt(KEY_CURRENT_SELECTED_INDEX, selectedTab)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LH.logger.logDebug("$this.onViewCreated: $savedInstanceState")

        // Must come before setupViews, which reads the lateinit uiState.
        uiState = viewModel.toUiState()

        setupViews()
        requirePlansAction().refresh()
    }
}
