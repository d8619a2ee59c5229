package com.avast.android.lib.cloud.filetransfer;

/**
 * Told when a running transfer is canceled.
 */
public interface ICancelRequestListener {
    void onCancelRequested();
}
