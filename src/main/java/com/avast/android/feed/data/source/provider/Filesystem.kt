/*
 * Resolves the model folder inside the app's private feed directory, creating it on demand, and
 * files within it; each call re-checks it or throws IOException.
 */
package com.avast.android.feed.data.source.provider

import android.content.Context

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
