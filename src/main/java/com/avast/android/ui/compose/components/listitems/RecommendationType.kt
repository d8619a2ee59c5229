/*
 * Sealed set of recommendation states for a list item, each with a description and a label type.
 * Some states carry extra data, such as progress text or a status icon that has a default
 * drawable.
 */
package com.avast.android.ui.compose.components.listitems

import com.avast.android.ui.R
import com.avast.android.ui.compose.utils.LazyString

public sealed class RecommendationType(
    description: LazyString,
    labelType: RecommendationLabelType,
) {

    /**
     * Open so each data subclass overrides it with its own constructor property, which puts it in
     * that subclass's equals, hashCode and copy. The base constructor receives the same value.
     */
    public open val description: LazyString = description
    public open val labelType: RecommendationLabelType = labelType

    public data class Default(override val description: LazyString, override val labelType: RecommendationLabelType) : RecommendationType(description, labelType)
    public data class Critical(override val description: LazyString, override val labelType: RecommendationLabelType) : RecommendationType(description, labelType)

    /**
     * progressText is nullable, so this state can be built without progress text.
     */
    public data class InProgress(
        override val description: LazyString, override val labelType: RecommendationLabelType, val progressText: LazyString?,
    ) : RecommendationType(description, labelType)

    /**
     * iconRes defaults to the done drawable and can be replaced through the constructor or copy.
     */
    public data class Done(
        override val description: LazyString, override val labelType: RecommendationLabelType, val iconRes: Int = R.drawable.ic_recommendation_done,
    ) : RecommendationType(description, labelType)

    public data class Timeout(
        override val description: LazyString, override val labelType: RecommendationLabelType, val iconRes: Int = R.drawable.ic_recommendation_timeout,
    ) : RecommendationType(description, labelType)

    public data class Pending(override val description: LazyString, override val labelType: RecommendationLabelType) : RecommendationType(description, labelType)

    public data class Disabled(override val description: LazyString, override val labelType: RecommendationLabelType) : RecommendationType(description, labelType)

    /**
     * A distinct type, so it never equals a Disabled or Critical instance even when the fields
     * match.
     */
    public data class DisabledCritical(
        override val description: LazyString, override val labelType: RecommendationLabelType,
    ) : RecommendationType(description, labelType)
}
