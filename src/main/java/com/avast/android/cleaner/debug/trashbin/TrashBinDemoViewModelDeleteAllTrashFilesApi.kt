/*
 * Builds one MediaStore delete request covering every given file's URI and launches its intent
 * sender, so the system shows a single deletion prompt.
 */
package com.avast.android.cleaner.debug.trashbin

import android.content.Context
import android.provider.MediaStore

/**
 * Delete all the files in the trash bin using the API.
 */
internal suspend fun TrashBinDemoViewModel.deleteAllTrashFilesApi(context: Context, files: List<TrashBinFile>) {
    showStatus("Sending delete request…")
    val allFiles = MediaStore.createDeleteRequest(context.contentResolver, files.map { it.uri })
    requestLauncher.launch(allFiles.intentSender)
}
