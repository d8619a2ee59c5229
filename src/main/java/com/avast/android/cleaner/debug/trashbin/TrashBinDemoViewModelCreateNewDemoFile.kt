/*
 * Inserts a pending MediaStore row for the given type under the demo directory and writes 1 to 99
 * bytes of 'A' into it. It then clears the pending flag so the file becomes visible to other apps.
 * The same ContentValues object is reused for both the insert and the final update.
 */
package com.avast.android.cleaner.debug.trashbin

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import com.avast.android.cleaner.debug.trashbin.TrashBinDemoViewModel.SupportedTrashFileType
import kotlin.random.Random

/**
 * Creates a small file with the given [type] in a demo directory.
 *
 * @param context The context to use for interacting with the content resolver.
 * @param type The type of the file to create.
 * @return The [Uri] of the newly created demo file.
 * @throws IllegalStateException If the file cannot be created.
 */
internal suspend fun TrashBinDemoViewModel.createNewDemoFile(context: Context, type: SupportedTrashFileType): Uri {
    val picture = ContentValues().apply {
        put(MediaStore.MediaColumns.DISPLAY_NAME, displayName(type))
        // Playlist rows also get the playlist name and their added and modified times, both taken
        // from the current time in seconds.
        if (type == SupportedTrashFileType.PLAYLIST) {
            put(MediaStore.Audio.Playlists.NAME, displayName(type))
            put(MediaStore.Audio.Playlists.DATE_ADDED, System.currentTimeMillis() / 1000)
            put(MediaStore.Audio.Playlists.DATE_MODIFIED, System.currentTimeMillis() / 1000)
        }
        put(MediaStore.MediaColumns.MIME_TYPE, type.demoMimeType)
        put(MediaStore.MediaColumns.RELATIVE_PATH, demoDirectory.path)
        // IS_PENDING set to 1 keeps the item hidden from other apps while it is being written.
        put(MediaStore.MediaColumns.IS_PENDING, 1)
    }

    val file = context.contentResolver.insert(type.contentUri, picture)
        ?: error("Failed to create file")

    // Random.nextInt(1, 100) yields 1 to 99 characters, one byte each. If no stream is returned,
    // the file stays empty but is still unpended.
    context.contentResolver.openOutputStream(file)?.use { out ->
        out.write("A".repeat(Random.nextInt(1, 100)).toByteArray())
        out.flush()
    }

    // Clearing first makes the update change only IS_PENDING instead of sending the name, type and
    // path again.
    picture.clear()
    picture.put(MediaStore.MediaColumns.IS_PENDING, 0)
    context.contentResolver.update(file, picture, null, null)
    return file
}
