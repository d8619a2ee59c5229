/*
 * The personal card designer: the card's name and its small or big design, then save. A saved new
 * card returns to the previous screen when the route asks for the card as a result; otherwise the
 * user returns to the dashboard, which scrolls to the new card. An edited card just returns.
 */
package com.avast.android.cleaner.dashboard.personalhome.design

import android.os.Bundle
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import com.avast.android.cleaner.R
import com.avast.android.cleaner.dashboard.DashboardRoute
import com.avast.android.cleaner.dashboard.personalhome.model.DashboardCardData
import com.avast.android.cleaner.fragment.BaseComposeFragment
import com.avast.android.cleaner.navigation.FragmentDestination
import com.avast.android.cleaner.navigation.Navigator
import com.avast.android.cleaner.navigation.navigateBack
import com.avast.android.cleaner.navigation.routeArg
import com.avast.android.ui.compose.UiTheme
import com.avast.android.ui.compose.components.UiButton
import dev.zacsweers.metro.Inject
import net.torvador.easyAnvil.core.annotations.Injected
import net.torvador.easyAnvil.core.injectedViewModel

@FragmentDestination
@Injected
class PersonalCardDesignFragment : BaseComposeFragment() {

    @Inject
    lateinit var navigator: Navigator

    private val route: PersonalCardDesignRoute by routeArg()

    private val viewModel: PersonalCardDesignViewModel by injectedViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.init(route.mode)
    }

    @Composable
    override fun FragmentContent() {
        val title by viewModel.title.collectAsStateWithLifecycle()
        val design by viewModel.design.collectAsStateWithLifecycle()
        Column(
            modifier = Modifier.fillMaxSize().padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            Text(
                text = stringResource(R.string.personal_card_design_title),
                style = UiTheme.typography.headlineSmall,
                color = UiTheme.colors.textPrimary,
            )
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                ComposableSingletonsPersonalCardDesignFragment.cardIcon()
                OutlinedTextField(
                    value = title,
                    onValueChange = viewModel::setTitle,
                    label = { Text(stringResource(R.string.personal_card_design_name)) },
                    singleLine = true,
                    modifier = Modifier.fillMaxWidth(),
                )
            }
            DesignOption(R.string.personal_card_design_small, design == DashboardCardData.CardDesign.SMALL) {
                viewModel.setDesign(DashboardCardData.CardDesign.SMALL)
            }
            DesignOption(R.string.personal_card_design_big, design == DashboardCardData.CardDesign.BIG) {
                viewModel.setDesign(DashboardCardData.CardDesign.BIG)
            }
            UiButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.personal_card_design_save),
                enabled = title.isNotBlank(),
                onClick = { viewModel.save(::onCardSaved) },
            )
        }
    }

    @Composable
    private fun DesignOption(titleRes: Int, selected: Boolean, onSelect: () -> Unit) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            RadioButton(selected = selected, onClick = onSelect)
            Text(text = stringResource(titleRes), color = UiTheme.colors.textPrimary)
        }
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onCardSaved(cardId: Long) {
        if (!isAdded) return
        val navController = findNavController()
        when {
            route.mode is PersonalCardDesignMode.EditCard || route.deliverCardAsResult -> navigateBack()
            else -> {
                navigator.popBackStack(navController, DashboardRoute::class, false)
                navController.currentBackStackEntry?.savedStateHandle?.set("scroll_to_personal_card_id", true)
            }
        }
    }
}
