/*
 * Drives the trash bin demo (Android 11 and later): it creates demo files in the media store and
 * moves them to the trash, restores trashed files, empties the trash through a delete request and
 * purges the demo files. Requests that need the user's consent are handed to the screen as an
 * IntentSender; progress and results are shown as a status text.
 */
package com.avast.android.cleaner.debug.trashbin

import android.content.ContentUris
import android.content.Context
import android.content.IntentSender
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import androidx.annotation.RequiresApi
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import eu.inmite.android.fw.DebugLog
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@RequiresApi(Build.VERSION_CODES.R)
class TrashBinDemoViewModel : ViewModel() {

    /**
     * The media store collections the demo works with. Only collections that accept files in the
     * demo directory are written through the API.
     */
    enum class SupportedTrashFileType(
        val contentUri: Uri,
        val demoMimeType: String,
        val canWriteThroughApi: Boolean,
    ) {
        DOWNLOAD(MediaStore.Downloads.EXTERNAL_CONTENT_URI, "text/plain", true),
        FILE(MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL), "text/plain", true),
        IMAGE(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/jpeg", false),
        VIDEO(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "video/mp4", false),
        AUDIO(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "audio/mpeg", false),
        PLAYLIST(MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI, "audio/x-mpegurl", false),
    }

    /**
     * Hands a consent request to the screen.
     */
    inner class RequestLauncher {
        fun launch(intentSender: IntentSender) {
            _intentSender.postValue(intentSender)
        }
    }

    private val _status = MutableLiveData<String>()
    val status: LiveData<String> = _status

    private val _intentSender = MutableLiveData<IntentSender?>()
    val intentSender: LiveData<IntentSender?> = _intentSender

    internal val requestLauncher = RequestLauncher()

    internal val demoDirectory = File(Environment.DIRECTORY_DOWNLOADS, "TrashBinDemo")

    fun setStatus(status: String) {
        _intentSender.value = null
        _status.value = status
    }

    internal fun showStatus(status: String) {
        DebugLog.d("TrashBinDemoViewModel - $status")
        _status.postValue(status)
    }

    internal fun displayName(type: SupportedTrashFileType) =
        "trash_demo_${type.name.lowercase()}_${System.currentTimeMillis()}"

    /**
     * The trashed files of [type] in the media store.
     */
    internal fun getTrashFilesOfType(context: Context, type: SupportedTrashFileType): List<TrashBinFile> {
        val projection = arrayOf(
            MediaStore.MediaColumns._ID,
            MediaStore.MediaColumns.DISPLAY_NAME,
            MediaStore.MediaColumns.SIZE,
            MediaStore.MediaColumns.RELATIVE_PATH,
        )
        val queryArgs = Bundle().apply { putInt(MediaStore.QUERY_ARG_MATCH_TRASHED, MediaStore.MATCH_ONLY) }
        val files = mutableListOf<TrashBinFile>()
        context.contentResolver.query(type.contentUri, projection, queryArgs, null)?.use { cursor ->
            while (cursor.moveToNext()) {
                files += TrashBinFile(
                    uri = ContentUris.withAppendedId(type.contentUri, cursor.getLong(0)),
                    name = cursor.getString(1) ?: "",
                    size = cursor.getLong(2),
                    path = cursor.getString(3),
                )
            }
        }
        return files
    }

    private fun run(context: Context, action: suspend (Context) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                action(context.applicationContext)
            } catch (e: Exception) {
                DebugLog.w("TrashBinDemoViewModel - operation failed", e)
                showStatus("Operation failed: ${e.message}")
            }
        }
    }

    fun addItems(context: Context) = run(context) { addNewFileToTrash(it) }

    fun restore(context: Context) = run(context) {
        val files = getAllTrashFiles(SupportedTrashFileType.entries, it)
        if (files.isEmpty()) {
            showStatus("The trash is empty")
        } else {
            showStatus("Sending restore request…")
            requestLauncher.launch(MediaStore.createTrashRequest(it.contentResolver, files.map { file -> file.uri }, false).intentSender)
        }
    }

    fun empty(context: Context) = run(context) {
        val files = getAllTrashFiles(SupportedTrashFileType.entries, it)
        if (files.isEmpty()) {
            showStatus("The trash is empty")
        } else {
            deleteAllTrashFilesApi(it, files)
        }
    }

    /**
     * Deletes the demo's own trashed files directly; the app owns them, so no consent is needed.
     */
    fun purge(context: Context) = run(context) {
        val files = getAllTrashFiles(SupportedTrashFileType.entries, it)
        val deleted = files.sumOf { file -> it.contentResolver.delete(file.uri, null, null) }
        showStatus("Purged $deleted of ${files.size} files")
    }
}
