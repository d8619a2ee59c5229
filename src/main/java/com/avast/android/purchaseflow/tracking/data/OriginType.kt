/*
 * Parcelable origin types, each with a numeric id; UNDEFINED holds id 0.
 */
package com.avast.android.purchaseflow.tracking.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class OriginType(val id: Int) : Parcelable {

    NOTIFICATION(1),
    OVERLAY(2),
    FEED(3),

    OTHER(4),

    UNDEFINED(0);

    companion object {
        @JvmStatic
        fun fromId(requestedId: Int) = values().find { it.id == requestedId } ?: UNDEFINED
    }
}
