/*
 * Parcelable campaign descriptor whose category is required; origin and messaging id default to
 * null, origin type to UNDEFINED and exit overlay to false.
 */
package com.pritario.feature.licensing

import android.os.Parcelable
import com.avast.android.purchaseflow.tracking.data.OriginType
import kotlinx.parcelize.Parcelize

@Parcelize
data class Campaign(
    val category: String,
    val origin: String? = null,
    val originType: OriginType = OriginType.UNDEFINED,
    val messagingId: String? = null,
    val exitOverlay: Boolean = false,
) : Parcelable
