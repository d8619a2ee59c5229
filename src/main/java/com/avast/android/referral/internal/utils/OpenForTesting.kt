/*
 * Marker annotation for classes, kept at runtime so reflection can see it.
 */
package com.avast.android.referral.internal.utils

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class OpenForTesting
