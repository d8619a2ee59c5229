/*
 * Bus event that carries one AdviceCard, exposed read-only through its adviceCard property.
 */
package com.avast.android.cleaner.busEvents

import androidx.compose.runtime.internal.StabilityInferred
import com.avast.android.cleaner.adviser.cards.AdviceCard

@StabilityInferred(parameters = 0)
class AdviceCardRemoveEvent(
    adviceCard: AdviceCard,
) : BusEvent {
    val adviceCard: AdviceCard = adviceCard
}
