/*
 * How the hidden cache clean (deep clean) button of the apps action sheet looks and what its
 * state says: available, only for premium users, waiting for a permission, or with nothing to
 * clean.
 */
package com.avast.android.cleaner.listAndGrid.view

import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.avast.android.cleaner.translations.R
import com.avast.android.ui.R as UiR

enum class HiddenCacheCleanActionButtonState(
    @DrawableRes val icon: Int,
    @AttrRes val iconColor: Int,
    @AttrRes val textColor: Int,
    @StringRes val stateDescriptionStringRsId: Int?
) {
    AVAILABLE(UiR.drawable.ic_deep_clean, UiR.attr.colorOnBackground, UiR.attr.colorTextPrimary, null),
    FREE_USER(UiR.drawable.ic_lock, UiR.attr.colorPremium, UiR.attr.colorTextPrimary, R.string.action_state_premium),
    MISSING_PERMISSION(UiR.drawable.ic_deep_clean, UiR.attr.colorStatusAttention, UiR.attr.colorTextPrimary, R.string.action_state_missing_permission),
    DISABLED(UiR.drawable.ic_deep_clean, UiR.attr.colorTextDisabled, UiR.attr.colorTextDisabled, R.string.action_state_disabled)
}
