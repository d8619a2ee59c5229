/*
 * Works out whether a file sits on a removable volume under /storage and gives back a writable
 * DocumentFile for it. A volume ID is taken from the path, and the volume root is found first by
 * direct File access and then through a Storage Access Framework tree URI. The public lookups then
 * walk the path below that root one segment at a time. Every root and result must pass the write
 * checks, which send raw-file documents through the File-based rules.
 */
package com.avast.android.cleaner.storage.util

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.webkit.MimeTypeMap
import androidx.core.content.ContextCompat
import androidx.documentfile.provider.DocumentFile
import com.avast.android.cleaner.storage.extension.isRawFileDocument
import com.avast.android.cleaner.storage.extension.isSecondaryStoragePath
import eu.inmite.android.fw.DebugLog
import java.io.File
import java.io.IOException

object LegacySecondaryStorageUtil {
    /**
     * Four uppercase letters or digits, a dash, then four more, as in ABCD-1234.
     */
    private val volumeIdPattern = "[A-Z0-9]{4}-[A-Z0-9]{4}".toRegex()
    /**
     * The volume pattern is put into this one through its pattern text.
     */
    val storagePathPattern = "/storage/$volumeIdPattern(.*?)".toRegex()

    /**
     * Extracts the ID of the secondary storage from a given file path.
     *
     * @param file The `File` instance from which the storage ID should be extracted.
     * @return The storage ID as a string if the provided file is on secondary storage, otherwise `null`.
     */
    private fun extractStorageId(file: File): String? {
        // The ID is returned only when the extension accepts the path; for
        // /storage/ABCD-1234/DCIM/a.jpg it is ABCD-1234.
        if (!file.isSecondaryStoragePath()) return null
        return file.path.substringAfter("/storage/", "").substringBefore('/')
    }

    /**
     * Retrieves a set of file storage roots (storage directories) that the application can access.
     *
     * This includes:
     * - The application's private data directory.
     * - The Obb directories related to the app.
     * - The parent directories of the app's external files directories.
     *
     * @param context The application context used to retrieve the directories.
     * @return A set of [File] objects, representing the root storage directories that the app can access.
     */
    private fun getStorageRoots(context: Context): Set<File> = mutableSetOf<File>().apply {
        // The set drops duplicate roots, and the order of adding has no effect on the result.
        add(context.dataDir)
        addAll(ContextCompat.getObbDirs(context).filterNotNull())
        // Each parent is the per-app external folder one level above files, so sibling folders
        // such as cache also count.
        addAll(ContextCompat.getExternalFilesDirs(context, null).mapNotNull { it?.parentFile })
    }

    private fun isUnderKnownRoot(file: File, context: Context): Boolean {
        // On versions after Q, a path the app manages as external storage manager passes without
        // the root check.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q && Environment.isExternalStorageManager(file)) {
            return true
        }
        // A plain prefix test on the path strings.
        return getStorageRoots(context).any { file.path.startsWith(it.path) }
    }

    /**
     * Checks if a document file represented by a `DocumentFile` object can be written to.
     *
     * For a document backed by a raw file, the corresponding `File` object is checked
     * with `canWriteFile`; any other document is asked directly whether it can be written.
     *
     * @param file The `DocumentFile` object representing the file in external storage.
     * @param context The application context used to access storage.
     * @return `true` if the document can be written to, `false` otherwise.
     */
    private fun canWriteDocument(file: DocumentFile, context: Context): Boolean {
        if (file.isRawFileDocument) {
            // The URI path is read as a file path, so the File rules apply instead of the
            // document's own answer.
            return canWriteFile(File(file.uri.path!!), context)
        }
        return file.canWrite()
    }

    /**
     * Checks if a given file can be written.
     *
     * The file must be writable and either be a regular file or lie under one of the
     * application's storage roots (or be managed by the app as external storage manager).
     *
     * @param file The `File` object representing the file to be checked for write access.
     * @param context The application context used to access storage.
     * @return `true` if the file can be written to under the specified conditions, `false` otherwise.
     */
    private fun canWriteFile(file: File, context: Context): Boolean {
        if (!file.canWrite()) return false
        // A writable regular file passes anywhere, and only directories must lie under a known
        // root.
        if (file.isFile) return true
        if (isUnderKnownRoot(file, context)) {
            return true
        }
        return false
    }

    private fun fromLegacyRoot(context: Context, storageId: String): DocumentFile? {
        // A volume root is a directory, so it passes only through isUnderKnownRoot or the storage
        // manager check.
        return File("/storage/$storageId")
            .takeIf { it.canRead() && canWriteFile(it, context) }
            ?.let { DocumentFile.fromFile(it) }
    }

    private fun getRootFromUri(context: Context, storageId: String): DocumentFile? {
        return try {
            DocumentFile.fromTreeUri(context, buildTreeUri(storageId))
        } catch (e: Throwable) {
            // Any failure, including Error subclasses, is logged, and null makes findStorageRoot
            // report the volume as unavailable.
            DebugLog.wtf("Failed to create root Uri for storage $storageId", e)
            null
        }
    }

    fun buildTreeUri(storageId: String): Uri {
        // For ABCD-1234 the colon is percent-encoded, giving the tree document ID ABCD-1234%3A.
        return Uri.parse(
            "content://com.android.externalstorage.documents/tree/" +
                Uri.encode("$storageId:")
        )
    }

    @Throws(IOException::class)
    fun getOrCreateDocumentFile(context: Context, file: File): DocumentFile {
        val storageId = extractStorageId(file)
            ?: throw IOException("File is not located in a secondary storage")
        val storageRoot = findStorageRoot(context, storageId)
            ?: throw IOException("Cannot access root of secondary storage $storageId")

        // For /storage/ABCD-1234/Docs/r.pdf this yields [Docs, r.pdf].
        val path = file.path.substringAfter("/storage/$storageId/", "").split("/")
        var currentDocument = storageRoot
        // isDirectory asks the real file system, so a path that does not exist yet is treated as a
        // file and its last segment is kept as the name.
        val pathToProcess = if (file.isDirectory) path else path.dropLast(1)

        for (name in pathToProcess) {
            val child = currentDocument.findFile(name)
            currentDocument = if (child == null) {
                // Missing folders are created one level at a time, and any failure stops the walk
                // with an IOException.
                currentDocument.createDirectory(name)
                    ?: throw IOException("Cannot create directory $name for file $file")
            } else {
                child
            }
        }

        if (file.isDirectory) {
            return currentDocument
        }

        val name = path.lastOrNull() ?: throw IOException("File name is not specified for file $file")

        // Delete if exists
        currentDocument.findFile(name)?.delete()

        val extension = name.substringAfterLast(".", "").takeIf { it.isNotEmpty() }
        // For r.pdf the extension is pdf, and a name with no dot passes null to the lookup.
        val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)

        // Unknown or missing types fall back to a generic binary type.
        return currentDocument.createFile(mimeType ?: "application/octet-stream", name)
            ?: throw IOException("Cannot create file $file")
    }

    fun findStorageRoot(context: Context, storageId: String): DocumentFile? {
        // Direct File access is tried first, and the tree URI is used only when the legacy root
        // fails to be created or fails its checks.
        return (fromLegacyRoot(context, storageId) ?: getRootFromUri(context, storageId))
            ?.takeIf { it.isDirectory && canWriteDocument(it, context) }
    }

    /**
     * Finds a `DocumentFile` representing a file or directory on secondary storage.
     *
     * @param context The application context used for storage operations.
     * @param file The `File` object of the target file or directory on secondary storage.
     * @return The `DocumentFile` if it exists and can be written to, otherwise `null`.
     */
    fun findDocumentFile(context: Context, file: File): DocumentFile? {
        val storageId = extractStorageId(file) ?: return null
        val rootDocumentFile = findStorageRoot(context, storageId) ?: return null

        return file.path.substringAfter("/storage/$storageId/", "")
            .split("/")
            .fold(rootDocumentFile as DocumentFile?) { parent, name -> parent?.findFile(name) }
            ?.takeIf { canWriteDocument(it, context) }
    }

    fun isStorageAvailable(context: Context, storageId: String): Boolean {
        // Available means the root exists, is a directory and passes the write checks.
        return findStorageRoot(context, storageId) != null
    }
}
