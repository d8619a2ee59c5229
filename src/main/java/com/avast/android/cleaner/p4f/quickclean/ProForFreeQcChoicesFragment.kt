/*
 * The pro-for-free choices of quick clean: a list of the choices with their counts and buttons. The
 * chosen one is handed back to the previous screen under the route's result key, and the screen
 * closes.
 */
package com.avast.android.cleaner.p4f.quickclean

import androidx.compose.runtime.Composable
import androidx.compose.ui.viewinterop.AndroidView
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.avast.android.cleaner.fragment.BaseComposeFragment
import com.avast.android.cleaner.ktextensions.getParcelableCompat
import com.avast.android.cleaner.p4f.ProForFreeChoicesAdapter
import net.torvador.easyAnvil.core.annotations.Injected
import net.torvador.easyAnvil.core.injectedViewModel

@Injected
class ProForFreeQcChoicesFragment : BaseComposeFragment() {

    private val viewModel: ProForFreeQcChoicesViewModel by injectedViewModel()

    private val route: ProForFreeQcChoicesRoute by lazy {
        requireArguments().getParcelableCompat("route", ProForFreeQcChoicesRoute::class.java)
            ?: error("Route argument not found for: ${ProForFreeQcChoicesRoute::class.simpleName}")
    }

    private val choicesAdapter = ProForFreeChoicesAdapter()

    override fun onViewCreated(view: android.view.View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.choicesData.observe(viewLifecycleOwner) { choicesAdapter.submitChoices(it) }
        viewModel.getEvents().observe(viewLifecycleOwner) { choice ->
            val navController = findNavController()
            navController.previousBackStackEntry?.savedStateHandle?.set(route.resultKey, choice)
            navController.popBackStack()
        }
        viewModel.load()
    }

    @Composable
    override fun FragmentContent() {
        AndroidView(factory = { context ->
            RecyclerView(context).apply {
                layoutManager = LinearLayoutManager(context)
                adapter = choicesAdapter
            }
        })
    }
}
