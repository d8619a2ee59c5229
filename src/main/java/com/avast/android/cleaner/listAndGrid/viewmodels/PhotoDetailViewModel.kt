/*
 * Loads the list of category items shown on a photo detail screen and tracks which one is
 * selected. loadCategoryItems takes one of three paths, chosen by the filter's special type: it
 * wraps a single file, scans the given directories, or scans a whole group and narrows the result
 * to the selected item's group. Results are published through LiveData. selectItemAt indexes into
 * the last published list, so it has no effect until a load has finished. The last viewed position
 * lives in SavedStateHandle, so it survives process recreation.
 */
package com.avast.android.cleaner.listAndGrid.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.avast.android.cleaner.api.FilterWithSortHelper
import com.avast.android.cleaner.listAndGrid.filter.FilterConfig
import com.avast.android.cleaner.listAndGrid.filter.FilterSpecialType
import com.avast.android.cleaner.util.DirectoryFilesScan
import com.avast.android.cleanercore.scanner.FileTypeSuffix
import com.avast.android.cleanercore.scanner.group.impl.FilesGroup
import com.avast.android.cleanercore.scanner.model.CategoryItem
import com.avast.android.cleanercore.scanner.model.DirectoryItem
import com.avast.android.cleanercore.scanner.model.FileItem
import com.avast.android.cleanercore.scanner.util.ScanUtils
import dev.zacsweers.metro.Inject
import eu.inmite.android.fw.DebugLog
import java.io.File
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.torvador.easyAnvil.core.annotations.Injected

@Inject
@Injected
class PhotoDetailViewModel(
    state: SavedStateHandle,
    private val scanUtils: ScanUtils,
) : ViewModel() {
    private val categoryItems = MutableLiveData<List<CategoryItem>>()
    private val selectedItem = MutableLiveData<CategoryItem?>()
    /**
     * Backed by SavedStateHandle under LAST_POSITION and starts as null, so values written through
     * lastPositionLiveData are restored after process recreation.
     */
    private val lastPosition = state.getLiveData<Int?>(LAST_POSITION, null)

    val selectedItemLiveData: LiveData<CategoryItem?> get() = selectedItem
    val categoryItemsLiveData: LiveData<List<CategoryItem>> get() = categoryItems
    val lastPositionLiveData: MutableLiveData<Int?> get() = lastPosition

    fun loadCategoryItems(selectedId: String, filterConfig: FilterConfig, paths: Array<String>?) {
        when (filterConfig.specialType) {
            FilterSpecialType.CLOUD_TRANSFER -> {
                viewModelScope.launch {
                    // Here selectedId is used as a file path, and the parent DirectoryItem is
                    // built from an empty path.
                    val fileItem = FileItem(File(selectedId), DirectoryItem(""))
                    val categoryItem = CategoryItem(fileItem).apply {
                        sizeOverride = fileItem.size
                    }
                    selectedItem.value = categoryItem
                    categoryItems.value = listOf(categoryItem)
                }
            }

            FilterSpecialType.APP_RELATED_ITEMS -> {
                // Throws IllegalStateException before any coroutine starts, so the caller sees the
                // failure synchronously.
                checkNotNull(paths) { "Paths cannot be null for app related items" }
                viewModelScope.launch {
                    val items =
                        DirectoryFilesScan(paths, filterConfig)
                            .scan()
                    // When no scanned item matches the id, the selection becomes null but the full
                    // list is still published.
                    selectedItem.value = items.find { it.groupItem.id == selectedId }
                    categoryItems.value = items
                }
            }

            else -> {
                val filterHelper = FilterWithSortHelper(filterConfig)
                viewModelScope.launch(Dispatchers.Main) {
                    val model = scanUtils.scanByGroup(filterHelper.groupClass)
                    // Publishing waits for the scan model to finish, so filterHelper reads items
                    // from the completed scan.
                    if (ScanUtils.waitForFinish(model)) {
                        publishSameCategoryItems(selectedId, filterHelper)
                    }
                }
            }
        }
    }

    private fun publishSameCategoryItems(
        id: String,
        filterHelper: FilterWithSortHelper,
    ) {
        val allItems = filterHelper.categoryItems
        // A missing id sets the selection to null and returns early, which leaves the previously
        // published list unchanged.
        val modelItem = allItems.firstOrNull { it.groupItem.id == id }
        selectedItem.value = modelItem
        if (modelItem == null) {
            DebugLog.warn("PhotoDetailViewModel.loadCategoryItems() - CategoryItem with id $id not found")
            return
        }
        // For FilesGroup, only items with an image extension are kept; the extension is lowercased
        // first, so "IMG.JPG" is checked as "jpg".
        val filteredItems = when (filterHelper.groupClass) {
            FilesGroup::class.java -> allItems.filter {
                val ext = FileTypeSuffix.getExtension(it.groupItem.name).lowercase(Locale.ROOT)
                FileTypeSuffix.IMAGE_SUFFIXES.contains(ext)
            }

            else -> allItems
        }
        // Keeps only the items in the selected item's group, so paging stays among its siblings.
        categoryItems.value = filteredItems.filter {
            it.group == modelItem.group
        }
    }

    fun selectItemAt(index: Int) {
        val list = categoryItems.value
        // When no list is loaded yet or the index is at or past the end, the current selection
        // stays unchanged.
        if (list != null && index < list.size) {
            selectedItem.value = list[index]
        }
    }

    companion object {
        private const val LAST_POSITION = "LAST_POSITION"
    }
}
