/*
 * Upload of one local file to a path on a cloud service. It keeps the transfer state and the id the
 * service gives the uploaded file. cancel tells the connector's cancel listener, so the running
 * upload stops.
 */
package com.avast.android.lib.cloud.filetransfer

import java.io.File

open class BaseUploadFileTransfer(
    private val localPath: String,
    private val remotePath: String,
) : ICancellableFileTransfer {

    @Volatile
    private var transferState = 0

    @Volatile
    private var cancelRequestListener: ICancelRequestListener? = null

    private var remoteId: String? = null

    /**
     * Current speed in bytes per second; a subclass that measures it overrides this.
     */
    open val speed: Float
        get() = 0f

    /**
     * Bytes transferred so far, as last reported to [onBytesTransferred].
     */
    open val bytesTransferred: Long
        get() = 0L

    override fun getState(): Int = transferState

    override fun setState(state: Int) {
        transferState = state
    }

    /**
     * Marks the transfer canceled (state 3) and tells the connector's cancel listener, so the
     * running upload stops.
     */
    fun cancel() {
        transferState = 3
        cancelRequestListener?.onCancelRequested()
    }

    override fun getLocalFilePath(): String = localPath

    override fun getRemoteFilePath(): String = remotePath

    override fun getFileSize(): Long = File(localPath).length()

    override fun getRemoteFileId(): String? = remoteId

    override fun setRemoteFileId(remoteFileId: String?) {
        remoteId = remoteFileId
    }

    override fun setCancelRequestListener(listener: ICancelRequestListener?) {
        cancelRequestListener = listener
    }

    /**
     * Called with the total number of bytes transferred so far.
     */
    open fun onBytesTransferred(bytesLoaded: Long) {
    }
}
