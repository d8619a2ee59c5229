/*
 * Publishes the photo analysis groups of the media dashboard: similar, bad, sensitive and old
 * photos from the scanner's adviser groups. Refreshes again when a photo analysis finishes.
 */
package com.avast.android.cleaner.fragment.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.avast.android.cleanercore.adviser.groups.BadPhotosGroup
import com.avast.android.cleanercore.adviser.groups.OldImagesGroup
import com.avast.android.cleanercore.adviser.groups.SimilarPhotosGroup
import com.avast.android.cleanercore.scanner.Scanner
import com.avast.android.cleanercore.scanner.group.impl.adviser.SensitivePhotosGroup
import com.avast.android.cleanercore.scanner.model.FileItem
import com.avast.android.cleanercore.scanner.util.ScanUtils
import dev.zacsweers.metro.Inject
import net.torvador.easyAnvil.core.annotations.Injected

@Inject
@Injected
class PhotoAnalysisSegmentViewModel(
    private val scanner: Scanner,
    override val scanUtils: ScanUtils
) : PhotoAnalysisCommonViewModel() {

    /**
     * The similar photos, and the ones of them shown as thumbnails (the largest first).
     */
    class SimilarPhotos(val fileItems: List<FileItem>, val images: List<FileItem>)

    class PhotoAnalysisGroups(
        val similar: SimilarPhotos,
        val bad: List<FileItem>,
        val sensitive: List<FileItem>,
        val old: List<FileItem>,
    )

    private val groups = MutableLiveData<PhotoAnalysisGroups>()

    val liveData: LiveData<PhotoAnalysisGroups>
        get() = groups

    init {
        scanAndRefresh()
    }

    private fun itemsOf(groupClass: Class<out com.avast.android.cleanercore.scanner.group.AbstractGroup>): List<FileItem> =
        scanner.getGroup(groupClass).items.filterIsInstance<FileItem>().filter { isNotExcluded(it) }

    override suspend fun performRefresh() {
        val similar = itemsOf(SimilarPhotosGroup::class.java)
        groups.postValue(
            PhotoAnalysisGroups(
                similar = SimilarPhotos(similar, similar.sortedByDescending { it.size }.take(THUMBNAIL_COUNT)),
                bad = itemsOf(BadPhotosGroup::class.java),
                sensitive = itemsOf(SensitivePhotosGroup::class.java),
                old = itemsOf(OldImagesGroup::class.java),
            )
        )
    }

    companion object {
        private const val THUMBNAIL_COUNT = 4
    }
}
