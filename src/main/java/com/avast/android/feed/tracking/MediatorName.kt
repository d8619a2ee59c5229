/*
 * Source-retained annotation marking mediator names, so it is absent from compiled classes.
 */
package com.avast.android.feed.tracking

@Retention(AnnotationRetention.SOURCE)
annotation class MediatorName {
    companion object
}
