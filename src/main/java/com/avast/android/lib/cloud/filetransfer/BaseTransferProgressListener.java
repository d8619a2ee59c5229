package com.avast.android.lib.cloud.filetransfer;

/**
 * Progress listener that hands each transferred byte count to the upload transfer itself, so the
 * transfer can keep its own statistics; subclasses add their handling on top.
 */
public class BaseTransferProgressListener implements ITransferProgressListener {

    @Override
    public void onProgressUpdate(IFileTransfer fileTransfer, long transferredSize, long totalSize) {
        if (fileTransfer instanceof BaseUploadFileTransfer) {
            ((BaseUploadFileTransfer) fileTransfer).onBytesTransferred(transferredSize);
        }
    }

    @Override
    public void onTransferCompleted(IFileTransfer fileTransfer) {
    }
}
