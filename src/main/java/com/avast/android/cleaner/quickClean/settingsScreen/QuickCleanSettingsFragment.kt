/*
 * The quick clean settings screen: a list of the supported categories, each with its visibility
 * toggle, under section headers and a description. The view model builds the rows; the category
 * rows read and write their settings themselves. When the screen is left, the view model tracks
 * which toggles the user changed.
 */
package com.avast.android.cleaner.quickClean.settingsScreen

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.avast.android.cleaner.delegates.fragmentViewBinding
import com.avast.android.cleaner.fragment.BaseToolbarFragment
import com.avast.android.cleaner.navigation.FragmentDestination
import com.avast.android.cleaner.quickClean.R
import com.avast.android.cleaner.quickClean.category.QuickCleanCategoryManager
import com.avast.android.cleaner.quickClean.config.QuickCleanSettingsConfig
import com.avast.android.cleaner.quickClean.databinding.FragmentQuickCleanSettingsBinding
import com.avast.android.cleaner.quickClean.settings.QuickCleanSettings
import dev.zacsweers.metro.Inject
import net.torvador.easyAnvil.core.annotations.Injected
import net.torvador.easyAnvil.core.injectedViewModel

@FragmentDestination
@Injected
class QuickCleanSettingsFragment : BaseToolbarFragment(R.layout.fragment_quick_clean_settings) {

    @Inject
    lateinit var categoryManager: QuickCleanCategoryManager

    @Inject
    lateinit var settingsConfig: QuickCleanSettingsConfig

    @Inject
    lateinit var settings: QuickCleanSettings

    private val binding: FragmentQuickCleanSettingsBinding by fragmentViewBinding(FragmentQuickCleanSettingsBinding::bind)

    private val viewModel: QuickCleanSettingsViewModel by injectedViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitleRes(com.avast.android.cleaner.translations.R.string.quick_clean)
        // The category rows write their settings within the view's lifecycle.
        val adapter = QuickCleanSettingsAdapter(viewLifecycleOwner.lifecycleScope, categoryManager, settingsConfig, settings)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        viewModel.items.observe(viewLifecycleOwner) { items -> adapter.submitList(items.filterNotNull()) }
        viewModel.load()
    }

    override fun onPause() {
        super.onPause()
        // Tracks once, when the screen is left for good.
        if (isRemoving || requireActivity().isFinishing) {
            viewModel.trackConfigurationChanges()
        }
    }
}
