/*
 * Collects the names of cached files from single names, from encoded name lists in campaign
 * metadata, or from another state. Everything folds into one set, which is exposed read-only or
 * re-encoded on demand.
 */
package com.avast.android.campaigns.internal

import com.avast.android.campaigns.http.metadata.CampaignMetadata
import com.avast.android.campaigns.http.metadata.Metadata
import com.avast.android.campaigns.util.Utils

internal open class CachingState {
    private val fileNames = HashSet<String>()

    /**
     * A view of the live set, so later additions show through it.
     */
    val cachedFileNames: Set<String>
        get() = fileNames

    /**
     * Re-encoded from the current contents on every access.
     */
    val encodedFileNames: String
        get() = Utils.joinWithSemicolons(fileNames)

    protected val mutableFileNames: HashSet<String>
        get() = fileNames

    fun containsFileName(fileName: String?): Boolean {
        // Null and empty names are never stored, so they always report false.
        return !fileName.isNullOrEmpty() && fileNames.contains(fileName)
    }

    fun addEncodedFileNames(encodedFileNames: String) {
        fileNames.addAll(Utils.splitSemicolons(encodedFileNames))
    }

    fun addFileName(fileName: String?) {
        if (!fileName.isNullOrEmpty()) {
            fileNames.add(fileName)
        }
    }

    fun addFileNameAndState(fileName: String?, state: LocalCachingState?) {
        addFileName(fileName)
        mergeState(state)
    }

    fun addMetadata(metadata: Metadata) {
        addFileName(metadata.fileName)
        if (metadata is CampaignMetadata) {
            addEncodedFileNames(metadata.encodedFileNames)
        }
    }

    fun mergeState(state: LocalCachingState?) {
        state?.let {
            // Reads the other state's names through the protected accessor. A null state is
            // ignored.
            mutableFileNames.addAll(it.mutableFileNames)
        }
    }
}
