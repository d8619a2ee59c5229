package com.avast.android.lib.cloud.filetransfer;

/**
 * One file moving between the device and a cloud service. The state is 0 before the transfer
 * starts, then 1 started, 2 completed, 3 canceled or 4 failed.
 */
public interface IFileTransfer {
    int getState();

    void setState(int state);

    String getLocalFilePath();

    String getRemoteFilePath();

    long getFileSize();

    String getRemoteFileId();

    void setRemoteFileId(String remoteFileId);
}
