/*
 * Binds checkbox rows on the settings tabs. Rows that wrap an app category show an icon loaded by
 * the thumbnail service, and every other row is left to the base TabSettingsAdapter.
 */
package com.avast.android.cleaner.autoclean.settings

import com.avast.android.cleaner.databinding.ItemTabSettingsCheckboxBinding
import com.avast.android.cleaner.tabSettings.TabSettingsAdapter
import com.avast.android.cleaner.tabSettings.TabSettingsItem
import com.avast.android.cleaner.thumbnail.ThumbnailLoaderService
import dev.zacsweers.metro.Inject

@Inject
class AutoCleanSettingsItemAdapter(
    private val thumbnailLoaderService: ThumbnailLoaderService,
) : TabSettingsAdapter() {
    override fun bindCheckboxIcon(
        checkboxItem: TabSettingsItem.Checkbox<*>,
        binding: ItemTabSettingsCheckboxBinding,
    ) {
        // Chooses by the type of the wrapped item; for an AutoCleanAppCategoryItem the base
        // icon binding in super.bindCheckboxIcon is never run.
        when (val wrappedItem = checkboxItem.item) {
            is AutoCleanAppCategoryItem -> {
                with(binding.checkboxRow) {
                    setIconVisible(true)
                    // When iconImageView is null the thumbnail load is skipped, though the icon is
                    // still set as visible.
                    iconImageView?.let { imageView ->
                        thumbnailLoaderService.loadThumbnail(wrappedItem.appItem, imageView)
                    }
                }
            }
            else -> {
                super.bindCheckboxIcon(checkboxItem, binding)
            }
        }
    }
}
