/*
 * Shows a before-and-after preview of one image under the current optimizer settings. Init
 * registers a preference listener, starts loading the candidate images in the background and
 * builds the first preview. Each `preparePreview` run holds `mutex`, picks an image, writes an
 * optimized copy into a private cache folder and posts both results to LiveData. Changing the
 * optimizer settings rebuilds the preview for the same image, and `reset` clears both previews and
 * moves to a different image. The cached copies are deleted when the ViewModel is cleared.
 */
package com.avast.android.cleaner.imageOptimize

import android.app.Application
import android.content.SharedPreferences
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.avast.android.cleaner.core.AppCoroutineScope
import com.avast.android.cleaner.di.entryPoints.SettingsEntryPoint
import com.avast.android.cleaner.listAndGrid.adapter.isItemSelected
import com.avast.android.cleaner.service.settings.AppSettingsService
import com.avast.android.cleanercore.di.ScannerEntryPoint
import com.avast.android.cleanercore.scanner.group.impl.ImagesGroup
import com.avast.android.cleanercore.scanner.model.FileItem
import eu.inmite.android.fw.DebugLog
import java.io.File
import kotlin.random.Random
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import net.torvador.easyAnvil.core.ComponentHolder
import net.torvador.easyAnvil.core.entryPoint.EntryPoints

class ImageOptimizerPreviewViewModel(application: Application) :
    AndroidViewModel(application) {

    /**
     * Loaded on first use, which is the listener registration in `init`.
     */
    private val settingsLazy: Lazy<AppSettingsService> = lazy { loadSettingsService() }

    private val settingsService: AppSettingsService
        get() = settingsLazy.value

    private val originalResult = MutableLiveData<ImageOptimizePreviewResult>()
    private val optimizedResult = MutableLiveData<ImageOptimizePreviewResult>()
    private val statusData = MutableLiveData<ImageStatus>()
    private val imageCountData = MutableLiveData<Int>()

    val originalResultData: MutableLiveData<ImageOptimizePreviewResult> get() = originalResult
    val optimizedResultData: MutableLiveData<ImageOptimizePreviewResult> get() = optimizedResult
    val statusLiveData: MutableLiveData<ImageStatus> get() = statusData
    val imageCountLiveData: MutableLiveData<Int> get() = imageCountData

    /**
     * Holds the optimized copies so that repeat previews with the same settings skip optimizing
     * again.
     */
    private val previewCacheDir = File(application.cacheDir, "optimizerPreview")
    private val settingsListener = SettingsListener()
    /**
     * Serializes `preparePreview` runs so the index, the ready flags and the last-posted fields
     * are never changed by two runs at once.
     */
    private val mutex = Mutex()

    /**
     * Index into the awaited image list; stays 0 until a randomized selection moves it.
     */
    private var selectedIndex = 0
    private val imagesDeferred: Deferred<List<FileItem>>

    private var originalReady = false
    private var targetReady = false

    /**
     * `imagesDeferred` must be assigned before `preparePreview`, whose coroutine awaits it.
     */
    init {
        settingsService.registerOnChangeListener(settingsListener)
        imagesDeferred = loadImagesAsync()
        preparePreview(false)
    }

    /**
     * Runs a storage scan on IO and yields the images to preview, posting their count as a side
     * effect.
     */
    private fun loadImagesAsync(): Deferred<List<FileItem>> {
        return viewModelScope.async(Dispatchers.IO) {

            val scannerEntryPointClass = ScannerEntryPoint::class
            EntryPoints.checkEntryPoint(scannerEntryPointClass.java)
            val scannerComponent = ComponentHolder.findAppComponent(ScannerEntryPoint::class)
                ?: error("Component for ${ScannerEntryPoint::class.simpleName} was not found. Did you forget to annotate the entry point with @EntryPoint?")
            val scanner = (scannerComponent.injectionMap[scannerEntryPointClass] as ScannerEntryPoint).getScanner()
            // Should we await for the scan?
            scanner.storageScan()

            // Prefer the selected images, fall back to all optimizable images
            val media = scanner.getGroup(ImagesGroup::class.java).items.filterIsInstance<FileItem>().mapNotNull {
                // Keeps only items the user selected that do not have state flag 35 locked.
                if (!it.isStateFlagLocked(35) && it.isItemSelected) {
                    it
                } else {
                    null
                }
            }
            // With no such items the list falls back to the `OptimizableImagesGroup` items, which
            // stays empty if that group is missing.
            val list = if (media.isEmpty()) {
                val optimizableImagesGroup = mutableListOf<FileItem>()
                scanner.getGroup(OptimizableImagesGroup::class.java)?.let {optimizableImagesGroup.addAll(it.items.filterIsInstance<FileItem>())}
                optimizableImagesGroup
            } else {
                media
            }
            imageCountLiveData.postValue(list.size) // images to optimize
            list.toList() // copy
        }
    }

    /**
     * The cache name combines the source file's hash with the settings' hash, so new settings give
     * a new name and a fresh optimization, while unchanged settings reuse the existing file. Any
     * exception from the optimizer yields null, and no optimized preview is posted then.
     */
    private fun optimizeImage(file: File): File? {
        previewCacheDir.mkdirs()
        val settings = ImageOptimizeSettings.load(getApplication())
        val targetFile = File(previewCacheDir, "p${file.hashCode()}${settings.hashCode()}-${file.name}")
        if (targetFile.exists()) {
            return targetFile
        }

        val optimizer = ImagesOptimizeProcessor(
            context = getApplication(),
            optimizeSettings = settings,
            outputPath = targetFile.absolutePath
        )

        return runCatching {
                optimizer.optimize(file)
            }.getOrNull()
    }

    /**
     * Resolves the settings service through the entry-point component, failing with an error if
     * the component is not registered.
     */
    private fun loadSettingsService(): AppSettingsService {
        val settingsEntryPointClass = SettingsEntryPoint::class
        EntryPoints.checkEntryPoint(settingsEntryPointClass.java)
        val settingsComponent = ComponentHolder.findAppComponent(SettingsEntryPoint::class)
            ?: error("Component for ${SettingsEntryPoint::class.simpleName} was not found. Did you forget to annotate the entry point with @EntryPoint?")
        return (settingsComponent.injectionMap[settingsEntryPointClass] as SettingsEntryPoint).getAppSettingsService()
    }

    // When randomizing, picks an index different from the current one
    private suspend fun getCurrentOriginalFileItem(randomizeSelection: Boolean): FileItem? {
        val images = imagesDeferred.await()
        if (images.isEmpty()) {
            return null
        }
        if (randomizeSelection) {
            var selectedIndex = 0
            if (images.size > 2) {
                selectedIndex = Random.nextInt(0, images.size-1)
            }
            if (selectedIndex >= this.selectedIndex && selectedIndex + 1 < images.size) {
                selectedIndex++
            }
            this.selectedIndex = selectedIndex
        }
        val fileItem = images[this.selectedIndex]
        DebugLog.debug("ImageOptimizerPreviewViewModel.getCurrentOriginalFileItem(), selected index: ${this.selectedIndex}, selected file: ${fileItem.path}")
        return fileItem
    }

    /**
     * `viewModelScope` is cancelled once the ViewModel is cleared, so the cache cleanup runs in
     * the app-wide scope.
     */
    override fun onCleared() {
        super.onCleared()
        settingsService.unregisterOnChangeListener(settingsListener)

        // Delete cached preview images
        AppCoroutineScope.launch(Dispatchers.IO) {
            previewCacheDir.listFiles()?.forEach { it.delete() }
        }
    }

    /**
     * Rebuilds the preview only for the two optimizer keys and keeps the current image.
     */
    private inner class SettingsListener : SharedPreferences.OnSharedPreferenceChangeListener {
        override fun onSharedPreferenceChanged(preferences: SharedPreferences?, key: String?) {
            when (key) {
                "PHOTO_OPTIMIZER_SETTING",
                "PHOTO_OPTIMIZER_EXPORT_FORMAT" -> {
                    preparePreview(false)
                }
            }
        }
    }

    data class ImageStatus(val originalImageReady: Boolean, val targetImageReady: Boolean)

    fun postStatus(originalImageReady: Boolean, targetImageReady: Boolean) {
        statusLiveData.postValue(ImageStatus(originalImageReady, targetImageReady))
    }

    /**
     * Holds a displayable URI plus a byte size. `empty` uses `Uri.EMPTY` with size 0 to blank a
     * preview.
     */
    class ImageOptimizePreviewResult(
        val image: Uri,
        val size: Long
    ) {
        companion object {
            val empty = ImageOptimizePreviewResult(Uri.EMPTY, 0)

            fun fromFile(file: File): ImageOptimizePreviewResult {
                return ImageOptimizePreviewResult(Uri.fromFile(file), file.length())
            }
            fun fromFileItem(fileItem: FileItem): ImageOptimizePreviewResult {
                return ImageOptimizePreviewResult(Uri.fromFile(File(fileItem.path)), fileItem.size)
            }
        }
    }

    /**
     * Remember what was last posted, so an unchanged original or optimized file is not posted
     * again.
     */
    private var lastOriginalItem: FileItem? = null
    private var lastOptimizedFile: File? = null

    /**
     * After a settings change the original item is unchanged, so only the new optimized file is
     * posted. When the list is empty the run ends without posting anything.
     */
    fun preparePreview(randomizeSelection: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            mutex.withLock {
                originalReady = false
                targetReady = false
                if (randomizeSelection) {
                    lastOriginalItem = null
                    lastOptimizedFile = null
                }

                val originalFileItem = getCurrentOriginalFileItem(randomizeSelection) ?: return@withLock

                // We don't want to do this on the main thread
                val optimizedFile = optimizeImage(originalFileItem.file)

                if (originalFileItem != lastOriginalItem) {
                    DebugLog.debug("ImageOptimizerPreviewViewModel.preparePreview() - post original ${originalFileItem.path}")
                    originalResultData.postValue(ImageOptimizePreviewResult.fromFileItem(originalFileItem))
                    lastOriginalItem = originalFileItem
                }

                if (optimizedFile != null && optimizedFile != lastOptimizedFile) {
                    DebugLog.debug("ImageOptimizerPreviewViewModel.preparePreview() - post optimized ${optimizedFile.path}")
                    optimizedResultData.postValue(ImageOptimizePreviewResult.fromFile(optimizedFile))
                    lastOptimizedFile = optimizedFile
                }
            }
        }
    }

    /**
     * Blanks both previews first so the old pair does not stay visible while the next, different
     * image is optimized.
     */
    fun reset() {
        originalResult.postValue(ImageOptimizePreviewResult.empty)
        optimizedResult.postValue(ImageOptimizePreviewResult.empty)
        preparePreview(true)
    }
}
