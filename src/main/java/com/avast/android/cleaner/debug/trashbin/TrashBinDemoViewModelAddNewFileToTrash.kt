/*
 * Picks a random MediaStore file type that can be written through the API and creates a demo file
 * of that type. It then launches a system trash request for the file, updating the status text
 * before each step.
 */
package com.avast.android.cleaner.debug.trashbin

import android.content.Context
import android.provider.MediaStore
import com.avast.android.cleaner.debug.trashbin.TrashBinDemoViewModel.SupportedTrashFileType

/**
 * Creates a new file and moves it directly to the trash.
 */
internal suspend fun TrashBinDemoViewModel.addNewFileToTrash(context: Context) {
    // random() throws NoSuchElementException if no entry has canWriteThroughApi set.
    val fileType = SupportedTrashFileType.entries
        .filter { it.canWriteThroughApi }
        .random()

    showStatus("Adding new file…")
    val fileUri = createNewDemoFile(context, fileType)

    showStatus("Sending trash request…")
    // The true flag asks the system to move the file into the trash rather than restore it.
    val screenshotTrashRequest = MediaStore.createTrashRequest(context.contentResolver, listOf(fileUri), true)
    requestLauncher.launch(screenshotTrashRequest.intentSender)
}
