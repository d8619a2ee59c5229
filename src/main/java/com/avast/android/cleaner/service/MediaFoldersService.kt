/*
 * Groups the scanned photos, videos and audio files by the folder they lie in. Each folder keeps
 * its files, the app that owns it (if known) and the kind of media it holds most, which gives its
 * icon. The list is rebuilt when a scan starts (reloadFolders) and when files were uploaded or
 * removed (refresh), and read by the item detail and the list filters.
 */
package com.avast.android.cleaner.service

import androidx.annotation.DrawableRes
import com.avast.android.cleanercore.scanner.Scanner
import com.avast.android.cleanercore.scanner.group.impl.AudioGroup
import com.avast.android.cleanercore.scanner.group.impl.ImagesGroup
import com.avast.android.cleanercore.scanner.group.impl.MediaGroup
import com.avast.android.cleanercore.scanner.group.impl.VideoGroup
import com.avast.android.cleanercore.scanner.model.AppItem
import com.avast.android.cleanercore.scanner.model.DirectoryItem
import com.avast.android.cleanercore.scanner.model.FileItem
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn

@SingleIn(AppScope::class)
@Inject
class MediaFoldersService(
    private val scanner: Scanner,
) {

    enum class Category(@DrawableRes val icon: Int) {
        IMAGES(com.avast.android.ui.R.drawable.ic_images),
        VIDEO(com.avast.android.ui.R.drawable.ic_videos),
        AUDIO(com.avast.android.ui.R.drawable.ic_audios),
    }

    /**
     * One folder with media; its id is the directory's id.
     */
    class MediaFolder(
        val directory: DirectoryItem,
        val category: Category,
        val items: Set<FileItem>,
    ) {
        val id: String get() = directory.id
        val name: String get() = directory.name
        val path: String get() = directory.path
        val appItem: AppItem? get() = directory.findApp()
        val size: Long get() = items.sumOf { it.size }
        val directories: Set<DirectoryItem> get() = setOf(directory)
    }

    @Volatile
    var mediaFolders: List<MediaFolder> = emptyList()
        private set

    fun getFolders(): List<MediaFolder> = mediaFolders

    /**
     * Rebuilds the folder list from the scanner's media groups.
     */
    @Synchronized
    fun reloadFolders() {
        val byDirectory = LinkedHashMap<DirectoryItem, MutableMap<Category, MutableSet<FileItem>>>()
        collect(ImagesGroup::class.java, Category.IMAGES, byDirectory)
        collect(VideoGroup::class.java, Category.VIDEO, byDirectory)
        collect(AudioGroup::class.java, Category.AUDIO, byDirectory)
        mediaFolders = byDirectory.map { (directory, byCategory) ->
            val category = byCategory.maxByOrNull { it.value.size }!!.key
            MediaFolder(directory, category, byCategory.values.flatten().toSet())
        }.sortedByDescending { it.size }
    }

    fun refresh() = reloadFolders()

    private fun <T : MediaGroup> collect(
        groupClass: Class<T>,
        category: Category,
        into: MutableMap<DirectoryItem, MutableMap<Category, MutableSet<FileItem>>>,
    ) {
        scanner[groupClass].getItems().filterIsInstance<FileItem>().forEach { file ->
            into.getOrPut(file.parent) { LinkedHashMap() }.getOrPut(category) { LinkedHashSet() }.add(file)
        }
    }
}
