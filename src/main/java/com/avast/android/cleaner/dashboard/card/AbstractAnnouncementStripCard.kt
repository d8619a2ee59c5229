/*
 * Base for strip-shaped dashboard cards. Subclasses must supply the three strings and may override
 * the callbacks, which by default ignore their arguments and do nothing. The click and close
 * callbacks are suspend functions, so callers must invoke them from a coroutine.
 */
package com.avast.android.cleaner.dashboard.card

import android.app.Activity
import androidx.navigation.NavController

/**
 * Dashboard strip card with a title, a subtitle and an action button.
 */
abstract class AbstractAnnouncementStripCard : AbstractDashboardCard() {
    /**
     * Every subclass must provide these three texts.
     */
    abstract val title: String
    abstract val subtitle: String
    abstract val buttonTitle: String

    /**
     * Invoked when action button is clicked.
     */
    open val onActionButtonClicked: suspend (AbstractAnnouncementStripCard, Activity, NavController) -> Unit =
        @Suppress("UNUSED_PARAMETER") { card, hostActivity, navController ->
        }

    /**
     * Invoked every time card becomes visible.
     */
    open val onCardShown: () -> Unit = {
        // no-op
    }

    /**
     * Invoked when card is closed by user.
     */
    open val onCardClosed: suspend (AbstractAnnouncementStripCard) -> Unit =
        @Suppress("UNUSED_PARAMETER") { card ->
        }

    open val enabled: Boolean = true
}
