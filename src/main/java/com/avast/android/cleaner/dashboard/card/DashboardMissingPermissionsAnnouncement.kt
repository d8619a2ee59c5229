/*
 * Missing-permissions strip card whose texts and callbacks all come from its creator, so none of
 * the base no-op defaults apply. Enabled keeps its base value of true.
 */
package com.avast.android.cleaner.dashboard.card

import android.app.Activity
import androidx.navigation.NavController

data class DashboardMissingPermissionsAnnouncement(
    override val title: String,
    override val subtitle: String,
    override val buttonTitle: String,
    override val onActionButtonClicked: suspend (AbstractAnnouncementStripCard, Activity, NavController) -> Unit,
    override val onCardShown: () -> Unit,
    override val onCardClosed: suspend (AbstractAnnouncementStripCard) -> Unit
) : AbstractAnnouncementStripCard()
