/*
 * Source-retained annotation marking native ad network names, discarded after compilation.
 */
package com.avast.android.feed.tracking

@Retention(AnnotationRetention.SOURCE)
annotation class NativeAdNetworkName {
    companion object
}
