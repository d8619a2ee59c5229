/*
 * Copies a Parcelable through its parcel form: marshall writes it to bytes, unmarshall reads bytes
 * back with the type's CREATOR (used to keep a snapshot of an object the system recycles).
 */
package com.avast.android.cleaner.util

import android.os.Parcel
import android.os.Parcelable

object ParcelableUtil {
    fun marshall(parcelable: Parcelable): ByteArray {
        val parcel = Parcel.obtain()
        try {
            parcelable.writeToParcel(parcel, 0)
            return parcel.marshall()
        } finally {
            parcel.recycle()
        }
    }

    fun <T> unmarshall(bytes: ByteArray, creator: Parcelable.Creator<T>): T {
        val parcel = Parcel.obtain()
        try {
            parcel.unmarshall(bytes, 0, bytes.size)
            parcel.setDataPosition(0)
            return creator.createFromParcel(parcel)
        } finally {
            parcel.recycle()
        }
    }
}
