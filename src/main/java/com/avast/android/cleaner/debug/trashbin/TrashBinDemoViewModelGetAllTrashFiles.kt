/*
 * Queries each requested type in turn through getTrashFilesOfType and concatenates the results in
 * the order the types are given. An empty collection gives an empty list.
 */
package com.avast.android.cleaner.debug.trashbin

import android.content.Context
import com.avast.android.cleaner.debug.trashbin.TrashBinDemoViewModel.SupportedTrashFileType

/**
 * Get all the trash files of the given types.
 *
 * @param types The types of trash files to get.
 * @param context The context to use.
 * @return A list of [TrashBinFile] objects.
 */
internal suspend fun TrashBinDemoViewModel.getAllTrashFiles(types: Collection<SupportedTrashFileType>, context: Context): List<TrashBinFile> {
    return types.map { type -> getTrashFilesOfType(context, type) }
        .flatten()
}
