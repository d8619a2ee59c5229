/*
 * Supplies the app-wide single instance behind AppDetailFolders. It gives a default label from
 * string resources and a display name for each directory, and it hands back the injected
 * MediaFoldersService unchanged.
 */
package com.avast.android.cleaner.itemDetail

import android.content.Context
import com.avast.android.cleaner.service.MediaFoldersService
import com.avast.android.cleaner.translations.R
import com.avast.android.cleanercore.scanner.model.DirectoryItem
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn

@ContributesBinding(AppScope::class)
@SingleIn(AppScope::class)
@Inject
class AppDetailFoldersImpl(
    private val context: Context,
    override val mediaFoldersService: MediaFoldersService
) : AppDetailFolders() {

    override val defaultName: String
        get() = context.getString(R.string.photos_dropdown_all_media_types)

    /**
     * Uses the localized name of the folder's type when it has one; a null type falls back to the
     * raw directory name.
     */
    override fun getDirectoryName(appDataFolder: DirectoryItem) = appDataFolder.type?.getLocalizedName(context) ?: appDataFolder.name

}
