/*
 * Admits an app only when it is neither an UninstalledAppItem nor flagged as system, so
 * preinstalled and removed packages never reach addApp.
 */
package com.avast.android.cleanercore.scanner.group.impl

import com.avast.android.cleanercore.scanner.group.AbstractApplicationsGroup
import com.avast.android.cleanercore.scanner.model.AppItem
import com.avast.android.cleanercore.scanner.model.UninstalledAppItem

/**
 * Note: method [onAppAdded] ignores uninstalled apps
 */
class ApplicationsInstalledByUserGroup : AbstractApplicationsGroup<AppItem>() {

    override val groupName = "ApplicationsInstalledByUserGroup"

    override fun onAppAdded(app: AppItem) {
        if (app !is UninstalledAppItem && !app.isSystem) {
            addApp(app)
        }
    }
}
