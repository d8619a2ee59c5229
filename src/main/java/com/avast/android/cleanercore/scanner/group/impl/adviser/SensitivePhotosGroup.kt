/*
 * Picks image files whose path contains one of a fixed list of app names. fileExtensions limits
 * candidates to image suffixes, and shouldProcess then filters each candidate by its path.
 */
package com.avast.android.cleanercore.scanner.group.impl.adviser

import com.avast.android.cleanercore.scanner.FileTypeSuffix
import com.avast.android.cleanercore.scanner.PostEvaluationProgressCallback
import com.avast.android.cleanercore.scanner.group.AbstractAdviserTypeGroup
import com.avast.android.cleanercore.scanner.model.FileItem

internal class SensitivePhotosGroup : AbstractAdviserTypeGroup() {

    override val groupName: String = SensitivePhotosGroup::class.java.simpleName

    /**
     * Returns true if the photo's path relates to one of the sensitive apps.
     */
    override fun shouldProcess(file: FileItem, progressCallback: PostEvaluationProgressCallback): Boolean {
        // The substring match ignores case and covers the full path, so a name in any folder or in
        // the file name qualifies; for example, a lower-case folder name still matches.
        return sensitiveAppNames.any { file.path.contains(it, true) }
    }

    override val fileExtensions = FileTypeSuffix.IMAGE_SUFFIXES

    companion object {

        /**
         * Apps that can send photos.
         */
        private val sensitiveAppNames = listOf(
            "WhatsApp",
            "Messenger",
            "Viber Images",
            "Twitter",
            "QQ_Images",
            "NAVER_LINE",
            "Snapchat",
            "VK",
            "Tumblr",
            "Telegram",
            "WeChat",
            "LINE"
        )
    }
}
