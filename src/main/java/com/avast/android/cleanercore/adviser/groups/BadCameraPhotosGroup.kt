/*
 * Narrows the bad-photos selection to files that also sit under one of the camera directories,
 * matched as a case-insensitive path prefix.
 */
package com.avast.android.cleanercore.adviser.groups

import com.avast.android.cleanercore.scanner.PostEvaluationProgressCallback
import com.avast.android.cleanercore.scanner.group.impl.CameraGroup
import com.avast.android.cleanercore.scanner.model.FileItem

class BadCameraPhotosGroup : BadPhotosGroup() {
    override val groupName = "BadCameraPhotosGroup"

    override fun shouldProcess(file: FileItem, progressCallback: PostEvaluationProgressCallback): Boolean {
        var acceptedPath = false
        // The parent check runs first, so files it rejects skip the prefix loop and return false.
        if (super.shouldProcess(file, progressCallback)) {
            for (dir in CameraGroup.cameraPaths) {
                if (file.path.startsWith(dir, true)) {
                    acceptedPath = true
                    break
                }
            }
        }
        return acceptedPath
    }
}
