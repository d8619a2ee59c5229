/*
 * Carries the plans screen layout spec as a Parcelable Gson model. plansSpec turns the raw string
 * into a PlansSpec.
 */
package com.pritario.feature.licensing

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class PlansLayout(
    @SerializedName("spec") val spec: String = PlansSpec.PLANS_SPEC1.value,
) : Parcelable {

    /**
     * Case matters here: "plansspec2" matches nothing and yields PLANS_SPEC1.
     */
    val plansSpec: PlansSpec
        get() = PlansSpec.fromValue(spec) ?: PlansSpec.PLANS_SPEC1
}
