/*
 * The dashboard editor: the stored cards in a list that can be reordered by dragging, each personal
 * card with a button to open its design and one to remove it. The toolbar's back arrow leaves
 * without saving, its action saves the new order and the removals and goes back.
 */
package com.avast.android.cleaner.dashboard.personalhome

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import com.avast.android.cleaner.dashboard.personalhome.design.PersonalCardDesignMode
import com.avast.android.cleaner.dashboard.personalhome.design.PersonalCardDesignRoute
import com.avast.android.cleaner.dashboard.personalhome.view.EditableDashboardCardsView
import com.avast.android.cleaner.fragment.BaseComposeFragment
import com.avast.android.cleaner.navigation.FragmentDestination
import com.avast.android.cleaner.navigation.Navigator
import com.avast.android.cleaner.navigation.navigateBack
import dev.zacsweers.metro.Inject
import net.torvador.easyAnvil.core.annotations.Injected
import net.torvador.easyAnvil.core.injectedViewModel

@FragmentDestination
@Injected
class EditDashboardFragment : BaseComposeFragment() {

    @Inject
    lateinit var navigator: Navigator

    private val viewModel: EditDashboardViewModel by injectedViewModel()

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun FragmentContent() {
        val cards by viewModel.cards.collectAsStateWithLifecycle()
        Column(modifier = Modifier.fillMaxSize()) {
            TopAppBar(
                title = ComposableSingletonsEditDashboardFragment.lambdaTitle,
                navigationIcon = {
                    IconButton(onClick = { navigateBack() }, content = ComposableSingletonsEditDashboardFragment.lambdaNavigationIcon)
                },
                actions = {
                    IconButton(
                        onClick = { viewModel.save { if (isAdded) navigateBack() } },
                        content = ComposableSingletonsEditDashboardFragment.lambdaActionIcon,
                    )
                },
            )
            EditableDashboardCardsView(
                modifier = Modifier.padding(horizontal = 16.dp),
                cards = cards,
                onIgnoreOne = { card ->
                    navigator.navigate(findNavController(), PersonalCardDesignRoute(PersonalCardDesignMode.EditCard(card.data), false))
                },
                onIgnoreTwo = { card -> viewModel.remove(card) },
                onReorder = viewModel::reorder,
            )
        }
    }
}
