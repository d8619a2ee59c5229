/*
 * Loads one feed by name into a vertical list with custom dividers for debugging. The feed is
 * picked by an enum ordinal passed in the fragment arguments and read in onCreate, before any view
 * exists. onViewCreated then asks the view model to initialize that feed and observes its adapter
 * state, installing the adapter once it reports Attached. On detach, the view model's adapter
 * state is reset.
 */
package com.avast.android.cleaner.debug

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.avast.android.cleaner.R
import com.avast.android.cleaner.databinding.FragmentDebugFeedBinding
import com.avast.android.cleaner.delegates.fragmentViewBinding
import com.avast.android.cleaner.feed.AdapterState
import com.avast.android.cleaner.feed.FeedIds
import com.avast.android.cleaner.feed.FeedViewModel
import com.avast.android.cleaner.fragment.BaseToolbarFragment
import net.torvador.easyAnvil.core.ComponentHolder
import net.torvador.easyAnvil.core.annotations.Injected

@Injected
class DebugFeedFragment : BaseToolbarFragment(R.layout.fragment_debug_feed) {

    companion object {}

    private val viewModel: FeedViewModel by viewModels { ComponentHolder.requireAppComponent(this::class).viewModelFactory }

    val binding by fragmentViewBinding(FragmentDebugFeedBinding::bind)

    /**
     * -1 is only a placeholder until onCreate overwrites it; indexing FeedIds.entries with it
     * would throw.
     */
    private var feedIdOrdinal = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only a null arguments bundle throws here: Bundle.getInt returns 0 for a missing key, so
        // a bundle without FEED_ID_ORDINAL silently selects the first feed.
        feedIdOrdinal = arguments?.getInt("FEED_ID_ORDINAL") ?: throw IllegalStateException("Missing argument: FEED_ID_ORDINAL")
    }

    override fun onDetach() {
        super.onDetach()
        viewModel.resetAdapterState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.addItemDecoration(
            DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL).apply {
                setDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.debug_feed_divider)!!)
            }
        )

        // Example: ordinal 2 selects the third FeedIds entry and passes its feedName; an ordinal
        // outside the entries range throws IndexOutOfBoundsException.
        viewModel.loadAdapter(requireActivity(), FeedIds.entries[feedIdOrdinal].feedName)

        // Tied to viewLifecycleOwner so the observer stops with the view and binding is not
        // touched after the view is destroyed.
        viewModel.adapterState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is AdapterState.Attached -> {
                    // The toast only confirms which feed attached; the adapter assignment below is
                    // what makes the list show content.
                    Toast.makeText(requireContext(), "Feed ${FeedIds.entries[feedIdOrdinal].feedName} loaded.", Toast.LENGTH_SHORT).show()
                    binding.recyclerView.adapter = state.adapter
                }
                else -> {
                    // do nothing
                }
            }
        }
    }
}
