/*
 * Holds the user's list or grid filter choices (source, sorting, show-only, grouping, folders and
 * more) as a Gson-annotated, Java-serializable data class. getCrumbNavigation turns the current
 * choices into a breadcrumb of localized titles, and getTrackingId reuses it in English as a
 * stable identifier. getPermissionFlows and isPermissionMissing check the permission flows that
 * the sorting type and show-only filter require. setNonNullDefaultsIfNull restores constructor
 * defaults on non-null fields that deserialization may have left null.
 */
package com.avast.android.cleaner.listAndGrid.filter

import android.content.Context
import android.content.res.Configuration
import com.avast.android.cleaner.core.ProjectApp
import com.avast.android.cleaner.permissions.PermissionFlowEnum
import com.avast.android.cleaner.permissions.di.PermissionEntryPoint
import com.avast.android.cleaner.permissions.manager.PermissionManager
import com.avast.android.cleaner.tracking.screens.TrackedScreenList
import com.avast.android.cleaner.util.StringResource
import com.google.gson.annotations.SerializedName
import net.torvador.easyAnvil.core.ComponentHolder
import net.torvador.easyAnvil.core.app.AppComponent
import net.torvador.easyAnvil.core.entryPoint.EntryPoints
import java.io.Serializable
import java.util.Locale

data class FilterConfig(
    @SerializedName("sourceAppType")
    var sourceAppType: FilterSourceAppType? = null,

    @SerializedName("sourceFileType")
    var sourceFileType: FilterSourceFilesType? = null,

    @SerializedName("sourceFileProperty")
    var sourceFileProperty: FilterSourceFilesProperties? = null,

    @SerializedName("storage")
    var storage: FilterStorage = FilterStorage.resolveDefault(),

    @SerializedName("folders")
    var folders: Folders? = null,

    @SerializedName("sortingType")
    var sortingType: FilterSortingType = FilterSortingType.SIZE,

    @SerializedName("showOnly")
    var showOnly: FilterShowOnly = FilterShowOnly.NONE,

    @SerializedName("specifyBy")
    var specifyBy: FilterSpecifyBy = FilterSpecifyBy.NONE,

    @SerializedName("timePeriod")
    var timePeriod: FilterTimePeriod = FilterTimePeriod.TIME_PERIOD_LAST_7_DAYS,

    @SerializedName("groupingType")
    var groupingType: FilterGroupingType = FilterGroupingType.NONE,

    @SerializedName("ascending")
    var ascending: Boolean = false,

    @SerializedName("showAds")
    var showAds: Boolean = false,

    @SerializedName("excludeNonOptimizableTypes")
    var excludeNonOptimizableTypes: Boolean = false,

    @SerializedName("specialType")
    var specialType: FilterSpecialType = FilterSpecialType.NONE,

    @SerializedName("trackedScreen")
    var trackedScreen: TrackedScreenList = TrackedScreenList.NONE,
) : Serializable {

    /**
     * Builds the breadcrumb from enum title resources. For example, with sourceAppType set,
     * sorting SIZE and showOnly NONE, it yields the app title, then the sorting title. The files
     * branch lists file type, non-NONE property, folder, sorting, show-only and grouping, in that
     * order.
     */
    fun getCrumbNavigation(context: Context, useEnglishLocale: Boolean = false): String {
        // In English mode, strings resolve through a copy of the configuration with an English
        // locale, so the result does not depend on the device language.
        val context = if (useEnglishLocale) {
            val configuration = Configuration(context.resources.configuration).apply {
                setLocale(Locale.ENGLISH)
            }
            context.createConfigurationContext(configuration)
        } else {
            context
        }

        return mutableListOf<String>().apply {
            when {
                // apps
                sourceAppType != null -> {
                    // The `!!` is needed because sourceAppType is a mutable property and cannot be
                    // smart cast, although the when branch already checked it for null.
                    add(context.getString(sourceAppType!!.title))
                    add(context.getString(sortingType.title))

                    // Copies the property into a local before comparing it and reading its title.
                    @Suppress("NAME_SHADOWING")
                    val showOnly = showOnly
                    if (showOnly != FilterShowOnly.NONE) {
                        add(context.getString(showOnly.title))
                    }
                }

                // files
                else -> {
                    // With no source file type set, the files branch simply omits that element.
                    sourceFileType?.let {
                        add(context.getString(it.title))
                    }

                    sourceFileProperty?.let {
                        if (it != FilterSourceFilesProperties.NONE) {
                            add(context.getString(it.title))
                        }
                    }

                    // A folder element is added only when the selected folder has paths, a media
                    // folder id or a group filter.
                    folders?.let { folders ->
                        if (folders.selectedFolder?.paths != null ||
                            folders.selectedFolder?.mediaFolderId != null ||
                            folders.selectedFolder?.groupFilter != null
                        ) {

                            // A fixed "Folder" label keeps the English result free of
                            // user-specific folder names.
                            if (useEnglishLocale) {
                                add("Folder")
                            } else {
                                // If the resource lookup throws, runCatching falls back to the
                                // folder title, or to an empty string when no folder is selected.
                                val titleRes = folders.selectedFolder?.titleStringRes ?: StringResource(0)
                                // Falls back to the folder title when the resource cannot be resolved
                                add(
                                    runCatching {
                                        context.getString(titleRes.stringRes)
                                    }.getOrElse {
                                        folders.selectedFolder?.title ?: ""
                                    }
                                )
                            }
                        }
                    }

                    // Sorting is always present in both branches, so the breadcrumb is never
                    // empty.
                    add(context.getString(sortingType.title))

                    if (showOnly != FilterShowOnly.NONE) {
                        add(context.getString(showOnly.title))
                    }

                    if (groupingType != FilterGroupingType.NONE) {
                        add(context.getString(groupingType.title))
                    }
                }
            }
        }.joinToString(separator = if (useEnglishLocale) "/" else "\u00a0/ ")
    }

    /**
     * Returns the sorting flow first, then the show-only flow. Nulls are dropped, so the list is
     * empty when neither needs a permission.
     */
    fun getPermissionFlows(): List<PermissionFlowEnum> {
        return listOfNotNull(
            sortingType.permissionFlow,
            showOnly.permissionFlow
        )
    }

    /**
     * Only the SIMILAR property hides select-all. A null property keeps it visible.
     */
    fun getSelectAllActionVisible(): Boolean {
        return sourceFileProperty != FilterSourceFilesProperties.SIMILAR
    }

    /**
     * Uses the application instance as context so the id can be built without a UI context.
     */
    fun getTrackingId(): String {
        return getCrumbNavigation(ProjectApp.instance, useEnglishLocale = true)
    }

    data class Folders(
        @SerializedName("selectedFolder")
        var selectedFolder: FilterFolders?,

        @SerializedName("entryTemporaryFolders")
        var entryTemporaryFolders: FilterFolders?
    ) : Serializable {
        /**
         * Uses one folder both as the selected folder and as the entry folder.
         */
        constructor(folder: FilterFolders) : this(
            folder,
            folder
        )

        override fun toString(): String {
            return "{ selectedFolder=${selectedFolder?.title}, entryTemporaryFolders=${entryTemporaryFolders?.title} }"
        }
    }

    /**
     * Checks whether a permission required by the sorting type or the show-only filter is missing.
     */
    /**
     * The permission flows that the sorting type and the show-only filter need.
     */
    @get:JvmName("permissionFlowsValue")
    val permissionFlows
        get() = listOfNotNull(sortingType.permissionFlow, showOnly.permissionFlow)

    fun isPermissionMissing(): Boolean {
        // If no component is found, the elvis branch below throws IllegalStateException instead of
        // returning false.
        EntryPoints.checkEntryPoint(PermissionEntryPoint::class.java)
        val component: AppComponent = ComponentHolder.findAppComponent(PermissionEntryPoint::class)
            ?: throw IllegalStateException(
                "Component for ${PermissionEntryPoint::class.simpleName} was not found. Did you forget to annotate the entry point with @EntryPoint?"
            )
        // The map entry is cast to PermissionEntryPoint to reach its permission manager.
        val permissionManager: PermissionManager =
            (component.injectionMap[PermissionEntryPoint::class] as PermissionEntryPoint).permissionManager()
        val sortPermissionFlow = sortingType.permissionFlow
        val showOnlyPermissionFlow = showOnly.permissionFlow
        // Because of the short-circuit `&&`, hasPendingPermissions is only called for a non-null
        // flow. Both checks run independently, and either one alone makes the result true.
        val applyPermissionFlowForSort =
            sortPermissionFlow != null && permissionManager.hasPendingPermissions(
                sortPermissionFlow
            )
        val applyPermissionFlowForFilter =
            showOnlyPermissionFlow != null && permissionManager.hasPendingPermissions(
                showOnlyPermissionFlow
            )
        return applyPermissionFlowForSort || applyPermissionFlowForFilter
    }

    /**
     * Reflection-based deserialization, such as a JSON null, can leave these declared non-null
     * fields null. Each check puts back the same default the constructor uses. Nullable fields and
     * booleans are left untouched.
     */
    fun setNonNullDefaultsIfNull() {
        if (storage == null) {
            storage = FilterStorage.resolveDefault()
        }
        if (sortingType == null) {
            sortingType = FilterSortingType.SIZE
        }
        if (showOnly == null) {
            showOnly = FilterShowOnly.NONE
        }
        if (specifyBy == null) {
            specifyBy = FilterSpecifyBy.NONE
        }
        if (timePeriod == null) {
            timePeriod = FilterTimePeriod.TIME_PERIOD_LAST_7_DAYS
        }
        if (groupingType == null) {
            groupingType = FilterGroupingType.NONE
        }
        if (specialType == null) {
            specialType = FilterSpecialType.NONE
        }
        if (trackedScreen == null) {
            trackedScreen = TrackedScreenList.NONE
        }
    }
}
