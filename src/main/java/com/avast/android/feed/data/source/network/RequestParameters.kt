/*
 * Immutable bundle of per-request values, produced by the parameter provider and read by the
 * request factory.
 */
package com.avast.android.feed.data.source.network

data class RequestParameters(
    val guid: String,
    val testGroup: Int,
    val productId: Int,
    val profileId: String,
    val partnerId: String,
    val screenDensity: Int
)
