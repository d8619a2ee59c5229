package com.avast.android.lib.cloud.filetransfer;

/**
 * A transfer that a connector can stop: the connector registers the listener that ends its upload.
 */
public interface ICancellableFileTransfer extends IFileTransfer {
    void setCancelRequestListener(ICancelRequestListener listener);
}
