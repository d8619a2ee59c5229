/*
 * Admits any app whose external cache is judged useful and ignores storage items reported to the
 * group.
 */
package com.avast.android.cleanercore.scanner.group.impl

import com.avast.android.cleanercore.scanner.group.AbstractApplicationsGroup
import com.avast.android.cleanercore.scanner.model.AppItem
import com.avast.android.cleanercore.scanner.model.IGroupItem

class ApplicationsWithUsefulExternalCacheGroup : AbstractApplicationsGroup<AppItem>() {

    override val groupName = "ApplicationsWithUsefulExternalCacheGroup"

    override fun onAppAdded(app: AppItem) {
        // Unlike the other app groups here, uninstalled apps are not filtered out.
        if (app.hasDataType) {
            addApp(app)
        }
    }

    // items are not added to this group directly
    override fun onItemAdded(groupItem: IGroupItem) {}
}
