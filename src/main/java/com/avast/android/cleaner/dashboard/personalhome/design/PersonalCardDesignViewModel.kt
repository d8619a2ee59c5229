/*
 * Holds the name and design of the personal card being designed. An edited card starts from its
 * stored values, a new card from the template's name hint. Saving updates the edited card, or
 * stores the new card with its filter after the last card in order.
 */
package com.avast.android.cleaner.dashboard.personalhome.design

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.avast.android.cleaner.dashboard.personalhome.db.DashboardCardDataManager
import com.avast.android.cleaner.dashboard.personalhome.model.DashboardCardData
import dev.zacsweers.metro.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.torvador.easyAnvil.core.annotations.Injected

@Inject
@Injected
class PersonalCardDesignViewModel(
    private val dashboardCardDataManager: DashboardCardDataManager,
) : ViewModel() {

    private val mutableTitle = MutableStateFlow("")
    val title: StateFlow<String> = mutableTitle

    private val mutableDesign = MutableStateFlow(DashboardCardData.CardDesign.BIG)
    val design: StateFlow<DashboardCardData.CardDesign> = mutableDesign

    private var mode: PersonalCardDesignMode? = null

    /**
     * Takes the mode once; later calls (after a configuration change) keep the edited values.
     */
    fun init(mode: PersonalCardDesignMode) {
        if (this.mode != null) return
        this.mode = mode
        when (mode) {
            is PersonalCardDesignMode.EditCard -> {
                mutableTitle.value = mode.data.title.orEmpty()
                mutableDesign.value = mode.data.cardDesign ?: DashboardCardData.CardDesign.BIG
            }
            is PersonalCardDesignMode.NewCardFromTemplate -> mutableTitle.value = mode.cardNameHint.orEmpty()
        }
    }

    fun setTitle(title: String) {
        mutableTitle.value = title
    }

    fun setDesign(design: DashboardCardData.CardDesign) {
        mutableDesign.value = design
    }

    /**
     * Hands the card's id to onSaved on the main thread once it is stored.
     */
    fun save(onSaved: (Long) -> Unit) {
        when (val mode = mode ?: return) {
            is PersonalCardDesignMode.EditCard -> {
                val data = mode.data.copy(title = title.value, cardDesign = design.value)
                dashboardCardDataManager.saveChanges(emptyList(), listOf(data)) { onSaved(data.id) }
            }
            is PersonalCardDesignMode.NewCardFromTemplate -> viewModelScope.launch {
                val order = withContext(Dispatchers.IO) { dashboardCardDataManager.getDao().getMaxOrder() + 1 }
                val data = DashboardCardData(
                    order = order,
                    cardType = DashboardCardData.CardType.PERSONAL,
                    title = title.value,
                    unsafeFilterConfig = mode.filterConfig,
                    cardDesign = design.value,
                )
                dashboardCardDataManager.insertCard(data, onSaved)
            }
        }
    }
}
