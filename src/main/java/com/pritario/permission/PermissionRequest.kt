package com.pritario.permission

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * This class holds the permission data to request
 * */
@Parcelize
class PermissionRequest(
    var permissionData: Array<PermissionRationalData>,
    val forceRequest: Boolean
) : Parcelable {

    /**Builder for this*/
    class Builder

}
