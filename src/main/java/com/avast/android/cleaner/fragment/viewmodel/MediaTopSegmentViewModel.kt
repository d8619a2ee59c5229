/*
 * Builds one snapshot of the scanner's image, video and audio groups for a media dashboard segment
 * and publishes it through LiveData. Construction starts scanAndRefresh from the base class, and
 * performRefresh, the base-class hook overridden here, reads the groups and sets a fresh MediaInfo
 * each time it runs.
 */
package com.avast.android.cleaner.fragment.viewmodel

import androidx.lifecycle.MutableLiveData
import com.avast.android.cleaner.storage.util.DeviceStorageManager
import com.avast.android.cleanercore.scanner.Scanner
import com.avast.android.cleanercore.scanner.group.impl.AudioGroup
import com.avast.android.cleanercore.scanner.group.impl.ImagesGroup
import com.avast.android.cleanercore.scanner.group.impl.MediaGroup
import com.avast.android.cleanercore.scanner.group.impl.VideoGroup
import com.avast.android.cleanercore.scanner.util.ScanUtils
import dev.zacsweers.metro.Inject
import net.torvador.easyAnvil.core.annotations.Injected

/**
 * Built through constructor injection; the injected ScanUtils overrides the base class's
 * scanUtils.
 */
@Inject
@Injected
class MediaTopSegmentViewModel(
    private val scanner: Scanner,
    private val deviceStorageManager: DeviceStorageManager,
    override val scanUtils: ScanUtils
) : ContentDashboardViewModelBase() {

    /**
     * Holds the latest MediaInfo and stays empty until the first refresh completes.
     */
    @get:JvmName("liveDataValue")
    val liveData = MutableLiveData<MediaInfo>()

    /**
     * Property initializers and init blocks run in source order, so liveData above already exists
     * when this refresh starts.
     */
    init {
        scanAndRefresh()
    }

    override suspend fun performRefresh() {
        val imagesGroup = scanner.getGroup(ImagesGroup::class.java)
        val videosGroup = scanner.getGroup(VideoGroup::class.java)
        val audiosGroup = scanner.getGroup(AudioGroup::class.java)

        // toList builds new lists, so MediaInfo holds a snapshot rather than the group's own item
        // collection.
        val imagesList = imagesGroup.items.toList()
        val videosList = videosGroup.items.toList()
        val audiosList = audiosGroup.items.toList()
        val imageStorage = imagesGroup.totalSize
        val videoStorage = videosGroup.totalSize
        val audioStorage = audiosGroup.totalSize
        // The media total is read from MediaGroup itself, not summed from the three groups above.
        val mediaTotalSpace = scanner.getGroup(MediaGroup::class.java).totalSize
        val totalStorageSpace = deviceStorageManager.getStorageTotalSpace()
        // The base class runs this on the Default dispatcher, so the value is posted to the main thread.
        liveData.postValue(
            MediaInfo(
                imagesList,
                videosList,
                audiosList,
                imageStorage,
                videoStorage,
                audioStorage,
                mediaTotalSpace,
                totalStorageSpace
            )
        )
    }

    fun getLiveData(): MutableLiveData<MediaInfo> = liveData

    /**
     * Sizes come straight from the groups' totalSize and the storage manager, with no unit
     * conversion, and the lists are untyped.
     */
    data class MediaInfo(
        val imagesList: List<*>,
        val videosList: List<*>,
        val audiosList: List<*>,
        val imageStorage: Long,
        val videoStorage: Long,
        val audioStorage: Long,
        val mediaTotalSpace: Long,
        val totalStorageSpace: Long
    )
}
