/*
 * Builds a BigFilesAdvice for the BigFilesGroup under the default thresholds, and resolves the
 * advice text and card strings from resources when the advice is created.
 */
package com.avast.android.cleanercore.adviser.advisers

import com.avast.android.cleaner.translations.R
import com.avast.android.cleaner.util.ConvertUtils
import com.avast.android.cleanercore.adviser.AdviserInput
import com.avast.android.cleanercore.adviser.advices.Advice
import com.avast.android.cleanercore.adviser.advices.BigFilesAdvice
import com.avast.android.cleanercore.scanner.group.AbstractGroup
import com.avast.android.cleanercore.scanner.group.impl.BigFilesGroup

class BigFilesAdviser : AbstractAdviser() {

    override fun createAdvice(
        input: AdviserInput,
        group: AbstractGroup
    ): Advice {

        // Strings are formatted once, at creation, through the app instance. The card's total
        // therefore shows group.totalSize as it was at that moment, and later changes to the group
        // do not appear in it.
        return BigFilesAdvice(
            iconResId = com.avast.android.cleaner.R.drawable.ic_tip_bigfiles,
            description = getFormattedString(R.string.big_files_best_tip_more_txt),
            group = group,
            buttonText = getFormattedString(
                R.string.notification_general_total_size,
                ConvertUtils.formatSize(group.totalSize)
            ),
            openFilterText = R.string.big_files_best_tip_txt,
            analyticsId = "big_files"
        )
    }

    override val groupClass: Class<BigFilesGroup>
        get() = BigFilesGroup::class.java
}
