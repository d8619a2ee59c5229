/*
 * Builds the rows shown on each auto-clean settings tab and publishes them through the base
 * class's itemsLiveData. loadItems picks a builder by category and runs it in viewModelScope,
 * while the app-data tab waits on AutoCleanAppDataLoader's callback. Each row reads its current
 * value from AutoCleanSettingsUtil when the list is built. Its callback writes user changes
 * straight back through the same util, so nothing here holds state between builds beyond the
 * published list.
 */
package com.avast.android.cleaner.autoclean.settings

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.avast.android.cleaner.autoclean.AutoCleanAppDataLoader
import com.avast.android.cleaner.autoclean.AutoCleanCategory
import com.avast.android.cleaner.tabSettings.BaseTabSettingsTabViewModel
import com.avast.android.cleaner.tabSettings.TabSettingsItem
import com.avast.android.cleaner.thumbnail.extension.getFileTypeIcon
import com.avast.android.cleaner.translations.R
import com.avast.android.cleanercore.scanner.FileType
import dev.zacsweers.metro.Inject
import kotlinx.coroutines.launch
import net.torvador.easyAnvil.core.annotations.Injected

@Inject
@Injected
class AutoCleanSettingsTabViewModel(
    private val applicationContext: Context,
    private val appDataLoader: AutoCleanAppDataLoader,
    private val autoCleanSettingsUtil: AutoCleanSettingsUtil
) : BaseTabSettingsTabViewModel<AutoCleanCategory>() {

    /**
     * Runs inside a coroutine because building junk rows suspends. Downloads, photos and junk
     * assign their finished list directly. APP_DATA instead hands off to loadAppItems, which
     * starts a second coroutine and sets the value only when the loader answers.
     */
    override fun loadItems(tab: AutoCleanCategory) {
        viewModelScope.launch {
            when (tab) {
                AutoCleanCategory.DOWNLOADS -> mutableSelectedTab.value = createDownloadItems()
                AutoCleanCategory.PHOTOS -> mutableSelectedTab.value = createPhotoItems()
                AutoCleanCategory.JUNK_FILES -> mutableSelectedTab.value = createJunkFileItems()
                AutoCleanCategory.APP_DATA -> loadAppItems()
            }
        }
    }

    /**
     * Always yields seven rows in a fixed order: the header, the downloads age selector, then one
     * checkbox for each of the five file types.
     */
    private fun createDownloadItems(): List<TabSettingsItem> {
        return listOf(
            TabSettingsItem.Header(
                textResId = R.string.as_settings_download_title
            ),
            createAgeSelector(autoCleanSettingsUtil.downloadsAge, isDownloadsDefault = false) {
                autoCleanSettingsUtil.setDownloadsAge(it)
            },
            createFileTypeItem(R.string.as_settings_category_images, FileType.IMAGE),
            createFileTypeItem(R.string.as_settings_category_audio, FileType.AUDIO),
            createFileTypeItem(R.string.as_settings_category_video, FileType.VIDEO),
            createFileTypeItem(R.string.as_settings_category_documents, FileType.DOCUMENT),
            createFileTypeItem(R.string.as_settings_category_archives, FileType.ARCHIVE)
        )
    }

    /**
     * Each call reads the category's checked state only once. The onChecked callback saves the new
     * state but does not rebuild the list.
     */
    private fun createFileTypeItem(titleRes: Int, fileType: FileType): TabSettingsItem {
        // Shows at most three extensions, followed by an ellipsis when there are more
        val summary = fileType.extensions.take(3).joinToString(", ") { it.uppercase() } +
            if (fileType.extensions.size > 3) "…" else ""
        // For example, extensions jpg, png, gif and bmp give the summary "JPG, PNG, GIF…", while
        // exactly three extensions give no ellipsis.
        return TabSettingsItem.Checkbox<FileType>(
            title = applicationContext.getString(titleRes),
            subtitle = summary,
            item = fileType,
            iconResource = fileType.getFileTypeIcon(),
            checked = autoCleanSettingsUtil.isDownloadCategoryActive(fileType),
            onCheckedChangeListener = { item, checked ->
                autoCleanSettingsUtil.setDownloadCategoryActive(item as FileType, checked)
            }
        )
    }

    /**
     * The header is always added. Each section after it appears only when its category reports
     * isEnabled, so the result can be the header alone.
     */
    private fun createPhotoItems(): List<TabSettingsItem> {
        return buildList {
            add(
                TabSettingsItem.Header(
                    textResId = R.string.as_settings_photos_title
                )
            )

            // Screenshots pair their checkbox with an age selector built with isDownloadsDefault
            // set to true. The downloads and optimized photos selectors pass false.
            val screenshots = AutoCleanImageCategoryItem.SCREENSHOTS
            if (screenshots.isEnabled) {
                addAll(
                    listOf(
                        createImageCategoryItem(
                            titleRes = R.string.self_animation_screenshots,
                            subtitleRes = R.string.as_settings_screenshots_summary,
                            item = screenshots
                        ),
                        createAgeSelector(
                            defaultAge = autoCleanSettingsUtil.screenshotsAge,
                            isDownloadsDefault = true
                        ) {
                            autoCleanSettingsUtil.setScreenshotsAge(it)
                        }
                    )
                )
            }

            // Optimized photos use the photos age getter and setter, not the screenshots ones, so
            // the two sections keep separate age values.
            val optimizedPhotos = AutoCleanImageCategoryItem.OPTIMIZED_PHOTOS
            if (optimizedPhotos.isEnabled) {
                addAll(
                    listOf(
                        createImageCategoryItem(
                            titleRes = R.string.as_settings_optimized_photos_title,
                            subtitleRes = R.string.as_settings_optimized_photos_summary,
                            item = optimizedPhotos
                        ),
                        createAgeSelector(autoCleanSettingsUtil.photosAge, isDownloadsDefault = false) {
                            autoCleanSettingsUtil.setPhotosAge(it)
                        }
                    )
                )
            }
        }
    }

    /**
     * filterNotNull drops every category whose createJunkFileItem returned null and keeps the
     * order of the rest. If no category is allowed, only the header remains.
     */
    private suspend fun createJunkFileItems(): List<TabSettingsItem> {
        return listOf(
            TabSettingsItem.Header(
                textResId = R.string.as_settings_junk_title
            ),
            createJunkFileItem(
                titleRes = R.string.ek_scanner_group_other,
                subtitleRes = R.string.self_animation_app_caches,
                autoCleanJunkCategory = AutoCleanJunkCategoryItem.APP_CACHES
            ),
            createJunkFileItem(
                titleRes = R.string.ek_scanner_group_empty_dirs,
                subtitleRes = R.string.group_hidden_items,
                autoCleanJunkCategory = AutoCleanJunkCategoryItem.RESIDUAL_FILES
            ),

            createJunkFileItem(
                titleRes = R.string.apk_files,
                subtitleRes = R.string.self_animation_app_install_files,
                autoCleanJunkCategory = AutoCleanJunkCategoryItem.APKS
            ),
            createJunkFileItem(
                titleRes = R.string.ek_scanner_group_large_dirs,
                subtitleRes = R.string.group_files_not_opened_long_time,
                autoCleanJunkCategory = AutoCleanJunkCategoryItem.SHARED_FOLDERS
            ),
            createJunkFileItem(
                titleRes = R.string.group_thumbnails,
                subtitleRes = R.string.group_thumbnail_summary,
                autoCleanJunkCategory = AutoCleanJunkCategoryItem.THUMBNAILS
            ),
            createJunkFileItem(
                titleRes = R.string.ub_notification_type_empty_folder,
                subtitleRes = R.string.ub_notification_description_empty_folder,
                autoCleanJunkCategory = AutoCleanJunkCategoryItem.EMPTY_FOLDERS
            )
        ).filterNotNull()
    }

    /**
     * Suspends because it is awaited while the junk list is being built. It returns null for a
     * category that isAllowed rejects, so that row is left out entirely.
     */
    private suspend fun createJunkFileItem(
        titleRes: Int,
        subtitleRes: Int,
        autoCleanJunkCategory: AutoCleanJunkCategoryItem
    ): TabSettingsItem? {
        return if (autoCleanJunkCategory.isAllowed()) {
            TabSettingsItem.Checkbox<AutoCleanJunkCategoryItem>(
                title = applicationContext.getString(titleRes),
                subtitle = applicationContext.getString(subtitleRes),
                item = autoCleanJunkCategory,
                iconResource = null,
                checked = autoCleanSettingsUtil.isCleanJunkCategoryActive(autoCleanJunkCategory),
                onCheckedChangeListener = { item, checked ->
                    viewModelScope.launch {
                        autoCleanSettingsUtil.setCleanJunkCategoryActive(item as AutoCleanJunkCategoryItem, checked)
                    }
                }
            )
        } else {
            null
        }
    }

    /**
     * Offers every AutoCleanSettingsAgeItem entry in declaration order, with the currently stored
     * age preselected. Each option's label is resolved from its title resource only when
     * optionText is called.
     */
    private fun createAgeSelector(
        defaultAge: AutoCleanSettingsAgeItem,
        isDownloadsDefault: Boolean,
        onOptionSelected: (AutoCleanSettingsAgeItem) -> Unit
    ): TabSettingsItem {
        // The title is the same shared age string for every category. Only the selected value and
        // the save callback differ between calls.
        return TabSettingsItem.OptionSelector<AutoCleanSettingsAgeItem>(
            title = applicationContext.getString(R.string.as_settings_age_title),
            values = AutoCleanSettingsAgeItem.entries.toList(),
            initialValue = defaultAge,
            separatorVisible = isDownloadsDefault,
            titleMapper = { applicationContext.getString((it as AutoCleanSettingsAgeItem).title) },
            onValueChangeListener = { onOptionSelected(it as AutoCleanSettingsAgeItem) }
        )
    }

    /**
     * Unlike the other checkboxes, the title is the item's name used as is rather than a string
     * resource. The summary is the localized name of its dataType.
     */
    private fun createAppCategoryItem(
        item: AutoCleanAppCategoryItem,
        checked: Boolean
    ): TabSettingsItem.Checkbox<AutoCleanAppCategoryItem> {
        return TabSettingsItem.Checkbox<AutoCleanAppCategoryItem>(
            title = item.name,
            subtitle = item.dataType.getLocalizedName(applicationContext),
            item = item,
            iconResource = null,
            checked = checked,
            onCheckedChangeListener = { type, isChecked ->
                autoCleanSettingsUtil.setAppCategoryActive(type as AutoCleanAppCategoryItem, isChecked)
            }
        )
    }

    private fun createImageCategoryItem(
        titleRes: Int,
        subtitleRes: Int,
        item: AutoCleanImageCategoryItem
    ): TabSettingsItem {
        return TabSettingsItem.Checkbox<AutoCleanImageCategoryItem>(
            title = applicationContext.getString(titleRes),
            subtitle = applicationContext.getString(subtitleRes),
            item = item,
            iconResource = null,
            checked = autoCleanSettingsUtil.isImageCategoryActive(item),
            onCheckedChangeListener = { type, checked ->
                autoCleanSettingsUtil.setImageCategoryActive(type as AutoCleanImageCategoryItem, checked)
            }
        )
    }

    /**
     * The list is built from both lists the loader supplies. Every entry in allItems becomes a
     * checkbox, checked only if activeItems contains an equal item. Active items missing from
     * allItems are never shown.
     */
    private fun loadAppItems() {
        viewModelScope.launch {
            appDataLoader.load { activeItems: List<AutoCleanAppCategoryItem>, allItems: List<AutoCleanAppCategoryItem> ->
                mutableSelectedTab.value = buildList {
                    add(
                        TabSettingsItem.Header(
                            textResId = R.string.as_settings_applications_header
                        )
                    )
                    addAll(allItems.map { createAppCategoryItem(it, checked = activeItems.contains(it)) })
                }
            }
        }
    }

    companion object

}
