/*
 * One choice on a pro-for-free screen (watch a video, upgrade, or the free option): its number,
 * whether it is the primary one, and, for a given state, its description and button.
 */
package com.avast.android.cleaner.p4f

import com.avast.android.cleaner.util.DrawableResource
import com.avast.android.cleaner.util.StringResource

interface ProForFreeChoice {
    val titleRes: StringResource

    fun getDescription(state: ProForFreeState): CharSequence

    fun getButtonTitleRes(state: ProForFreeState): StringResource

    fun getButtonIconRes(state: ProForFreeState): DrawableResource

    val choiceNumber: Int

    val isPrimary: Boolean
}
