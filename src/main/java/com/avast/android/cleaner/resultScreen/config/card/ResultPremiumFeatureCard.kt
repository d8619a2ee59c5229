/*
 * Wraps a premium feature card as a result card, and equality is by identity.
 */
package com.avast.android.cleaner.resultScreen.config.card

import com.avast.android.cleaner.dashboard.card.PremiumFeatureCard
import com.avast.android.cleaner.result.resultScreen.card.ResultCard

class ResultPremiumFeatureCard(
    val premiumFeatureCard: PremiumFeatureCard
) : ResultCard()
