/*
 * Shows the detail screen for one scanned item. The route argument supplies an ItemDetailInfo, the
 * view model turns it into rows, and the rows are pushed into the RecyclerView adapter.
 * onViewCreated runs the setup in a fixed order: button text, list setup, click handler, row
 * observation, and finally the load request. The observer is therefore registered before loading
 * is asked for. The action button hands the same info to the base class's openItem.
 */
package com.avast.android.cleaner.itemDetail.screen

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.avast.android.cleaner.activity.TrackedScreen
import com.avast.android.cleaner.delegates.fragmentViewBinding
import com.avast.android.cleaner.fragment.TrackedFragment
import com.avast.android.cleaner.itemDetail.R
import com.avast.android.cleaner.itemDetail.base.BaseItemDetailFragment
import com.avast.android.cleaner.itemDetail.databinding.FragmentItemDetailBinding
import com.avast.android.cleaner.itemDetail.model.AppCacheItemDetailInfo
import com.avast.android.cleaner.itemDetail.model.DirectoryItemDetailInfo
import com.avast.android.cleaner.itemDetail.model.ItemDetailInfo
import com.avast.android.cleaner.ktextensions.getParcelableCompat
import com.avast.android.cleaner.navigation.FragmentDestination
import dev.zacsweers.metro.Inject
import net.torvador.easyAnvil.core.ComponentHolder
import net.torvador.easyAnvil.core.annotations.Injected

@FragmentDestination
@Injected
class ItemDetailFragment : BaseItemDetailFragment(R.layout.fragment_item_detail), TrackedFragment {

    @Inject
    lateinit var rowAdapter: ItemDetailAdapter

    /**
     * Read lazily from the fragment arguments under the key "route", so this works only once
     * arguments are set. If that entry is missing, the first use of itemInfo throws
     * IllegalStateException.
     */
    private val route by lazy {
        requireArguments().getParcelableCompat("route", ItemDetailRoute::class.java)
            ?: throw IllegalStateException("Route argument not found for: ${ItemDetailRoute::class.simpleName}")
    }

    protected val itemInfo: ItemDetailInfo
        get() = route.itemDetailInfo

    private val binding by fragmentViewBinding(FragmentItemDetailBinding::bind)

    /**
     * The factory comes from the app component found through ComponentHolder for this fragment
     * class.
     */
    private val viewModel: ItemDetailViewModel by viewModels {
        ComponentHolder.requireAppComponent(this::class).viewModelFactory
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupTitle()
        setupRecyclerView()
        binding.button.setOnClickListener { onActionClick(it) }
        observeRows()
        viewModel.load(itemInfo)
    }

    private val container: ViewGroup
        get() = binding.container

    private val shouldShowBackButton: Boolean = true

    private val isScreenTracked: Boolean = true

    /**
     * Reports this screen under the fixed name "ITEM_DETAIL".
     */
    override val trackedScreen: TrackedScreen = TrackedScreen { "ITEM_DETAIL" }

    private fun setupRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = rowAdapter
    }

    private fun observeRows() {
        // Tying the observer to viewLifecycleOwner removes it when the view is destroyed, so rows
        // never reach a binding that no longer exists.
        viewModel.rows.observe(viewLifecycleOwner) {
            rowAdapter.submitRows(it)
        }
    }

    private fun setupTitle() {
        binding.button.apply {
            // Any other info type keeps the button text from the
            // layout.
            when (itemInfo) {
                is AppCacheItemDetailInfo -> setText(com.avast.android.cleaner.translations.R.string.item_detail_action_app_cache)
                is DirectoryItemDetailInfo -> setText(com.avast.android.cleaner.translations.R.string.item_detail_action_directory)
                else -> Unit
            }
        }
    }

    private fun onActionClick(v: View) {
        openItem(itemInfo)
    }
}
