/*
 * Private suspending extension that hands an activity to the card's action-button click handler.
 */
package com.avast.android.cleaner.dashboard.view

import android.app.Activity
import com.avast.android.cleaner.dashboard.card.XPromoCard

private suspend fun XPromoCard.invokeXPromoCardActionClicked(activity: Activity) {
    onActionButtonClicked(activity)
}
