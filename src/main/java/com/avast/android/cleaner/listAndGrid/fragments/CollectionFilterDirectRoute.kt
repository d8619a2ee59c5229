/*
 * Parcelable route that carries a ready-made argument Bundle straight to the collection filter
 * screen.
 */
package com.avast.android.cleaner.listAndGrid.fragments

import android.os.Bundle
import com.avast.android.cleaner.navigation.Route
import kotlinx.parcelize.Parcelize

@Parcelize
class CollectionFilterDirectRoute(val bundle: Bundle) : Route
