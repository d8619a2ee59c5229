package com.avast.android.ui.compose.components

import androidx.compose.material3.CardColors
import androidx.compose.runtime.Stable
import com.avast.android.ui.compose.utils.LazyString

/**
 * Data class used to configure [UiCardWithCircularGraph]
 * @param title Title of the card
 * @param categories List of categories to split the card into
 * @param subtitle Optional subtitle text, shown below title
 * @param centerContent Text to show in the center of the graph, submit null for empty center
 * @param colors Optional color scheme for surfaces, shape backgrounds, and content colors
 * @param buttonText Optional button text
 * @param onClick Optional button onClick
 * @param emptyMessage Text to show in card if there are no categories to show
 * @param emptyIllustration Drawable resource id to show in card if there are no categories to show
 * @param emptyIllustrationContentDescription Content description of illustration if there are no categories to show
 * @param size Size of the graph, check [UiCircularGraphSize] for default sizes
 */
@Stable
data class UiCardWithCircularGraphState(
    val title: LazyString = LazyString.Str(""),
    val categories: List<UiCardWithCircularGraphCategory> = emptyList(),
    val subtitle: LazyString? = null,
    val centerContent: UiCircularGraphCenterContent? = null,
    val colors: CardColors? = null,
    val buttonText: LazyString? = null,
    val onClick: () -> Unit = {},
    val emptyMessage: LazyString? = null,
    val emptyIllustration: Int? = null,
    val emptyIllustrationContentDescription: LazyString? = null,
    val size: UiCircularGraphSize = UiCircularGraphSize.DEFAULT
)
