/*
 * Wraps an XPromoCard so it can be shown as a result card.
 */
package com.avast.android.cleaner.resultScreen.config.card

import com.avast.android.cleaner.dashboard.card.XPromoCard
import com.avast.android.cleaner.result.resultScreen.card.ResultCard

class ResultXPromoCard(
    val xPromoCard: XPromoCard
) : ResultCard()
