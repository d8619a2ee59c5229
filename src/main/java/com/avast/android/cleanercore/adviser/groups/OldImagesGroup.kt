/*
 * Selects image files whose EXIF capture time lies before a point one month back. The cutoff is
 * computed once per group instance, when the first file is checked, so a long scan compares every
 * file with the same moment.
 */
package com.avast.android.cleanercore.adviser.groups

import com.avast.android.cleanercore.scanner.FileItemExtension
import com.avast.android.cleanercore.scanner.FileTypeSuffix
import com.avast.android.cleanercore.scanner.PostEvaluationProgressCallback
import com.avast.android.cleanercore.scanner.group.AbstractAdviserTypeGroup
import com.avast.android.cleanercore.scanner.model.FileItem
import java.util.Calendar

class OldImagesGroup : AbstractAdviserTypeGroup() {
    private val name = "OldImagesGroup"
    override val groupName: String get() = name

    private val cutoffTime: Long by lazy { computeCutoffTime() }

    override val fileExtensions = FileTypeSuffix.IMAGE_SUFFIXES

    override fun shouldProcess(file: FileItem, progressCallback: PostEvaluationProgressCallback): Boolean {
        // The comparison is strict, so a file taken exactly at the cutoff is left out.
        return with(FileItemExtension) { file.exifTakenTime } < cutoffTime
    }

    companion object {
        private fun computeCutoffTime(): Long {
            val calendar = Calendar.getInstance()
            // subtract one month from current time, all images older than the date will be included
            calendar.add(Calendar.MONTH, -1)
            return calendar.time.time
        }
    }
}
