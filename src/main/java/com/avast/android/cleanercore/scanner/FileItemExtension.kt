/*
 * Provides an exifTakenTime extension on FileItem, backed by an in-memory map from path to date.
 * The map is filled from the photo analyzer's media database. The first access to the object loads
 * the map and registers the object on the event bus. After that, each completed EXIF check event
 * with a positive count reloads the map on a background thread. A lookup falls back to the file's
 * lastModified when its path is not in the map.
 */
package com.avast.android.cleanercore.scanner

import com.avast.android.cleaner.core.ProjectApp
import com.avast.android.cleaner.photoCleanup.di.PhotoAnalyzerEntryPoint
import com.avast.android.cleaner.photoCleanup.event.PhotoAnalysisExifCheckCompletedEvent
import com.avast.android.cleaner.service.EventBusService
import com.avast.android.cleaner.util.isMainThread
import com.avast.android.cleanercore.scanner.model.FileItem
import eu.inmite.android.fw.DebugLog
import net.torvador.easyAnvil.core.ComponentHolder
import net.torvador.easyAnvil.core.entryPoint.EntryPoints
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Collections

object FileItemExtension {

    private val exifTakenTimes: MutableMap<String, Long> = Collections.synchronizedMap(LinkedHashMap())

    /**
     * Runs on first access to the object. In debug builds, doing this on the main thread throws
     * through error(), because the load below reads the database synchronously.
     */
    init {
        if (ProjectApp.instance.appInfo.isDebugBuild() && isMainThread()) {
            error("FileItemExtension.init() - must be called from background thread for first time")
        }
        loadDataToInMemoryCache()
        DebugLog.d("FileItem.init() - EventBusService register")
        EventBusService.register(this)
    }

    /**
     * Synchronized so that the initial load and a reload triggered by an event do not fill the map
     * at the same time. A reload overwrites entries per path but never removes old paths.
     */
    @Synchronized
    private fun loadDataToInMemoryCache() {
        DebugLog.d("FileItem.getExifTakenTime() - loadDataToInMemoryCache()")
        // Look up the photo analyzer entry point in the component that provides it
        val entryPointClass = PhotoAnalyzerEntryPoint::class
        EntryPoints.checkEntryPoint(entryPointClass.java)
        // Throws IllegalStateException when no component provides the entry point.
        val component = checkNotNull(ComponentHolder.findAppComponent(PhotoAnalyzerEntryPoint::class)) {
            "Component for ${PhotoAnalyzerEntryPoint::class.simpleName} was not found. Did you forget to annotate the entry point with @EntryPoint?"
        }
        val photoAnalyzerEntryPoint = component.injectionMap[entryPointClass] as PhotoAnalyzerEntryPoint
        photoAnalyzerEntryPoint.photoAnalyzerDatabaseHelper.mediaDbItemDao.getCachedItems().forEach { item ->
            exifTakenTimes[item.path] = item.date
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    internal fun onPhotoAnalysisExifCheckCompleted(event: PhotoAnalysisExifCheckCompletedEvent) {
        // Reload the cached EXIF taken times when the check found any
        DebugLog.d("FileItem.getExifTakenTime() - onPhotoAnalysisExifCheckCompleted(${event.count})")
        if (event.count > 0) {
            loadDataToInMemoryCache()
        }
    }

    val FileItem.exifTakenTime: Long
        get() = exifTakenTimes[path] ?: lastModified
}
