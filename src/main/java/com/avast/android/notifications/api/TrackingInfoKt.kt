/*
 * Parcel helper that turns a null string into an IllegalArgumentException.
 */
@file:JvmName("TrackingInfoKt")

package com.avast.android.notifications.api

import android.os.Parcel

internal fun Parcel.readRequiredString(): String = requireNotNull(readString())
