/*
 * Resolves the model folder inside the app's private feed directory, creating it on demand, and
 * files within it; each call re-checks it or throws IOException. Filesystem keeps feed
 * definitions there as JSON files.
 */
package com.avast.android.feed.data.source.provider

import android.content.Context
import com.avast.android.feed.data.JsonConverter
import com.avast.android.feed.data.definition.Feed
import com.avast.android.feed.data.source.WritableDataSource
import com.avast.android.feed.logging.LH
import com.avast.android.feed.params.LoadParams
import com.avast.android.feed.util.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import java.io.File
import java.io.IOException

/** Name of the model cache folder inside the feed directory **/
private const val MODEL_DIR = "model"
private const val PERMISSION = 0

@Throws(IOException::class)
private fun ensureModelDir(context: Context): File {
    val modelDir = File(context.getDir("feed", PERMISSION), MODEL_DIR)

    // mkdir creates only this level; getDir already made the feed parent.
    if (!modelDir.exists() && !modelDir.mkdir()) {
        throw IOException("Unable to create model cache folder")
    }

    if (!modelDir.isDirectory) {
        throw IOException("Unable to use model cache folder, path is used for file")
    }

    return modelDir
}

@Throws(IOException::class)
fun getModelDir(context: Context): File {
    return ensureModelDir(context)
}

fun Context.getModelFile(path: String): File {
    val modelFile = File(ensureModelDir(this), path)

    // A missing file passes; only an existing directory is rejected.
    if (modelFile.isDirectory) {
        throw IOException("Path is used for directory")
    }

    return modelFile
}

/**
 * Writable source that keeps each feed definition as a JSON file named by its key in the model
 * folder. All file work runs on the IO dispatcher; a missing or unreadable file is a failure.
 */
class Filesystem(
    private val context: Context,
    private val jsonConverter: JsonConverter,
) : WritableDataSource {

    override suspend fun loadFeed(params: LoadParams): Result<Feed> = withContext(Dispatchers.IO) {
        try {
            val file = context.getModelFile(params.feedId)
            if (!file.exists()) {
                Result.Failure("Not available")
            } else {
                jsonConverter.fromJson(file.readText())
            }
        } catch (e: IOException) {
            Result.Failure("Unable to read feed ${params.feedId}: ${e.message}")
        }
    }

    override suspend fun saveFeed(feed: Feed, key: String) {
        withContext(Dispatchers.IO) {
            val json = jsonConverter.toJson(feed)
            if (json is Result.Success) {
                try {
                    context.getModelFile(key).writeText(json.value)
                } catch (e: IOException) {
                    LH.dataLogger.error(e, "Unable to store feed $key")
                }
            }
        }
    }

    override suspend fun clear() {
        withContext(Dispatchers.IO) {
            getModelDir(context).listFiles()?.forEach { it.delete() }
        }
    }

    override suspend fun removeFeed(key: String) {
        withContext(Dispatchers.IO) {
            context.getModelFile(key).delete()
        }
    }
}
