/*
 * Customizable dashboard card built from card data and an enabled flag. Its state is one of three:
 * loaded items, loading, or empty-or-invalid. The creator supplies the shown callback and the item
 * image loader.
 */
package com.avast.android.cleaner.dashboard.card

import android.app.Activity
import android.graphics.drawable.Drawable
import androidx.navigation.NavController
import com.avast.android.cleaner.dashboard.personalhome.model.DashboardCardData
import com.avast.android.cleaner.dashboard.personalhome.model.DashboardCardItem

data class DashboardPersonalCard(
    override val data: DashboardCardData,
    override val isEnabled: Boolean,
    val state: State,
    val onCardShown: (DashboardPersonalCard) -> Unit,
    val loadItemImage: suspend (Activity?, DashboardCardItem) -> Drawable?

) : DashboardCustomizableCard() {
    /**
     * This interface is sealed, so a when over it covers all three cases exhaustively. Only Loaded
     * carries items. Its click callback accepts a null item.
     */
    sealed interface State {
        data class Loaded(
            val onCardClicked: suspend (NavController) -> Unit,
            val items: List<DashboardCardItem>
        ) : State

        data object Loading : State

        /**
         * Only this state's action callback gets the navigation controller.
         */
        data class EmptyOrInvalid(val onActionButtonClicked: suspend (NavController) -> Unit) : State
    }
}
