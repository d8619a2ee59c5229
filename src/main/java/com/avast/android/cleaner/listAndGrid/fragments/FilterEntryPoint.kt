/*
 * Builds the filter setup for each list or grid screen, and picks the fragment class that shows
 * that setup. Each enum constant names one entry point. createConfig turns a constant, plus an
 * optional Bundle of arguments, into a FilterConfig. toBundle packs that FilterConfig into
 * fragment arguments, and getFragmentClass reads the same FilterConfig to choose AppsListFragment,
 * a media list or one of the special fragments. The expected order is createConfig first, then
 * toBundle and getFragmentClass on its result. The caller supplies the arguments Bundle through
 * the ARG_ keys declared in the companion object.
 */
package com.avast.android.cleaner.listAndGrid.fragments

import android.os.Bundle
import androidx.core.os.bundleOf
import com.avast.android.cleaner.firstrun.FirstRunUtils
import com.avast.android.cleaner.fragment.CloudTransferFragment
import com.avast.android.cleaner.fragment.FilesFromPathFragment
import com.avast.android.cleaner.listAndGrid.filter.FilterConfig
import com.avast.android.cleaner.listAndGrid.filter.FilterFolders
import com.avast.android.cleaner.listAndGrid.filter.FilterGroupingType
import com.avast.android.cleaner.listAndGrid.filter.FilterShowOnly
import com.avast.android.cleaner.listAndGrid.filter.FilterSortingType
import com.avast.android.cleaner.listAndGrid.filter.FilterSourceAppType
import com.avast.android.cleaner.listAndGrid.filter.FilterSourceFilesProperties
import com.avast.android.cleaner.listAndGrid.filter.FilterSourceFilesType
import com.avast.android.cleaner.listAndGrid.filter.FilterSpecialType
import com.avast.android.cleaner.listAndGrid.filter.FilterSpecifyBy
import com.avast.android.cleaner.listAndGrid.filter.FilterTimePeriod
import com.avast.android.cleaner.tracking.screens.TrackedScreenList
import com.avast.android.cleaner.translations.R
import com.avast.android.cleaner.util.StringResource
import com.avast.android.cleanercore.adviser.advisers.AbstractAdviser

/**
 * Each constant maps to one branch of createConfig. Because that when is used as a returned
 * expression, adding a constant without a matching branch fails to compile. The blank-line groups
 * split app-list entry points from media and file entry points, and the special folder and
 * transfer screens come last.
 */
enum class FilterEntryPoint {
    LONG_TERM_BOOST,
    BATTERY_USAGE,
    DATA_USAGE,
    BATTERY_USAGE_RUNNING,
    DATA_USAGE_RUNNING,

    INSTALLED_APPS,
    SYSTEM_APPS,
    ALL_APPS,

    LEAST_USED_24_HOURS,
    LEAST_USED_7_DAYS,
    LEAST_USED_4_WEEKS,

    MOST_USED_24_HOURS,
    MOST_USED_7_DAYS,
    MOST_USED_4_WEEKS,

    UNUSED_24_HOURS,
    UNUSED_7_DAYS,
    UNUSED_4_WEEKS,

    SIZE_CHANGE,
    NOTIFYING,
    LARGE_APPS,
    UNUSED_SYSTEM_APPS,

    TIMES_OPENED_24_HOURS,
    TIMES_OPENED_7_DAYS,
    TIMES_OPENED_4_WEEKS,

    APPS_BY_CATEGORIES,

    PHOTOS,
    AUDIOS,
    FILES,
    VIDEOS,
    LARGE_VIDEOS,

    SIMILAR_PHOTOS,
    BAD_PHOTOS,
    SENSITIVE_PHOTOS,
    OLD_PHOTOS,
    OPTIMIZABLE,

    BIG_FILES,

    SCREENSHOTS,
    DOWNLOADS,
    DOWNLOADS_ALL_MEDIA,
    CAMERA,

    ALL_FOLDERS,
    AUTOMATIC_FOLDER,
    PHOTOS_BY_MONTHS,
    CLOUD_TRANSFER,
    OPTIMIZABLE_SELECTION_ONLY,
    APP_RELATED_ITEMS,
    ;

    companion object {
        /**
         * Bundle keys that createConfig reads for AUTOMATIC_FOLDER and APP_RELATED_ITEMS.
         * ARG_FOLDER_ID holds a folder id, or a package name when ARG_FOLDER_HAS_APP_OWNER is
         * true.
         */
        const val ARG_FOLDER_ID = "FOLDER_ID"
        const val ARG_SCREEN_NAME = "SCREEN_NAME"
        const val ARG_FOLDER_HAS_APP_OWNER = "ARG_FOLDER_HAS_APP_OWNER"

        /**
         * Stores the whole config under "DEFAULT_FILTER" and its trackedScreen separately under
         * "SCREEN_TRACKING", so the receiving fragment can read the tracking screen without
         * unpacking the config. bundleOf only accepts types a Bundle can hold, so FilterConfig
         * must be one of them, such as Parcelable or Serializable.
         */
        fun toBundle(filterConfig: FilterConfig): Bundle {
            return bundleOf("DEFAULT_FILTER" to filterConfig, "SCREEN_TRACKING" to filterConfig.trackedScreen)
        }

        /**
         * Maps an entry point to a fresh FilterConfig. Every parameter a branch leaves out falls
         * back to FilterConfig's own defaults. args is optional for most branches.
         * LONG_TERM_BOOST, PHOTOS and AUTOMATIC_FOLDER read it when present, and APP_RELATED_ITEMS
         * throws without it. Only AUTOMATIC_FOLDER calls back into this method, and only with
         * CAMERA, SCREENSHOTS or DOWNLOADS_ALL_MEDIA, which never recurse again, so the recursion
         * is at most one level deep.
         */
        fun createConfig(filterEntryPoint: FilterEntryPoint, args: Bundle? = null): FilterConfig {
            return when (filterEntryPoint) {
                LONG_TERM_BOOST -> FilterConfig(
                    sourceAppType = FilterSourceAppType.ALL,
                    sortingType = FilterSortingType.LAST_USED,
                    showOnly = FilterShowOnly.APP_CAN_BE_STOPPED,
                    trackedScreen = TrackedScreenList.FORCE_STOP
                )

                // specifyBy is derived from the sorting type through
                // FilterSpecifyBy.getDefaultSpecifyBy. That is why the sorting type is held in a local
                // first, so both values stay in step if it changes.
                BATTERY_USAGE -> {
                    val sortingType = FilterSortingType.BATTERY_USAGE
                    FilterConfig(
                        sourceAppType = FilterSourceAppType.ALL,
                        sortingType = sortingType,
                        specifyBy = FilterSpecifyBy.getDefaultSpecifyBy(sortingType),
                        timePeriod = FilterTimePeriod.TIME_PERIOD_LAST_7_DAYS,
                        trackedScreen = TrackedScreenList.BATTERY_USAGE_APPS
                    )
                }

                // Unlike BATTERY_USAGE, this sets neither specifyBy nor timePeriod, so both come
                // from the FilterConfig defaults.
                DATA_USAGE -> {
                    val sortingType = FilterSortingType.DATA_USAGE
                    FilterConfig(
                        sourceAppType = FilterSourceAppType.ALL,
                        sortingType = sortingType,
                        trackedScreen = TrackedScreenList.DATA_USAGE_APPS
                    )
                }

                // Same as BATTERY_USAGE, with the list narrowed to apps that can be stopped. Both
                // report under the BATTERY_USAGE_APPS screen.
                BATTERY_USAGE_RUNNING -> {
                    val sortingType = FilterSortingType.BATTERY_USAGE
                    FilterConfig(
                        sourceAppType = FilterSourceAppType.ALL,
                        sortingType = sortingType,
                        specifyBy = FilterSpecifyBy.getDefaultSpecifyBy(sortingType),
                        timePeriod = FilterTimePeriod.TIME_PERIOD_LAST_7_DAYS,
                        trackedScreen = TrackedScreenList.BATTERY_USAGE_APPS,
                        showOnly = FilterShowOnly.APP_CAN_BE_STOPPED
                    )
                }

                // DATA_USAGE narrowed to stoppable apps. It shares the DATA_USAGE_APPS tracked
                // screen with DATA_USAGE.
                DATA_USAGE_RUNNING -> FilterConfig(
                    sourceAppType = FilterSourceAppType.ALL,
                    sortingType = FilterSortingType.DATA_USAGE,
                    trackedScreen = TrackedScreenList.DATA_USAGE_APPS,
                    showOnly = FilterShowOnly.APP_CAN_BE_STOPPED
                )

                // INSTALLED_APPS, SYSTEM_APPS and ALL_APPS differ only in sourceAppType:
                // INSTALLED, SYSTEM or ALL. Each is sorted by size with the matching specifyBy and
                // tracked as APPS.
                INSTALLED_APPS -> {
                    val sortingType = FilterSortingType.SIZE
                    FilterConfig(
                        sourceAppType = FilterSourceAppType.INSTALLED,
                        sortingType = sortingType,
                        specifyBy = FilterSpecifyBy.getDefaultSpecifyBy(sortingType),
                        trackedScreen = TrackedScreenList.APPS
                    )
                }

                SYSTEM_APPS -> {
                    val sortingType = FilterSortingType.SIZE
                    FilterConfig(
                        sourceAppType = FilterSourceAppType.SYSTEM,
                        sortingType = sortingType,
                        specifyBy = FilterSpecifyBy.getDefaultSpecifyBy(sortingType),
                        trackedScreen = TrackedScreenList.APPS
                    )
                }

                ALL_APPS -> {
                    val sortingType = FilterSortingType.SIZE
                    FilterConfig(
                        sourceAppType = FilterSourceAppType.ALL,
                        sortingType = sortingType,
                        specifyBy = FilterSpecifyBy.getDefaultSpecifyBy(sortingType),
                        trackedScreen = TrackedScreenList.APPS
                    )
                }

                // The three LEAST_USED variants sort by screen time with sortAscending set, so the
                // lowest screen time comes first. Only timePeriod changes between them: 24 hours,
                // 7 days or 4 weeks.
                LEAST_USED_24_HOURS -> FilterConfig(
                    sourceAppType = FilterSourceAppType.ALL,
                    sortingType = FilterSortingType.SCREEN_TIME,
                    ascending = true,
                    trackedScreen = TrackedScreenList.LEAST_USED_APPS,
                    timePeriod = FilterTimePeriod.TIME_PERIOD_LAST_24_HOURS
                )

                LEAST_USED_7_DAYS -> FilterConfig(
                    sourceAppType = FilterSourceAppType.ALL,
                    sortingType = FilterSortingType.SCREEN_TIME,
                    ascending = true,
                    trackedScreen = TrackedScreenList.LEAST_USED_APPS,
                    timePeriod = FilterTimePeriod.TIME_PERIOD_LAST_7_DAYS
                )

                LEAST_USED_4_WEEKS -> FilterConfig(
                    sourceAppType = FilterSourceAppType.ALL,
                    sortingType = FilterSortingType.SCREEN_TIME,
                    ascending = true,
                    trackedScreen = TrackedScreenList.LEAST_USED_APPS,
                    timePeriod = FilterTimePeriod.TIME_PERIOD_LAST_4_WEEKS
                )

                // The three MOST_USED variants match LEAST_USED but leave sortAscending at its
                // default, and they report under MOST_USED_APPS.
                MOST_USED_24_HOURS -> FilterConfig(
                    sourceAppType = FilterSourceAppType.ALL,
                    sortingType = FilterSortingType.SCREEN_TIME,
                    trackedScreen = TrackedScreenList.MOST_USED_APPS,
                    timePeriod = FilterTimePeriod.TIME_PERIOD_LAST_24_HOURS
                )

                MOST_USED_7_DAYS -> FilterConfig(
                    sourceAppType = FilterSourceAppType.ALL,
                    sortingType = FilterSortingType.SCREEN_TIME,
                    trackedScreen = TrackedScreenList.MOST_USED_APPS,
                    timePeriod = FilterTimePeriod.TIME_PERIOD_LAST_7_DAYS
                )

                MOST_USED_4_WEEKS -> FilterConfig(
                    sourceAppType = FilterSourceAppType.ALL,
                    sortingType = FilterSortingType.SCREEN_TIME,
                    trackedScreen = TrackedScreenList.MOST_USED_APPS,
                    timePeriod = FilterTimePeriod.TIME_PERIOD_LAST_4_WEEKS
                )

                // The UNUSED variants add the UNUSED showOnly filter on top of the ascending
                // screen-time sort used by LEAST_USED. The time period again comes from the
                // constant's suffix.
                UNUSED_24_HOURS -> FilterConfig(
                    sourceAppType = FilterSourceAppType.ALL,
                    sortingType = FilterSortingType.SCREEN_TIME,
                    showOnly = FilterShowOnly.UNUSED,
                    ascending = true,
                    trackedScreen = TrackedScreenList.UNUSED_APPS,
                    timePeriod = FilterTimePeriod.TIME_PERIOD_LAST_24_HOURS
                )
                UNUSED_7_DAYS -> FilterConfig(
                    sourceAppType = FilterSourceAppType.ALL,
                    sortingType = FilterSortingType.SCREEN_TIME,
                    showOnly = FilterShowOnly.UNUSED,
                    ascending = true,
                    trackedScreen = TrackedScreenList.UNUSED_APPS,
                    timePeriod = FilterTimePeriod.TIME_PERIOD_LAST_7_DAYS
                )
                UNUSED_4_WEEKS -> FilterConfig(
                    sourceAppType = FilterSourceAppType.ALL,
                    sortingType = FilterSortingType.SCREEN_TIME,
                    showOnly = FilterShowOnly.UNUSED,
                    ascending = true,
                    trackedScreen = TrackedScreenList.UNUSED_APPS,
                    timePeriod = FilterTimePeriod.TIME_PERIOD_LAST_4_WEEKS
                )

                // Sorted by change in app size, with no showOnly or time period set.
                SIZE_CHANGE -> FilterConfig(
                    sourceAppType = FilterSourceAppType.ALL,
                    sortingType = FilterSortingType.SIZE_CHANGE,
                    trackedScreen = TrackedScreenList.APP_DASHBOARD_GROWING_APPS
                )

                NOTIFYING -> FilterConfig(
                    sourceAppType = FilterSourceAppType.ALL,
                    sortingType = FilterSortingType.NOTIFICATIONS,
                    trackedScreen = TrackedScreenList.APP_DASHBOARD_NOTIFYING_APPS
                )

                // Sorted by size, with only apps at or above the SIZE_50_MB threshold shown.
                LARGE_APPS -> {
                    val sortingType = FilterSortingType.SIZE
                    FilterConfig(
                        sourceAppType = FilterSourceAppType.ALL,
                        sortingType = sortingType,
                        specifyBy = FilterSpecifyBy.getDefaultSpecifyBy(sortingType),
                        trackedScreen = TrackedScreenList.BIGGEST_APPS,
                        showOnly = FilterShowOnly.SIZE_50_MB
                    )
                }

                // Unlike the UNUSED_* variants, this limits the list to system apps and sets
                // neither sortAscending nor timePeriod, so both keep the FilterConfig defaults.
                UNUSED_SYSTEM_APPS -> FilterConfig(
                    sourceAppType = FilterSourceAppType.SYSTEM,
                    sortingType = FilterSortingType.SCREEN_TIME,
                    showOnly = FilterShowOnly.UNUSED,
                    trackedScreen = TrackedScreenList.UNUSED_SYSTEM_APPS
                )

                // The three TIMES_OPENED variants sort by open count. Only the time period differs
                // between them.
                TIMES_OPENED_24_HOURS -> FilterConfig(
                    sourceAppType = FilterSourceAppType.ALL,
                    sortingType = FilterSortingType.TIMES_OPENED,
                    trackedScreen = TrackedScreenList.TIMES_OPENED_APPS,
                    timePeriod = FilterTimePeriod.TIME_PERIOD_LAST_24_HOURS
                )

                TIMES_OPENED_7_DAYS -> FilterConfig(
                    sourceAppType = FilterSourceAppType.ALL,
                    sortingType = FilterSortingType.TIMES_OPENED,
                    trackedScreen = TrackedScreenList.TIMES_OPENED_APPS,
                    timePeriod = FilterTimePeriod.TIME_PERIOD_LAST_7_DAYS
                )

                TIMES_OPENED_4_WEEKS -> FilterConfig(
                    sourceAppType = FilterSourceAppType.ALL,
                    sortingType = FilterSortingType.TIMES_OPENED,
                    trackedScreen = TrackedScreenList.TIMES_OPENED_APPS,
                    timePeriod = FilterTimePeriod.TIME_PERIOD_LAST_4_WEEKS
                )

                // Same size sort and specifyBy as ALL_APPS, but grouped by app category. It is
                // still tracked as APPS.
                APPS_BY_CATEGORIES -> {
                    val sortingType = FilterSortingType.SIZE
                    FilterConfig(
                        sourceAppType = FilterSourceAppType.ALL,
                        sortingType = sortingType,
                        trackedScreen = TrackedScreenList.APPS,
                        groupingType = FilterGroupingType.APP_CATEGORY,
                        specifyBy = FilterSpecifyBy.getDefaultSpecifyBy(sortingType)
                    )
                }

                // Media and file branches set sourceFileType instead of sourceAppType.
                // getFragmentClass depends on that difference to choose the media list.
                PHOTOS -> {
                    // A null args and a missing key both give false, since Bundle.getBoolean
                    // returns false for an absent key. The key string must match the caller's
                    // spelling exactly.
                    val excludeNonOptimizableTypes =
                            args?.getBoolean("exclude_non_optimizable_fle_types") ?: false
                    FilterConfig(
                        sourceFileType = FilterSourceFilesType.PHOTOS,
                        sortingType = FilterSortingType.FILE_DATE,
                        trackedScreen = TrackedScreenList.PICTURES,
                        excludeNonOptimizableTypes = excludeNonOptimizableTypes
                    )
                }

                AUDIOS -> FilterConfig(
                    sourceFileType = FilterSourceFilesType.AUDIOS,
                    sortingType = FilterSortingType.FILE_DATE,
                    trackedScreen = TrackedScreenList.AUDIO
                )

                FILES -> FilterConfig(
                    sourceFileType = FilterSourceFilesType.OTHER_FILES,
                    sortingType = FilterSortingType.FILE_DATE,
                    trackedScreen = TrackedScreenList.FILES
                )

                VIDEOS -> FilterConfig(
                    sourceFileType = FilterSourceFilesType.VIDEOS,
                    sortingType = FilterSortingType.FILE_DATE,
                    trackedScreen = TrackedScreenList.VIDEO
                )

                // Videos sorted by size, with only those at or above the SIZE_20_MB threshold
                // kept. It is the video counterpart of BIG_FILES.
                LARGE_VIDEOS -> FilterConfig(
                    sourceFileType = FilterSourceFilesType.VIDEOS,
                    sortingType = FilterSortingType.SIZE,
                    showOnly = FilterShowOnly.SIZE_20_MB,
                    trackedScreen = TrackedScreenList.ADVICE_VIEW_VIDEO
                )

                // Photos grouped by month and sorted by file date. No trackedScreen is given, so
                // the FilterConfig default applies.
                PHOTOS_BY_MONTHS -> FilterConfig(
                    sourceFileType = FilterSourceFilesType.PHOTOS,
                    groupingType = FilterGroupingType.MONTH,
                    sortingType = FilterSortingType.FILE_DATE
                )

                // The similar-photo file property pairs with SIMILARITY grouping, so matching
                // photos appear together.
                SIMILAR_PHOTOS -> FilterConfig(
                    sourceFileType = FilterSourceFilesType.PHOTOS,
                    sourceFileProperty = FilterSourceFilesProperties.SIMILAR,
                    sortingType = FilterSortingType.FILE_DATE,
                    groupingType = FilterGroupingType.SIMILARITY,
                    trackedScreen = TrackedScreenList.SIMILAR_PHOTOS
                )

                BAD_PHOTOS -> FilterConfig(
                    sourceFileType = FilterSourceFilesType.PHOTOS,
                    sourceFileProperty = FilterSourceFilesProperties.LOW_QUALITY,
                    sortingType = FilterSortingType.FILE_DATE,
                    trackedScreen = TrackedScreenList.BAD_PHOTOS
                )

                SENSITIVE_PHOTOS -> FilterConfig(
                    sourceFileType = FilterSourceFilesType.PHOTOS,
                    sourceFileProperty = FilterSourceFilesProperties.SENSITIVE,
                    sortingType = FilterSortingType.FILE_DATE,
                    trackedScreen = TrackedScreenList.ADVICE_VIEW_SENSITIVE_PHOTOS
                )

                // With sortAscending set on a file-date sort, photos run in ascending date order.
                // Only items passing DATE_OLDER_THAN_1_MONTH are shown.
                OLD_PHOTOS -> FilterConfig(
                    sourceFileType = FilterSourceFilesType.PHOTOS,
                    sortingType = FilterSortingType.FILE_DATE,
                    showOnly = FilterShowOnly.DATE_OLDER_THAN_1_MONTH,
                    trackedScreen = TrackedScreenList.ADVICE_VIEW_OLD_PHOTOS,
                    ascending = true
                )

                // Optimizable photos sorted by size. The OPTIMIZABLE property alone is enough for
                // getFragmentClass to return MediaAndFilesListFragment.
                OPTIMIZABLE -> FilterConfig(
                    sourceFileType = FilterSourceFilesType.PHOTOS,
                    sourceFileProperty = FilterSourceFilesProperties.OPTIMIZABLE,
                    sortingType = FilterSortingType.SIZE,
                    trackedScreen = TrackedScreenList.OPTIMIZER_CHECK
                )

                BIG_FILES -> FilterConfig(
                    sourceFileType = FilterSourceFilesType.OTHER_FILES,
                    sortingType = FilterSortingType.SIZE,
                    showOnly = FilterShowOnly.SIZE_20_MB,
                    trackedScreen = TrackedScreenList.ADVICE_VIEW_BIG_FILES
                )

                // The folder filter carries the title twice: screenName is the string already
                // resolved through AbstractAdviser, and titleStringId is the resource reference.
                // The resolved screenName is also what AUTOMATIC_FOLDER compares incoming names
                // against.
                SCREENSHOTS -> FilterConfig(
                    sourceFileType = FilterSourceFilesType.ALL_MEDIA,
                    sortingType = FilterSortingType.SIZE,
                    trackedScreen = TrackedScreenList.ADVICE_VIEW_SCREENSHOTS,
                    folders = FilterConfig.Folders(
                        FilterFolders(
                            title = AbstractAdviser.getFormattedString(R.string.screenshots_adviser_title),
                            titleStringRes = StringResource(R.string.screenshots_adviser_title),
                            groupFilter = FilterFolders.GroupFilter.SCREENSHOTS
                        )
                    )
                )

                // Same shape as SCREENSHOTS, using the camera title and the CAMERA group filter.
                CAMERA -> FilterConfig(
                    sourceFileType = FilterSourceFilesType.ALL_MEDIA,
                    sortingType = FilterSortingType.SIZE,
                    trackedScreen = TrackedScreenList.MEDIA_FOLDER_CAMERA,
                    folders = FilterConfig.Folders(
                        FilterFolders(
                            title = AbstractAdviser.getFormattedString(R.string.camera_photos_adviser_title),
                            titleStringRes = StringResource(R.string.camera_photos_adviser_title),
                            groupFilter = FilterFolders.GroupFilter.CAMERA
                        )
                    )
                )

                // DOWNLOADS takes every file type (ALL), while DOWNLOADS_ALL_MEDIA below is
                // limited to ALL_MEDIA. Apart from that, and the tracked screen they share, the
                // two are identical.
                DOWNLOADS -> FilterConfig(
                    sourceFileType = FilterSourceFilesType.ALL,
                    sortingType = FilterSortingType.SIZE,
                    trackedScreen = TrackedScreenList.ADVICE_VIEW_DOWNLOADS,
                    folders = FilterConfig.Folders(
                        FilterFolders(
                            title = AbstractAdviser.getFormattedString(R.string.downloads_adviser_title),
                            titleStringRes = StringResource(R.string.downloads_adviser_title),
                            groupFilter = FilterFolders.GroupFilter.DOWNLOADS
                        )
                    )
                )

                DOWNLOADS_ALL_MEDIA -> FilterConfig(
                    sourceFileType = FilterSourceFilesType.ALL_MEDIA,
                    sortingType = FilterSortingType.SIZE,
                    trackedScreen = TrackedScreenList.ADVICE_VIEW_DOWNLOADS,
                    folders = FilterConfig.Folders(
                        FilterFolders(
                            title = AbstractAdviser.getFormattedString(R.string.downloads_adviser_title),
                            titleStringRes = StringResource(R.string.downloads_adviser_title),
                            groupFilter = FilterFolders.GroupFilter.DOWNLOADS
                        )
                    )
                )

                // Every media folder, grouped by folder and sorted by size. It is the same config
                // AUTOMATIC_FOLDER builds when args is null.
                ALL_FOLDERS -> FilterConfig(
                    sourceFileType = FilterSourceFilesType.ALL_MEDIA,
                    sortingType = FilterSortingType.SIZE,
                    trackedScreen = TrackedScreenList.MEDIA_FOLDER,
                    groupingType = FilterGroupingType.FOLDER
                )

                // Builds the config for one folder from args, or the folder overview when args is
                // null.
                AUTOMATIC_FOLDER -> {
                    if (args != null) {
                        // The name is matched against titles resolved through
                        // AbstractAdviser.getFormattedString. It only matches when the caller
                        // passes that same resolved text, so a name in another language falls
                        // through to the generic folder branch.
                        val title = args.getString(ARG_SCREEN_NAME, "")
                        // Well-known folders get their dedicated configurations
                        when (title) {
                            // For example, a screen name equal to the resolved camera title yields
                            // exactly createConfig(CAMERA, args), with the CAMERA group filter and
                            // tracked screen, and ignores ARG_FOLDER_ID.
                            AbstractAdviser.getFormattedString(R.string.camera_photos_adviser_title) -> createConfig(CAMERA, args)
                            AbstractAdviser.getFormattedString(R.string.screenshots_adviser_title) -> createConfig(SCREENSHOTS, args)
                            AbstractAdviser.getFormattedString(R.string.downloads_adviser_title) -> createConfig(DOWNLOADS_ALL_MEDIA, args)
                            else -> {
                                // When the folder has an app owner, ARG_FOLDER_ID is read as a
                                // package name rather than a folder id. A missing key falls back
                                // to the getString default.
                                val folders = if (args.getBoolean(ARG_FOLDER_HAS_APP_OWNER)) {
                                    val screenName = args.getString(ARG_SCREEN_NAME, "")
                                    val appPackage = args.getString(ARG_FOLDER_ID, "")
                                    FilterFolders(
                                        title = screenName,
                                        mediaFolderId = appPackage
                                    )
                                } else {
                                    // Without an owner, the single id from ARG_FOLDER_ID becomes a
                                    // one-element folderIds list.
                                    val screenName = args.getString(ARG_SCREEN_NAME, "")
                                    FilterFolders(
                                        title = screenName,
                                        mediaFolderId = args.getString(ARG_FOLDER_ID, "")
                                    )
                                }
                                // Both folder variants share the ALL_MEDIA, size-sorted
                                // MEDIA_FOLDER config. Only the FilterFolders inside differs.
                                FilterConfig(
                                    sourceFileType = FilterSourceFilesType.ALL_MEDIA,
                                    sortingType = FilterSortingType.SIZE,
                                    trackedScreen = TrackedScreenList.MEDIA_FOLDER,
                                    folders = FilterConfig.Folders(folders)
                                )
                            }
                        }
                    } else {
                        // With no arguments there is no folder to narrow to, so this falls back to
                        // the same config as ALL_FOLDERS.
                        FilterConfig(
                            sourceFileType = FilterSourceFilesType.ALL_MEDIA,
                            sortingType = FilterSortingType.SIZE,
                            trackedScreen = TrackedScreenList.MEDIA_FOLDER,
                            groupingType = FilterGroupingType.FOLDER
                        )
                    }
                }

                // Only the source type and the special type are set, and the special type alone
                // steers getFragmentClass to CloudTransferFragment.
                CLOUD_TRANSFER -> FilterConfig(
                    sourceFileType = FilterSourceFilesType.ALL_MEDIA,
                    specialType = FilterSpecialType.CLOUD_TRANSFER
                )

                // Shares every setting with OPTIMIZABLE except specialType. Because
                // getFragmentClass checks specialType first, this opens
                // ImagesOptimizeSelectionFragment instead of the media list.
                OPTIMIZABLE_SELECTION_ONLY -> FilterConfig(
                    sourceFileType = FilterSourceFilesType.PHOTOS,
                    sourceFileProperty = FilterSourceFilesProperties.OPTIMIZABLE,
                    specialType = FilterSpecialType.IMAGE_OPTIMIZE_SELECTION,
                    sortingType = FilterSortingType.SIZE,
                    trackedScreen = TrackedScreenList.OPTIMIZER_CHECK
                )

                // Here args is required, because the folder to list comes only from
                // ARG_SCREEN_NAME and ARG_FOLDER_ID. A null Bundle ends in IllegalStateException
                // instead of an empty config.
                APP_RELATED_ITEMS -> {
                    if (args == null) {
                        throw IllegalStateException("Bundle is null")
                    } else {
                        // No sortingType or trackedScreen is given, so FilterConfig defaults
                        // apply. The FOLDER grouping applies to the single folder id passed in.
                        FilterConfig(
                            sourceFileType = FilterSourceFilesType.ALL,
                            groupingType = FilterGroupingType.FOLDER,
                            folders = FilterConfig.Folders(
                                FilterFolders(
                                    title = args.getString(ARG_SCREEN_NAME, ""),
                                    mediaFolderId = args.getString(ARG_FOLDER_ID, "")
                                )
                            ),
                            specialType = FilterSpecialType.APP_RELATED_ITEMS
                        )
                    }
                }
            }
        }

        /**
         * The checks run top to bottom and the first match wins, so their order matters.
         * specialType is tested before the source fields because special configs also carry a
         * sourceFileType. OPTIMIZABLE_SELECTION_ONLY, for example, has photos and the OPTIMIZABLE
         * property, yet reaches ImagesOptimizeSelectionFragment on the second check. A config with
         * no special type, no sourceAppType and no sourceFileType matches nothing and throws
         * IllegalStateException.
         */
        fun getFragmentClass(filterConfig: FilterConfig): Class<*> {
            return when {
                filterConfig.specialType == FilterSpecialType.CLOUD_TRANSFER ->
                    CloudTransferFragment::class.java
                filterConfig.specialType == FilterSpecialType.IMAGE_OPTIMIZE_SELECTION ->
                    ImagesOptimizeSelectionFragment::class.java
                filterConfig.specialType == FilterSpecialType.APP_RELATED_ITEMS ->
                    FilesFromPathFragment::class.java
                // Any app-based config, meaning any with a non-null sourceAppType, opens the apps
                // list, whatever its sorting or showOnly values.
                filterConfig.sourceAppType != null ->
                    AppsListFragment::class.java
                // Configs marked optimizable, or flagged to exclude non-optimizable types, map to
                // MediaAndFilesListFragment here before the general sourceFileType check below.
                filterConfig.sourceFileProperty == FilterSourceFilesProperties.OPTIMIZABLE || filterConfig.excludeNonOptimizableTypes ->
                    MediaAndFilesListFragment::class.java
                filterConfig.sourceFileType != null ->
                    MediaAndFilesListFragment::class.java
                else -> throw IllegalStateException("Wrong filter configuration")
            }
        }
    }
}
