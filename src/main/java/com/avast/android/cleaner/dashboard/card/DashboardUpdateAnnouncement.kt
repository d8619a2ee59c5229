/*
 * Turns an in-app update state into the texts of an announcement strip card, picking title,
 * subtitle and button label once at construction from the Context. The card reports itself enabled
 * unless an update is downloading or ready to install. Equality and hashing use the base card plus
 * the update state, so a changed state needs a new card.
 */
package com.avast.android.cleaner.dashboard.card

import android.content.Context
import android.app.Activity
import androidx.navigation.NavController
import com.avast.android.cleaner.inappupdates.InAppUpdateSupport
import com.avast.android.cleaner.translations.R
import com.avast.android.cleaner.util.ConvertUtils

class DashboardUpdateAnnouncement(
    context: Context,
    private val updateState: InAppUpdateSupport.UpdateState,
    override val onActionButtonClicked: suspend (AbstractAnnouncementStripCard, Activity, NavController) -> Unit,
    override val onCardClosed: suspend (AbstractAnnouncementStripCard) -> Unit,
) : AbstractAnnouncementStripCard() {

    /**
     * False only for Downloading and ReadyToInstall; Failed and every other state leave it true.
     */
    private val isClosable: Boolean =
        updateState !is InAppUpdateSupport.UpdateState.Downloading && updateState !is InAppUpdateSupport.UpdateState.ReadyToInstall

    override val title: String = if (updateState is InAppUpdateSupport.UpdateState.Downloading) {
        context.getString(R.string.Y0)
    } else if (updateState is InAppUpdateSupport.UpdateState.ReadyToInstall) {
        context.getString(R.string.a1)
    } else if (updateState is InAppUpdateSupport.UpdateState.Failed) {
        context.getString(R.string.W0)
    } else {
        context.getString(R.string.U0)
    }

    /**
     * In the Downloading branch the state is smart-cast, so its downloaded and total byte counts
     * are both formatted short and placed into one string.
     */
    override val subtitle: String = if (updateState is InAppUpdateSupport.UpdateState.Downloading) {
        context.getString(
            R.string.Z0,
            ConvertUtils.formatBytes(updateState.downloaded),
            ConvertUtils.formatBytes(updateState.totalSize)
        )
    } else if (updateState is InAppUpdateSupport.UpdateState.ReadyToInstall) {
        context.getString(R.string.c1)
    } else if (updateState is InAppUpdateSupport.UpdateState.Failed) {
        context.getString(R.string.X0)
    } else {
        context.getString(R.string.V0)
    }

    /**
     * Downloading and Failed get an empty label, while ReadyToInstall and all remaining states
     * share the same string.
     */
    override val buttonTitle: String =
        if (updateState is InAppUpdateSupport.UpdateState.Downloading) {
            ""
        } else if (updateState is InAppUpdateSupport.UpdateState.ReadyToInstall) {
            context.getString(R.string.b1)
        } else if (updateState is InAppUpdateSupport.UpdateState.Failed) {
            ""
        } else {
            context.getString(R.string.b1)
        }

    override val enabled: Boolean
        get() = isClosable

    /**
     * The Context and the derived texts are not compared, so cards built from equal states are
     * equal whenever the base card comparison also holds.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DashboardUpdateAnnouncement) return false
        if (!super.equals(other)) return false

        if (updateState != other.updateState) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + updateState.hashCode()
        return result
    }
}
