/*
 * File operations that also work on a removable volume the app may not write directly: there a
 * file is reached through its Storage Access Framework document (LegacySecondaryStorageUtil),
 * elsewhere through java.io.
 */
package com.avast.android.cleaner.storage.extension

import android.content.ContentResolver
import android.content.Context
import android.os.Build
import androidx.documentfile.provider.DocumentFile
import com.avast.android.cleaner.storage.util.LegacySecondaryStorageUtil
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

/**
 * A document that stands for a plain file (file:// uri).
 */
val DocumentFile.isRawFileDocument: Boolean
    get() = uri.scheme == ContentResolver.SCHEME_FILE

/**
 * True for a path on a removable volume, such as /storage/ABCD-1234/DCIM/a.jpg.
 */
fun File.isSecondaryStoragePath(): Boolean = LegacySecondaryStorageUtil.storagePathPattern.matches(path)

/**
 * A path the app can't write through java.io on Android 10 and lower: one on a removable volume.
 */
fun File.isRestrictedPath(): Boolean = Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q && isSecondaryStoragePath()

private fun File.needsDocument(): Boolean = isRestrictedPath() && !(exists() && canWrite() || parentFile?.canWrite() == true)

@Throws(IOException::class)
fun File.openOutputStream(context: Context): OutputStream {
    if (needsDocument()) {
        val document = LegacySecondaryStorageUtil.getOrCreateDocumentFile(context, this)
        return context.contentResolver.openOutputStream(document.uri, "wt")
            ?: throw IOException("Cannot open $this for writing")
    }
    parentFile?.mkdirs()
    return FileOutputStream(this)
}

@Throws(IOException::class)
fun File.openInputStream(context: Context): InputStream {
    if (needsDocument()) {
        val document = LegacySecondaryStorageUtil.findDocumentFile(context, this)
            ?: throw IOException("Cannot find $this")
        return context.contentResolver.openInputStream(document.uri)
            ?: throw IOException("Cannot open $this for reading")
    }
    return FileInputStream(this)
}

@Throws(IOException::class)
fun DocumentFile.openOutputStream(context: Context): OutputStream =
    context.contentResolver.openOutputStream(uri) ?: throw IOException("Cannot open $uri for writing")

@Throws(IOException::class)
fun DocumentFile.openInputStream(context: Context): InputStream =
    context.contentResolver.openInputStream(uri) ?: throw IOException("Cannot open $uri for reading")

fun File.deleteFile(context: Context): Boolean {
    if (needsDocument()) {
        return LegacySecondaryStorageUtil.findDocumentFile(context, this)?.delete() == true
    }
    return delete()
}

/**
 * Deletes the directory with all it holds.
 */
fun File.deleteFileTree(context: Context): Boolean {
    if (needsDocument()) {
        return LegacySecondaryStorageUtil.findDocumentFile(context, this)?.delete() == true
    }
    return deleteRecursively()
}

/**
 * Copies this file's content to [target], replacing what is there.
 */
@Throws(IOException::class)
fun File.copyFile(context: Context, target: File) {
    openInputStream(context).use { input ->
        target.openOutputStream(context).use { output -> input.copyTo(output) }
    }
}

/**
 * Copies this file to [target] and deletes it.
 */
@Throws(IOException::class)
fun File.transferFile(context: Context, target: File) {
    copyFile(context, target)
    if (!deleteFile(context)) throw IOException("Cannot delete $this after copying it to $target")
}

@Throws(IOException::class)
fun File.moveFile(context: Context, target: File) = transferFile(context, target)
