/*
 * Builds one shared Moshi instance on first use. It is set up to read and write ProductLicense
 * polymorphically, with a "type" field in the JSON naming the subtype: ALPHA, GOOGLE or ICE.
 */
package com.avast.android.my.internal

import com.avast.android.my.AlphaProductLicense
import com.avast.android.my.GoogleProductLicense
import com.avast.android.my.IceProductLicense
import com.avast.android.my.ProductLicense
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

internal object MoshiHolder {

    private val lazyMoshi = lazy {
        // No default subtype is registered, so reading a license whose "type" label is not one of
        // these three fails with an exception.
        Moshi.Builder()
                .add(
                        PolymorphicJsonAdapterFactory.of(ProductLicense::class.java, "type")
                                .withSubtype(AlphaProductLicense::class.java, "ALPHA")
                                .withSubtype(GoogleProductLicense::class.java, "GOOGLE")
                                .withSubtype(IceProductLicense::class.java, "ICE")
                )
                .build()
    }

    val moshi: Moshi
        get() {
            val moshi: Moshi by lazyMoshi
            return moshi
        }
}
