/*
 * The license a device's consents are sent under; type names the kind (ALPHA, GOOGLE, ICE), which
 * is also the JSON type label.
 */
package com.avast.android.my

import android.os.Parcelable

sealed class ProductLicense(val type: String) : Parcelable
