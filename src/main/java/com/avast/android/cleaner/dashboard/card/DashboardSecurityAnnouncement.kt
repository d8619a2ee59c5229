/*
 * Announcement strip card whose texts and callbacks all come from the caller: the button handler
 * gets the card, a Lifecycle, the activity and the NavController, and the close handler gets the
 * card and the activity.
 */
package com.avast.android.cleaner.dashboard.card

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavController

class DashboardSecurityAnnouncement(
    override val title: String,
    override val subtitle: String,
    override val buttonTitle: String,
    override val onActionButtonClicked: (
        AbstractAnnouncementStripCard,
        Lifecycle,
        AppCompatActivity,
        NavController,
    ) -> Unit,
    override val onCardShown: () -> Unit,
    override val onCardClosed: (
        AbstractAnnouncementStripCard,
        AppCompatActivity,
    ) -> Unit,
) : AbstractAnnouncementStripCard()
