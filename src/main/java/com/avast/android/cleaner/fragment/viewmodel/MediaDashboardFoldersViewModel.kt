/*
 * Publishes the media folders of the device from the largest down, for the media dashboard's
 * folders section.
 */
package com.avast.android.cleaner.fragment.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.avast.android.cleaner.itemDetail.model.FolderItemInfo
import com.avast.android.cleaner.service.MediaFoldersService
import com.avast.android.cleanercore.scanner.util.ScanUtils
import dev.zacsweers.metro.Inject
import net.torvador.easyAnvil.core.annotations.Injected

@Inject
@Injected
class MediaDashboardFoldersViewModel(
    private val mediaFoldersService: MediaFoldersService,
    override val scanUtils: ScanUtils
) : ContentDashboardViewModelBase() {

    private val foldersData = MutableLiveData<List<FolderItemInfo>>()

    val folders: LiveData<List<FolderItemInfo>>
        get() = foldersData

    init {
        scanAndRefresh()
    }

    override suspend fun performRefresh() {
        foldersData.postValue(
            mediaFoldersService.mediaFolders
                .sortedByDescending { it.size }
                .map {
                    FolderItemInfo(
                        id = it.id,
                        name = it.name,
                        size = it.size,
                        icon = FolderItemInfo.FolderIconType.IconResId(it.category.icon),
                        items = it.directories.toList(),
                        isCoreDetection = it.appItem != null,
                    )
                }
        )
    }
}
