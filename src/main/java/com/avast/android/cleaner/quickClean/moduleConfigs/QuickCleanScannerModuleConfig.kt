/*
 * Extends the scanner's group set for Quick Clean by surrounding the incoming groups with a fixed
 * list of group instances. As a ScannerModuleConfig it is contributed into the app-scope set, and
 * processOrder is the constant it exposes for ordering among other configs. adjustGroups builds a
 * new set on every call, so fresh group objects are created each time.
 */
package com.avast.android.cleaner.quickClean.moduleConfigs

import com.avast.android.cleaner.di.ModuleConfig
import com.avast.android.cleanercore.config.ScannerModuleConfig
import com.avast.android.cleanercore.scanner.group.AbstractGroup
import com.avast.android.cleanercore.scanner.group.impl.AllApplications
import com.avast.android.cleanercore.scanner.group.impl.AppDataGroup
import com.avast.android.cleanercore.scanner.group.impl.ApplicationsInstalledByUserGroup
import com.avast.android.cleanercore.scanner.group.impl.ApplicationsWithUsageStatsGroup
import com.avast.android.cleanercore.scanner.group.impl.ApplicationsWithUsefulExternalCacheGroup
import com.avast.android.cleanercore.scanner.group.impl.AudioGroup
import com.avast.android.cleanercore.scanner.group.impl.BigAppsGroup
import com.avast.android.cleanercore.scanner.group.impl.BigFilesGroup
import com.avast.android.cleanercore.scanner.group.impl.BigOldFilesGroup
import com.avast.android.cleanercore.scanner.group.impl.CameraGroup
import com.avast.android.cleanercore.scanner.group.impl.DownloadsGroup
import com.avast.android.cleanercore.scanner.group.impl.FilesGroup
import com.avast.android.cleanercore.scanner.group.impl.IgnoredAppsGroup
import com.avast.android.cleanercore.scanner.group.impl.ImagesGroup
import com.avast.android.cleanercore.scanner.group.impl.MediaAndFilesGroup
import com.avast.android.cleanercore.scanner.group.impl.MediaGroup
import com.avast.android.cleanercore.scanner.group.impl.PreinstalledAppsGroup
import com.avast.android.cleanercore.scanner.group.impl.TemporaryFilesGroup
import com.avast.android.cleanercore.scanner.group.impl.TrashGroup
import com.avast.android.cleanercore.scanner.group.impl.VideoGroup
import com.avast.android.cleanercore.scanner.group.impl.adviser.AdviserVideoGroup
import com.avast.android.cleanercore.scanner.group.impl.adviser.ScreenshotsGroup
import com.avast.android.cleanercore.scanner.group.impl.adviser.SensitivePhotosGroup
import com.avast.android.cleanercore.scanner.group.impl.junk.IntentAppsCacheGroup
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesIntoSet
import dev.zacsweers.metro.Named
import dev.zacsweers.metro.binding
import dev.zacsweers.metro.Inject

@ModuleConfig
@ContributesIntoSet(AppScope::class, binding = binding<@Named("moduleConfig") ScannerModuleConfig>())
@Inject
class QuickCleanScannerModuleConfig : ScannerModuleConfig {

    override val processOrder: Int
        get() = 1000

    /**
     * LinkedHashSet keeps insertion order, so the result starts with the trash and temporary-files
     * groups, then the input groups, then the rest in listed order. Adding an element equal to one
     * already present leaves the set and its order unchanged, so under AbstractGroup's equality an
     * input group matching a later entry keeps its earlier place.
     */
    override fun adjustGroups(groups: Set<Any>): Set<Any> = LinkedHashSet<Any>().apply {
        add(TrashGroup())
        add(TemporaryFilesGroup())
        // Input groups go after the two leading groups; the input set is only read, never
        // modified.
        addAll(groups)
        add(AllApplications())
        add(ApplicationsInstalledByUserGroup())
        add(PreinstalledAppsGroup())
        add(ApplicationsWithUsefulExternalCacheGroup())
        add(ImagesGroup())
        add(AudioGroup())
        add(VideoGroup())
        add(FilesGroup())
        add(AppDataGroup())
        add(MediaGroup())
        add(BigAppsGroup())
        add(BigFilesGroup())
        add(DownloadsGroup())
        add(ScreenshotsGroup())
        add(AdviserVideoGroup())
        add(ApplicationsWithUsageStatsGroup())
        add(IntentAppsCacheGroup())
        add(BigOldFilesGroup())
        add(SensitivePhotosGroup())
        add(MediaAndFilesGroup())
        add(IgnoredAppsGroup())
        // Added last, so it ends the iteration order unless an equal group was already present.
        val camera = CameraGroup()
        add(camera)
    }
}
