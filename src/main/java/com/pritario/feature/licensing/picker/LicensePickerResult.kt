/*
 * Parcelable outcome of the license picker: either the chosen RegisteredLicense wrapped in
 * Success, or the single Canceled object.
 */
package com.pritario.feature.licensing.picker

import android.os.Parcelable
import com.pritario.license.provider.model.RegisteredLicense
import kotlinx.parcelize.Parcelize

@Parcelize
internal sealed class LicensePickerResult : Parcelable {

    @Parcelize
    data class Success(val result: RegisteredLicense) : LicensePickerResult()
    @Parcelize
    data object Canceled : LicensePickerResult()
}
