/*
 * Holds installed apps for which isStateFlagLocked(2) is true, and lets callers add or remove apps
 * in bulk. Uninstalled apps never enter through onAppAdded, but addItems adds whatever it is given
 * without that check.
 */
package com.avast.android.cleanercore.scanner.group.impl

import com.avast.android.cleanercore.scanner.group.AbstractApplicationsGroup
import com.avast.android.cleanercore.scanner.model.AppItem
import com.avast.android.cleanercore.scanner.model.UninstalledAppItem

class IgnoredAppsGroup : AbstractApplicationsGroup<AppItem>() {

    override val groupName = "IgnoredAppsGroup"

    override fun onAppAdded(app: AppItem) {
        if (app !is UninstalledAppItem && app.isStateFlagLocked(2)) {
            addApp(app)
        }
    }

    fun addItems(items: List<AppItem>) {
        items.forEach { addApp(it) }
    }

    fun removeItems(items: List<AppItem>) {
        items.forEach { removeItem(it) }
    }

}
