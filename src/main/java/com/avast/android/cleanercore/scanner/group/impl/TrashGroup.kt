/*
 * On Android 11 and later, collects trashed files from two sources: items found in known vendor
 * trash folders, and files that MediaStore reports as trashed. The MediaStore query runs lazily on
 * the first item outside a trash folder, and its results are matched against later items.
 * onPostEvaluate adds any trashed files that never arrived, then resets state for the next scan.
 * On older versions the group stays empty.
 */
package com.avast.android.cleanercore.scanner.group.impl

import android.annotation.SuppressLint
import android.os.Build
import android.provider.MediaStore
import androidx.core.os.bundleOf
import com.avast.android.cleaner.di.entryPoints.ContextEntryPoint
import com.avast.android.cleanercore.scanner.PostEvaluationProgressCallback
import com.avast.android.cleanercore.scanner.group.AbstractStorageGroup
import com.avast.android.cleanercore.scanner.model.FileItem
import com.avast.android.cleanercore.scanner.model.IGroupItem
import eu.inmite.android.fw.DebugLog
import java.io.File
import net.torvador.easyAnvil.core.ComponentHolder
import net.torvador.easyAnvil.core.entryPoint.EntryPoints

@SuppressLint("InlinedApi")
class TrashGroup : AbstractStorageGroup<FileItem>() {

    override val groupName = "TrashGroup"

    /**
     * Trashed files from MediaStore for this scan; handledFiles records which of them already
     * arrived through onItemAdded, so onPostEvaluate adds only the rest.
     */
    private val trashFiles = LinkedHashSet<FileItem>()
    private val handledFiles = LinkedHashSet<FileItem>()

    /**
     * Ensures scanTrash runs once per scan; reset in onPostEvaluate.
     */
    private var scanned = false

    override fun onItemAdded(groupItem: IGroupItem) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (groupItem is FileItem && isInTrashFolder(groupItem)) {
                addTrashedItem(groupItem)
            } else {
                if (!scanned) {
                    scanTrash()
                }

                // contains relies on FileItem's equals, so an item built from MediaStore must
                // equal the scanned item for the same file.
                if (groupItem is FileItem && trashFiles.contains(groupItem)) {
                    addTrashedItem(groupItem)
                    handledFiles.add(groupItem)
                }
            }
        }
    }

    override fun onPostEvaluate(progressCallback: PostEvaluationProgressCallback) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) return

        (trashFiles - handledFiles).forEach { addTrashedItem(it) }
        handledFiles.clear()
        trashFiles.clear()
        scanned = false
    }

    private fun scanTrash() {
        val contentUri = MediaStore.Files.getContentUri("external")

        val projection = arrayOf(MediaStore.Files.FileColumns.DATA)
        // MATCH_ONLY limits the query to trashed rows only.
        val queryArgs = bundleOf(
            @Suppress("DEPRECATION")
            @SuppressLint("InlinedApi")
            MediaStore.QUERY_ARG_MATCH_TRASHED to MediaStore.MATCH_ONLY
        )

        // Looks up the application context through the dependency graph's entry point
        val entryPointClass = ContextEntryPoint::class
        EntryPoints.checkEntryPoint(entryPointClass.java)
        // Fails with IllegalStateException if no component exposes ContextEntryPoint.
        val component = ComponentHolder.findAppComponent(ContextEntryPoint::class)
            ?: throw IllegalStateException(
                "Component for " + ContextEntryPoint::class.simpleName +
                        " was not found. Did you forget to annotate the entry point with @EntryPoint?"
            )
        val context = (component.injectionMap[entryPointClass] as ContextEntryPoint).applicationContext

        context.contentResolver.query(contentUri, projection, queryArgs, null)?.use {
            while (it.moveToNext()) {
                val data = it.getString(it.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))
                try {
                    val file = File(data)
                    // A missing parent or a null from addDirectory throws, and the catch logs and
                    // skips just that row while the loop continues.
                    trashFiles.add(FileItem(file, storageModel.addDirectory(file.parentFile!!)!!))
                } catch (e: Exception) {
                    DebugLog.error("TrashGroup.scanTrash() - Error processing trash file $data", e)
                }
            }
        }

        scanned = true
    }

    private fun addTrashedItem(item: FileItem) {
        // Sets the item's group to this before adding it, for folder items and MediaStore items
        // alike.
        item.group = this
        addItem(item)
    }

    private fun isInTrashFolder(item: FileItem): Boolean {
        return trashFolders.any { item.parent.relativePath.endsWith(it) }
    }

    companion object {
        // Relative paths of directories end with a separator, and so do these.
        val trashFolders = listOf("/Android/.Trash/", "/MIUI/Gallery/cloud/.trashBin/", "/.FileManagerRecycler/", "/Pictures/vivogallery/trash/")
    }

}
