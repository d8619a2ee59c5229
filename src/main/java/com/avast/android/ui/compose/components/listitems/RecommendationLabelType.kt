/*
 * Sealed choice of label shown with a recommendation: an icon label with an optional tint and
 * background, or a score label with lazily resolved text and optional colors.
 */
package com.avast.android.ui.compose.components.listitems

import androidx.compose.ui.graphics.Color
import com.avast.android.ui.R
import com.avast.android.ui.compose.utils.LazyString

public sealed class RecommendationLabelType {

    /**
     * Uses the standard recommendation label drawable unless another resource is given, and leaves
     * both colors null by default.
     */
    public data class RecommendationLabel(
        val iconRes: Int = R.drawable.ic_recommendation_label,
        val tintColor: Color? = null,
        val backgroundColor: Color? = null,
    ) : RecommendationLabelType()

    public data class ScoreLabel(
        val text: LazyString,
        val textColor: Color? = null,
        val backgroundColor: Color? = null,
    ) : RecommendationLabelType()
}
