/*
 * Selects screenshot images and videos: acceptsFile requires a file that is not excluded, does not
 * end in nomedia, has an image or video suffix, and has a path that marks it as a screenshot.
 */
package com.avast.android.cleanercore.scanner.group.impl.adviser

import com.avast.android.cleanercore.scanner.FileTypeSuffix
import com.avast.android.cleanercore.scanner.group.AbstractAdviserTypeGroup
import com.avast.android.cleanercore.scanner.model.FileItem
import java.util.Locale

internal class ScreenshotsGroup : AbstractAdviserTypeGroup() {

    override val groupName: String = ScreenshotsGroup::class.java.simpleName

    override fun acceptsFile(file: FileItem): Boolean {
        return !isExcluded(file) && !file.hasSuffix("nomedia")
                && file.hasAnySuffixInGroups(FileTypeSuffix.IMAGE_SUFFIXES, FileTypeSuffix.VIDEO_SUFFIXES)
                && isScreenshot(file)
    }

    override val fileExtensions = FileTypeSuffix.IMAGE_SUFFIXES

    companion object {
        /**
         * Matching ignores case and covers the whole path, so a folder named Screenshots makes
         * every file inside it match.
         */
        fun isScreenshot(file: FileItem): Boolean {
            val path = file.path.lowercase(Locale.getDefault())
            return "screenshot" in path || "screencapture" in path
        }
    }
}
