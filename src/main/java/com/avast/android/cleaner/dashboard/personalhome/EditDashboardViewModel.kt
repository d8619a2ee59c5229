/*
 * Holds the stored dashboard cards while the user edits them: the cards in their new order and the
 * ids of the removed ones. Saving writes both back through the card data manager.
 */
package com.avast.android.cleaner.dashboard.personalhome

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.avast.android.cleaner.dashboard.DashboardCardProvider
import com.avast.android.cleaner.dashboard.card.DashboardCustomizableCard
import com.avast.android.cleaner.dashboard.personalhome.db.DashboardCardDataManager
import com.avast.android.cleaner.subscription.premiumService.PremiumService
import dev.zacsweers.metro.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.torvador.easyAnvil.core.annotations.Injected

@Inject
@Injected
class EditDashboardViewModel(
    private val dashboardCardDataManager: DashboardCardDataManager,
    private val dashboardCardProvider: DashboardCardProvider,
    private val premiumService: PremiumService,
) : ViewModel() {

    private val mutableCards = MutableStateFlow<List<DashboardCustomizableCard>>(emptyList())
    val cards: StateFlow<List<DashboardCustomizableCard>> = mutableCards

    private val deletedIds = mutableListOf<Long>()

    init {
        viewModelScope.launch {
            val isPremium = premiumService.isPremium()
            mutableCards.value = withContext(Dispatchers.IO) {
                dashboardCardDataManager.getDao().getAll().sortedBy { it.order }.map {
                    dashboardCardProvider.getCard(it, true, isPremium)
                }
            }
        }
    }

    fun reorder(cards: List<DashboardCustomizableCard>) {
        mutableCards.value = cards
    }

    fun remove(card: DashboardCustomizableCard) {
        deletedIds += card.data.id
        mutableCards.value = mutableCards.value - card
    }

    /**
     * Stores the list order as each card's order and deletes the removed cards.
     */
    fun save(onFinish: () -> Unit) {
        val updatedCards = mutableCards.value.mapIndexed { index, card -> card.data.copy(order = index) }
        dashboardCardDataManager.saveChanges(deletedIds.toList(), updatedCards, onFinish)
    }
}
