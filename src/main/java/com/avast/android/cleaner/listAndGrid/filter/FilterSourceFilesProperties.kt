/*
 * Lists photo property filters, each with a title, an optional description and a flag for whether
 * photo analysis is needed. The companion decides which properties a source file type offers and
 * which group class backs each one.
 */
package com.avast.android.cleaner.listAndGrid.filter

import androidx.annotation.StringRes
import com.avast.android.cleaner.imageOptimize.OptimizableImagesGroup
import com.avast.android.cleaner.translations.R
import com.avast.android.cleanercore.adviser.groups.BadPhotosGroup
import com.avast.android.cleanercore.adviser.groups.SimilarPhotosGroup
import com.avast.android.cleanercore.scanner.group.impl.adviser.SensitivePhotosGroup

enum class FilterSourceFilesProperties(
    @StringRes val title: Int,
    @StringRes val description: Int?,
    val requiresPhotoAnalysis: Boolean = false
) {
    NONE(R.string.ᵍ, null),
    /**
     * OPTIMIZABLE, SIMILAR and LOW_QUALITY need photo analysis; SENSITIVE and NONE do not.
     */
    OPTIMIZABLE(R.string.ᵐ, R.string.ᵚ, requiresPhotoAnalysis = true),
    SIMILAR(R.string.ẋ, R.string.ẍ, requiresPhotoAnalysis = true),
    SENSITIVE(R.string.ᵝ, R.string.ᵦ),
    LOW_QUALITY(R.string.ᴳ, R.string.ᴼ, requiresPhotoAnalysis = true);

    companion object {
        /**
         * Only ALL, ALL_MEDIA and PHOTOS offer properties, with NONE first. The list order, which
         * puts LOW_QUALITY before SENSITIVE, differs from the declaration order.
         */
        fun getPropertiesFor(type: FilterSourceFilesType): List<FilterSourceFilesProperties> =
            when (type) {
                FilterSourceFilesType.ALL,
                FilterSourceFilesType.ALL_MEDIA,
                FilterSourceFilesType.PHOTOS -> buildList {
                    add(NONE)
                    add(OPTIMIZABLE)
                    add(SIMILAR)
                    add(LOW_QUALITY)
                    add(SENSITIVE)
                }

                else -> emptyList()
            }

        /**
         * NONE maps to null because it is backed by no group.
         */
        fun getGroupClassFor(property: FilterSourceFilesProperties): Class<*>? = when (property) {
            OPTIMIZABLE -> OptimizableImagesGroup::class.java
            SIMILAR -> SimilarPhotosGroup::class.java
            SENSITIVE -> SensitivePhotosGroup::class.java
            LOW_QUALITY -> BadPhotosGroup::class.java
            else -> null
        }
    }
}
