/*
 * The tips screen: the cards of the current advices in a list, best first. The advices are built
 * again on every resume, so tips acted on elsewhere drop out.
 */
package com.avast.android.cleaner.adviser

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.avast.android.cleaner.navigation.FragmentDestination
import dev.zacsweers.metro.Inject
import net.torvador.easyAnvil.core.annotations.Injected
import net.torvador.easyAnvil.core.injectedViewModel
import net.torvador.easyAnvil.core.injectors.injectFragment

@FragmentDestination
@Injected
class AdviserFragment : Fragment() {

    @Inject
    lateinit var adviserAdapter: AdviserAdapter

    private val viewModel: AdviserViewModel by injectedViewModel()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        injectFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(inflater.context)
            adapter = adviserAdapter
        }

    override fun onResume() {
        super.onResume()
        viewModel.refreshAdvices()
        adviserAdapter.setAllItems(viewModel.advices.map { it.createCard(requireContext()) })
        adviserAdapter.refreshVisibleCards()
    }
}
