/*
 * Reads and writes text files in the app's private internal storage, doing the I/O on
 * Dispatchers.IO in an interruptible way. Both operations return failures as Result values instead
 * of throwing them. A missing file becomes a MissingFileException inside the failed result.
 */
package com.avast.android.campaigns.internal.core

import android.content.Context
import java.io.File
import java.io.OutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runInterruptible
import okio.BufferedSink
import okio.buffer
import okio.sink
import okio.source

/**
 * Saving and loading files from file system, executed on IO thread pool
 */
internal class FileSystem(
    private val context: Context
) {
    /**
     * The stream is opened on the caller's thread, and MODE_PRIVATE replaces any existing content;
     * only the write itself moves to the IO dispatcher.
     */
    suspend fun saveToFile(fileName: String, content: String): Result<Unit> = runCatching {
        context.openFileOutput(fileName, Context.MODE_PRIVATE).use { it.writeToStream(content) }
    }

    fun findFile(fileName: String): File? {
        val file = context.getFileStreamPath(fileName)
        // getFileStreamPath returns a path even when no file exists, so absence is mapped to null
        // here.
        return if (file?.exists() == true) file else null
    }

    suspend fun readFromFile(fileName: String): Result<String> = runCatching {
        runInterruptible(Dispatchers.IO) {
            // This throw is caught by the outer runCatching and comes back as a failure.
            val file = findFile(fileName) ?: throw MissingFileException(fileName)
            file.source().buffer().use { it.readUtf8() }
        }
    }

    private suspend fun OutputStream.writeToStream(string: String): BufferedSink = runInterruptible(Dispatchers.IO) {
        // use closes the buffered sink, which also closes the underlying file stream.
        sink().buffer().use { it.writeUtf8(string) }
    }

    class MissingFileException(fileName: String) : RuntimeException("Missing file for filename $fileName")
}
