/*
 * A Parcelable value holding a resource name, which Gson fills from the JSON key sub_title when
 * deserializing.
 */
package com.pritario.feature.licensing

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ExitConfirmation(
    @SerializedName("sub_title")
    val subTitleResName: String = "",
) : Parcelable
