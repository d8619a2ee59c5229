/*
 * Each subclass pairs a string resource with an optional format argument, which getDescriptionText
 * turns into the spoken click label. The objects are fixed labels, and the classes carry a
 * category or item name that is formatted into the text. Default uses resource 0, and
 * setAccessibilityDescription ignores it, so it never reaches resource lookup.
 */
package com.avast.android.cleaner.ktextensions

import androidx.annotation.StringRes
import com.avast.android.cleaner.translations.R

/**
 * Sealed class to define different types of click descriptions.
 *
 * @param labelResId String resource of the description text for the action.
 * @param argument Optional argument for text formatting.
 */
sealed class ClickContentDescription(@param:StringRes val labelResId: Int, val argument: String? = null) {
    // --- Default: no custom click action is set ---
    object Default : ClickContentDescription(0)
    object MoreInfo : ClickContentDescription(R.string.click_description_more_info)
    /**
     * The category name becomes the argument and is formatted into the string.
     */
    class SelectCategory(category: String) : ClickContentDescription(R.string.click_description_select_category, category)
    class UnselectCategory(category: String) : ClickContentDescription(R.string.click_description_unselect_category, category)
    class CategoryInfo(category: String) : ClickContentDescription(R.string.click_description_category_info, category)
    object Upgrade : ClickContentDescription(R.string.click_description_upgrade)
    object GrantPermission : ClickContentDescription(R.string.click_description_grant_permission)
    object Open : ClickContentDescription(R.string.click_description_open)
    object OpenList : ClickContentDescription(R.string.click_description_open_list)
    /**
     * With an item name, the named-item string is chosen and the name is the argument. Without
     * one, the plain string is used with a null argument, so it is not formatted.
     */
    class SelectItem(item: String? = null) : ClickContentDescription(item?.let { R.string.click_description_select_named_item } ?: R.string.click_description_select_item, item)
    class UnselectItem(item: String? = null) : ClickContentDescription(item?.let { R.string.click_description_unselect_named_item } ?: R.string.click_description_unselect_item, item)
    object TurnOn : ClickContentDescription(R.string.click_description_turn_on)
    object TurnOff : ClickContentDescription(R.string.click_description_turn_off)
    /**
     * Accepts any string resource, with an optional argument.
     */
    class Custom(@StringRes labelResId: Int, argument: String? = null) : ClickContentDescription(labelResId, argument)
}
