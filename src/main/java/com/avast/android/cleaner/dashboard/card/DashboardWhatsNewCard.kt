/*
 * Dashboard card whose identity is its three callbacks: equals, hashCode and toString are written
 * by hand over exactly those fields.
 */
package com.avast.android.cleaner.dashboard.card

import androidx.navigation.NavController

/**
 * Dashboard card with callbacks for when it is shown, when its button is clicked and when it is closed.
 */
class DashboardWhatsNewCard : AbstractDashboardCard() {
    private var onCardShown: () -> Unit = {}
    /**
     * The two public callbacks default to no-ops and can be reassigned after construction, which
     * changes both equality and the hash.
     */
    var onActionButtonClicked: (NavController) -> Unit = {}
    var onCardClosed: suspend () -> Unit = {}

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DashboardWhatsNewCard) return false

        // Callbacks are compared with their own equals, so cards match only when each field holds
        // an equal function object.
        if (onCardShown != other.onCardShown) return false
        if (onActionButtonClicked != other.onActionButtonClicked) return false
        if (onCardClosed != other.onCardClosed) return false

        return true
    }

    override fun hashCode(): Int {
        var result = onCardShown.hashCode()
        result = 31 * result + onActionButtonClicked.hashCode()
        result = 31 * result + onCardClosed.hashCode()
        return result
    }

    override fun toString(): String {
        return "DashboardWhatsNewCard(onCardShown=$onCardShown, onActionButtonClicked=$onActionButtonClicked, onCardClosed=$onCardClosed)"
    }
}
