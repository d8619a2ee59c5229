/*
 * Turns raw resource strings, whose first character is a marker such as '@' or '/', into resource
 * ids, asset URIs or asset-existence checks. hasDrawable tries the resource table first and then
 * the asset lookup. The asset lookup keeps its listing in a field of the object, so every caller
 * shares it.
 */
package com.avast.android.feed.presentation

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.AssetManager
import java.io.File
import java.io.IOException

object ResourceUtils {

    /**
     * Cached asset file names; filled on the first lookup and afterwards only grown, never
     * cleared.
     */
    private var assetList: List<String>? = null

    @SuppressLint("DiscouragedApi")
    fun getResourceId(context: Context, rawResourceName: String, defType: String): Int {
        // Drops the leading marker character and trims, so "@ic_star" becomes "ic_star";
        // getIdentifier returns 0 when nothing matches.
        return context.resources.getIdentifier(
                rawResourceName.substring(1).trim(),
                defType,
                context.packageName
        )
    }

    fun hasDrawable(context: Context, rawResourceName: String): Boolean {
        return getResourceId(context, rawResourceName, "drawable") != 0 || existsInAssets(context, rawResourceName)
    }

    fun isResourceReference(rawResourceName: String): Boolean {
        return rawResourceName.isNotBlank() && rawResourceName[0] == '@'
    }

    fun isUrl(rawResourceName: String): Boolean {
        return rawResourceName.startsWith("http://") || rawResourceName.startsWith("https://")
    }

    fun toAssetUri(rawResourceName: String): String {
        return "file:///android_asset/${rawResourceName.substring(1)}"
    }

    private fun existsInAssets(context: Context, rawResourceName: String): Boolean {
        val assetManager: AssetManager = context.assets
        val fileSeparator = File.separator

        try {
            // first time accessing asset manager
            if (assetList == null) {
                assetList = (assetManager.list("") ?: emptyArray()).toList() // get all assets in root
            }

            // support also asset folders
            if (rawResourceName.startsWith(fileSeparator) && rawResourceName.lastIndexOf(fileSeparator) > 0) {
                // For "/icons/a.png" this yields "icons"; its listing is cached with that folder
                // prefix, which the first candidate below matches.
                val folderName = rawResourceName.substring(1, rawResourceName.lastIndexOf(fileSeparator))
                val list = assetList!!.toMutableList()
                list.addAll((assetManager.list(folderName) ?: emptyArray()).map { "$folderName$fileSeparator$it" })
                assetList = list
            }
        } catch (io: IOException) {
        }

        // cut starting slash
        val rawResourceNameCutStartSlash = rawResourceName.substring(1)

        // The candidate for "/icons/a.png" is "icons/a.png"; an IOException above
        // leaves the cache as it was.
        return if (assetList != null && assetList!!.contains(rawResourceNameCutStartSlash)) {
            true
        } else {
            false
        }
    }
}
