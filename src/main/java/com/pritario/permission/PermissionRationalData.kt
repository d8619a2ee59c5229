package com.pritario.permission

import android.os.Parcelable
import androidx.annotation.DrawableRes
import kotlinx.parcelize.Parcelize

/**
 * this class used as model to keep and pass information related to permission
 * */
@Parcelize
data class PermissionRationalData private constructor(
    val permissionGroup: List<String>,
    @DrawableRes
    val icon: Int,
    @DrawableRes
    val navigationIcon: Int,
    val title: CharSequence,
    val subTitle: CharSequence,
    val buttonPrimary: CharSequence,
    val buttonSecondary: CharSequence,
    val actionBarTitleText: CharSequence,
    val confirmationDialogTitle: CharSequence,
    val confirmationDialogSubTitle: CharSequence,
    /** whether the confirmation dialog is shown */
    var showConfirmationDialog: Boolean,
    val goToNextPermissionOnAction: Boolean,
    val iconType: IconType
) : Parcelable {

    /**Builder for this*/
    class Builder

}
