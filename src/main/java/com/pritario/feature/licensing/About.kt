package com.pritario.feature.licensing

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class About(
    @SerializedName("powered_by_logo")
    val poweredByLogoResName: String = "",
    @SerializedName("copyright_with_year")
    val copyrightWithYear: String? = null,
    @SerializedName("copyright_without_year")
    val copyrightWithoutYear: String? = null
) : Parcelable
