/*
 * Reads totals and items out of a Scanner's groups after a scan, summing sizes over fixed lists of
 * group classes. Cache-size queries and single-group lookups go through getGroupIncludingDisabled.
 * allItems walks only the classes the scanner reports in groupClasses and fetches them with
 * getGroup. Most lookups use !!, so a class the scanner cannot resolve throws NullPointerException
 * instead of counting as zero.
 */
package com.avast.android.cleanercore.scanner

import com.avast.android.cleanercore.scanner.model.AppItem
import com.avast.android.cleanercore.scanner.group.AbstractGroup
import com.avast.android.cleanercore.scanner.group.impl.AllApplications
import com.avast.android.cleanercore.scanner.group.impl.AppDataGroup
import com.avast.android.cleanercore.scanner.group.impl.ApplicationsInstalledByUserGroup
import com.avast.android.cleanercore.scanner.group.impl.AudioGroup
import com.avast.android.cleanercore.scanner.group.impl.EmptyFoldersGroup
import com.avast.android.cleanercore.scanner.group.impl.FilesGroup
import com.avast.android.cleanercore.scanner.group.impl.ImagesGroup
import com.avast.android.cleanercore.scanner.group.impl.TrashGroup
import com.avast.android.cleanercore.scanner.group.impl.VideoGroup
import com.avast.android.cleanercore.scanner.group.impl.junk.HiddenCacheGroup
import com.avast.android.cleanercore.scanner.group.impl.junk.InstalledAPKsGroup
import com.avast.android.cleanercore.scanner.group.impl.junk.IntentAppsCacheGroup
import com.avast.android.cleanercore.scanner.group.impl.junk.ResidualFoldersGroup
import com.avast.android.cleanercore.scanner.group.impl.junk.SharedFoldersGroup
import com.avast.android.cleanercore.scanner.group.impl.junk.ThumbnailsGroup
import com.avast.android.cleanercore.scanner.group.impl.junk.VisibleCacheGroup
import com.avast.android.cleanercore.scanner.model.IGroupItem

open class ScanResponse(private val scanner: Scanner) {

    /**
     * Sums only the cache groups in CACHE_GROUP_CLASSES, not the user groups.
     */
    val totalSize: Long
        get() = totalSizeExcluding(null)

    val allItems: List<IGroupItem>
        get() {
            val result = mutableListOf<IGroupItem>()
            for (c in scanner.groupClassesSnapshot) {
                val group = scanner.getGroup(c)
                result += group!!.getItems()
            }
            return result
        }

    /**
     * A null or empty list excludes nothing; for example, passing
     * listOf(ThumbnailsGroup::class.java) sums the other seven cache groups.
     */
    fun totalSizeExcluding(excludeCacheGroups: List<Class<out AbstractGroup>>?): Long {
        var totalSize: Long = 0
        for (c in CACHE_GROUP_CLASSES) {
            if (excludeCacheGroups != null && excludeCacheGroups.contains(c)) {
                continue
            }
            totalSize += getGroup(c)!!.getTotalSize()
        }
        return totalSize
    }

    fun getSizeOfPackages(packageNames: List<String?>): Long {
        var appDataSize: Long = 0
        // The cast requires the scanner to hold an AllApplications group; anything else fails
        // here.
        val appGroup = scanner.getGroup(AllApplications::class.java) as AllApplications
        for (app in appGroup.getItems()) {
            // Each matching app is added once per occurrence in the group's items. Repeating a
            // name in packageNames adds nothing extra, because only membership is tested.
            if (packageNames.contains((app as AppItem).packageName)) {
                appDataSize += app.size
            }
        }
        return appDataSize
    }

    fun getGroup(groupClass: Class<*>): AbstractGroup {
        return scanner.getGroupIncludingDisabled(groupClass)
    }

    /**
     * Unlike getGroup, this never returns null: a missing group throws NullPointerException.
     */
    fun getGroupSize(groupClass: Class<*>): Long {
        return scanner.getGroupIncludingDisabled(groupClass)!!.getTotalSize()
    }

    companion object {
        /**
         * Sets the fixed order of the groups summed by totalSizeExcluding; adding a cache group
         * here changes totalSize.
         */
        val CACHE_GROUP_CLASSES: Array<Class<out AbstractGroup>> = arrayOf<Class<out AbstractGroup>>(
            HiddenCacheGroup::class.java,
            VisibleCacheGroup::class.java,
            ResidualFoldersGroup::class.java,
            ThumbnailsGroup::class.java,
            InstalledAPKsGroup::class.java,
            SharedFoldersGroup::class.java,
            EmptyFoldersGroup::class.java,
            IntentAppsCacheGroup::class.java
        )
        val USER_GROUP_CLASSES: Array<Class<out AbstractGroup>> = arrayOf<Class<out AbstractGroup>>(
            ApplicationsInstalledByUserGroup::class.java,
            AppDataGroup::class.java,
            FilesGroup::class.java,
            AudioGroup::class.java,
            VideoGroup::class.java,
            ImagesGroup::class.java,
            TrashGroup::class.java
        )
    }
}
