/*
 * Holds one trash entry and renders it as a name-and-size line followed by its path.
 */
package com.avast.android.cleaner.debug.trashbin

import android.net.Uri
import com.avast.android.cleaner.util.ConvertUtils

data class TrashBinFile(val uri: Uri, val name: String, val size: Long, val path: String?) {

    override fun toString(): String {
        // A null path prints as the text null.
        return "$name (${ConvertUtils.formatSize(size)})\n${path}"
    }
}
