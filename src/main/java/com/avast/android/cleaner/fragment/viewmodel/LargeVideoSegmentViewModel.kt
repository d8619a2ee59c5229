/*
 * Publishes the videos of the scanned storage from the largest down, for the media dashboard's
 * large videos segment. Excluded videos are left out.
 */
package com.avast.android.cleaner.fragment.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.avast.android.cleanercore.scanner.Scanner
import com.avast.android.cleanercore.scanner.group.impl.VideoGroup
import com.avast.android.cleanercore.scanner.model.FileItem
import com.avast.android.cleanercore.scanner.util.ScanUtils
import dev.zacsweers.metro.Inject
import net.torvador.easyAnvil.core.annotations.Injected

@Inject
@Injected
class LargeVideoSegmentViewModel(
    private val scanner: Scanner,
    override val scanUtils: ScanUtils
) : ContentDashboardViewModelBase() {

    private val videos = MutableLiveData<List<FileItem>>()

    val liveData: LiveData<List<FileItem>>
        get() = videos

    init {
        scanAndRefresh()
    }

    override suspend fun performRefresh() {
        val items = scanner.getGroup(VideoGroup::class.java).items
        videos.postValue(items.filterIsInstance<FileItem>().filter { isNotExcluded(it) }.sortedByDescending { it.size })
    }
}
