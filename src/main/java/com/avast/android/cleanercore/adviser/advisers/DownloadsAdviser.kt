/*
 * Builds a DownloadsAdvice for the DownloadsGroup, resolving the card text and the formatted total
 * size from resources at creation time.
 */
package com.avast.android.cleanercore.adviser.advisers

import com.avast.android.cleaner.translations.R
import com.avast.android.cleaner.util.ConvertUtils
import com.avast.android.cleanercore.adviser.AdviserInput
import com.avast.android.cleanercore.adviser.advices.Advice
import com.avast.android.cleanercore.adviser.advices.DownloadsAdvice
import com.avast.android.cleanercore.scanner.group.AbstractGroup
import com.avast.android.cleanercore.scanner.group.impl.DownloadsGroup

class DownloadsAdviser : AbstractAdviser() {

    override fun createAdvice(input: AdviserInput, group: AbstractGroup): Advice {
        // The button text embeds group.totalSize, which can differ from the excluding size that the
        // threshold check uses.
        return DownloadsAdvice(
            titleResId = R.string.downloads_best_tip_txt,
            description = getFormattedString(R.string.downloads_best_tip_more_txt),
            group = group,
            buttonText = getFormattedString(
                R.string.notification_general_total_size,
                ConvertUtils.formatSize(group.totalSize)
            ),
            iconResId = com.avast.android.cleaner.R.drawable.ic_tip_downloads,
            analyticsId = "downloads"
        )
    }

    /**
     * Raises the size floor but keeps the 4-item minimum. For example, 10 downloads totalling
     * 7_999_999 give no advice, while 4 totalling 8_000_000 do, and a forced input skips both
     * checks.
     */
    override val minTotalSize: Long
        get() = 8_000_000L

    override val groupClass: Class<DownloadsGroup>
        get() = DownloadsGroup::class.java

    companion object
}
