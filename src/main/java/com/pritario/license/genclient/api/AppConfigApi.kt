/*
 * Reads the ETag value from HTTP headers and brings it into a normalized form.
 */
package com.pritario.license.genclient.api

import io.ktor.http.Headers
import io.ktor.http.HttpHeaders
import com.pritario.license.genclient.KtorNetworkClient
import com.pritario.license.genclient.NetworkClientConfig
import com.pritario.license.genclient.model.ProductInstance
import com.pritario.license.logger.LH
import io.ktor.client.HttpClient
import io.ktor.client.request.prepareGet
import io.ktor.client.request.prepareHead
import io.ktor.client.statement.bodyAsChannel
import io.ktor.http.isSuccess
import io.ktor.utils.io.readAvailable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import okio.FileSystem
import okio.Path
import okio.buffer

internal fun etagFromHeaders(headers: Headers): String? = headers.readETag()

/** Normalize stored ETag (strip weak prefix and quotes, replace ':' and '.' with '_') */
internal fun normalizeEtag(etag: String): String = etag.sanitizeETag()

/**
 * Returns null when the headers have no ETag.
 */
private fun Headers.readETag(): String? = this[HttpHeaders.ETag]?.sanitizeETag()

/**
 * For W/"v1.2:3" the text between the first two quotes is v1.2:3, which becomes v1_2_3. A value
 * without quotes is kept whole before the replacements.
 */
private fun String.sanitizeETag(): String =
    this
        .substringAfter("\"")
        .substringBefore("\"")
        .replace(":", "_")
        .replace(".", "_")

/**
 * A file saved for a URL's last segment is named that segment, or the segment followed by a dot
 * and a suffix such as its eTag.
 */
private fun Path.isSavedCopyOf(baseName: String): Boolean =
    name == baseName || name.startsWith("$baseName.")

/*
 * Keeps local copies of a product instance's remote configuration files in sync with their server
 * versions. For each URL, get looks for a matching local file and takes its name suffix as the
 * stored eTag. It then asks checkModified, which sends a HEAD request, whether that eTag still
 * matches. Changed or missing files are streamed by downloadAndSaveFile into a temp file with a
 * size cap, then moved to a name that carries the response eTag. The first failed download stops
 * the run, and get returns that failure.
 */
/**
 * HTTP API client that fetches remote app configuration files and stores them on the file system.
 *
 * @property client The [HttpClient] instance used for making HTTP requests.
 * @property fileSystem The [FileSystem] instance used for file operations.
 */
class AppConfigApi(
    private val client: HttpClient = createHttpClient(),
    private val fileSystem: FileSystem = FileSystem.SYSTEM,
) {
    companion object {
        private fun createHttpClient(): HttpClient {
            // The default client parses JSON leniently: unknown keys are ignored and invalid
            // values fall back to defaults.
            val json = Json { configureJson(this) }
            val networkClientConfig = NetworkClientConfig(json)
            return KtorNetworkClient(networkClientConfig).createClient()
        }

        private fun configureJson(builder: JsonBuilder) {
            builder.apply {
                ignoreUnknownKeys = true
                isLenient = true
                coerceInputValues = true
            }
        }
    }

    private fun cleanupTempFile(path: Path) {
        // Runs inside runCatching, so a failed delete is only logged and never replaces the error
        // that triggered the cleanup.
        runCatching { if (fileSystem.exists(path)) fileSystem.delete(path) }
            .onFailure { e -> LH.licenseClientLogger.logWarning("cleanupTempFile failed $path $e") }
    }

    private suspend fun downloadAndSaveFile(url: String, rootPath: Path, baseName: String, maxFileSize: Long): Result<Long> {
        // The temp file sits beside the final file, so the later atomicMove stays within one
        // directory.
        val tempPath = rootPath.resolve("${baseName}.tmp") // Temporary file in same directory
        return runCatching {
            client.prepareGet(url).execute { response ->
                if (!response.status.isSuccess()) {
                    throw Exception("get failed $url status=${response.status}")
                }

                LH.licenseClientLogger.logDebug("downloadAndSaveFile: url=$url path=$tempPath")
                val channel = response.bodyAsChannel()
                var totalBytes = 0L

                fileSystem.sink(tempPath).buffer().use { sink ->
                    val buffer = ByteArray(DEFAULT_BUFFER_SIZE)

                    // readAvailable returns a negative count at end of stream, so either the
                    // closed check or the break below ends the loop.
                    while (!channel.isClosedForRead) {
                        val bytesRead = channel.readAvailable(buffer)
                        if (bytesRead <= 0) {
                            break
                        }

                        totalBytes += bytesRead
                        // The check runs before the write. With maxFileSize 10 and two 6-byte
                        // reads, the total hits 12 and the throw happens before the second chunk
                        // is written. onFailure then deletes the partial temp file.
                        if (totalBytes > maxFileSize) {
                            throw FileSizeExceededException(maxFileSize)
                        }

                        sink.write(buffer, 0, bytesRead)
                    }
                }

                // Once download is complete, rename the file with its eTag
                val eTagNew = etagFromHeaders(response.headers)
                LH.licenseClientLogger.logDebug("downloadAndSaveFile: eTag=$eTagNew")
                // With baseName "config.json" and eTag "abc", the final name is "config.json.abc".
                // Without an eTag header it is just "config.json".
                val finalPath = eTagNew?.let { rootPath.resolve("${baseName}.${it}") } ?: rootPath.resolve(baseName)

                // Clears every copy saved under this base name, whatever its eTag, so the move
                // leaves a single copy in place.
                fileSystem.list(rootPath)
                    .filter { it != tempPath && it.isSavedCopyOf(baseName) }
                    .forEach { fileSystem.delete(it) }

                fileSystem.atomicMove(tempPath, finalPath)
                // This becomes the Result value. An empty body yields 0.
                return@execute totalBytes
            }
        }.onFailure {
            // Cleanup temp file on any error (download, rename, or file size exceeded)
            cleanupTempFile(tempPath)
        }
    }

    private suspend fun checkModified(url: String, eTag: String): Boolean {
        return runCatching {
            // Only the eTag header of a HEAD response is compared, so no body is transferred.
            client.prepareHead(url).execute { response ->
                if (!response.status.isSuccess()) {
                    throw Exception("head failed $url status=${response.status}")
                }

                val eTagNew = etagFromHeaders(response.headers)
                LH.licenseClientLogger.logDebug("eTag=$eTag eTagNew=$eTagNew")

                // returns true if the file is modified, otherwise false
                return@execute eTag != eTagNew
            }
        }.getOrElse {
            LH.licenseClientLogger.logError("checkModified failed $it")
            // Any failure, including a non-success status, counts as modified, so get falls back
            // to downloading.
            return true
        }
    }

    suspend fun get(
        instance: ProductInstance,
        path: Path,
        maxFileSize: Long = 10 * 1024 * 1024, // 10MB default
    ): Result<Int> {
        return runCatching {
            // Rejects paths with an empty name, such as a root, and paths ending in "..".
            require(path.name.isNotEmpty()) { "invalid file path" }
            if (path.toString().endsWith("..")) {
                throw IllegalArgumentException("invalid file path")
            }

            val allUrlsForInstance = instance.allUrls
            require(allUrlsForInstance.isNotEmpty()) { "invalid product instance" }
            // The directory must exist before fileSystem.list is called below.
            fileSystem.createDirectories(path)

            var filesProcessed = 0
            for (url in allUrlsForInstance) {
                // apply suffix to find exactly the same file name regardless of eTag
                val baseName = url.substringAfterLast("/")

                // Takes the first directory entry saved for the last URL segment. If none matches,
                // the stored eTag is null.
                val localFile = fileSystem.list(path).find { it.isSavedCopyOf(baseName) }

                // valid file exists already, see that it is up to date
                val eTag = localFile?.name?.substringAfterLast(".")?.let { normalizeEtag(it) }

                // A null eTag makes the expression null != false, which is true, so a file with no
                // local copy is always downloaded. Only a confirmed unchanged eTag skips the
                // download.
                val modified = eTag?.let { checkModified(url, eTag) } != false
                val logMessage = "downloadFiles: downloading url=$url path=$localFile modified=$modified"
                LH.licenseClientLogger.logDebug(logMessage)
                if (modified) {
                    // valid file name could change due to eTag change
                    downloadAndSaveFile(url, path, baseName, maxFileSize).getOrThrow().let { bytesWritten ->
                        if (bytesWritten > 0) {
                            filesProcessed++
                        }
                    }
                }
            }

            // The count covers only downloads that wrote at least one byte. Unchanged files and
            // empty bodies are not counted.
            return@runCatching filesProcessed
        }
    }
}
