/*
 * What the item detail screen shows about one scanned item: an app, an app's cache, a directory
 * or a file. Each kind is its own Parcelable class, so the info travels in the route.
 */
package com.avast.android.cleaner.itemDetail.model

import android.os.Parcelable

sealed interface ItemDetailInfo : Parcelable
