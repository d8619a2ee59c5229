/*
 * Uploads one local file to a cloud storage while estimating the transfer speed. The remote path
 * is built once, before the base upload class is constructed: the external storage root is cut
 * from the local path and the connector's app key is put in front. As progress reports arrive
 * through onBytesTransferred, the transfer stores the latest byte count and recomputes speed on
 * every fourth report. hasFileChanged compares the file's current modification time with the one
 * captured at construction.
 */
package com.avast.android.cleanercore.cloud

import android.os.Environment
import android.os.SystemClock
import com.avast.android.cleanercore.cloud.model.UploadableFileItem
import com.avast.android.cleanercore.cloud.service.CloudConnectorProvider
import com.avast.android.lib.cloud.filetransfer.BaseUploadFileTransfer

/**
 * Upload transfer of an [UploadableFileItem] that also measures the transfer speed.
 */
class UploadFileTransfer(val uploadableFileItem: UploadableFileItem) : BaseUploadFileTransfer(
        uploadableFileItem.fileItem.path,
        buildRemotePath(uploadableFileItem)),
        IMeasuredFileTransfer {

    /**
     * original lastModified value of the file being uploaded
     */
    private val initialSize = uploadableFileItem.fileItem.lastModified


    val fileName: String
        get() = uploadableFileItem.fileItem.name
    /** current upload speed in bytes per second **/
    override var speed: Float = 0.0f
        private set

    // used to compute transfer speed
    private var startBytes: Long = 0L
    private var startTime: Long = 0L
    private var sampleCount: Int = 0

    // last reported number of transferred bytes
    override var bytesTransferred: Long = 0
        private set

    /**
     * Receives the cumulative byte count. The first report of a window sets the start point and
     * the fourth report closes it. Example: 0 bytes at 1000 ms, then 400000 bytes at 3000 ms,
     * gives 400000 / 2.0 = 200000 bytes per second. Because the counter is reset to zero, the
     * fifth report opens a new window.
     */
    override fun onBytesTransferred(bytesLoaded: Long) {
        super.onBytesTransferred(bytesLoaded)

        bytesTransferred = bytesLoaded

        val now = SystemClock.elapsedRealtime()

        if (sampleCount == 0) {
            startTime = now
            startBytes = bytesLoaded
        }

        if (++sampleCount > 3) { // update speed computing after every four measures.
            sampleCount = 0
            speed = (bytesLoaded - startBytes).toFloat() / ((now - startTime) / 1000.0f)
        }
    }


    /**
     * Compares the modification time read when this transfer was created with that of the current
     * fileItem, which may have been replaced since.
     */
    fun hasFileChanged(): Boolean {
        return initialSize != uploadableFileItem.fileItem.lastModified
    }

    companion object {
        /**
         * Lives in the companion because it is called from the superclass constructor arguments,
         * before any instance state exists.
         */
        private fun buildRemotePath(uploadableFileItem: UploadableFileItem): String {
            val connector = CloudConnectorProvider.getConnector(uploadableFileItem.cloudStorage, uploadableFileItem.remotePath)
            // The storage root is used as a regular expression and only its first match is
            // removed, so /storage/emulated/0/DCIM/a.jpg becomes /DCIM/a.jpg. With no connector or
            // no app key, that path is used unchanged.
            val sDPath = Environment.getExternalStorageDirectory().absolutePath.toRegex()
            val path = uploadableFileItem.fileItem.path.replaceFirst(sDPath, "")
            val appKey = connector?.appKey
            return if (appKey == null) {
                path
            } else "$appKey/$path"
        }
    }
}
