/*
 * Writes a collection of ExternalFile items into one zip file on the IO dispatcher, naming each
 * entry by its targetFileName and filling it from its source file.
 */
package com.avast.android.feedback.collector.internal

import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

import kotlin.io.copyTo
import kotlin.io.use

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext

internal object ZipUtil {
    suspend fun compress(inputFiles: Collection<ExternalFile>, outputZipFile: File) {
        withContext(Dispatchers.IO) {
            // Creates or truncates the output file; closing the stream through use also writes the
            // zip's closing directory.
            ZipOutputStream(BufferedOutputStream(FileOutputStream(outputZipFile), 8192)).use { zipOutputStream ->
                for (externalFile in inputFiles) {
                    // Checks for cancellation before each entry, so a cancelled coroutine stops
                    // between entries while use still closes the stream.
                    ensureActive()
                    // Two inputs with the same targetFileName make putNextEntry throw a
                    // ZipException for a duplicate entry.
                    val zipEntry = ZipEntry(externalFile.targetFileName)
                    zipOutputStream.putNextEntry(zipEntry)

                    // The entry stays empty when the file is missing.
                    if (externalFile.file.isFile && externalFile.file.exists()) {
                        FileInputStream(externalFile.file).use { inputStream ->
                            inputStream.copyTo(zipOutputStream)
                        }
                    }
                }
            }
        }
    }
}
