/*
 * Shows one tab's settings as a vertical list. It reads the ITab that the main fragment's pager
 * passed under "tab", hands it to the view model through setTab, and sends each selectedTab list
 * to the adapter. Subclasses supply the view model and may replace the adapter or the observation.
 */
package com.avast.android.cleaner.tabSettings

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.avast.android.cleaner.R
import com.avast.android.cleaner.databinding.FragmentTabSettingsTabBinding
import com.avast.android.cleaner.delegates.fragmentViewBinding
import com.avast.android.cleaner.fragment.BaseFragment

abstract class BaseTabSettingsTabFragment<T: ITab> : BaseFragment(R.layout.fragment_tab_settings_tab) {

    private val binding by fragmentViewBinding(FragmentTabSettingsTabBinding::bind)
    abstract val viewModel: BaseTabSettingsTabViewModel<T>

    open val adapter: TabSettingsAdapter = TabSettingsAdapter()

    protected val tab: ITab by lazy {
        arguments?.getParcelable<ITab>("tab")
            ?: throw IllegalArgumentException("Invalid argument passed to ${this::class.java.simpleName}")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@BaseTabSettingsTabFragment.adapter
        }

        observeTabs()

        // setTab is called after observing, so whatever list it posts reaches the adapter.
        viewModel.setTab(tab)
    }

    protected open fun observeTabs() {
        viewModel.selectedTab.observe(viewLifecycleOwner) {
            adapter.setItems(it)
        }
    }
}
