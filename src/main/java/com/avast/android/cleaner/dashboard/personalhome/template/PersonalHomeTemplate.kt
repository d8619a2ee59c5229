/*
 * The ready-made personal card templates offered by the templates screen, each under one template
 * source section: a filter over apps, photos or other files, named by its filter's own title. A
 * template built on photo analysis is skipped while photo analysis is off.
 */
package com.avast.android.cleaner.dashboard.personalhome.template

import androidx.annotation.StringRes
import com.avast.android.cleaner.listAndGrid.filter.FilterConfig
import com.avast.android.cleaner.listAndGrid.filter.FilterSourceAppType
import com.avast.android.cleaner.listAndGrid.filter.FilterSourceFilesProperties
import com.avast.android.cleaner.listAndGrid.filter.FilterSourceFilesType

enum class PersonalHomeTemplate(
    val templateSource: PersonalHomeTemplateSource,
    private val appType: FilterSourceAppType? = null,
    private val fileType: FilterSourceFilesType? = null,
    private val fileProperty: FilterSourceFilesProperties? = null,
) {
    ALL_APPS(PersonalHomeTemplateSource.APPS, appType = FilterSourceAppType.ALL),
    INSTALLED_APPS(PersonalHomeTemplateSource.APPS, appType = FilterSourceAppType.INSTALLED),
    SYSTEM_APPS(PersonalHomeTemplateSource.APPS, appType = FilterSourceAppType.SYSTEM),
    PHOTOS(PersonalHomeTemplateSource.PHOTOS, fileType = FilterSourceFilesType.PHOTOS),
    OPTIMIZABLE_PHOTOS(PersonalHomeTemplateSource.PHOTOS, fileType = FilterSourceFilesType.PHOTOS, fileProperty = FilterSourceFilesProperties.OPTIMIZABLE),
    SIMILAR_PHOTOS(PersonalHomeTemplateSource.PHOTOS, fileType = FilterSourceFilesType.PHOTOS, fileProperty = FilterSourceFilesProperties.SIMILAR),
    VIDEOS(PersonalHomeTemplateSource.OTHER_FILES, fileType = FilterSourceFilesType.VIDEOS),
    AUDIOS(PersonalHomeTemplateSource.OTHER_FILES, fileType = FilterSourceFilesType.AUDIOS),
    OTHER_FILES(PersonalHomeTemplateSource.OTHER_FILES, fileType = FilterSourceFilesType.OTHER_FILES);

    val requiresPhotoAnalysis: Boolean
        get() = fileProperty?.requiresPhotoAnalysis == true

    /**
     * A new config on each read, as the card designer edits the config it gets.
     */
    val filterConfig: FilterConfig
        get() = FilterConfig(sourceAppType = appType, sourceFileType = fileType, sourceFileProperty = fileProperty)

    @get:StringRes
    val templateTitle: Int
        get() = fileProperty?.title ?: appType?.title ?: fileType!!.title

    @get:StringRes
    val cardName: Int
        get() = templateTitle
}
