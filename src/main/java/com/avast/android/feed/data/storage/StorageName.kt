/*
 * Source-retained marker annotation with an empty companion object; it is discarded at compilation
 * and carries no members.
 */
package com.avast.android.feed.data.storage

@Retention(AnnotationRetention.SOURCE)
annotation class StorageName {

    companion object
}
