package com.avast.android.lib.cloud.filetransfer;

/**
 * Receives the progress of a transfer and its completion from a connector.
 */
public interface ITransferProgressListener {
    void onProgressUpdate(IFileTransfer fileTransfer, long transferredSize, long totalSize);

    void onTransferCompleted(IFileTransfer fileTransfer);
}
