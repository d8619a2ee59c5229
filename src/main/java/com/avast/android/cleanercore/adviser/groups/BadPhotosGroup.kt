/*
 * Selects image files, other than screenshots, whose exact path is recorded in the photo analyzer
 * database. The set of recorded paths is read once per pass, on the first shouldProcess call, and
 * kept in memory for cheap lookups. onFinished drops it, so the next pass reads the database
 * again. Subclasses narrow the choice further by overriding shouldProcess and calling this version
 * first.
 */
package com.avast.android.cleanercore.adviser.groups

import com.avast.android.cleaner.photoCleanup.db.PhotoAnalyzerDatabaseHelper
import com.avast.android.cleaner.photoCleanup.di.PhotoAnalyzerEntryPoint
import com.avast.android.cleanercore.scanner.FileTypeSuffix
import com.avast.android.cleanercore.scanner.PostEvaluationProgressCallback
import com.avast.android.cleanercore.scanner.group.AbstractAdviserTypeGroup
import com.avast.android.cleanercore.scanner.group.impl.adviser.ScreenshotsGroup
import com.avast.android.cleanercore.scanner.model.FileItem
import net.torvador.easyAnvil.core.ComponentHolder
import net.torvador.easyAnvil.core.entryPoint.EntryPoints

open class BadPhotosGroup: AbstractAdviserTypeGroup() {

    override val groupName = "BadPhotosGroup"
    private val databaseHelper by lazy { obtainPhotoAnalyzerDatabaseHelper() }
    /**
     * Null means not loaded yet. Lookups compare the full path string exactly, so a difference in
     * case or separators does not match.
     */
    private var pathCache: HashSet<String>? = null


    override val fileExtensions: Array<String> = FileTypeSuffix.COMMON_IMAGE_SUFFIXES



    override fun acceptsFile(file: FileItem): Boolean = super.acceptsFile(file) && !ScreenshotsGroup.isScreenshot(file)

    override fun shouldProcess(file: FileItem, progressCallback: PostEvaluationProgressCallback): Boolean {
        if (pathCache == null) {
            pathCache = databaseHelper.mediaDbItemDao.getTrashedItems().toHashSet()
        }
        return pathCache?.contains(file.path) ?: false
    }

    override fun onFinished() {
        pathCache = null
    }

    companion object {
        /**
         * Resolves the helper through the component registered for PhotoAnalyzerEntryPoint, and
         * throws IllegalStateException via error if no such component is found.
         */
        private fun obtainPhotoAnalyzerDatabaseHelper(): PhotoAnalyzerDatabaseHelper {
            val entryPointClass = PhotoAnalyzerEntryPoint::class
            EntryPoints.checkEntryPoint(entryPointClass.java)
            val component = ComponentHolder.findAppComponent(entryPointClass)
                ?: error("Component for ${entryPointClass.simpleName} was not found. Did you forget to annotate the entry point with @EntryPoint?")
            return (component.injectionMap[entryPointClass] as PhotoAnalyzerEntryPoint).getPhotoAnalyzerDatabaseHelper()
        }
    }
}
