/*
 * Sealed hierarchy of changelog tags, each case a singleton pairing a title string resource with a
 * ColorStatus. Primary groups Improvement, BugFix and New, which ChangelogConfig always passes
 * first to Tags, while Premium sits outside Primary and is passed after it. Since every case is an
 * object, a when over TagType can be exhaustive without an else branch.
 */
package com.avast.android.cleaner.changelog

import androidx.compose.runtime.internal.StabilityInferred
import com.avast.android.cleaner.translations.R
import com.avast.android.ui.enums.ColorStatus

@StabilityInferred(parameters = 0)
sealed class TagType(val titleRes: Int, val colorStatus: ColorStatus) {

    @StabilityInferred(parameters = 0)
    sealed class Primary(titleRes: Int, colorStatus: ColorStatus) :
        TagType(titleRes, colorStatus) {

        @StabilityInferred(parameters = 0)
        object Improvement : Primary(R.string.s0, ColorStatus.ACCENT)

        @StabilityInferred(parameters = 0)
        object BugFix : Primary(R.string.r0, ColorStatus.LIGHT)

        @StabilityInferred(parameters = 0)
        object New : Primary(R.string.ʏ, ColorStatus.SUCCESS)
    }

    @StabilityInferred(parameters = 0)
    object Premium : TagType(R.string.E1, ColorStatus.PREMIUM)
}
