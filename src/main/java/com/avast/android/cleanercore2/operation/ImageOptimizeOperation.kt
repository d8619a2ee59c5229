/*
 * Optimizes images one at a time and then handles each original as the request says: moving it
 * into a backup folder, deleting it, or moving it and queueing the moved copy for cloud upload.
 * onStart builds the processor that every later process call uses. Each process call waits for
 * free space if needed, optimizes the image, records the output file, handles the original, and
 * reports the bytes saved or a fail reason. The output files gathered across calls are then handed
 * to the media scanner in onEnd.
 */
package com.avast.android.cleanercore2.operation

import android.content.Context
import android.media.MediaScannerConnection
import android.os.Bundle
import com.avast.android.cleaner.core.ProjectApp
import com.avast.android.cleaner.di.entryPoints.CloudEntryPoint
import com.avast.android.cleaner.imageOptimize.ImageOptimizeSettings
import com.avast.android.cleaner.imageOptimize.ImagesOptimizeProcessor
import com.avast.android.cleaner.imageOptimize.ImagesOptimizeUtil
import com.avast.android.cleaner.storage.extension.deleteFile
import com.avast.android.cleaner.storage.extension.moveFile
import com.avast.android.cleaner.util.MoreFileUtils
import com.avast.android.cleanercore.cloud.enums.CloudStorage
import com.avast.android.cleanercore.cloud.model.UploadableFileItem
import com.avast.android.cleanercore.cloud.service.CloudConnectorProvider
import com.avast.android.cleanercore.cloud.service.CloudItemQueue
import com.avast.android.cleanercore.cloud.service.CloudUploaderService
import com.avast.android.cleanercore.di.ScannerEntryPoint
import com.avast.android.cleanercore.scanner.Scanner
import com.avast.android.cleanercore.scanner.model.FileItem
import com.avast.android.cleanercore2.model.AnyFailReason
import com.avast.android.cleanercore2.model.CommonFailReason
import com.avast.android.cleanercore2.model.ResultItem
import com.avast.android.cleanercore2.operation.common.Operation
import com.avast.android.cleanercore2.operation.common.OperationResult
import eu.inmite.android.fw.DebugLog
import java.io.File
import java.io.IOException
import kotlinx.coroutines.delay
import net.torvador.easyAnvil.core.ComponentHolder
import net.torvador.easyAnvil.core.app.AppComponent
import net.torvador.easyAnvil.core.entryPoint.EntryPoints

class ImageOptimizeOperation : Operation<FileItem, ImageOptimizeOperation.OptimizeRequest>() {

    // Entry points are resolved from the Anvil component registered for them
    private val cloudItemQueue: CloudItemQueue by lazy {
        val entryPointClass = CloudEntryPoint::class
        EntryPoints.checkEntryPoint(entryPointClass.java)
        // Fails with an error when no component is registered. Being lazy, it is resolved only
        // when the upload queue is first read, which happens only for UPLOAD_AND_DELETE because
        // the check at the wait loop tests the action first.
        val component: AppComponent = ComponentHolder.findAppComponent(CloudEntryPoint::class)
            ?: error("Component for ${CloudEntryPoint::class.simpleName} was not found. Did you forget to annotate the entry point with @EntryPoint?")
        (component.injectionMap[entryPointClass] as CloudEntryPoint).getCloudItemQueue()
    }
    /**
     * Grows by one file per successful process call and is read only in onEnd, so it holds every
     * output file of the run.
     */
    private val optimizedImagesNativeFiles = ArrayList<File>()
    /**
     * Resolved on first use, when an original is moved or when onEnd registers the new images.
     */
    private val scanner: Scanner by lazy {
        val entryPointClass = ScannerEntryPoint::class
        EntryPoints.checkEntryPoint(entryPointClass.java)
        val component: AppComponent = ComponentHolder.findAppComponent(ScannerEntryPoint::class)
            ?: error("Component for ${ScannerEntryPoint::class.simpleName} was not found. Did you forget to annotate the entry point with @EntryPoint?")
        (component.injectionMap[entryPointClass] as ScannerEntryPoint).getScanner()
    }

    /**
     * Assigned in onStart, so process must not run before onStart.
     */
    private lateinit var optimizeProcessor: ImagesOptimizeProcessor

    override val trackingId: String = "img_optimize"

    override suspend fun process(context: Context, item: FileItem, itemsLeft: Int): OperationResult =
        with(item.file) {
            try {
                // Runs before optimizing so a new output file is not written while the disk is too
                // full.
                waitInCaseOfNotEnoughSpaceAndUploadInProgress(item)
                val optimizedFile = optimizeProcessor.optimize(this)
                optimizedImagesNativeFiles.add(optimizedFile)

                // Relies on configuration being set by the base class before processing.
                when (configuration!!.actionWithOriginalImages) {
                    ActionWithOriginalImages.NO_ACTION -> moveOriginalPicture(item)

                    ActionWithOriginalImages.DELETE -> deleteProcessedItem(item)

                    ActionWithOriginalImages.UPLOAD_AND_DELETE -> {
                        val result = moveOriginalPicture(item)
                        // A null result means the move failed, so nothing is uploaded and the item
                        // still counts as optimized.
                        if (result != null) {
                            moveProcessedItemsToCloudAndDelete(configuration!!.cloudConnectorBundle!!, result)
                        }
                    }
                }

                // Saved bytes are the original size minus the output size. For example, a
                // 3,000,000-byte original optimized to 1,200,000 bytes reports 1,800,000.
                OperationResult(CommonFailReason.NONE, item.size - optimizedFile.length())
            } catch (imagesOptimizeProcessor: ImagesOptimizeProcessor.ImageProcessingException) {
                // Each processor failure maps to its own fail reason and reports zero bytes saved.
                // Out-of-memory and decode failures both map to the same reason.
                OperationResult(
                    when (imagesOptimizeProcessor) {
                        is ImagesOptimizeProcessor.FailedInputImageDecodingException -> FailReason.ImageTooBigOrDamaged
                        is ImagesOptimizeProcessor.ImageMissingException -> FailReason.MissingOriginalFile
                        is ImagesOptimizeProcessor.OutOfMemoryException -> FailReason.ImageTooBigOrDamaged
                        is ImagesOptimizeProcessor.OutOfDiskSpaceException -> FailReason.NotEnoughDiskFreeSpace
                        is ImagesOptimizeProcessor.UnknownException -> CommonFailReason.UNKNOWN
                    },
                    0
                )
            }
        }

    /**
     * Tries to delete each file and only logs a warning for any that can't be removed, then goes
     * on to the rest.
     */
    private fun deleteFiles(fileList: List<File>) {
        fileList.forEach { file ->
            if (!file.deleteFile(ProjectApp.instance)) {
                DebugLog.w("ImagesOptimizeService.deleteFiles cannot delete file on path = ${file.absolutePath}")
            }
        }
    }

    private fun deleteProcessedItem(item: FileItem): Boolean {
        item.setSelected(true)
        return item.file.deleteFile(ProjectApp.instance)
    }

    private fun getFolderForOriginalImages(item: FileItem): File {
        // The first candidate folder is used only if it already exists. Otherwise the second path
        // is used and created if missing.
        var backupFolder = File(ImagesOptimizeUtil.getOriginalsFolderPath(item))
        if (!backupFolder.exists()) {
            backupFolder = File(ImagesOptimizeUtil.getPicturesOriginalsPath(item))
        }
        // If the folder can't be created, the failure is only logged and the folder is returned
        // anyway.
        if (!backupFolder.exists() && !backupFolder.mkdirs()) {
            DebugLog.d("ImagesOptimizeService.getFolderForOriginalPictures() - creating backup folder failed - ${backupFolder.absolutePath}")
        }

        DebugLog.d("ImagesOptimizeService.getFolderForOriginalImages(): $backupFolder")
        return backupFolder
    }

    private fun moveOriginalPicture(item: FileItem): FileItem? = with(item.file) {
        // The backup keeps the original file name inside the backup folder.
        // MoreFileUtils.generateUniquePath then derives the final path from it.
        val path = "${getFolderForOriginalImages(item).absolutePath}${File.separator}$name"
        val newPath = MoreFileUtils.generateUniquePath(path)
        try {
            File(newPath).let { newFile ->
                moveFile(ProjectApp.instance, newFile)
                item.setSelected(true)
                // Returns the scanner's item for the moved file, which becomes the source for a
                // cloud upload.
                scanner.getFileItemSynchronized(newFile)
            }
        } catch (ioException: IOException) {
            // An IOException from the move is logged and turned into null instead of failing the
            // item.
            DebugLog.wtf("ImagesOptimizeService.moveOriginalPictures() - move to $newPath failed", ioException)
            null
        }
    }

    private fun moveProcessedItemsToCloudAndDelete(cloudConnectorBundle: Bundle, item: FileItem) {
        // When the bundle yields no connector, nothing is queued and the uploader is not started.
        val connector = CloudConnectorProvider.getConnectorFromArgs(cloudConnectorBundle)
        if (connector != null) {
            val cloudStorage = CloudStorage.getByConnector(connector)
            // The item is queued with the storage type and tag of the connector, and the uploader
            // service is started on every queued item.
            cloudItemQueue.addItem(UploadableFileItem(item, cloudStorage, connector.tag))
            CloudUploaderService.startOptimizationUpload(context)
        }
    }

    private fun scanNewImages(fileList: List<File>) {
        fileList.forEach { scanner.getFileItemSynchronized(it) }
        // The callback only logs. A null uri marks a path the media scanner could not index.
        MediaScannerConnection.scanFile(context, fileList.map { it.absolutePath }.toTypedArray(), null) { path, uri ->
            if (uri == null) {
                DebugLog.e("ImagesOptimizeService.scanMedia() - scanning failed for $path")
            } else {
                DebugLog.d("ImagesOptimizeService.scanMedia() - scanning succeeded for $path")
            }
        }
    }

    /**
     * Loops only while the action is UPLOAD_AND_DELETE and uploads are still queued, rechecking
     * once a second. It stops when the free bytes on the item's storage exceed the item's size or
     * the queue is empty. Unknown free space counts as 0, so in that case it waits until the queue
     * drains.
     */
    private suspend fun waitInCaseOfNotEnoughSpaceAndUploadInProgress(item: FileItem) {
        while (true) {
            val configuration = configuration!!
            if (configuration.actionWithOriginalImages == ActionWithOriginalImages.UPLOAD_AND_DELETE && cloudItemQueue.size() > 0) {
                val freeStorageSpace = item.parent.deviceStorage?.storageSize?.freeBytes ?: 0L
                if (freeStorageSpace <= item.size) {
                    DebugLog.d("ImagesOptimizeService.process($item) - waiting for more free storage: $freeStorageSpace")

                    delay(1000)
                    continue
                }
            }
            break
        }
    }

    override suspend fun onEnd(itemsResult: List<ResultItem<FileItem>>) {
        super.onEnd(itemsResult)
        // Indexes the images once, after all items are processed, instead of after each item.
        scanNewImages(optimizedImagesNativeFiles)
    }

    override suspend fun onStart(items: List<ResultItem<FileItem>>) {
        super.onStart(items)
        // Loads settings once per run, so changes made during a run don't apply until the next
        // one.
        optimizeProcessor = ImagesOptimizeProcessor(context, ImageOptimizeSettings.load(context), null)
    }

    sealed class FailReason {
        // Roughly: OutOfMemoryException or FailedInputImageDecodingException
        object ImageTooBigOrDamaged : AnyFailReason("image_too_big")

        // Roughly: ImageMissingException
        object MissingOriginalFile : AnyFailReason("missing_original")

        // Roughly: OutOfDiskSpaceException
        object NotEnoughDiskFreeSpace : AnyFailReason("no_disk_space")
    }

    /**
     * Each key equals its constant's name.
     */
    enum class ActionWithOriginalImages(val key: String) {
        NO_ACTION("NO_ACTION"),

        DELETE("DELETE"),

        UPLOAD_AND_DELETE("UPLOAD_AND_DELETE")
    }

    /**
     * cloudConnectorBundle is dereferenced with !! for UPLOAD_AND_DELETE, so it must be non-null
     * with that action.
     */
    data class OptimizeRequest(
        val actionWithOriginalImages: ActionWithOriginalImages,
        val cloudConnectorBundle: Bundle?,
    )
}
