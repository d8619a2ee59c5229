/*
 * Holds the input for UiStatusCard. The button type applies only when both actionText and
 * onActionClick are given, because the card shows no button otherwise.
 */
package com.avast.android.ui.compose.components.cards

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Stable
import com.avast.android.ui.compose.components.UiButtonType
import com.avast.android.ui.compose.utils.LazyString

@Stable
data class UiStatusState(
    val title: LazyString,
    val subtitle: LazyString,
    @DrawableRes val iconRes: Int,
    val buttonType: UiButtonType = UiButtonType.PRIMARY,
    val actionText: LazyString? = null,
    val onActionClick: (() -> Unit)? = null
)
