/*
 * Base of the premium upsell tips: the texts, icon and purchase origin that PremiumAdviceCard
 * shows, and the tracking its dismissal runs. Its card is a PremiumAdviceCard.
 */
package com.avast.android.cleanercore.adviser.advices

import android.content.Context
import com.avast.android.cleaner.adviser.cards.AdviceCard
import com.avast.android.cleaner.adviser.cards.PremiumAdviceCard
import com.avast.cleaner.billing.api.AclPurchaseOrigin

abstract class PremiumAdvice(analyticsId: String) : Advice(analyticsId) {

    abstract val topTitle: String
    abstract val title: String
    abstract val description: String
    abstract val buttonText: String
    abstract val iconResId: Int
    abstract val purchaseOrigin: AclPurchaseOrigin

    abstract fun dismissTracking()

    override fun createCard(context: Context): AdviceCard = PremiumAdviceCard(this)
}
