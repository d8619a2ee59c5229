/*
 * Keeps apps that are still installed and flagged isSystem; uninstalled app records are excluded
 * even when marked system. The group fills only through onAppAdded.
 */
package com.avast.android.cleanercore.scanner.group.impl

import com.avast.android.cleanercore.scanner.group.AbstractApplicationsGroup
import com.avast.android.cleanercore.scanner.model.AppItem
import com.avast.android.cleanercore.scanner.model.UninstalledAppItem

class PreinstalledAppsGroup : AbstractApplicationsGroup<AppItem>() {

    override val groupName = "PreinstalledAppsGroup"

    override fun onAppAdded(app: AppItem) {
        if (app !is UninstalledAppItem && app.isSystem)
            addApp(app)
    }

}
