/*
 * Sorts file items by the EXIF taken time that FileItemExtension reports, through the shared date
 * logic, and adds a filter for files older than one month; all other filters defer to
 * BasicComparator.
 */
package com.avast.android.cleaner.listAndGrid.comparator

import com.avast.android.cleaner.listAndGrid.filter.FilterShowOnly
import com.avast.android.cleanercore.scanner.FileItemExtension
import com.avast.android.cleanercore.scanner.model.FileItem
import com.avast.android.cleanercore.scanner.model.IGroupItem
import java.util.Calendar

class FileDateTimeComparator(ascending: Boolean) : BaseDateTimeComparator(ascending) {

    /**
     * Computed on the first filter check and then fixed, so the cutoff stays one calendar month
     * before that moment for the comparator's lifetime.
     */
    private val cutoffTime by lazy {
        computeCutoffTime()
    }

    private fun computeCutoffTime(): Long {
        val cal = Calendar.getInstance()
        cal.add(Calendar.MONTH, -1)
        return cal.time.time
    }

    override fun getDateValue(groupItem: IGroupItem): Long {
        val value = groupItem as FileItem
        return with(FileItemExtension) { value.exifTakenTime }
    }

    override fun shouldShow(filterShowOnly: FilterShowOnly, groupItem: IGroupItem): Boolean {
        return when (filterShowOnly) {
            // Keeps only times strictly before the cutoff; the item must be a FileItem, or the
            // cast in getDateValue throws.
            FilterShowOnly.DATE_OLDER_THAN_1_MONTH -> getDateValue(groupItem) < cutoffTime
            else -> super.shouldShow(filterShowOnly, groupItem)
        }
    }
}
