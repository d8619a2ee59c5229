/*
 * Runs a tabbed settings screen. On view creation it observes the subclass's view model and asks
 * it to load tabs. When the tab list arrives, it builds a ViewPager2 of subclass-made pages and
 * links it to a TabLayout that shows each tab's icon and title. The loading flag toggles a
 * progress indicator, the toolbar title follows the selected tab, and the page shown first comes
 * from the "initial_tab_index" argument.
 */
package com.avast.android.cleaner.tabSettings

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.avast.android.cleaner.R
import com.avast.android.cleaner.databinding.FragmentTabSettingsBinding
import com.avast.android.cleaner.delegates.fragmentViewBinding
import com.avast.android.cleaner.fragment.BaseToolbarFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

abstract class BaseTabSettingsMainFragment<T : ITab> : BaseToolbarFragment(R.layout.fragment_tab_settings) {

    private val binding by fragmentViewBinding(FragmentTabSettingsBinding::bind)

    protected abstract val viewModel: BaseTabSettingsMainViewModel<T>

    /**
     * Read lazily when the tabs are first set up. It throws only when there is no arguments
     * bundle; a bundle without the key gives 0, the first tab.
     */
    private val initialTabIndex by lazy {
        arguments?.getInt("initial_tab_index")
            ?: throw IllegalArgumentException("Invalid argument passed to ${this::class.java.simpleName}")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The title stays blank until a tab selection sets it from that tab's title resource.
        setTitle("")

        // Observers are registered before loadTabs, so the tab list it posts reaches
        // initializeTabs once the view is started.
        observeViewModel()
        viewModel.loadTabs()
    }

    protected abstract fun createTabFragment(): BaseTabSettingsTabFragment<T>

    companion object

    private fun initializeTabs(tabs: List<T>) {
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab != null) {
                    // tab.position indexes the same list that the adapter and mediator use, so the
                    // toolbar title matches the page shown.
                    val selectedTab = tabs[tab.position]
                    setTitleRes(selectedTab.title)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                if (tab != null) {
                    tab.icon?.clearColorFilter()
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                // no-op
            }
        })

        binding.viewPager.adapter = PagerAdapter(requireActivity(), tabs)

        // The mediator calls this block for each adapter position and fills the tab's icon and its
        // text, which is the item's title placed into tab_title_format.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab: TabLayout.Tab, index: Int ->
            val item = tabs[index]

            tab.setIcon(item.icon)
            tab.text = getString(
                com.avast.android.cleaner.translations.R.string.tab_title_format,
                getString(item.title),
            )
        }.attach()

        // Select the initial tab passed in the arguments.
        binding.viewPager.setCurrentItem(initialTabIndex, false)
    }

    private fun observeViewModel() {
        viewModel.isLoading.observe(viewLifecycleOwner) {
            if (it) {
                showProgress()
            } else {
                hideProgress()
            }
        }
        viewModel.tabs.observe(viewLifecycleOwner) {
            initializeTabs(it)
        }
    }

    inner class PagerAdapter(
        fragmentActivity: FragmentActivity,
        private val tabs: List<T>,
    ) : FragmentStateAdapter(
        this@BaseTabSettingsMainFragment.childFragmentManager,
        this@BaseTabSettingsMainFragment.viewLifecycleOwner.lifecycle,
    ) {

        override fun getItemCount(): Int {
            return tabs.size
        }

        /**
         * Each page gets a new subclass fragment whose ITab is passed under "tab", the key the tab
         * fragment reads back.
         */
        override fun createFragment(position: Int): BaseTabSettingsTabFragment<T> {
            val fragment = this@BaseTabSettingsMainFragment.createTabFragment()
            fragment.setArguments(bundleOf("tab" to tabs[position]))
            return fragment
        }
    }
}
