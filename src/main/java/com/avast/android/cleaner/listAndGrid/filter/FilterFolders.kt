/*
 * Narrows a set of scanned group items to one folder, chosen either by path substrings or by a
 * media folder id. filterByFolder checks the fields in a fixed order: a non-null paths list wins,
 * then mediaFolderId, and with neither set the input comes back unchanged. The SerializedName keys
 * fix the JSON field names used by Gson. GroupFilter ties each option to the scanner group class
 * it stands for.
 */
package com.avast.android.cleaner.listAndGrid.filter

import androidx.annotation.WorkerThread
import com.avast.android.cleaner.di.entryPoints.MediaEntryPoint
import com.avast.android.cleaner.util.StringResource
import com.avast.android.cleanercore.scanner.group.AbstractGroup
import com.avast.android.cleanercore.scanner.group.impl.CameraGroup
import com.avast.android.cleanercore.scanner.group.impl.DownloadsGroup
import com.avast.android.cleanercore.scanner.group.impl.adviser.ScreenshotsGroup
import com.avast.android.cleanercore.scanner.model.IGroupItem
import com.google.gson.annotations.SerializedName
import net.torvador.easyAnvil.core.ComponentHolder
import net.torvador.easyAnvil.core.app.AppComponent
import net.torvador.easyAnvil.core.entryPoint.EntryPoints
import java.io.Serializable
import java.util.Locale
import kotlin.reflect.KClass

class FilterFolders(
    @SerializedName("title")
    val title: String,
    @SerializedName("paths")
    val paths: List<String>? = null,
    @SerializedName("mediaFolderId")
    val mediaFolderId: String? = null,
    @SerializedName("titleStringRes")
    val titleStringRes: StringResource = StringResource(0),
    @SerializedName("groupFilter")
    val groupFilter: GroupFilter? = null
) : Serializable {

    enum class GroupFilter(val groupClass: Class<out AbstractGroup>) {
        CAMERA(CameraGroup::class.java),
        DOWNLOADS(DownloadsGroup::class.java),
        SCREENSHOTS(ScreenshotsGroup::class.java)
    }

    @WorkerThread
    fun filterByFolder(items: Set<IGroupItem>): Set<IGroupItem> {
        // simple way to filter items by its path
        if (paths != null) {
            // When paths is set, mediaFolderId is never consulted. An empty list makes any() false
            // for every item, so the result is an empty set.
            return items.filter { item ->
                paths.any {
                    // Both sides are lowercased with Locale.ROOT, so the match does not depend on
                    // the device locale. For example, "/storage/DCIM/Camera/a.jpg" matches the
                    // entry "dcim".
                    item.path.lowercase(Locale.ROOT).contains(it.lowercase(Locale.ROOT))
                }
            }.toSet()
        }

        // filter media items using MediaFoldersService
        if (mediaFolderId != null) {
            // resolve MediaEntryPoint from its component
            val entryPointClass: KClass<MediaEntryPoint> = MediaEntryPoint::class
            // The entry point is checked, then its component is looked up; a missing component
            // throws IllegalStateException through error().
            EntryPoints.checkEntryPoint(entryPointClass.java)
            val component: AppComponent = ComponentHolder.findAppComponent(MediaEntryPoint::class)
                ?: error("Component for ${MediaEntryPoint::class.simpleName} was not found. Did you forget to annotate the entry point with @EntryPoint?")
            val mediaFoldersService = (component.injectionMap[entryPointClass] as MediaEntryPoint).getMediaFoldersService()

            // get MediaFolder object by its unique id
            val mediaFolder = mediaFoldersService.mediaFolders
                .firstOrNull { it.id == mediaFolderId }
                ?: return emptySet()

            // get all items belonging to a particular MediaFolder object
            val folderItems = mediaFolder.items

            // "intersect" folder items with source items
            return items.filter { folderItems.contains(it) }.toSet()
        }

        // With neither field set, the same set instance is returned.
        return items
    }
}
