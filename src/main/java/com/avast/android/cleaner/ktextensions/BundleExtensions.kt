/*
 * Reads Parcelable and Serializable values from a Bundle that may be null, on any API level. From
 * API 33 (Tiramisu) they use the typed getters that take a Class, and before that the untyped
 * ones. A null bundle or a missing key gives null.
 */
package com.avast.android.cleaner.ktextensions

import android.os.Build
import android.os.Bundle
import android.os.Parcelable

inline fun <reified T : Parcelable> Bundle?.getParcelableCompat(
    key: String,
    clazz: Class<T>
): T? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        this?.getParcelable(key, clazz)
    } else {
        (this?.getParcelable<T>(key))
    }
}


inline fun <reified T : java.io.Serializable> Bundle?.getSerializableCompat(
    key: String,
    clazz: Class<T>
): T? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        this?.getSerializable(key, clazz)
    } else {
        (this?.getSerializable(key) as? T)
    }
}
