/*
 * Collects files whose path contains one of the known camera folder fragments anywhere in it,
 * whatever storage root precedes it.
 */
package com.avast.android.cleanercore.scanner.group.impl

import com.avast.android.cleanercore.scanner.group.AbstractStorageGroup
import com.avast.android.cleanercore.scanner.model.FileItem
import com.avast.android.cleanercore.scanner.model.IGroupItem

class CameraGroup : AbstractStorageGroup<IGroupItem>() {

    companion object {
        val cameraPaths = listOf("/DCIM/Camera/", "/DCIM/Camera0/", "/DCIM/100MEDIA/", "/DCIM/XPERIA/BURST/", "/DCIM/100ANDRO/", "/DCIM/CameraNokia/", "/DCIM/CameraNokia/Burstshoot/")
    }

    override val groupName = "CameraGroup"

    override fun onItemAdded(groupItem: IGroupItem) {
        if (groupItem is FileItem) {
            // Matching is a case-sensitive substring test, so
            // "/storage/emulated/0/DCIM/Camera/img.jpg" matches "/DCIM/Camera/".
            cameraPaths.forEach { path ->
                if (groupItem.path.contains(path)) {
                    addItem(groupItem)
                }
            }
        }
    }
}
