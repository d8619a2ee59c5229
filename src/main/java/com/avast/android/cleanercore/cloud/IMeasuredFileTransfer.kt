/*
 * Marks a cloud file transfer as measurable, adding no members of its own to IFileTransfer.
 */
package com.avast.android.cleanercore.cloud

import com.avast.android.lib.cloud.filetransfer.IFileTransfer

interface IMeasuredFileTransfer : IFileTransfer
