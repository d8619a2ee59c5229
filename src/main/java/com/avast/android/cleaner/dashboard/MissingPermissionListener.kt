/*
 * Closes an announcement strip card once the permission manager reports that every permission in a
 * flow has been granted.
 */
package com.avast.android.cleaner.dashboard

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.avast.android.cleaner.dashboard.card.AbstractAnnouncementStripCard
import com.avast.android.cleaner.permissions.flow.PermissionFlow
import com.avast.android.cleaner.permissions.manager.PermissionManagerListener
import kotlinx.coroutines.launch

class MissingPermissionListener(
    private val activity: Activity,
    private val card: AbstractAnnouncementStripCard,
) : PermissionManagerListener {

    /**
     * The close runs in the activity's lifecycle scope, so it is cancelled with that lifecycle;
     * the cast throws if the activity is not a LifecycleOwner.
     */
    override fun onFlowCompleted(permissionFlow: PermissionFlow) {
        (activity as LifecycleOwner).lifecycleScope.launch {
            card.onCardClosed(card)
        }
    }
}
