package com.avast.android.ui.compose.components

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.compose.runtime.Stable
import com.avast.android.ui.compose.utils.LazyString

/**
 * A data to describe one section in the graph
 *
 * @param categoryName the translated name of the category
 * @param categoryValue the value of the category in the graph (ie. percent amount from 0 to 100) (ie. 33)
 * @param categoryColor the color of the category in the graph (ie. R.color.purple)
 * @param showCategoryValue to show the value in percents in the left column together with the name
 * @param categoryIcon the icon (drawable resource) that represents the category
 * @param categoryTextColor the color of the text in the category item
 * @param categoryIconContentDescription the content description of the category item
 */
@Stable
data class UiCardWithCircularGraphCategory(
    val categoryName: LazyString,
    val categoryValue: Int,
    @ColorRes
    val categoryColor: Int,
    val showCategoryValue: Boolean = true,
    @DrawableRes
    val categoryIcon: Int? = null,
    @ColorRes
    val categoryTextColor: Int? = null,
    val categoryIconContentDescription: LazyString? = null
)
