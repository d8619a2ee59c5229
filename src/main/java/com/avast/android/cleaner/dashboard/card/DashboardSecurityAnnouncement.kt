/*
 * Announcement strip card whose texts and callbacks all come from the caller: the button handler
 * gets the card, the activity and the NavController, and the close handler gets the card.
 */
package com.avast.android.cleaner.dashboard.card

import android.app.Activity
import androidx.navigation.NavController

class DashboardSecurityAnnouncement(
    override val title: String,
    override val subtitle: String,
    override val buttonTitle: String,
    override val onActionButtonClicked: suspend (AbstractAnnouncementStripCard, Activity, NavController) -> Unit,
    override val onCardShown: () -> Unit,
    override val onCardClosed: suspend (AbstractAnnouncementStripCard) -> Unit,
) : AbstractAnnouncementStripCard()
