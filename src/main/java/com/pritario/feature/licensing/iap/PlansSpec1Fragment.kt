/*
 * Shows the catalog items from requirePlansAction as swipeable pages in a ViewPager2, with a tab
 * strip that labels each page by its position and the page total. onViewCreated installs a
 * PlansSpec1Adapter whose subscribe callback forwards to requirePlansAction.onSubscribe, registers
 * a page-change callback that reports each page view to analytics, and then calls onViewReady.
 * onDestroyView calls trackPurchaseScreenOpened and unregisters the callback before clearing the
 * binding, so the binding is only non-null between onCreateView and onDestroyView.
 */
package com.pritario.feature.licensing.iap

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.pritario.feature.licensing.LH
import com.pritario.feature.licensing.Provider
import com.pritario.feature.licensing.R
import com.pritario.feature.licensing.databinding.LicenseFragmentPlansSpec1Binding
import com.pritario.feature.licensing.filterNotHiddenProducts
import com.pritario.license.provider.model.StoreCatalogAction
import com.pritario.license.provider.model.StoreCatalogItem

class PlansSpec1Fragment : Fragment() {

    private var binding: LicenseFragmentPlansSpec1Binding? = null

    /**
     * Throws if read before onCreateView or after onDestroyView has nulled the binding.
     */
    private val requireBinding get() = binding!!

    private val action: StoreCatalogAction
        get() = requirePlansAction().catalogAction

    private val source: String
        get() = requirePlansAction().planId

    /**
     * Recomputed on every read, so the adapter, the tab labels and the callback each filter
     * requirePlansAction.items separately.
     */
    private val items: List<StoreCatalogItem>
        get() = requirePlansAction().plans.filterNotHiddenProducts()

    /**
     * Lazy so that onViewCreated and onDestroyView register and unregister the same instance;
     * pageCounts is sized from items when it is first touched.
     */
    private val onPageChangeCallback by lazy {
        object : ViewPager2.OnPageChangeCallback() {

            // View session count
            // Key: position, value: View count for the specific product
            private val pageCounts = MutableList(items.size) { 0 }

            /**
             * Post-increment reports the count before this view, so the first visit to a page
             * sends 0 and a second visit sends 1.
             */
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                val item = items[position]
                Provider.instance.analytics.trackItemView(
                    item.storeProduct.productSku,
                    item.storeProduct.productName ?: "",
                    pageCounts[position]++,
                    source
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LicenseFragmentPlansSpec1Binding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        LH.logger.logDebug("$this.onDestroyView")
        Provider.instance.analyticsSession.trackPurchaseScreenOpened(
            requireContext().applicationContext
        )
        // Must run before binding is set to null, because requireBinding throws afterwards.
        requireBinding.viewPager.unregisterOnPageChangeCallback(onPageChangeCallback)
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        LH.logger.logDebug("$this.onViewCreated: $savedInstanceState")

        requireBinding.viewPager.run {
            clipToPadding = false
            clipChildren = false
            offscreenPageLimit = 3

            adapter = PlansSpec1Adapter(
                context = requireContext(),
                storeCatalogAction = action,
                products = items,
                onSubscribeNow = { item -> requirePlansAction().selectItem(item) }
            )
            registerOnPageChangeCallback(onPageChangeCallback)
        }

        // With four items, position 0 passes 1 and 4 to plans_tab_title.
        TabLayoutMediator(requireBinding.tabLayout, requireBinding.viewPager) { tab, position ->
            tab.text = getString(
                R.string.plans_tab_title,
                position + 1,
                requireBinding.viewPager.adapter?.itemCount
            )
        }
            .attach()

        // Called last, once the adapter, callback and tabs are attached.
        requirePlansAction().refresh()
    }

    companion object
}
